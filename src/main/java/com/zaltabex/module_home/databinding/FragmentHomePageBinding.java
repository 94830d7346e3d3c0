/*
 * Binds the fragment_home_page layout, a LinearLayout root with three TextViews, into a holder
 * whose fields are set only when all three are found. inflate creates the view tree and passes it
 * to bind. bind looks the ids up in the order tvGetVideoList, tvGetVideoUrl, tvSelectPhoto and
 * throws on the first one that is absent.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_home.R;

public final class FragmentHomePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGetVideoList;

  @NonNull
  public final TextView tvGetVideoUrl;

  @NonNull
  public final TextView tvSelectPhoto;

  private FragmentHomePageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGetVideoList, @NonNull TextView tvGetVideoUrl,
      @NonNull TextView tvSelectPhoto) {
    this.rootView = rootView;
    this.tvGetVideoList = tvGetVideoList;
    this.tvGetVideoUrl = tvGetVideoUrl;
    this.tvSelectPhoto = tvSelectPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, not parent; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Example: if tvGetVideoList is found but tvGetVideoUrl is not, id still holds
      // R.id.tvGetVideoUrl at the break, and that name appears in the exception.
      id = R.id.tvGetVideoList;
      TextView tvGetVideoList = rootView.findViewById(id);
      if (tvGetVideoList == null) {
        break missingId;
      }

      id = R.id.tvGetVideoUrl;
      TextView tvGetVideoUrl = rootView.findViewById(id);
      if (tvGetVideoUrl == null) {
        break missingId;
      }

      id = R.id.tvSelectPhoto;
      TextView tvSelectPhoto = rootView.findViewById(id);
      if (tvSelectPhoto == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed; a root of another type
      // throws ClassCastException here.
      return new FragmentHomePageBinding((LinearLayout) rootView, tvGetVideoList, tvGetVideoUrl,
          tvSelectPhoto);
    }
    // Converts the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
