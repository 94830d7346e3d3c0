/*
 * Binds the item_document_backup layout's two AppCompatTextView children, ivSelct and tvName,
 * under a ConstraintLayout root to typed fields. bind resolves them by id and throws if either is
 * absent. The inflate overloads inflate the layout first and then call bind.
 */
package com.gs.handphonecleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gs.handphonecleaner.R;

/**
 * A view binding class for the layout {@code R.layout.item_document_backup}.
 */
public final class ItemDocumentBackupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ivSelct;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemDocumentBackupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ivSelct, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivSelct = ivSelct;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the inflated root. With attachToParent true it is added through
    // addView, so a null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.item_document_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentBackupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_selct;
      // Typed AppCompatTextView, so the view found under iv_selct must be an AppCompatTextView or
      // this assignment throws ClassCastException.
      AppCompatTextView ivSelct = rootView.findViewById(id);
      if (ivSelct == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemDocumentBackupBinding((ConstraintLayout) rootView, ivSelct, tvName);
    }
    // id holds whichever of iv_selct or tv_name was missing first, and its resource name becomes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
