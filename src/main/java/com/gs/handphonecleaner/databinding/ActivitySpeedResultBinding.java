/*
 * Keeps direct references to the views of the activity_speed_result layout, whose root is a
 * NestedScrollView rather than a ConstraintLayout. The inflate overloads build the view tree and
 * pass its root to bind. bind looks up eleven required views by id and gives them, with the root,
 * to the private constructor. bind may also be used on an already inflated tree. Every field is
 * final, so the binding always points at the tree it was created from.
 */
package com.gs.handphonecleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.gs.handphonecleaner.R;

public final class ActivitySpeedResultBinding implements ViewBinding {
  /**
   * getRoot returns this as a NestedScrollView; bind casts to that type, so a tree with a
   * different root type raises a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatTextView appCompatTextView4;

  @NonNull
  public final AppCompatTextView appCompatTextView5;

  @NonNull
  public final AppCompatTextView appCompatTextView7;

  @NonNull
  public final AppCompatButton btnBack;

  /**
   * A ConstraintLayout found by id within the tree, kept in addition to the scroll-view root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvRx;

  @NonNull
  public final AppCompatTextView tvTx;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * Declared as plain View, so bind accepts whatever widget carries this id; only its presence is
   * checked.
   */
  @NonNull
  public final View view;

  /**
   * Only bind invokes this, after confirming all eleven views exist, so no field is ever null.
   */
  private ActivitySpeedResultBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView4,
      @NonNull AppCompatTextView appCompatTextView5, @NonNull AppCompatTextView appCompatTextView7,
      @NonNull AppCompatButton btnBack, @NonNull ConstraintLayout constraintLayout,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvRx, @NonNull AppCompatTextView tvTx,
      @NonNull AppCompatTextView tvValue, @NonNull View view) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.appCompatTextView4 = appCompatTextView4;
    this.appCompatTextView5 = appCompatTextView5;
    this.appCompatTextView7 = appCompatTextView7;
    this.btnBack = btnBack;
    this.constraintLayout = constraintLayout;
    this.toolbar = toolbar;
    this.tvRx = tvRx;
    this.tvTx = tvTx;
    this.tvValue = tvValue;
    this.view = view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach; parent only provides layout params for the root.
    // The addView below does the attaching, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_speed_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the id being looked up, so a break leaves it naming the
    // missing view. Lookups run top to bottom and stop at the first one that returns null.
    missingId: {
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = rootView.findViewById(id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.appCompatTextView4;
      AppCompatTextView appCompatTextView4 = rootView.findViewById(id);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView5;
      AppCompatTextView appCompatTextView5 = rootView.findViewById(id);
      if (appCompatTextView5 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView7;
      AppCompatTextView appCompatTextView7 = rootView.findViewById(id);
      if (appCompatTextView7 == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_rx;
      AppCompatTextView tvRx = rootView.findViewById(id);
      if (tvRx == null) {
        break missingId;
      }

      id = R.id.tv_tx;
      AppCompatTextView tvTx = rootView.findViewById(id);
      if (tvTx == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // Last lookup; because the local is typed View, this step cannot fail on type, only on
      // absence.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ActivitySpeedResultBinding((NestedScrollView) rootView, appCompatTextView,
          appCompatTextView4, appCompatTextView5, appCompatTextView7, btnBack, constraintLayout,
          toolbar, tvRx, tvTx, tvValue, view);
    }
    // Reached only through a break. Example: if tv_rx is found but tv_tx is absent, id equals
    // R.id.tv_tx and the exception message names tv_tx; tv_value and view are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
