/*
 * Binds the twelve child views of the fragment_user_mine layout, whose root is a
 * CoordinatorLayout. inflate creates the tree from that layout, and bind finds each child by ID in
 * a fixed order, stopping at the first one absent. The root is cast only after every child is
 * found, and getRoot returns it. Fragments would usually call the three-argument inflate with
 * their container and attachToParent false, then return getRoot() as their view.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.libbasecoreui.widget.MyActionBar;
import com.zaltabex.libbasecoreui.widget.NoScrollViewPager;
import com.zaltabex.module_user.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentUserMineBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * The field name is camel case, but bind fills it from the resource ID collapsing_toolbar, which
   * is written in snake case.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CircleImageView cvUserHead;

  @NonNull
  public final ImageView ivUserVipStatus;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final NoScrollViewPager mineViewPager;

  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final RelativeLayout userInfoContainer;

  @NonNull
  public final RelativeLayout vipContainer;

  private FragmentUserMineBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout bannerContainer,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CircleImageView cvUserHead,
      @NonNull ImageView ivUserVipStatus, @NonNull MagicIndicator magicIndicator,
      @NonNull NoScrollViewPager mineViewPager, @NonNull MyActionBar myActionBar,
      @NonNull TextView tvUserId, @NonNull TextView tvUserName,
      @NonNull RelativeLayout userInfoContainer, @NonNull RelativeLayout vipContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerContainer = bannerContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.cvUserHead = cvUserHead;
    this.ivUserVipStatus = ivUserVipStatus;
    this.magicIndicator = magicIndicator;
    this.mineViewPager = mineViewPager;
    this.myActionBar = myActionBar;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.userInfoContainer = userInfoContainer;
    this.vipContainer = vipContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout parameters from XML are not applied until the caller adds
    // the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout parameters from that container
    // while leaving it detached. Attaching, when requested, happens separately through addView,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_user_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserMineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break out of this block leaves id on the failed
    // ID. The lookups are not independent: the first failure stops the rest, and only one missing
    // view is ever reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      // The only lookup whose ID does not match its field name. If the layout's ID is renamed,
      // this line and the ID reported on failure change with it.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.cvUserHead;
      CircleImageView cvUserHead = rootView.findViewById(id);
      if (cvUserHead == null) {
        break missingId;
      }

      id = R.id.ivUserVipStatus;
      ImageView ivUserVipStatus = rootView.findViewById(id);
      if (ivUserVipStatus == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      // MagicIndicator and NoScrollViewPager are third-party and project widget types. Each
      // element must be declared with a compatible class, otherwise the assignment throws
      // ClassCastException.
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.mineViewPager;
      NoScrollViewPager mineViewPager = rootView.findViewById(id);
      if (mineViewPager == null) {
        break missingId;
      }

      id = R.id.myActionBar;
      MyActionBar myActionBar = rootView.findViewById(id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userInfoContainer;
      RelativeLayout userInfoContainer = rootView.findViewById(id);
      if (userInfoContainer == null) {
        break missingId;
      }

      id = R.id.vipContainer;
      RelativeLayout vipContainer = rootView.findViewById(id);
      if (vipContainer == null) {
        break missingId;
      }

      // The cast runs after all twelve lookups succeed. A root that is not a CoordinatorLayout
      // fails here with ClassCastException.
      return new FragmentUserMineBinding((CoordinatorLayout) rootView, appBarLayout, bannerContainer,
          collapsingToolbar, cvUserHead, ivUserVipStatus, magicIndicator, mineViewPager, myActionBar,
          tvUserId, tvUserName, userInfoContainer, vipContainer);
    }
    // getResourceName turns the failing numeric ID into its full resource name, in
    // package:type/entry form, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
