/*
 * Runs the user module's login screen, which offers phone-and-password login, WeChat authorization
 * through the Umeng share SDK, and a phone-number registration mode. Every tap goes through one
 * click handler. Requests go through RequestInfoModel callbacks that show and hide the loading
 * dialog. Both login paths end in handlerLoginSuccess, which stores the user, broadcasts
 * LOGIN_SUCCESS on EventBus, may open a VIP page and then closes the screen. Between onCreate and
 * onDestroy the activity also listens on EventBus and closes itself when registration or login
 * completes elsewhere.
 */
package com.zaltabex.module_user.activity.login;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.lib_data.constants.EventBusConstants;
import com.zaltabex.lib_data.entity.UserInfoEntity;
import com.zaltabex.lib_data.entity.eventbus.EventEntity;
import com.zaltabex.lib_statistics.UmEventUtils;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.ui.PrivacyWebActivity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.CommonUtils;
import com.zaltabex.libbasecoreui.utils.PrivacyConstantsUtils;
import com.zaltabex.libbasecoreui.utils.QuickClickUtils;
import com.zaltabex.libbasecoreui.utils.RouteUtils;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.constants.TypeConstant;
import com.zaltabex.module_user.databinding.ActivityLoginBinding;
import com.zaltabex.module_user.model.RequestInfoModel;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter resolves this path to the activity; callers may pass the optional "type" and "funType"
 * extras that onCreate reads.
 */
