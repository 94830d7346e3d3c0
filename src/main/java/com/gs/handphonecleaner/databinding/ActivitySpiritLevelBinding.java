/*
 * Keeps direct references to the two views of the activity_spirit_level layout, a SpiritLevelView
 * and a Toolbar, under a ConstraintLayout root. The inflate overloads create the tree and call
 * bind, which finds both views by id and builds the binding, or throws naming the first missing
 * id.
 */
package com.gs.handphonecleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gs.handphonecleaner.R;
import com.gs.handphonecleaner.ui.tabhome.spiritlevel.SpiritLevelView;

public final class ActivitySpiritLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the id spirit_level_view; a view of any other type under that id fails with a
   * ClassCastException on assignment.
   */
  @NonNull
  public final SpiritLevelView spiritLevelView;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySpiritLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpiritLevelView spiritLevelView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.spiritLevelView = spiritLevelView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpiritLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpiritLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; attaching happens through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_spirit_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpiritLevelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // spirit_level_view is checked first; if both views are absent, only that id appears in the
    // message.
    missingId: {
      id = R.id.spirit_level_view;
      SpiritLevelView spiritLevelView = rootView.findViewById(id);
      if (spiritLevelView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySpiritLevelBinding((ConstraintLayout) rootView, spiritLevelView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
