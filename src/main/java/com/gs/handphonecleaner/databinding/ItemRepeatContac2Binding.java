/*
 * Binds the item_repeat_contac2 layout: a ConstraintLayout root with a CircleImageView
 * (circleimageview) and two text views, tvName and tvPhone. Each way of getting a binding, whether
 * inflating or wrapping an existing view, ends in bind. Every public field is therefore set from a
 * successful lookup.
 */
package com.gs.handphonecleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gs.handphonecleaner.R;
import com.gs.xiuzcommonlibrary.view.CircleImageView;

/**
 * A view binding class for the item layout file {@code R.layout.item_repeat_contac2}.
 */
public final class ItemRepeatContac2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView circleimageview;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPhone;

  private ItemRepeatContac2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView circleimageview, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPhone) {
    this.rootView = rootView;
    this.circleimageview = circleimageview;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepeatContac2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to make layout params from. The root's layout
    // attributes from the XML are therefore not applied, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepeatContac2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The root is attached below, so a non-null
    // parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.item_repeat_contac2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepeatContac2Binding bind(@NonNull View rootView) {
    int id;
    // Children are resolved in the order circleimageview, tv_name, tv_phone. The first one not
    // found ends the block with its ID left in id.
    missingId: {
      id = R.id.circleimageview;
      CircleImageView circleimageview = rootView.findViewById(id);
      if (circleimageview == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ItemRepeatContac2Binding((ConstraintLayout) rootView, circleimageview, tvName,
          tvPhone);
    }
    // Example: if circleimageview is absent, the message ends in id/circleimageview and neither
    // text view is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
