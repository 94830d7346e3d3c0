/*
 * Binds the activity_password layout to typed references, including the NumberView under id
 * number_View plus the toolbar and title views. inflate creates the view tree from the layout
 * resource and hands the root to bind. bind resolves nine ids in order and builds the binding only
 * if every one is present. The fields are final, so each binding stays tied to one inflated tree,
 * and getRoot() gives its top view. A missing id makes bind throw a NullPointerException naming
 * the earliest absent view in lookup order.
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
import androidx.viewbinding.ViewBinding;

import com.gs.handphonecleaner.R;
import com.gs.handphonecleaner.ui.tabhome.privatespace.NumberView;

public final class ActivityPasswordBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so the layout's top element must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatImageView ivLeft;

  /**
   * Typed as NumberView, so the element with id number_View must be that class or a subclass, or
   * bind fails on the cast.
   */
  @NonNull
  public final NumberView numberView;

  @NonNull
  public final LinearLayout toolbarBack;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final AppCompatTextView toolbarSubmit;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleEn;

  /**
   * Only bind calls this, and only once each argument has been checked for null.
   */
  private ActivityPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatImageView ivLeft,
      @NonNull NumberView numberView, @NonNull LinearLayout toolbarBack,
      @NonNull LinearLayout toolbarContainer, @NonNull AppCompatTextView toolbarSubmit,
      @NonNull AppCompatTextView toolbarTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitleEn) {
    this.rootView = rootView;
    this.appCompatImageView2 = appCompatImageView2;
    this.ivLeft = ivLeft;
    this.numberView = numberView;
    this.toolbarBack = toolbarBack;
    this.toolbarContainer = toolbarContainer;
    this.toolbarSubmit = toolbarSubmit;
    this.toolbarTitle = toolbarTitle;
    this.tvTitle = tvTitle;
    this.tvTitleEn = tvTitleEn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. parent only provides layout params, and the attach is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = rootView.findViewById(id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.number_View;
      // The id is spelled number_View exactly as used here. findViewById then casts the result to
      // NumberView, so a different class fails with ClassCastException, not a null.
      NumberView numberView = rootView.findViewById(id);
      if (numberView == null) {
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_en;
      AppCompatTextView tvTitleEn = rootView.findViewById(id);
      if (tvTitleEn == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed. The root cast throws if the view given to bind
      // is not a ConstraintLayout.
      return new ActivityPasswordBinding((ConstraintLayout) rootView, appCompatImageView2, ivLeft,
          numberView, toolbarBack, toolbarContainer, toolbarSubmit, toolbarTitle, tvTitle,
          tvTitleEn);
    }
    // Only a break reaches here, leaving id at the first id found missing. For example, with
    // tv_title absent but everything before it present, the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
