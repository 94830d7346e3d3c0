/*
 * Keeps direct references to the views of the activity_picture_manager layout, so callers skip
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * finds each of nine required children by id and passes them, with the root, to the private
 * constructor. bind can also be called alone on a tree inflated elsewhere. Every field is set once
 * and never reassigned, so a binding stays tied to the single tree it was built from.
 */
package com.gs.handphonecleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gs.handphonecleaner.R;

public final class ActivityPictureManagerBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so binding a tree whose root is another
   * type fails with a ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final FloatingActionButton fbDelete;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final RecyclerView rclPicture;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final LinearLayout toolbarBack;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final AppCompatTextView toolbarSubmit;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private ActivityPictureManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView3, @NonNull FloatingActionButton fbDelete,
      @NonNull AppCompatImageView ivLeft, @NonNull RecyclerView rclPicture,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull LinearLayout toolbarBack,
      @NonNull LinearLayout toolbarContainer, @NonNull AppCompatTextView toolbarSubmit,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.appCompatImageView3 = appCompatImageView3;
    this.fbDelete = fbDelete;
    this.ivLeft = ivLeft;
    this.rclPicture = rclPicture;
    this.swiperefresh = swiperefresh;
    this.toolbarBack = toolbarBack;
    this.toolbarContainer = toolbarContainer;
    this.toolbarSubmit = toolbarSubmit;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is built with no parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityPictureManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is still passed so it can supply layout
    // params for the root. Attaching, when asked, happens just below through addView, so
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_picture_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in the local id before searching, so a break leaves id holding the
    // id of the view that was absent. Lookups run in the order shown and stop at the first miss.
    missingId: {
      id = R.id.appCompatImageView3;
      AppCompatImageView appCompatImageView3 = rootView.findViewById(id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.fb_delete;
      FloatingActionButton fbDelete = rootView.findViewById(id);
      if (fbDelete == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.rcl_picture;
      RecyclerView rclPicture = rootView.findViewById(id);
      if (rclPicture == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      LinearLayout toolbarBack = rootView.findViewById(id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      LinearLayout toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_submit;
      AppCompatTextView toolbarSubmit = rootView.findViewById(id);
      if (toolbarSubmit == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityPictureManagerBinding((ConstraintLayout) rootView, appCompatImageView3,
          fbDelete, ivLeft, rclPicture, swiperefresh, toolbarBack, toolbarContainer, toolbarSubmit,
          toolbarTitle);
    }
    // Reached only through a break. For example, if rcl_picture is absent, id is R.id.rcl_picture
    // when the block exits, and the message names that resource even though the three earlier
    // lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
