/*
 * View binding for the registration layout. Both inflate overloads build the layout's root and
 * hand it to bind, which looks up six required child views by ID. If all are found, bind builds an
 * instance that keeps them in final public fields; if one is missing, it throws and names the
 * missing ID. Every instance is built through bind, so no field is ever null, and the root must be
 * a LinearLayout because bind casts it.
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
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText etConfirmInputPassword;

  @NonNull
  public final EditText etConfirmInputPhone;

  @NonNull
  public final EditText etInputPassword;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final ImageView ivCloseRegister;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegister, @NonNull EditText etConfirmInputPassword, @NonNull EditText etConfirmInputPhone, @NonNull EditText etInputPassword, @NonNull EditText etInputPhone, @NonNull ImageView ivCloseRegister) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etConfirmInputPassword = etConfirmInputPassword;
    this.etConfirmInputPhone = etConfirmInputPhone;
    this.etInputPassword = etInputPassword;
    this.etInputPhone = etInputPhone;
    this.ivCloseRegister = ivCloseRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent. Its layout params are then not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the inflated layout itself comes back, not the parent,
    // because bind needs the layout root. The parent is still passed so the root's layout params
    // are resolved against it.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the code below can name the view
    // that was not found.
    int id;
    // Each lookup breaks out of this block on null, so the return is reached only when all six
    // views exist. For example, if etInputPhone is absent, id equals R.id.etInputPhone when the
    // break runs, and that name goes into the exception.
    missingId: {
      id = R.id.btnRegister;
      Button btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.etConfirmInputPassword;
      EditText etConfirmInputPassword = rootView.findViewById(id);
      if (etConfirmInputPassword == null) {
        break missingId;
      }

      id = R.id.etConfirmInputPhone;
      EditText etConfirmInputPhone = rootView.findViewById(id);
      if (etConfirmInputPhone == null) {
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

      id = R.id.ivCloseRegister;
      ImageView ivCloseRegister = rootView.findViewById(id);
      if (ivCloseRegister == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnRegister, etConfirmInputPassword, etConfirmInputPhone, etInputPassword, etInputPhone, ivCloseRegister);
    }
    // Turns the numeric ID into its full resource name, so the message says which view is missing
    // rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
