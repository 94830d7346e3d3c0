/*
 * Wraps the container_toolbar layout's views in typed final fields. Both inflate overloads inflate
 * the layout and pass its root to bind, which looks up each required child by id. bind also works
 * on a view that is already inflated. A missing child makes bind throw rather than return a
 * partial object.
 */
package com.gs.handphonecleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gs.handphonecleaner.R;

/**
 * A view binding class for the layout {@code R.layout.container_toolbar}.
 */
public final class ContainerToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressBook;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView phoneBackup;

  @NonNull
  public final TextView picManager;

  @NonNull
  public final TextView videoBackup;

  private ContainerToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addressBook,
      @NonNull ConstraintLayout container, @NonNull TextView phoneBackup,
      @NonNull TextView picManager, @NonNull TextView videoBackup) {
    this.rootView = rootView;
    this.addressBook = addressBook;
    this.container = container;
    this.phoneBackup = phoneBackup;
    this.picManager = picManager;
    this.videoBackup = videoBackup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the inflater returns the layout's own root instead of
    // the parent, which is what bind expects. Passing parent still lets the inflater build layout
    // params for the root. When attachToParent is true the root is added by hand, so parent must
    // then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.container_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so on break the variable names the first
    // missing view. If address_book and pic_manager are both absent, the error names address_book.
    missingId: {
      id = R.id.address_book;
      TextView addressBook = rootView.findViewById(id);
      if (addressBook == null) {
        break missingId;
      }

      // The container field is the root view itself, not a looked-up child, so container and
      // getRoot() return the same ConstraintLayout. This cast throws ClassCastException if the
      // root passed in is any other type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.phone_backup;
      TextView phoneBackup = rootView.findViewById(id);
      if (phoneBackup == null) {
        break missingId;
      }

      id = R.id.pic_manager;
      TextView picManager = rootView.findViewById(id);
      if (picManager == null) {
        break missingId;
      }

      id = R.id.video_backup;
      TextView videoBackup = rootView.findViewById(id);
      if (videoBackup == null) {
        break missingId;
      }

      return new ContainerToolbarBinding((ConstraintLayout) rootView, addressBook, container,
          phoneBackup, picManager, videoBackup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
