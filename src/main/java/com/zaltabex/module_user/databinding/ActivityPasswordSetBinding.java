/*
 * Holds direct references to the views of activity_password_set: the complete button, both
 * password fields, the close icon and the phone label. inflate() creates the layout and passes its
 * root to bind(), which finds the views one by one and throws a NullPointerException naming the
 * first id it cannot find. The root must be a LinearLayout for the cast in bind() to succeed.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_user.R;

@SuppressWarnings("ALL")
public final class ActivityPasswordSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final EditText etConfirmInputPassword;

  @NonNull
  public final EditText etInputPassword;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so a binding exists only once bind() has found every view.
   */
  private ActivityPasswordSetBinding(@NonNull LinearLayout rootView, @NonNull Button btnComplete, @NonNull EditText etConfirmInputPassword, @NonNull EditText etInputPassword, @NonNull ImageView ivClose, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.etConfirmInputPassword = etConfirmInputPassword;
    this.etInputPassword = etInputPassword;
    this.ivClose = ivClose;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added with addView, so bind() always gets the layout's
    // own root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_password_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordSetBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it names the view that was not found.
    int id;
    // A break skips the return and lands on the throw after the block.
    missingId: {
      id = R.id.btnComplete;
      Button btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.etConfirmInputPassword;
      EditText etConfirmInputPassword = rootView.findViewById(id);
      if (etConfirmInputPassword == null) {
        break missingId;
      }

      id = R.id.etInputPassword;
      EditText etInputPassword = rootView.findViewById(id);
      if (etInputPassword == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new ActivityPasswordSetBinding((LinearLayout) rootView, btnComplete, etConfirmInputPassword, etInputPassword, ivClose, tvPhone);
    }
    // The resource name, not the number, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
