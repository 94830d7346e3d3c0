/*
 * Keeps direct references to the views of the activity_video_backup layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind finds ten required children by id and hands them, with the root, to the private
 * constructor. bind can also be called directly on a tree inflated elsewhere. All fields are
 * final, so each binding stays tied to one tree.
 */
package com.gs.handphonecleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.gs.handphonecleaner.R;

public final class ActivityVideoBackupBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout; a tree with another root type raises a
   * ClassCastException before the binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final AppCompatButton btnBackup;

  @NonNull
  public final AppCompatButton btnMyBackup;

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

  private ActivityVideoBackupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView3, @NonNull AppCompatButton btnBackup,
      @NonNull AppCompatButton btnMyBackup, @NonNull AppCompatImageView ivLeft,
      @NonNull RecyclerView rclPicture, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull LinearLayout toolbarBack, @NonNull LinearLayout toolbarContainer,
      @NonNull AppCompatTextView toolbarSubmit, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.appCompatImageView3 = appCompatImageView3;
    this.btnBackup = btnBackup;
    this.btnMyBackup = btnMyBackup;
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

  @NonNull
  public static ActivityVideoBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching the result anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only provides layout params for the root.
    // addView on the next line attaches when requested, which is why attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBackupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so whichever check breaks out leaves id pointing at the
    // absent view. Lookups run in the order shown and end at the first null result.
    missingId: {
      id = R.id.appCompatImageView3;
      AppCompatImageView appCompatImageView3 = rootView.findViewById(id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.btn_backup;
      AppCompatButton btnBackup = rootView.findViewById(id);
      if (btnBackup == null) {
        break missingId;
      }

      // btn_my_backup is a separate required id from btn_backup; each must be present under its
      // own id.
      id = R.id.btn_my_backup;
      AppCompatButton btnMyBackup = rootView.findViewById(id);
      if (btnMyBackup == null) {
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

      return new ActivityVideoBackupBinding((ConstraintLayout) rootView, appCompatImageView3,
          btnBackup, btnMyBackup, ivLeft, rclPicture, swiperefresh, toolbarBack, toolbarContainer,
          toolbarSubmit, toolbarTitle);
    }
    // Runs only after a break. For example, if btn_backup is present but btn_my_backup is not, id
    // is R.id.btn_my_backup, and getResourceName turns it into the name shown in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
