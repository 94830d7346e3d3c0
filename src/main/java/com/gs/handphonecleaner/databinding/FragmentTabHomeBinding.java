/*
 * Binds the fragment_tab_home layout, a CoordinatorLayout root with an app bar, collapsing
 * toolbar, scroll area and image buttons, to typed fields. Three children come from included
 * layouts. For each, bind looks up the include id and passes the view to that layout's own bind,
 * storing the nested binding instead of the raw view. Two of these are separate
 * ContainerToolbarBinding instances over two copies of the container_toolbar layout. Callers
 * inflate through the overloads or bind an existing root; either way all thirteen lookups must
 * resolve or an exception is thrown.
 */
package com.gs.handphonecleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gs.handphonecleaner.R;

/**
 * A view binding class for the layout {@code R.layout.fragment_tab_home}.
 */
public final class FragmentTabHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageButton compass;

  /**
   * Nested binding for the included toolbar in the collapsing area. Its fields reach the included
   * views, and its getRoot() returns the view found under container_collapsingtoolbarlayout.
   */
  @NonNull
  public final ContainerToolbarBinding containerCollapsingtoolbarlayout;

  /**
   * A second, independent binding of the same container_toolbar layout. Its TextViews are distinct
   * objects from those in containerCollapsingtoolbarlayout, so changes made through one binding do
   * not reach the other copy.
   */
  @NonNull
  public final ContainerToolbarBinding containerToolbar;

  @NonNull
  public final LayoutBatteryBinding includeBattery;

  @NonNull
  public final View line;

  @NonNull
  public final NestedScrollView nestedscrollview;

  @NonNull
  public final AppCompatImageButton privateSpace;

  @NonNull
  public final AppCompatImageButton privateSpace2;

  @NonNull
  public final AppCompatImageButton rangefinder;

  @NonNull
  public final AppCompatImageButton spiritLevel;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final Toolbar toolbars;

  private FragmentTabHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageButton compass,
      @NonNull ContainerToolbarBinding containerCollapsingtoolbarlayout,
      @NonNull ContainerToolbarBinding containerToolbar,
      @NonNull LayoutBatteryBinding includeBattery, @NonNull View line,
      @NonNull NestedScrollView nestedscrollview, @NonNull AppCompatImageButton privateSpace,
      @NonNull AppCompatImageButton privateSpace2, @NonNull AppCompatImageButton rangefinder,
      @NonNull AppCompatImageButton spiritLevel, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull Toolbar toolbars) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.compass = compass;
    this.containerCollapsingtoolbarlayout = containerCollapsingtoolbarlayout;
    this.containerToolbar = containerToolbar;
    this.includeBattery = includeBattery;
    this.line = line;
    this.nestedscrollview = nestedscrollview;
    this.privateSpace = privateSpace;
    this.privateSpace2 = privateSpace2;
    this.rangefinder = rangefinder;
    this.spiritLevel = spiritLevel;
    this.toolbarLayout = toolbarLayout;
    this.toolbars = toolbars;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the CoordinatorLayout itself, which bind
    // requires. With a parent and attachToParent true, the root is then added manually.
    View root = inflater.inflate(R.layout.fragment_tab_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.compass;
      AppCompatImageButton compass = rootView.findViewById(id);
      if (compass == null) {
        break missingId;
      }

      id = R.id.container_collapsingtoolbarlayout;
      // The found view is passed on as a root: ContainerToolbarBinding.bind casts it to
      // ConstraintLayout and searches its subtree for the toolbar's four TextViews.
      View containerCollapsingtoolbarlayout = rootView.findViewById(id);
      if (containerCollapsingtoolbarlayout == null) {
        break missingId;
      }
      // The nested bind runs immediately and throws its own NullPointerException naming the inner
      // id, such as address_book, before any later outer lookup is attempted.
      ContainerToolbarBinding binding_containerCollapsingtoolbarlayout = ContainerToolbarBinding.bind(containerCollapsingtoolbarlayout);

      id = R.id.container_toolbar;
      View containerToolbar = rootView.findViewById(id);
      if (containerToolbar == null) {
        break missingId;
      }
      ContainerToolbarBinding binding_containerToolbar = ContainerToolbarBinding.bind(containerToolbar);

      id = R.id.include_battery;
      View includeBattery = rootView.findViewById(id);
      if (includeBattery == null) {
        break missingId;
      }
      // Same delegation for the battery include; any exception from LayoutBatteryBinding.bind
      // propagates from here before the line lookup runs.
      LayoutBatteryBinding binding_includeBattery = LayoutBatteryBinding.bind(includeBattery);

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nestedscrollview;
      NestedScrollView nestedscrollview = rootView.findViewById(id);
      if (nestedscrollview == null) {
        break missingId;
      }

      id = R.id.private_space;
      AppCompatImageButton privateSpace = rootView.findViewById(id);
      if (privateSpace == null) {
        break missingId;
      }

      id = R.id.private_space2;
      AppCompatImageButton privateSpace2 = rootView.findViewById(id);
      if (privateSpace2 == null) {
        break missingId;
      }

      id = R.id.rangefinder;
      AppCompatImageButton rangefinder = rootView.findViewById(id);
      if (rangefinder == null) {
        break missingId;
      }

      id = R.id.spirit_level;
      AppCompatImageButton spiritLevel = rootView.findViewById(id);
      if (spiritLevel == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbars;
      Toolbar toolbars = rootView.findViewById(id);
      if (toolbars == null) {
        break missingId;
      }

      // Passes the nested binding objects, not the raw include views, so callers reach the
      // included children through them.
      return new FragmentTabHomeBinding((CoordinatorLayout) rootView, appBar, compass,
          binding_containerCollapsingtoolbarlayout, binding_containerToolbar, binding_includeBattery,
          line, nestedscrollview, privateSpace, privateSpace2, rangefinder, spiritLevel,
          toolbarLayout, toolbars);
    }
    // Only outer lookups land here; a missing view inside an include is reported by the nested
    // bind call instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
