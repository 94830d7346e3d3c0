/*
 * Finishes sign-up for the phone number passed in the "phone" intent extra: the number is shown,
 * and the user types a password and its repeat. The complete button is enabled only while both are
 * non-blank after trimming. Registering sends the phone, both passwords and the phone again
 * through RequestInfoModel. On success the returned user is saved as the local login,
 * REGISTER_SUCCESS is posted and the screen closes.
 */
package com.zaltabex.module_user.activity.password;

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
import com.zaltabex.module_user.databinding.ActivityPasswordSetBinding;
import com.zaltabex.module_user.model.RequestInfoModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置密码：a phone that is free to register gets its password, entered twice, and signs up.
 */
@Route(path = "/usermodule/route/USER_PASSWORD_SET_ACTIVITY")
public class PasswordSetActivity extends BaseActivity implements View.OnClickListener {
    ActivityPasswordSetBinding binding;
    /**
     * Read once from the intent; if the extra is missing it is null, and setText(null) shows an
     * empty label.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPasswordSetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        phone = getIntent().getStringExtra("phone");
        binding.tvPhone.setText(phone);
        // Shared by both password fields, so either edit rechecks the pair.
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
        binding.etInputPassword.addTextChangedListener(watcher);
        binding.etConfirmInputPassword.addTextChangedListener(watcher);
        binding.btnComplete.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnComplete) {
            register();
        } else if (view.getId() == R.id.ivClose) {
            finish();
        }
    }

    private void changeButtonStatus() {
        // Both values are trimmed, so a password made only of spaces keeps the button disabled.
        boolean complete = !TextUtils.isEmpty(binding.etInputPassword.getText().toString().trim())
                && !TextUtils.isEmpty(binding.etConfirmInputPassword.getText().toString().trim());
        binding.btnComplete.setBackgroundResource(complete ? R.drawable.shape_btn_can_use_bg : R.drawable.shape_btn_not_use_bg);
        binding.btnComplete.setEnabled(complete);
    }

    private void register() {
        // phone fills both the first and the third argument. The two passwords are passed trimmed
        // and are not compared on this screen.
        RequestInfoModel.register(this, phone
                , binding.etInputPassword.getText().toString().trim()
                , phone
                , binding.etConfirmInputPassword.getText().toString().trim()
                , new BaseCallBackListener<UserInfoEntity>() {
                    @Override
                    public void onSuccess(UserInfoEntity userInfoEntity) {
                        hideLoadingDialog();
                        ToastUtils.showShort("注册成功");
                        // The user is stored before the event is posted, so it is already the
                        // local login when REGISTER_SUCCESS goes out.
                        UserInfoUtils.getInstance().saveUserInfoToLocal(userInfoEntity);
                        EventBus.getDefault().post(new EventEntity(EventBusConstants.REGISTER_SUCCESS, userInfoEntity));
                        finish();
                    }

                    @Override
                    public void onFailed(String error) {
                        hideLoadingDialog();
                        ToastUtils.showShort(error);
                    }

                    @Override
                    public void onHandlerStart() {
                        showLoadingDialog("注册中...");
                    }
                });
    }
}