@Route(path = "/usermodule/route/USER_LOGIN")
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    ActivityLoginBinding binding;
    /**
     * True while the password field shows plain text; the eye icon in onClick flips it after
     * swapping the transformation.
     */
    private boolean pwdIsShow=false;
    private int currentLoginWays=0;//当前登录方式：0代表是密码登录、1代表是验证码登录
    /**
     * Only the value "needToVip" changes behavior, sending a user to the VIP page after login;
     * getStringExtra leaves it null when the extra is absent, which the TextUtils.isEmpty checks
     * tolerate.
     */
    String type="";
    int funType=0;//功能类型，当登录之后若需要开通VIP，则代表开通VIP的类型

    //登录界面，手机号和密码的输入状态
    private boolean phoneIsInputComplete=false;//手机号输入完成
    private boolean passwordIsInputComplete=false;//密码输入完成


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        type = getIntent().getStringExtra("type");
        funType = getIntent().getIntExtra("funType", 0);
        // Paired with the unregister in onDestroy; without that, EventBus would keep delivering
        // to, and holding, a destroyed activity.
        EventBus.getDefault().register(this);

        //手机号输入框的监听
        binding.etInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming first means a field holding only spaces counts as empty, e.g. "   "
                // leaves the flag false and the button disabled.
                if(TextUtils.isEmpty(editable.toString().trim())){
                    phoneIsInputComplete=false;
                }else{
                    phoneIsInputComplete=true;
                }
                changeButtonStatus();
            }
        });

        //密码输入框的监听
        binding.etInputPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(TextUtils.isEmpty(editable.toString().trim())){
                    passwordIsInputComplete=false;
                }else{
                    passwordIsInputComplete=true;
                }
                changeButtonStatus();
            }
        });

        //验证码输入框的监听
        binding.etInputCodePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This field only gates the send-code button; the login button depends on the
                // password-mode fields alone.
                if(TextUtils.isEmpty(editable.toString().trim())){
                    binding.btnSendCode.setBackgroundResource(R.drawable.shape_btn_not_use_bg);
                    binding.btnSendCode.setEnabled(false);
                }else{
                    binding.btnSendCode.setBackgroundResource(R.drawable.shape_btn_can_use_bg);
                    binding.btnSendCode.setEnabled(true);
                }
            }
        });

        SpannableString privacyText=new SpannableString("注册或登录就表明已阅读并同意 《用户协议》");
        // The span starts at index 15, just after the 14 leading characters and the space, and
        // runs to the end, so only 《用户协议》 is colored and tappable.
        privacyText.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#0091FF"));    //设置字体颜色
                ds.setUnderlineText(false);      //设置无下划线
            }

            @Override
            public void onClick(View view) {
                PrivacyWebActivity.start(LoginActivity.this, PrivacyConstantsUtils.ProtocolType.USER_PROTOCOL);
            }
        }, 15,privacyText.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvPrivacy.setText(privacyText);
        // A transparent highlight color means tapping the link leaves no colored background
        // behind it.
        binding.tvPrivacy.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod routes taps to the ClickableSpan; without it the link would be drawn
        // but would not respond.
        binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());

        // Every clickable view shares the activity as its listener, and onClick dispatches by view
        // id.
        binding.btnLogin.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);
        binding.tvForgetPassword.setOnClickListener(this);
        binding.tvWxLogin.setOnClickListener(this);
        binding.tvChangeLoginWays.setOnClickListener(this);
        binding.btnSendCode.setOnClickListener(this);
        binding.ivChangePwdStatus.setOnClickListener(this);
    }

    /**
     * 根据密码和手机号的输入状态来改变登录按钮的状态
     */
    private void changeButtonStatus(){
        if(passwordIsInputComplete&&phoneIsInputComplete){
            //如果手机号和密码都已经输入完成，那么将会激活提交按钮
            binding.btnLogin.setBackgroundResource(R.drawable.shape_btn_can_use_bg);
            binding.btnLogin.setEnabled(true);
        }else{
            //反之，如果手机号和密码没有都输入完整，那么将会不激活提交按钮
            binding.btnLogin.setBackgroundResource(R.drawable.shape_btn_not_use_bg);
            binding.btnLogin.setEnabled(false);
        }


    }

    @Override
    public void onClick(View v) {
        // When the helper reports a rapid repeat tap, the whole click is dropped, so a double tap
        // can't send two login or check requests.
        if (QuickClickUtils.isFastClick()){
            return;
        }
        if(v.getId()==R.id.btnLogin){
            // The same event name is counted for password and WeChat attempts before any request
            // runs, so it counts attempts, not successes.
            UmEventUtils.onEvent("login_count");
            login();
        }else if(v.getId()==R.id.ivClose){
            finish();
        }else if(v.getId()==R.id.tvRegister){
            ARouter.getInstance().build("/usermodule/route/USER_REGISTER").navigation();
        }else if(v.getId()==R.id.tvForgetPassword){
            ARouter.getInstance().build("/usermodule/route/USER_FORGET_PASSWORD").navigation();
        }else if(v.getId()==R.id.tvWxLogin){
            //检测有没有安装微信
            if(!CommonUtils.isWeixinAvilible(this)){
                ToastUtils.showShort("请先安装微信客户端！");
                return;
            }
            UmEventUtils.onEvent("login_count");
            wxLogin();
        }else if(v.getId()==R.id.tvChangeLoginWays){
            //切换登录注册的方式
            if(currentLoginWays==0){
                // Mode 1 hides the password form and shows the phone form used for registration;
                // the link text then offers the way back to password login.
                currentLoginWays=1;
                binding.passwordLoginContainer.setVisibility(View.GONE);
                binding.codeLoginContainer.setVisibility(View.VISIBLE);
                binding.loginTypeTips.setText("使用手机号进行注册");
                binding.tvChangeLoginWays.setText("账号密码登录");

            }else{
                currentLoginWays=0;
                binding.passwordLoginContainer.setVisibility(View.VISIBLE);
                binding.codeLoginContainer.setVisibility(View.GONE);
                binding.loginTypeTips.setText("使用账号密码登录");
                binding.tvChangeLoginWays.setText("立即注册");
            }

        }else if(v.getId()==R.id.btnSendCode){
            //先检测手机号有没有被注册
            String phone = binding.etInputCodePhone.getText().toString().trim();
            // Only a length below 11 or a first digit other than 1 is rejected: "1380013" fails on
            // length and "23800138000" on the prefix, while input longer than 11 digits goes on to
            // the server check.
            if(phone.length()<11||!phone.startsWith("1")){
                ToastUtils.showShort("请输入正确的手机号");
                return;
            }
            checkPhone(phone);

        }else if(v.getId()==R.id.ivChangePwdStatus){
            //切换密码的显示方式
            if(pwdIsShow){

                // PasswordTransformationMethod masks the text again;
                // HideReturnsTransformationMethod in the other branch shows it in plain text.
                binding.etInputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                binding.ivChangePwdStatus.setImageResource(R.mipmap.aa_icon_to_view);
            }else{
                //显示密码
                binding.etInputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                binding.ivChangePwdStatus.setImageResource(R.mipmap.aa_icon_close_look_at);
            }
            // The flag flips after the swap, so its value always names the state now on screen.
            pwdIsShow=!pwdIsShow;
            // Requests a redraw so the new transformation shows at once.
            binding.etInputPassword.postInvalidate();
        }
    }

    /**
     * 先检测手机号有没有被使用
     */
    private void checkPhone(String phone){
        // onHandlerStart shows the dialog before the request and each outcome hides it; a failure
        // hides it without any toast.
        RequestInfoModel.checkAccount(this, phone, new BaseCallBackListener<Boolean>() {
            @Override
            public void onSuccess(Boolean canRegister) {
                hideLoadingDialog();
                LogUtils.d("当前是否可以注册："+canRegister);
                // True means the number is free, so the password setup screen opens with the phone
                // and the REGISTER type name; false only warns that the number is taken.
                if(canRegister){
                    ARouter.getInstance()
                            .build("/usermodule/route/USER_PASSWORD_SET_ACTIVITY")
                            .withString("phone",phone)
                            .withString("type", TypeConstant.VerCodeType.REGISTER.name())
                            .navigation();

                }else{
                    ToastUtils.showShort("该手机号已经注册！");
                }
            }

            @Override
            public void onHandlerStart() {
                showLoadingDialog();
            }

            @Override
            public void onFailed(String msg) {
                hideLoadingDialog();
            }
        });
    }

    /**
     * 微信登录
     */
    private void wxLogin(){
        // The dialog is shown here rather than in onStart, and the inner request's onHandlerStart
        // stays empty, so one dialog covers both the authorization and the server login.
        showLoadingDialog();
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                try {
                    // The SDK's "uid" and "accessToken" entries are sent as the openId and unionId
                    // arguments, along with the app id prefixed by "ANDROID_".
                    String openId=data.get("uid");
                    String unionId=data.get("accessToken");
                    LogUtils.d("当前APP的Id："+"ANDROID_"+ AppConfigInfo.APPLICATION_ID);
                    RequestInfoModel.thirdWechatLogin(LoginActivity.this, openId, unionId, "ANDROID_"+AppConfigInfo.APPLICATION_ID, new BaseCallBackListener<UserInfoEntity>() {
                        @Override
                        public void onSuccess(UserInfoEntity userInfoEntity) {
                            hideLoadingDialog();
                            ToastUtils.showShort("第三方登录成功");
                            handlerLoginSuccess(userInfoEntity);
                        }

                        @Override
                        public void onHandlerStart() {

                        }

                        @Override
                        public void onFailed(String msg) {
                            // A server failure only hides the dialog; unlike password login it
                            // shows no message.
                            hideLoadingDialog();
                        }
                    });
                } catch (Exception e) {
                    // Any exception while reading the map or starting the request, such as a null
                    // data map, hides the dialog and shows a generic failure toast.
                    hideLoadingDialog();
                    ToastUtils.showShort("登录失败");
                }

            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                LogUtils.d("登录失败："+t.toString());
                hideLoadingDialog();
                ToastUtils.showShort("登录失败");

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                // Cancelling the authorization also ends the dialog, so every SDK outcome except
                // onStart clears it.
                hideLoadingDialog();
                ToastUtils.showShort("取消授权登录");
            }
        });
    }

    //登录成功后的数据处理
    private void handlerLoginSuccess(UserInfoEntity userInfoEntity) {
        // Saving comes before the broadcast and the VIP check, so anything reacting to
        // LOGIN_SUCCESS runs after the local save.
        UserInfoUtils.getInstance().saveUserInfoToLocal(userInfoEntity);
        // This activity is itself subscribed, so it also receives this LOGIN_SUCCESS and its event
        // handler calls finish as well.
        EventBus.getDefault().post(new EventEntity(EventBusConstants.LOGIN_SUCCESS, userInfoEntity));
        //检测是否需要打开需要打开VIP的页面
        if(!TextUtils.isEmpty(type)&&type.equals("needToVip")){
            if(!UserInfoUtils.getInstance().isVip()){
                // funType 0 means no specific VIP type was passed, so the generic VIP route is
                // used; any other value is forwarded, e.g. funType 3 calls routeLoginToOpenVip(3).
                if(funType==0){
                    RouteUtils.routeToOpenVip();
                }else{
                    RouteUtils.routeLoginToOpenVip(funType);
                }
            }
        }
        finish();
    }


    private void login() {
        // Phone and password are trimmed before sending; the button that triggers this call is
        // enabled only when both are non-blank.
        RequestInfoModel.login(this,
                binding.etInputPhone.getText().toString().trim(),
                binding.etInputPassword.getText().toString().trim(),
                new BaseCallBackListener<UserInfoEntity>() {
                    @Override
                    public void onSuccess(UserInfoEntity userInfoEntity) {
                        hideLoadingDialog();
                        ToastUtils.showShort("登陆成功");
                        handlerLoginSuccess(userInfoEntity);
                    }

                    @Override
                    public void onHandlerStart() {
                        showLoadingDialog("登录中...");
                    }

                    @Override
                    public void onFailed(String msg) {
                        hideLoadingDialog();
                        // The model's failure message is shown as it is, so the user sees the
                        // reason it gives.
                        ToastUtils.showShort(msg);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventEntity eventEntity) {
        // After registration the VIP route opens with funType as given, without the isVip check or
        // the funType 0 branch used in handlerLoginSuccess.
        if (eventEntity.getCode() == EventBusConstants.REGISTER_SUCCESS) {
            //检测是否需要打开需要打开VIP的页面
            if(!TextUtils.isEmpty(type)&&type.equals("needToVip")){
                RouteUtils.routeLoginToOpenVip(funType);
            }
            finish();

        }
        // A password reset on the screen above logs in as well, and closes this screen too.
        if (eventEntity.getCode() == EventBusConstants.LOGIN_SUCCESS) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share SDK deliver the WeChat authorization outcome to the
        // listener set up in wxLogin.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the subscription begun in onCreate, so no event reaches this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
