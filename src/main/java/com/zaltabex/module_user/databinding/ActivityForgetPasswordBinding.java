/*
 * Holds direct references to the views of activity_forget_password, each found once by id.
 * inflate() creates the layout and passes its root to bind(). bind() looks up each required view
 * in the order listed and builds the binding only if every one is found; otherwise it throws a
 * NullPointerException naming the first id it could not find. The root must be a LinearLayout,
 * because bind() casts it.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_user.R;

@SuppressWarnings("ALL")
public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final EditText etConfirmInputPassword;

  @NonNull
  public final EditText etInputCode;

  @NonNull
  public final EditText etInputPassword;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private, so instances come only from bind().
   */
  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnComplete, @NonNull Button btnSendCode, @NonNull EditText etConfirmInputPassword, @NonNull EditText etInputCode, @NonNull EditText etInputPassword, @NonNull EditText etInputPhone, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnSendCode = btnSendCode;
    this.etConfirmInputPassword = etConfirmInputPassword;
    this.etInputCode = etInputCode;
    this.etInputPassword = etInputPassword;
    this.etInputPhone = etInputPhone;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root, and addView
    // attaches it when asked. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it identifies the missing view.
    int id;
    // Each break leaves the labelled block early, skips the return and reaches the throw below.
    missingId: {
      id = R.id.btnComplete;
      Button btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btnSendCode;
      Button btnSendCode = rootView.findViewById(id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.etConfirmInputPassword;
      EditText etConfirmInputPassword = rootView.findViewById(id);
      if (etConfirmInputPassword == null) {
        break missingId;
      }

      id = R.id.etInputCode;
      EditText etInputCode = rootView.findViewById(id);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.etInputPassword;
      EditText etInputPassword = rootView.findViewById(id);
      if (etInputPassword == null) {
        break missingId;
      }

      id = R.id.etInputPhone;
      EditText etInputPhone = rootView.findViewById(id);
      if (etInputPhone == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, btnComplete, btnSendCode, etConfirmInputPassword, etInputCode, etInputPassword, etInputPhone, ivClose);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
