/*
 * Resets a password: the user requests a code for the phone, then submits the phone, the new
 * password, its repeat and the code. The complete button is enabled only while all four fields
 * hold non-blank trimmed text. A successful reset returns a user entity, which is saved as the
 * local login and announced with a LOGIN_SUCCESS event, so the user leaves this screen logged in.
 * Each request shows the loading dialog at its start and hides it on success or failure.
 */
package com.zaltabex.module_user.activity.forget;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.lib_data.constants.EventBusConstants;
import com.zaltabex.lib_data.entity.UserInfoEntity;
import com.zaltabex.lib_data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.databinding.ActivityForgetPasswordBinding;
import com.zaltabex.module_user.model.RequestInfoModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 忘记密码：a code sent to the phone, then the new password twice.
 */
@Route(path = "/usermodule/route/USER_FORGET_PASSWORD")
public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {
    ActivityForgetPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // One watcher serves all four fields, so an edit to any of them rechecks the whole form.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeButtonStatus();
            }
        };
        binding.etInputPhone.addTextChangedListener(watcher);
        binding.etInputCode.addTextChangedListener(watcher);
        binding.etInputPassword.addTextChangedListener(watcher);
        binding.etConfirmInputPassword.addTextChangedListener(watcher);
        binding.btnSendCode.setOnClickListener(this);
        binding.btnComplete.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, and any other id is ignored.
        if (v.getId() == R.id.btnSendCode) {
            sendCode();
        } else if (v.getId() == R.id.btnComplete) {
            resetPassword();
        } else if (v.getId() == R.id.ivClose) {
            finish();
        }
    }

    private void changeButtonStatus() {
        // Text is trimmed before the check, so spaces alone leave the button disabled.
        boolean complete = !TextUtils.isEmpty(text(binding.etInputPhone.getText()))
                && !TextUtils.isEmpty(text(binding.etInputCode.getText()))
                && !TextUtils.isEmpty(text(binding.etInputPassword.getText()))
                && !TextUtils.isEmpty(text(binding.etConfirmInputPassword.getText()));
        binding.btnComplete.setBackgroundResource(complete ? R.drawable.shape_btn_can_use_bg : R.drawable.shape_btn_not_use_bg);
        binding.btnComplete.setEnabled(complete);
    }

    private static String text(Editable editable) {
        return editable.toString().trim();
    }

    private void sendCode() {
        // No login is needed here, and only the trimmed phone field is sent.
        RequestInfoModel.getVerificationCode(this, text(binding.etInputPhone.getText()), new BaseCallBackListener<String>() {
            @Override
            public void onSuccess(String s) {
                hideLoadingDialog();
                ToastUtils.showShort("验证码已发送");
            }

            @Override
            public void onFailed(String msg) {
                hideLoadingDialog();
                ToastUtils.showShort(msg);
            }

            @Override
            public void onHandlerStart() {
                showLoadingDialog("验证码发送中...");
            }
        });
    }

    private void resetPassword() {
        // The arguments go in the order phone, password, repeated password, code, which differs
        // from the order of the fields on screen. Both passwords are sent as typed and are not
        // compared on this screen.
        RequestInfoModel.editPassword(this
                , text(binding.etInputPhone.getText())
                , text(binding.etInputPassword.getText())
                , text(binding.etConfirmInputPassword.getText())
                , text(binding.etInputCode.getText())
                , new BaseCallBackListener<UserInfoEntity>() {
                    @Override
                    public void onSuccess(UserInfoEntity userInfoEntity) {
                        hideLoadingDialog();
                        ToastUtils.showShort("密码重置成功");
                        // The entity is saved before the event is posted, so it is already the
                        // local login when LOGIN_SUCCESS goes out.
                        UserInfoUtils.getInstance().saveUserInfoToLocal(userInfoEntity);
                        EventBus.getDefault().post(new EventEntity(EventBusConstants.LOGIN_SUCCESS, userInfoEntity));
                        finish();
                    }

                    @Override
                    public void onFailed(String msg) {
                        hideLoadingDialog();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onHandlerStart() {
                        showLoadingDialog("提交中...");
                    }
                });
    }
}
