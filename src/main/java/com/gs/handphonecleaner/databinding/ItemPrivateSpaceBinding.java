/*
 * Binds the item_private_space layout, exposing two image views (ivImageview, ivRight) and two
 * text views (tvName, tvNum) under a ConstraintLayout root. inflate creates the tree and delegates
 * to bind. bind finds the four children by ID in a fixed order and builds the binding only when
 * all of them are present.
 */
package com.gs.handphonecleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gs.handphonecleaner.R;

/**
 * A view binding class for the item layout file {@code R.layout.item_private_space}.
 */
public final class ItemPrivateSpaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivImageview;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNum;

  private ItemPrivateSpaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivImageview, @NonNull AppCompatImageView ivRight,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNum) {
    this.rootView = rootView;
    this.ivImageview = ivImageview;
    this.ivRight = ivRight;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_private_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateSpaceBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id set to the lookup that just failed. This skips the
    // constructor call and reaches the throw.
    missingId: {
      id = R.id.iv_imageview;
      AppCompatImageView ivImageview = rootView.findViewById(id);
      if (ivImageview == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The root cast expects the layout's top view to be a ConstraintLayout. Binding any other
      // view type throws ClassCastException here, even when all four IDs are found.
      return new ItemPrivateSpaceBinding((ConstraintLayout) rootView, ivImageview, ivRight, tvName,
          tvNum);
    }
    // Example: if tv_name is missing, id still holds R.id.tv_name, so the message ends in
    // id/tv_name and tv_num is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
