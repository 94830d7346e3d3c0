/*
 * Binds the views of draft_item_layout, whose root is a ConstraintLayout that is also exposed as
 * itemContainer. inflate creates the tree and passes the root to bind. bind casts the root first,
 * then resolves five children by ID, and either builds the binding or throws, naming the first
 * missing ID. In a RecyclerView adapter, inflate would typically be given the RecyclerView as
 * parent with attachToParent false, so the root gets layout parameters from that parent.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.libbasecoreui.widget.RoundImageView;
import com.zaltabex.module_user.R;

public final class DraftItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root. bind assigns it from the cast root, not from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivMoreAction;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDraftName;

  @NonNull
  public final TextView tvDuration;

  private DraftItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContainer, @NonNull RoundImageView ivCover,
      @NonNull ImageView ivMoreAction, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDraftName, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.ivCover = ivCover;
    this.ivMoreAction = ivMoreAction;
    this.tvCreateTime = tvCreateTime;
    this.tvDraftName = tvDraftName;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.draft_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any ID check. A root that is not a ConstraintLayout therefore
      // throws ClassCastException even if every child ID exists.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.ivCover;
      // RoundImageView is a project widget class. The view with this ID must be of that type for
      // the assignment to succeed.
      RoundImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivMoreAction;
      ImageView ivMoreAction = rootView.findViewById(id);
      if (ivMoreAction == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvDraftName;
      TextView tvDraftName = rootView.findViewById(id);
      if (tvDraftName == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      // rootView and itemContainer receive the same ConstraintLayout, so getRoot() ==
      // itemContainer.
      return new DraftItemLayoutBinding((ConstraintLayout) rootView, constraintLayout, ivCover,
          ivMoreAction, tvCreateTime, tvDraftName, tvDuration);
    }
    // id holds the ID that broke out of the block. Its full resource name makes the message
    // identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
