/*
 * Registration screen: four text fields each set a flag through their own TextWatcher, and the
 * register button is enabled only while every flag is true. Tapping the button hands the four
 * trimmed texts to RequestInfoModel.register with a callback that shows a loading dialog when the
 * request starts and hides it on success or failure. On success the returned user is stored
 * through UserInfoUtils, a REGISTER_SUCCESS event carrying it is posted on the default EventBus,
 * and the screen closes. On failure the error text is shown as a toast and the screen stays open,
 * while the close icon simply finishes the activity.
 */
package com.zaltabex.module_user.activity.register;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.lib_data.constants.EventBusConstants;
import com.zaltabex.lib_data.entity.UserInfoEntity;
import com.zaltabex.lib_data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.databinding.ActivityRegisterBinding;
import com.zaltabex.module_user.model.RequestInfoModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册
 */
@Route(path = "/usermodule/route/USER_REGISTER")
public class RegisterActivity
        extends BaseActivity
        implements View.OnClickListener {

    ActivityRegisterBinding binding;

    /**
     * Wires the four input fields and the two clickable views. changeButtonStatus is not called
     * here, so until the first edit the register button keeps whatever enabled state and
     * background the layout gives it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.etInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming first means whitespace-only input, e.g. three spaces, counts as empty
                // and clears the flag. Every edit re-evaluates the button, so deleting the last
                // character disables it again.
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    phoneIsInputComplete = false;
                } else {
                    phoneIsInputComplete = true;
                }
                changeButtonStatus();
            }
        });
        // Same pattern as the phone field, driving passwordIsInputComplete.
        binding.etInputPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    passwordIsInputComplete = false;
                } else {
                    passwordIsInputComplete = true;
                }
                changeButtonStatus();
            }
        });
        // Same pattern again, driving phoneIsConfirmInputComplete.
        binding.etConfirmInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    phoneIsConfirmInputComplete = false;
                } else {
                    phoneIsConfirmInputComplete = true;
                }
                changeButtonStatus();
            }
        });
        // Same pattern again, driving passwordIsConfirmInputComplete.
        binding.etConfirmInputPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    passwordIsConfirmInputComplete = false;
                } else {
                    passwordIsConfirmInputComplete = true;
                }
                changeButtonStatus();
            }
        });
        binding.btnRegister.setOnClickListener(this);
        binding.ivCloseRegister.setOnClickListener(this);
    }

    /**
     * Dispatches by view id; only the register button and the close icon are given this listener
     * in onCreate.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnRegister) {
            register();
        } else if (view.getId() == R.id.ivCloseRegister) {
            finish();
        }
    }

    /**
     * Per-field non-empty flags, written only by the four watchers and read only by
     * changeButtonStatus; all start false.
     */
    private boolean phoneIsInputComplete = false;
    private boolean passwordIsInputComplete = false;
    private boolean phoneIsConfirmInputComplete = false;
    private boolean passwordIsConfirmInputComplete =   false;

    /**
     * Enables the button and switches to the usable background only when all four flags are true.
     * Any single empty field, e.g. a blank confirm password, flips it back to the disabled
     * background.
     */
    private void changeButtonStatus(){
        if(passwordIsInputComplete && phoneIsInputComplete && phoneIsConfirmInputComplete && passwordIsConfirmInputComplete){
            binding.btnRegister.setBackgroundResource(R.drawable.shape_btn_can_use_bg);
            binding.btnRegister.setEnabled(true);
        }else{
            binding.btnRegister.setBackgroundResource(R.drawable.shape_btn_not_use_bg);
            binding.btnRegister.setEnabled(false);
        }
    }

    /**
     * 注册
     */
    private void register(){
        // Each value is trimmed the same way the watchers trim it, so the text the button state
        // was based on is the text that is sent.
        RequestInfoModel.register(this
                , binding.etInputPhone.getText().toString().trim()
                , binding.etInputPassword.getText().toString().trim()
                , binding.etConfirmInputPhone.getText().toString().trim()
                , binding.etConfirmInputPassword.getText().toString().trim()
                , new BaseCallBackListener<UserInfoEntity>() {
                    @Override
                    public void onSuccess(UserInfoEntity userInfoBean) {
                        hideLoadingDialog();
                        ToastUtils.showShort("注册成功");
                        // Storing the user before posting the event means a subscriber that reads
                        // UserInfoUtils on REGISTER_SUCCESS already finds the new account.
                        UserInfoUtils.getInstance().saveUserInfoToLocal(userInfoBean);
                        EventBus.getDefault().post(new EventEntity(EventBusConstants.REGISTER_SUCCESS,userInfoBean));
                        finish();
                    }

                    @Override
                    public void onFailed(String error) {
                        hideLoadingDialog();
                        // The activity stays open, so the user can change the input and tap
                        // register again.
                        ToastUtils.showShort(error);
                    }

                    @Override
                    public void onHandlerStart() {
                        showLoadingDialog("注册中...");
                    }
                });
    }

}
