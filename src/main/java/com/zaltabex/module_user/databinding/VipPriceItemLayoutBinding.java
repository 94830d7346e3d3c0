/*
 * Binds the views of vip_price_item_layout, whose root is a RelativeLayout. inflate creates the
 * tree and hands the root to bind. bind looks up six children by ID, including itemContainer,
 * which is found by ID rather than taken from the root. It returns the binding only when all six
 * are found, otherwise it throws, naming the first missing ID.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_user.R;

public final class VipPriceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from a findViewById lookup, unlike the root. Whether it is a separate view from the
   * root depends only on the layout's IDs.
   */
  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final TextView ivSelectedTips;

  @NonNull
  public final TextView tvFirstPrice;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvRmbSymbol;

  @NonNull
  public final TextView tvVipName;

  private VipPriceItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemContainer, @NonNull TextView ivSelectedTips,
      @NonNull TextView tvFirstPrice, @NonNull TextView tvOriginPrice,
      @NonNull TextView tvRmbSymbol, @NonNull TextView tvVipName) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.ivSelectedTips = ivSelectedTips;
    this.tvFirstPrice = tvFirstPrice;
    this.tvOriginPrice = tvOriginPrice;
    this.tvRmbSymbol = tvRmbSymbol;
    this.tvVipName = tvVipName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached overload. The root gets no parent-based layout parameters until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.vip_price_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPriceItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out reports the failed lookup and skips the
    // lookups after it.
    missingId: {
      id = R.id.itemContainer;
      RelativeLayout itemContainer = rootView.findViewById(id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.ivSelectedTips;
      // Declared and looked up as a TextView. The element with this ID must be a TextView or a
      // subclass, or the assignment throws ClassCastException.
      TextView ivSelectedTips = rootView.findViewById(id);
      if (ivSelectedTips == null) {
        break missingId;
      }

      id = R.id.tvFirstPrice;
      TextView tvFirstPrice = rootView.findViewById(id);
      if (tvFirstPrice == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice;
      TextView tvOriginPrice = rootView.findViewById(id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvRmbSymbol;
      TextView tvRmbSymbol = rootView.findViewById(id);
      if (tvRmbSymbol == null) {
        break missingId;
      }

      id = R.id.tvVipName;
      TextView tvVipName = rootView.findViewById(id);
      if (tvVipName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup succeeds. A root of another
      // type throws ClassCastException here.
      return new VipPriceItemLayoutBinding((RelativeLayout) rootView, itemContainer, ivSelectedTips,
          tvFirstPrice, tvOriginPrice, tvRmbSymbol, tvVipName);
    }
    // Only reached through a break. The full resource name of id identifies the missing view in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
