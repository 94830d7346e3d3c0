/*
 * Keeps direct references to the two views of the activity_ruler layout, a RulerView and a
 * Toolbar, under a ConstraintLayout root. The inflate overloads create the tree and call bind,
 * which finds both views by id and builds the binding, or throws naming the first absent id.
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
import com.gs.handphonecleaner.ui.tabhome.ruler.RulerView;

public final class ActivityRulerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id in bind; the layout entry must be a RulerView, or the typed assignment fails with
   * a ClassCastException.
   */
  @NonNull
  public final RulerView rulerview;

  @NonNull
  public final Toolbar toolbar;

  private ActivityRulerBinding(@NonNull ConstraintLayout rootView, @NonNull RulerView rulerview,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rulerview = rulerview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is used only for layout params, and addView below
    // attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ruler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRulerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rulerview is checked before toolbar; if both are absent, the message names rulerview only.
    missingId: {
      id = R.id.rulerview;
      RulerView rulerview = rootView.findViewById(id);
      if (rulerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityRulerBinding((ConstraintLayout) rootView, rulerview, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
