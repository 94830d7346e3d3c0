/*
 * Gives typed references to the fifteen required views of the login layout, including separate
 * containers for code-based and password-based login, a password-visibility icon and several text
 * links. inflate creates the layout and hands its root to bind. bind looks up every child by id in
 * alphabetical order of id name and stops at the first one missing, throwing with that resource's
 * name. The root is cast to RelativeLayout, so the layout's root element must be that type. Only a
 * complete match produces a binding instance.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_user.R;

@SuppressWarnings("ALL")
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the layout, typed as RelativeLayout because bind casts the given view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSendCode;

  /**
   * Both login containers are bound whatever their visibility, and bind requires each to exist in
   * the layout.
   */
  @NonNull
  public final LinearLayout codeLoginContainer;

  /**
   * A second phone field, separate from etInputPhone; both are required by bind.
   */
  @NonNull
  public final EditText etInputCodePhone;

  @NonNull
  public final EditText etInputPassword;

  @NonNull
  public final EditText etInputPhone;

  /**
   * Required icon bound beside the password field's views.
   */
  @NonNull
  public final ImageView ivChangePwdStatus;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView loginTypeTips;

  @NonNull
  public final LinearLayout passwordLoginContainer;

  @NonNull
  public final TextView tvChangeLoginWays;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvWxLogin;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnSendCode, @NonNull LinearLayout codeLoginContainer,
      @NonNull EditText etInputCodePhone, @NonNull EditText etInputPassword,
      @NonNull EditText etInputPhone, @NonNull ImageView ivChangePwdStatus,
      @NonNull ImageView ivClose, @NonNull TextView loginTypeTips,
      @NonNull LinearLayout passwordLoginContainer, @NonNull TextView tvChangeLoginWays,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvPrivacy,
      @NonNull TextView tvRegister, @NonNull TextView tvWxLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSendCode = btnSendCode;
    this.codeLoginContainer = codeLoginContainer;
    this.etInputCodePhone = etInputCodePhone;
    this.etInputPassword = etInputPassword;
    this.etInputPhone = etInputPhone;
    this.ivChangePwdStatus = ivChangePwdStatus;
    this.ivClose = ivClose;
    this.loginTypeTips = loginTypeTips;
    this.passwordLoginContainer = passwordLoginContainer;
    this.tvChangeLoginWays = tvChangeLoginWays;
    this.tvForgetPassword = tvForgetPassword;
    this.tvPrivacy = tvPrivacy;
    this.tvRegister = tvRegister;
    this.tvWxLogin = tvWxLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, so it is the layout root and not the
    // parent, which is what bind and the cast to RelativeLayout need.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in id-name order, from btnLogin through tvWxLogin. When several views are
    // missing, the error reports the one that comes first in that order.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSendCode;
      Button btnSendCode = rootView.findViewById(id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.codeLoginContainer;
      LinearLayout codeLoginContainer = rootView.findViewById(id);
      if (codeLoginContainer == null) {
        break missingId;
      }

      id = R.id.etInputCodePhone;
      EditText etInputCodePhone = rootView.findViewById(id);
      if (etInputCodePhone == null) {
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

      // The icon is looked up by id anywhere under the root, so it is found at any depth, not only
      // among direct children.
      id = R.id.ivChangePwdStatus;
      ImageView ivChangePwdStatus = rootView.findViewById(id);
      if (ivChangePwdStatus == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loginTypeTips;
      TextView loginTypeTips = rootView.findViewById(id);
      if (loginTypeTips == null) {
        break missingId;
      }

      id = R.id.passwordLoginContainer;
      LinearLayout passwordLoginContainer = rootView.findViewById(id);
      if (passwordLoginContainer == null) {
        break missingId;
      }

      id = R.id.tvChangeLoginWays;
      TextView tvChangeLoginWays = rootView.findViewById(id);
      if (tvChangeLoginWays == null) {
        break missingId;
      }

      id = R.id.tvForgetPassword;
      TextView tvForgetPassword = rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvWxLogin;
      TextView tvWxLogin = rootView.findViewById(id);
      if (tvWxLogin == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The cast assumes the root passed
      // to bind is a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, btnSendCode,
          codeLoginContainer, etInputCodePhone, etInputPassword, etInputPhone, ivChangePwdStatus,
          ivClose, loginTypeTips, passwordLoginContainer, tvChangeLoginWays, tvForgetPassword,
          tvPrivacy, tvRegister, tvWxLogin);
    }
    // Example: a layout lacking tvPrivacy gets past the first twelve lookups, breaks with id set
    // to R.id.tvPrivacy, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
