/*
 * Keeps direct references to the views of the activity_privite_space layout so they can be used
 * without repeated lookups. The inflate overloads create the view tree and pass its root to bind.
 * bind looks up ten required children by id and hands them, with the root, to the private
 * constructor. A tree that already exists can be passed straight to bind. All fields are final, so
 * a binding always refers to the one tree given to bind.
 */
package com.gs.handphonecleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gs.handphonecleaner.R;

public final class ActivityPriviteSpaceBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to ConstraintLayout, so a tree with any
   * other root type raises a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup Rgroup;

  @NonNull
  public final AppCompatRadioButton btnPic;

  @NonNull
  public final AppCompatRadioButton btnVideo;

  @NonNull
  public final FloatingActionButton fbAdd;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final RecyclerView rclPrivateSpace;

  @NonNull
  public final LinearLayout toolbarBack;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final AppCompatTextView toolbarSubmit;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private ActivityPriviteSpaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup Rgroup, @NonNull AppCompatRadioButton btnPic,
      @NonNull AppCompatRadioButton btnVideo, @NonNull FloatingActionButton fbAdd,
      @NonNull AppCompatImageView ivLeft, @NonNull RecyclerView rclPrivateSpace,
      @NonNull LinearLayout toolbarBack, @NonNull LinearLayout toolbarContainer,
      @NonNull AppCompatTextView toolbarSubmit, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.Rgroup = Rgroup;
    this.btnPic = btnPic;
    this.btnVideo = btnVideo;
    this.fbAdd = fbAdd;
    this.ivLeft = ivLeft;
    this.rclPrivateSpace = rclPrivateSpace;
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
  public static ActivityPriviteSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriviteSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout params here, and the
    // addView below does the attaching. Passing attachToParent true with a null parent therefore
    // fails at that addView call.
    View root = inflater.inflate(R.layout.activity_privite_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriviteSpaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every search, so whichever lookup breaks out leaves id set to the
    // missing view's id. Lookups run top to bottom and the first null one ends the block; later
    // views are not searched.
    missingId: {
      id = R.id.Rgroup;
      RadioGroup Rgroup = rootView.findViewById(id);
      if (Rgroup == null) {
        break missingId;
      }

      id = R.id.btn_pic;
      AppCompatRadioButton btnPic = rootView.findViewById(id);
      if (btnPic == null) {
        break missingId;
      }

      id = R.id.btn_video;
      AppCompatRadioButton btnVideo = rootView.findViewById(id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.fb_add;
      FloatingActionButton fbAdd = rootView.findViewById(id);
      if (fbAdd == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      // findViewById searches this view and its descendants, so a matching id anywhere in the tree
      // satisfies the lookup, not only among direct children.
      id = R.id.rcl_private_space;
      RecyclerView rclPrivateSpace = rootView.findViewById(id);
      if (rclPrivateSpace == null) {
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

      return new ActivityPriviteSpaceBinding((ConstraintLayout) rootView, Rgroup, btnPic, btnVideo,
          fbAdd, ivLeft, rclPrivateSpace, toolbarBack, toolbarContainer, toolbarSubmit,
          toolbarTitle);
    }
    // Runs only after a break. Example: if Rgroup and btn_pic are found but btn_video is not, id
    // is R.id.btn_video, and getResourceName turns it into the readable name placed in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
