/*
 * Binds the activity_address_book layout to typed view references, one per required child plus the
 * root. inflate creates the view tree from the layout resource and hands its root to bind. bind
 * checks the 22 ids one after another and builds an instance only when all of them resolve. The
 * public final fields are then fixed for the life of the binding, and getRoot() gives the top view
 * to display. Because the lookups run in a fixed order, a layout missing several ids reports only
 * the earliest one in that order. A view of the wrong class surfaces as a cast failure instead.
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

public final class ActivityAddressBookBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout. The layout's top element must be that
   * class or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final AppCompatTextView appCompatTextView10;

  @NonNull
  public final AppCompatTextView appCompatTextView11;

  @NonNull
  public final AppCompatTextView appCompatTextView12;

  @NonNull
  public final AppCompatTextView appCompatTextView8;

  @NonNull
  public final AppCompatTextView appCompatTextView9;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintlayout4;

  /**
   * Declared as a text view despite its id, so the element with id iv_address_man must be an
   * AppCompatTextView or subclass, or bind fails when it assigns the lookup result.
   */
  @NonNull
  public final AppCompatTextView ivAddressMan;

  @NonNull
  public final AppCompatImageView ivEmpty;

  /**
   * Also typed as a text view, so the same rule applies to the element with id iv_group_man.
   */
  @NonNull
  public final AppCompatTextView ivGroupMan;

  @NonNull
  public final AppCompatImageView ivLeft;

  /**
   * Typed as plain View, so any widget class with id line satisfies this lookup; only its absence
   * makes bind fail.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout toolbarBack;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final AppCompatTextView toolbarSubmit;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView tvGo;

  @NonNull
  public final AppCompatTextView tvGo1;

  @NonNull
  public final AppCompatTextView tvLost;

  @NonNull
  public final AppCompatTextView tvRepeat;

  /**
   * Only bind calls this, after confirming each argument is non-null, so no field here is ever
   * null.
   */
  private ActivityAddressBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView3,
      @NonNull AppCompatTextView appCompatTextView10,
      @NonNull AppCompatTextView appCompatTextView11,
      @NonNull AppCompatTextView appCompatTextView12,
      @NonNull AppCompatTextView appCompatTextView8, @NonNull AppCompatTextView appCompatTextView9,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout constraintlayout4, @NonNull AppCompatTextView ivAddressMan,
      @NonNull AppCompatImageView ivEmpty, @NonNull AppCompatTextView ivGroupMan,
      @NonNull AppCompatImageView ivLeft, @NonNull View line, @NonNull LinearLayout toolbarBack,
      @NonNull LinearLayout toolbarContainer, @NonNull AppCompatTextView toolbarSubmit,
      @NonNull AppCompatTextView toolbarTitle, @NonNull AppCompatTextView tvGo,
      @NonNull AppCompatTextView tvGo1, @NonNull AppCompatTextView tvLost,
      @NonNull AppCompatTextView tvRepeat) {
    this.rootView = rootView;
    this.appCompatImageView3 = appCompatImageView3;
    this.appCompatTextView10 = appCompatTextView10;
    this.appCompatTextView11 = appCompatTextView11;
    this.appCompatTextView12 = appCompatTextView12;
    this.appCompatTextView8 = appCompatTextView8;
    this.appCompatTextView9 = appCompatTextView9;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintlayout4 = constraintlayout4;
    this.ivAddressMan = ivAddressMan;
    this.ivEmpty = ivEmpty;
    this.ivGroupMan = ivGroupMan;
    this.ivLeft = ivLeft;
    this.line = line;
    this.toolbarBack = toolbarBack;
    this.toolbarContainer = toolbarContainer;
    this.toolbarSubmit = toolbarSubmit;
    this.toolbarTitle = toolbarTitle;
    this.tvGo = tvGo;
    this.tvGo1 = tvGo1;
    this.tvLost = tvLost;
    this.tvRepeat = tvRepeat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is inflated without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. parent only supplies layout params, and
    // the real attach happens below.
    View root = inflater.inflate(R.layout.activity_address_book, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBookBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.appCompatImageView3;
      // findViewById searches this view and its descendants, then casts to the declared type. A
      // wrong class throws ClassCastException here rather than producing a null.
      AppCompatImageView appCompatImageView3 = rootView.findViewById(id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView10;
      AppCompatTextView appCompatTextView10 = rootView.findViewById(id);
      if (appCompatTextView10 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView11;
      AppCompatTextView appCompatTextView11 = rootView.findViewById(id);
      if (appCompatTextView11 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView12;
      AppCompatTextView appCompatTextView12 = rootView.findViewById(id);
      if (appCompatTextView12 == null) {
        break missingId;
      }

      // The lookup order is 10, 11, 12, 8, 9. If both appCompatTextView12 and appCompatTextView8
      // are missing, the exception therefore names appCompatTextView12.
      id = R.id.appCompatTextView8;
      AppCompatTextView appCompatTextView8 = rootView.findViewById(id);
      if (appCompatTextView8 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView9;
      AppCompatTextView appCompatTextView9 = rootView.findViewById(id);
      if (appCompatTextView9 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintlayout4;
      ConstraintLayout constraintlayout4 = rootView.findViewById(id);
      if (constraintlayout4 == null) {
        break missingId;
      }

      id = R.id.iv_address_man;
      AppCompatTextView ivAddressMan = rootView.findViewById(id);
      if (ivAddressMan == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      AppCompatImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_group_man;
      AppCompatTextView ivGroupMan = rootView.findViewById(id);
      if (ivGroupMan == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast narrower than View applies here, so this lookup can only fail by returning null.
      View line = rootView.findViewById(id);
      if (line == null) {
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

      id = R.id.tv_go;
      AppCompatTextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_go1;
      AppCompatTextView tvGo1 = rootView.findViewById(id);
      if (tvGo1 == null) {
        break missingId;
      }

      id = R.id.tv_lost;
      AppCompatTextView tvLost = rootView.findViewById(id);
      if (tvLost == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      AppCompatTextView tvRepeat = rootView.findViewById(id);
      if (tvRepeat == null) {
        break missingId;
      }

      // Runs only after all 22 checks pass. The root cast throws if the view given to bind is not
      // a ConstraintLayout.
      return new ActivityAddressBookBinding((ConstraintLayout) rootView, appCompatImageView3,
          appCompatTextView10, appCompatTextView11, appCompatTextView12, appCompatTextView8,
          appCompatTextView9, constraintLayout2, constraintLayout3, constraintlayout4, ivAddressMan,
          ivEmpty, ivGroupMan, ivLeft, line, toolbarBack, toolbarContainer, toolbarSubmit,
          toolbarTitle, tvGo, tvGo1, tvLost, tvRepeat);
    }
    // Only a break reaches this line, so id is the first id that came back null. For example, if
    // only tv_lost is absent, the message names tv_lost's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
