/*
 * Binds the item_picture_manager layout, holding its ConstraintLayout root, the CircleImageView
 * ivPic and the AppCompatTextView ivSelct. bind resolves both children by ID in that order and
 * either returns a complete binding or throws, so the public fields are never null.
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
import com.gs.xiuzcommonlibrary.view.CircleImageView;

/**
 * A view binding class for the item layout file {@code R.layout.item_picture_manager}.
 */
public final class ItemPictureManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivPic;

  @NonNull
  public final AppCompatTextView ivSelct;

  private ItemPictureManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivPic, @NonNull AppCompatTextView ivSelct) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivSelct = ivSelct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. It is added by hand below and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_picture_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_pic;
      CircleImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      // id is reassigned before each lookup so the error below reports the view that failed.
      // Lookups stop at the first miss, so if both views are absent only iv_pic is named.
      id = R.id.iv_selct;
      AppCompatTextView ivSelct = rootView.findViewById(id);
      if (ivSelct == null) {
        break missingId;
      }

      return new ItemPictureManagerBinding((ConstraintLayout) rootView, ivPic, ivSelct);
    }
    // For a missing iv_selct this gives com.gs.handphonecleaner:id/iv_selct, which becomes the
    // tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
