/*
 * Wraps the fragment_ke layout without looking up any child, so it holds only the ConstraintLayout
 * root. inflate builds the tree and calls bind, which rejects null and casts the root.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_home.R;

public final class FragmentKeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentKeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; addView then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_ke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeBinding bind(@NonNull View rootView) {
    // Turns a null argument into a NullPointerException whose message is rootView, even though the
    // parameter is annotated @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new FragmentKeBinding((ConstraintLayout) rootView);
  }
}
