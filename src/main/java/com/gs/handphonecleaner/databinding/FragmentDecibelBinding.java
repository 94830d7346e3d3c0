/*
 * Holds typed references to the views of the fragment_decibel layout, whose root is a
 * NestedScrollView. Callers either inflate the layout through one of the inflate overloads or bind
 * an existing root. Both paths end in bind, which resolves the five children by id in a fixed
 * order and fails fast if any is absent.
 */
package com.gs.handphonecleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gs.handphonecleaner.R;
import com.gs.handphonecleaner.ui.tabcommonlyused.decibel.DecibelView;

/**
 * A view binding class for the layout {@code R.layout.fragment_decibel}.
 */
public final class FragmentDecibelBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final DecibelView decibelview;

  @NonNull
  public final RecyclerView rclDecibel;

  @NonNull
  public final AppCompatTextView tvAverage;

  @NonNull
  public final AppCompatTextView tvCurrent;

  @NonNull
  public final AppCompatTextView tvMax;

  private FragmentDecibelBinding(@NonNull NestedScrollView rootView,
      @NonNull DecibelView decibelview, @NonNull RecyclerView rclDecibel,
      @NonNull AppCompatTextView tvAverage, @NonNull AppCompatTextView tvCurrent,
      @NonNull AppCompatTextView tvMax) {
    this.rootView = rootView;
    this.decibelview = decibelview;
    this.rclDecibel = rclDecibel;
    this.tvAverage = tvAverage;
    this.tvCurrent = tvCurrent;
    this.tvMax = tvMax;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDecibelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that passes no parent and no attachment, so the inflater has no parent from which
    // to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDecibelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_decibel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDecibelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.decibelview;
      DecibelView decibelview = rootView.findViewById(id);
      if (decibelview == null) {
        break missingId;
      }

      id = R.id.rcl_decibel;
      RecyclerView rclDecibel = rootView.findViewById(id);
      if (rclDecibel == null) {
        break missingId;
      }

      id = R.id.tv_average;
      AppCompatTextView tvAverage = rootView.findViewById(id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tv_current;
      AppCompatTextView tvCurrent = rootView.findViewById(id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_max;
      AppCompatTextView tvMax = rootView.findViewById(id);
      if (tvMax == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView here, so binding a view of another type throws
      // ClassCastException even when all five children exist.
      return new FragmentDecibelBinding((NestedScrollView) rootView, decibelview, rclDecibel,
          tvAverage, tvCurrent, tvMax);
    }
    // getResourceName turns the numeric id into its full package:type/name resource name, so the
    // exception message names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
