/*
 * Binds the item_repeat_contact layout: two AppCompatButtons, btnJion and btnDontJion, and a
 * RecyclerView rclItem inside a ConstraintLayout root. bind checks the children in the order
 * btn_dont_jion, btn_jion, rcl_item. The first ID not found ends the search and is reported in a
 * NullPointerException.
 */
package com.gs.handphonecleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gs.handphonecleaner.R;

/**
 * A view binding class for the item layout file {@code R.layout.item_repeat_contact}.
 */
public final class ItemRepeatContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDontJion;

  @NonNull
  public final AppCompatButton btnJion;

  /**
   * rclItem is only located here; this binding sets neither its adapter nor its layout manager.
   */
  @NonNull
  public final RecyclerView rclItem;

  private ItemRepeatContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDontJion, @NonNull AppCompatButton btnJion,
      @NonNull RecyclerView rclItem) {
    this.rootView = rootView;
    this.btnDontJion = btnDontJion;
    this.btnJion = btnJion;
    this.rclItem = rclItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepeatContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepeatContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_repeat_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepeatContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_dont_jion;
      AppCompatButton btnDontJion = rootView.findViewById(id);
      if (btnDontJion == null) {
        break missingId;
      }

      id = R.id.btn_jion;
      AppCompatButton btnJion = rootView.findViewById(id);
      if (btnJion == null) {
        break missingId;
      }

      id = R.id.rcl_item;
      RecyclerView rclItem = rootView.findViewById(id);
      if (rclItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // three lookups succeed.
      return new ItemRepeatContactBinding((ConstraintLayout) rootView, btnDontJion, btnJion,
          rclItem);
    }
    // Example: a missing rcl_item leaves id at R.id.rcl_item, so the message ends in id/rcl_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
