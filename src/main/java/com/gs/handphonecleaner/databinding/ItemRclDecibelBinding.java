/*
 * Binds the item_rcl_decibel layout, whose root LinearLayout is exposed twice: as the private root
 * and as llContainer. It also exposes the two text views tvDecibelNum and tvDecibelText. bind
 * looks up only the two text view IDs, because llContainer is taken from the root view itself
 * rather than found by ID.
 */
package com.gs.handphonecleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.gs.handphonecleaner.R;

/**
 * A view binding class for the item layout file {@code R.layout.item_rcl_decibel}.
 */
public final class ItemRclDecibelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final AppCompatTextView tvDecibelNum;

  @NonNull
  public final AppCompatTextView tvDecibelText;

  private ItemRclDecibelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull AppCompatTextView tvDecibelNum,
      @NonNull AppCompatTextView tvDecibelText) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvDecibelNum = tvDecibelNum;
    this.tvDecibelText = tvDecibelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRclDecibelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRclDecibelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params only. It is attached below and must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rcl_decibel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRclDecibelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No ID lookup is done for llContainer: it is the root itself, so llContainer and getRoot
      // return the same object. A root that is not a LinearLayout throws ClassCastException here,
      // before any text view is checked.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_decibel_num;
      AppCompatTextView tvDecibelNum = rootView.findViewById(id);
      if (tvDecibelNum == null) {
        break missingId;
      }

      id = R.id.tv_decibel_text;
      AppCompatTextView tvDecibelText = rootView.findViewById(id);
      if (tvDecibelText == null) {
        break missingId;
      }

      return new ItemRclDecibelBinding((LinearLayout) rootView, llContainer, tvDecibelNum,
          tvDecibelText);
    }
    // Example: with tv_decibel_num present but tv_decibel_text absent, id holds
    // R.id.tv_decibel_text, and the message ends in id/tv_decibel_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
