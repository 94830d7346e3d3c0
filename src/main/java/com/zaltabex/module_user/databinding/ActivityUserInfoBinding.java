/*
 * Binds the views of the activity_user_info layout to typed fields, with a LinearLayout as the
 * root. inflate creates the tree from that layout and hands the root to bind. bind resolves nine
 * required children by ID in a fixed order and stops at the first one it cannot find. After a
 * successful bind, every public field refers to a view inside the tree that getRoot returns, so
 * callers reach those views directly.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_user.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout tvOpenVip;

  @NonNull
  public final TextView tvShardId;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipDay;

  @NonNull
  public final TextView tvVipLevel;

  @NonNull
  public final CircleImageView userHead;

  @NonNull
  public final RelativeLayout vipDayContainer;

  @NonNull
  public final RelativeLayout vipLevelContainer;

  private ActivityUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout tvOpenVip, @NonNull TextView tvShardId, @NonNull TextView tvTips,
      @NonNull TextView tvUserName, @NonNull TextView tvVipDay, @NonNull TextView tvVipLevel,
      @NonNull CircleImageView userHead, @NonNull RelativeLayout vipDayContainer,
      @NonNull RelativeLayout vipLevelContainer) {
    this.rootView = rootView;
    this.tvOpenVip = tvOpenVip;
    this.tvShardId = tvShardId;
    this.tvTips = tvTips;
    this.tvUserName = tvUserName;
    this.tvVipDay = tvVipDay;
    this.tvVipLevel = tvVipLevel;
    this.userHead = userHead;
    this.vipDayContainer = vipDayContainer;
    this.vipLevelContainer = vipLevelContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached root: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView. Inflating detached and adding
    // afterwards keeps bind as the single place where views are resolved.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces a chain of nested ifs. Any null lookup breaks out with id still
    // set to the ID that failed, so only that first missing view is reported, even if several are
    // absent.
    missingId: {
      id = R.id.tvOpenVip;
      RelativeLayout tvOpenVip = rootView.findViewById(id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tvShardId;
      TextView tvShardId = rootView.findViewById(id);
      if (tvShardId == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVipDay;
      TextView tvVipDay = rootView.findViewById(id);
      if (tvVipDay == null) {
        break missingId;
      }

      id = R.id.tvVipLevel;
      TextView tvVipLevel = rootView.findViewById(id);
      if (tvVipLevel == null) {
        break missingId;
      }

      id = R.id.userHead;
      // CircleImageView comes from a third-party library. The element with this ID must be that
      // class or a subclass, otherwise the assignment throws ClassCastException.
      CircleImageView userHead = rootView.findViewById(id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.vipDayContainer;
      RelativeLayout vipDayContainer = rootView.findViewById(id);
      if (vipDayContainer == null) {
        break missingId;
      }

      id = R.id.vipLevelContainer;
      RelativeLayout vipLevelContainer = rootView.findViewById(id);
      if (vipLevelContainer == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a missing ID is reported before a
      // wrong root type would be.
      return new ActivityUserInfoBinding((LinearLayout) rootView, tvOpenVip, tvShardId, tvTips,
          tvUserName, tvVipDay, tvVipLevel, userHead, vipDayContainer, vipLevelContainer);
    }
    // The failing ID is turned into its full resource name for the message. For example, if tvTips
    // were absent, the message would end with that ID's package:id/tvTips name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
