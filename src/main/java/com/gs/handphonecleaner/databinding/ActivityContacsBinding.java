/*
 * Binds the activity_contacs layout to typed references for its toolbar parts, an image and the
 * RecyclerView with id rcl_contacts. inflate turns the layout resource into views and passes the
 * root to bind. bind resolves the seven ids in a fixed order and creates the binding only after
 * all of them are found. The fields are final and set once, so a binding always points at the
 * views of the tree it was built from. A missing id ends bind with a NullPointerException naming
 * the first absent view.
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
import androidx.viewbinding.ViewBinding;

import com.gs.handphonecleaner.R;

public final class ActivityContacsBinding implements ViewBinding {
  /**
   * The layout's top element must be a ConstraintLayout, since bind casts the given view to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final RecyclerView rclContacts;

  @NonNull
  public final LinearLayout toolbarBack;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final AppCompatTextView toolbarSubmit;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Private, so only a fully successful bind can create an instance.
   */
  private ActivityContacsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView3, @NonNull AppCompatImageView ivLeft,
      @NonNull RecyclerView rclContacts, @NonNull LinearLayout toolbarBack,
      @NonNull LinearLayout toolbarContainer, @NonNull AppCompatTextView toolbarSubmit,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.appCompatImageView3 = appCompatImageView3;
    this.ivLeft = ivLeft;
    this.rclContacts = rclContacts;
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

  @NonNull
  public static ActivityContacsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContacsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only provides layout params, and attaching is done
    // below when requested.
    View root = inflater.inflate(R.layout.activity_contacs, parent, false);
    if (attachToParent) {
      // Only runs for attachToParent true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContacsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.appCompatImageView3;
      // findViewById searches rootView and all its descendants. A found view whose class does not
      // match the declared type throws ClassCastException on assignment.
      AppCompatImageView appCompatImageView3 = rootView.findViewById(id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.rcl_contacts;
      RecyclerView rclContacts = rootView.findViewById(id);
      if (rclContacts == null) {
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

      // Reached only when all seven lookups returned non-null. The root cast throws if the view
      // given to bind is not a ConstraintLayout.
      return new ActivityContacsBinding((ConstraintLayout) rootView, appCompatImageView3, ivLeft,
          rclContacts, toolbarBack, toolbarContainer, toolbarSubmit, toolbarTitle);
    }
    // id still holds the id that broke out of the block. For example, if rcl_contacts is absent,
    // the lookups stop there and the message names rcl_contacts even if later ids are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
