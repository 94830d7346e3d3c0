/*
 * Wraps the root FrameLayout of the item_number_screen_empty layout. It has no child views looked
 * up by ID, so a binding holds only its root, which callers get from getRoot after inflating or
 * binding.
 */
package com.gs.handphonecleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gs.handphonecleaner.R;

/**
 * A view binding class for the item layout file {@code R.layout.item_number_screen_empty}.
 */
public final class ItemNumberScreenEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemNumberScreenEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNumberScreenEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNumberScreenEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_number_screen_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNumberScreenEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a FrameLayout.
    return new ItemNumberScreenEmptyBinding((FrameLayout) rootView);
  }
}
