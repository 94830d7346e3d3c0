/*
 * Binds a phone number to the logged-in account. The user enters a phone number, requests a code,
 * and submits both together with the account token. The activity is itself the listener for the
 * bind request, and codeCallBack listens for the code request; in each, onHandlerStart shows a
 * loading dialog and success or failure hides it. Text watchers keep two flags that enable the
 * submit button only when both fields are non-blank. A successful code request starts a countdown
 * that locks the send button; that timer is disposed on restart and in onDestroy.
 */
package com.zaltabex.module_user.activity.bindphone;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.lib_data.entity.UserInfoEntity;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.databinding.ActivityBindPhoneBinding;
import com.zaltabex.module_user.model.RequestInfoModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * ARouter opens this activity by this path string.
 */
@Route(path = "/usermodule/route/USER_BIND_PHONE_ACTIVITY")
public class BindPhoneActivity extends BaseActivity implements BaseCallBackListener<UserInfoEntity.UserInfoBean>, View.OnClickListener {
    ActivityBindPhoneBinding binding;
    private Disposable downTimeDisposable;
    /**
     * This flag and the next are kept by the text watchers and read only in changeButtonStatus.
     */
    private boolean phoneIsInputComplete = false;
    private boolean codeIsInputComplete = false;
    /**
     * Holds the value passed to the code request's onSuccess.
     */
    private String currentCode = "";

    BaseCallBackListener<String> codeCallBack = new BaseCallBackListener<String>() {
        @Override
        public void onSuccess(String s) {
            LogUtils.d("验证码获取成功");
            currentCode = s;
            // The countdown starts only after a successful send, not when the button is tapped.
            startCountDownTime();
            hideLoadingDialog();
        }

        @Override
        public void onFailed(String msg) {
            ToastUtils.showShort(msg);
            hideLoadingDialog();
        }

        @Override
        public void onHandlerStart() {
            showLoadingDialog("验证码发送中...");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBindPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Without a login, onClick would have no token to read, so the activity closes, and the
        // return skips wiring the listeners.
        if (!UserInfoUtils.getInstance().isLogin()) {
            ToastUtils.showShort("当前状态未登录");
            finish();
            return;
        }
        binding.etInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means input of only spaces counts as empty and keeps the button
                // disabled.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    phoneIsInputComplete = false;
                } else {
                    phoneIsInputComplete = true;
                }
                changeButtonStatus();
            }
        });
        binding.etInputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    codeIsInputComplete = false;
                } else {
                    codeIsInputComplete = true;
                }
                changeButtonStatus();
            }
        });
        binding.btnComplete.setOnClickListener(this);
        binding.btnSendCode.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnComplete) {
            // Both fields are trimmed before sending, and this activity is the listener, so the
            // bind callbacks at the end of the class handle the result.
            RequestInfoModel.activePhone(this, UserInfoUtils.getInstance().getUserInfoEntity().getToken(), binding.etInputPhone.getText().toString().trim(), binding.etInputCode.getText().toString().trim(), this);
        } else if (v.getId() == R.id.ivClose) {
            finish();
        } else if (v.getId() == R.id.btnSendCode) {
            // The code request sends only the trimmed phone; its result goes to codeCallBack.
            RequestInfoModel.getVerificationCode(this, binding.etInputPhone.getText().toString().trim(), codeCallBack);
        }
    }

    private void cancelDownTime() {
        if (downTimeDisposable != null) {
            downTimeDisposable.dispose();
        }
    }

    /**
     * Counter shared by every tick; it is reset to 60 each time a countdown starts.
     */
    private int COUNT_DOWN_TIME = 60;

    private void startCountDownTime() {
        // Disposing any running timer first keeps two timers from decrementing the same counter.
        cancelDownTime();
        COUNT_DOWN_TIME = 60;
        // The interval fires at once (delay 0) and then every second, and is observed on the main
        // thread because onNext touches views.
        Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored here, before the first tick, so cancelDownTime inside onNext can
                        // stop this very timer.
                        downTimeDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The counter drops before it is shown. The first tick, at 0 s, shows 59s;
                        // the 60th tick, at 59 s, reaches 0 and restores the button.
                        COUNT_DOWN_TIME = COUNT_DOWN_TIME - 1;
                        binding.btnSendCode.setText(COUNT_DOWN_TIME + "s");
                        binding.btnSendCode.setEnabled(false);
                        if (COUNT_DOWN_TIME == 0) {
                            cancelDownTime();
                            binding.btnSendCode.setEnabled(true);
                            binding.btnSendCode.setText("获取验证码");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Both flags must be true; any other mix sets the disabled background and state.
     */
    private void changeButtonStatus() {
        if (phoneIsInputComplete && codeIsInputComplete) {
            binding.btnComplete.setBackgroundResource(R.drawable.shape_btn_can_use_bg);
            binding.btnComplete.setEnabled(true);
        } else {
            binding.btnComplete.setBackgroundResource(R.drawable.shape_btn_not_use_bg);
            binding.btnComplete.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks that would otherwise keep updating views after the activity is gone.
        cancelDownTime();
    }

    /************************************************* 以下为绑定的回调方法 *********************************************/

    @Override
    public void onSuccess(UserInfoEntity.UserInfoBean bean) {
        ToastUtils.showShort("手机号绑定成功");
        // The returned bean replaces the user info in the in-memory entity, and the whole entity
        // is then saved locally.
        UserInfoUtils.getInstance().getUserInfoEntity().setUserInfo(bean);
        UserInfoUtils.getInstance().saveUserInfoToLocal(UserInfoUtils.getInstance().getUserInfoEntity());
        hideLoadingDialog();
        finish();
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.showShort(msg);
        // On failure the activity stays open, so the user can retry.
        hideLoadingDialog();
    }

    @Override
    public void onHandlerStart() {
        showLoadingDialog("绑定中...");
    }
}
