/*
 * Gives typed access to the eight required views of the fragment_speed_measure layout under a
 * NestedScrollView root. The inflate overloads inflate that layout and delegate to bind. bind
 * finds each child by id, in the order the fields are declared. It either returns a fully
 * populated object or throws, naming the first id it could not find.
 */
package com.gs.handphonecleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.gs.handphonecleaner.R;
import com.gs.handphonecleaner.ui.tabcommonlyused.speedmeasure.CircularProgressBar;

/**
 * A view binding class for the layout {@code R.layout.fragment_speed_measure}.
 */
public final class FragmentSpeedMeasureBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatTextView appCompatTextView4;

  /**
   * The assignment in bind casts the found view. A view under btn_start that is not a TextView
   * therefore fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final TextView btnStart;

  @NonNull
  public final CircularProgressBar circularprogressbar;

  @NonNull
  public final AppCompatTextView tvRun;

  @NonNull
  public final AppCompatTextView tvUnit;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * Typed as plain View, so the child with id view can be any widget; bind checks only that it is
   * present.
   */
  @NonNull
  public final View view;

  private FragmentSpeedMeasureBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView4,
      @NonNull TextView btnStart, @NonNull CircularProgressBar circularprogressbar,
      @NonNull AppCompatTextView tvRun, @NonNull AppCompatTextView tvUnit,
      @NonNull AppCompatTextView tvValue, @NonNull View view) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.appCompatTextView4 = appCompatTextView4;
    this.btnStart = btnStart;
    this.circularprogressbar = circularprogressbar;
    this.tvRun = tvRun;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
    this.view = view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeedMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeedMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. Attaching is done below with
    // addView, so bind always receives the inflated layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_speed_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeedMeasureBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, then breaks out on null. If both tv_unit and view are missing,
    // id still holds tv_unit when the block exits, because lookups stop at the first failure.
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

      id = R.id.btn_start;
      TextView btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.circularprogressbar;
      CircularProgressBar circularprogressbar = rootView.findViewById(id);
      if (circularprogressbar == null) {
        break missingId;
      }

      id = R.id.tv_run;
      AppCompatTextView tvRun = rootView.findViewById(id);
      if (tvRun == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Constructed only once all eight lookups succeed, so each public field is non-null as
      // annotated.
      return new FragmentSpeedMeasureBinding((NestedScrollView) rootView, appCompatTextView,
          appCompatTextView4, btnStart, circularprogressbar, tvRun, tvUnit, tvValue, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
