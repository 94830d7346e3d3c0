/*
 * Holds typed references to the ConstraintLayout root and sixteen child views of the fragment_home
 * layout, so callers use fields instead of repeated lookups. Every inflate path ends in bind,
 * which resolves each id under the root and either returns a fully populated holder or throws. A
 * constructed instance therefore never carries a null field. The root cast runs only after all
 * lookups succeed, so a root of another type fails there with a ClassCastException.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_home.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBatteryNeed;

  @NonNull
  public final TextView tvBatteryStatus;

  @NonNull
  public final TextView tvHome1;

  @NonNull
  public final TextView tvHome2;

  @NonNull
  public final TextView tvHome3;

  @NonNull
  public final TextView tvHome4;

  @NonNull
  public final TextView tvHomeM1;

  @NonNull
  public final TextView tvHomeM2;

  @NonNull
  public final TextView tvHomeM3;

  @NonNull
  public final TextView tvSimi;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so any widget type may carry the v_1 id without a cast here.
   */
  @NonNull
  public final View v1;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it only stores the
   * references.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTop,
      @NonNull ConstraintLayout layoutTop, @NonNull TextView tv1,
      @NonNull TextView tvBatteryNeed, @NonNull TextView tvBatteryStatus,
      @NonNull TextView tvHome1, @NonNull TextView tvHome2, @NonNull TextView tvHome3,
      @NonNull TextView tvHome4, @NonNull TextView tvHomeM1, @NonNull TextView tvHomeM2,
      @NonNull TextView tvHomeM3, @NonNull TextView tvSimi, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View v1) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.layoutTop = layoutTop;
    this.tv1 = tv1;
    this.tvBatteryNeed = tvBatteryNeed;
    this.tvBatteryStatus = tvBatteryStatus;
    this.tvHome1 = tvHome1;
    this.tvHome2 = tvHome2;
    this.tvHome3 = tvHome3;
    this.tvHome4 = tvHome4;
    this.tvHomeM1 = tvHomeM1;
    this.tvHomeM2 = tvHomeM2;
    this.tvHomeM3 = tvHomeM3;
    this.tvSimi = tvSimi;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not turned into layout
    // params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the inflated root and not parent; parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // attachToParent may be true only when parent is non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup assigns id before calling findViewById, so at a break id names exactly the view
    // not found. findViewById also matches rootView itself and searches its descendants, taking
    // the first match when an id repeats.
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      // Example: if iv_top and layout_top resolve but tv_1 and tv_time do not, the block breaks
      // here at tv_1. Only tv_1 is reported, and the later views are never searched.
      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_battery_need;
      TextView tvBatteryNeed = rootView.findViewById(id);
      if (tvBatteryNeed == null) {
        break missingId;
      }

      id = R.id.tv_battery_status;
      TextView tvBatteryStatus = rootView.findViewById(id);
      if (tvBatteryStatus == null) {
        break missingId;
      }

      id = R.id.tv_home_1;
      TextView tvHome1 = rootView.findViewById(id);
      if (tvHome1 == null) {
        break missingId;
      }

      id = R.id.tv_home_2;
      TextView tvHome2 = rootView.findViewById(id);
      if (tvHome2 == null) {
        break missingId;
      }

      id = R.id.tv_home_3;
      TextView tvHome3 = rootView.findViewById(id);
      if (tvHome3 == null) {
        break missingId;
      }

      id = R.id.tv_home_4;
      TextView tvHome4 = rootView.findViewById(id);
      if (tvHome4 == null) {
        break missingId;
      }

      id = R.id.tv_home_m_1;
      TextView tvHomeM1 = rootView.findViewById(id);
      if (tvHomeM1 == null) {
        break missingId;
      }

      id = R.id.tv_home_m_2;
      TextView tvHomeM2 = rootView.findViewById(id);
      if (tvHomeM2 == null) {
        break missingId;
      }

      id = R.id.tv_home_m_3;
      TextView tvHomeM3 = rootView.findViewById(id);
      if (tvHomeM3 == null) {
        break missingId;
      }

      id = R.id.tv_simi;
      TextView tvSimi = rootView.findViewById(id);
      if (tvSimi == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null.
      return new FragmentHomeBinding((ConstraintLayout) rootView, ivTop, layoutTop, tv1,
          tvBatteryNeed, tvBatteryStatus, tvHome1, tvHome2, tvHome3, tvHome4, tvHomeM1, tvHomeM2,
          tvHomeM3, tvSimi, tvTime, tvTitle, v1);
    }
    // getResourceName gives the full package:type/entry name of the id, such as a name ending in
    // id/tv_time. That name makes the message readable, unlike the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required view fails at bind time rather than later, when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
