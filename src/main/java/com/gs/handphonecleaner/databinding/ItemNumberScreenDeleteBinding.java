/*
 * Binds the item_number_screen_delete layout, a FrameLayout root with a FrameLayout child
 * fl_delete and an ImageView iv_delete, to typed fields. bind resolves both by id and throws if
 * either is missing. The inflate overloads inflate the layout and then call bind.
 */
package com.gs.handphonecleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gs.handphonecleaner.R;

/**
 * A view binding class for the layout {@code R.layout.item_number_screen_delete}.
 */
public final class ItemNumberScreenDeleteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final ImageView ivDelete;

  private ItemNumberScreenDeleteBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDelete, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.flDelete = flDelete;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNumberScreenDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNumberScreenDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than by the inflater, so bind always
    // receives the inflated FrameLayout. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_number_screen_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNumberScreenDeleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_delete;
      // findViewById also checks rootView itself, so if the root carried the fl_delete id,
      // flDelete and getRoot() would be the same view.
      FrameLayout flDelete = rootView.findViewById(id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      return new ItemNumberScreenDeleteBinding((FrameLayout) rootView, flDelete, ivDelete);
    }
    // Reached only by break, with id naming fl_delete or iv_delete, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
