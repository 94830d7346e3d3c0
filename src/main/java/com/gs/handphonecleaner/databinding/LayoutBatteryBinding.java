/*
 * Binds the layout_battery layout, exposing an image view, the BatteryView and three text views
 * (tvBatteryNeed, tvBatteryStatus, tvTime) under a ConstraintLayout root. inflate builds the tree
 * and hands it to bind. bind resolves the five children by ID in field order and returns a binding
 * only when every one is found, so callers can use the fields without null checks.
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
import com.gs.handphonecleaner.ui.tabhome.battery.BatteryView;

/**
 * A view binding class for the layout file {@code R.layout.layout_battery}.
 */
public final class LayoutBatteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final BatteryView batteryview;

  @NonNull
  public final AppCompatTextView tvBatteryNeed;

  @NonNull
  public final AppCompatTextView tvBatteryStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  private LayoutBatteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull BatteryView batteryview,
      @NonNull AppCompatTextView tvBatteryNeed, @NonNull AppCompatTextView tvBatteryStatus,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.batteryview = batteryview;
    this.tvBatteryNeed = tvBatteryNeed;
    this.tvBatteryStatus = tvBatteryStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes are not turned into layout params, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBatteryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves the block with the failing ID ready
    // for the error message.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = rootView.findViewById(id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.batteryview;
      // findViewById is generic, so the view with ID batteryview is cast to BatteryView on
      // assignment. A view of another type there throws ClassCastException rather than returning
      // null.
      BatteryView batteryview = rootView.findViewById(id);
      if (batteryview == null) {
        break missingId;
      }

      id = R.id.tv_battery_need;
      AppCompatTextView tvBatteryNeed = rootView.findViewById(id);
      if (tvBatteryNeed == null) {
        break missingId;
      }

      id = R.id.tv_battery_status;
      AppCompatTextView tvBatteryStatus = rootView.findViewById(id);
      if (tvBatteryStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutBatteryBinding((ConstraintLayout) rootView, appCompatImageView, batteryview,
          tvBatteryNeed, tvBatteryStatus, tvTime);
    }
    // Example: if tv_battery_status is absent, id still holds R.id.tv_battery_status, so the
    // message ends in id/tv_battery_status and tv_time is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
