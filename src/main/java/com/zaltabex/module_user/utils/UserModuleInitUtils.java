/*
 * Sets up the user module at app start and refreshes the signed-in user's profile from the server
 * using the locally saved token. init calls localLogin on the shared UserInfoUtils instance, and
 * updateUserInfoByToken later reads the user entity from that same instance. A refresh that
 * succeeds saves the new profile and posts LOGIN_SUCCESS on EventBus. A rejected token clears the
 * login, posts LOGIN_OUT and opens the login route, while any other failure is only logged.
 */
package com.zaltabex.module_user.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.zaltabex.lib_data.constants.EventBusConstants;
import com.zaltabex.lib_data.entity.UserInfoEntity;
import com.zaltabex.lib_data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.listener.TokenErrorBackListener;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.module_user.constants.PayConfig;
import com.zaltabex.module_user.model.RequestInfoModel;
import com.umeng.socialize.PlatformConfig;

import org.greenrobot.eventbus.EventBus;

public class UserModuleInitUtils {

    public static void init(Context context) {
        // The app id is the package name prefixed with ANDROID_, so package com.example.app gives
        // ANDROID_com.example.app.
        RequestInfoModel.APP_ID = "ANDROID_" + context.getPackageName();
        UserInfoUtils.getInstance().localLogin();
        // WeChat is registered only when both the id and the secret are non-empty; the WeChat and
        // QQ file providers below are set either way.
        if (!TextUtils.isEmpty(PayConfig.WECHAT_APP_ID) && !TextUtils.isEmpty(PayConfig.WECHAT_APP_SECRET)) {
            //微信 appid appsecret
            PlatformConfig.setWeixin(PayConfig.WECHAT_APP_ID, PayConfig.WECHAT_APP_SECRET);
        }
        // The provider authority is the package name plus .fileProvider, for example
        // com.example.app.fileProvider.
        PlatformConfig.setWXFileProvider(context.getPackageName() + ".fileProvider");
        PlatformConfig.setQQFileProvider(context.getPackageName() + ".fileProvider");
    }

    /**
     * 用本地保存的token刷新用户信息，token失效时清除登录信息并跳转到登录页
     */
    public static void updateUserInfoByToken() {
        try {
            // With no saved login there is nothing to refresh, so no request is made.
            if (UserInfoUtils.getInstance().getUserInfoEntity() == null) {
                return;
            }
            RequestInfoModel.getUserInfoNoLifecycle(UserInfoUtils.getInstance().getUserInfoEntity().getToken(), new TokenErrorBackListener<UserInfoEntity.UserInfoBean>() {
                @Override
                public void tokenError(int errorCode, String msg) {
                    // The login is cleared before LOGIN_OUT is posted, so subscribers handling the
                    // event already see the user as signed out.
                    UserInfoUtils.getInstance().clearLoginInfo();
                    EventBus.getDefault().post(new EventEntity(EventBusConstants.LOGIN_OUT, null));
                    //跳转到登录页
                    ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation();
                }

                @Override
                public void onHandlerStart() {
                }

                @Override
                public void onSuccess(UserInfoEntity.UserInfoBean userInfoBean) {
                    if (userInfoBean != null) {
                        try {
                            // The fresh profile is set on the existing entity, and then that whole
                            // entity is saved back locally.
                            UserInfoUtils.getInstance().getUserInfoEntity().setUserInfo(userInfoBean);
                            UserInfoUtils.getInstance().saveUserInfoToLocal(UserInfoUtils.getInstance().getUserInfoEntity());
                            LogUtils.d("通过token获取用户信息成功-----");
                            // LOGIN_SUCCESS is posted only after the save and carries the new
                            // profile bean; a null bean posts nothing and saves nothing.
                            EventBus.getDefault().post(new EventEntity(EventBusConstants.LOGIN_SUCCESS, userInfoBean));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailed(String msg) {
                    // An ordinary failure leaves the saved login in place.
                    LogUtils.d("请求用户信息失败：" + msg);
                }
            });

        } catch (Exception e) {
            // Any exception while starting the request is logged here rather than thrown, so
            // callers never see it.
            LogUtils.e("通过本地token登录异常：" + e.toString());
        }
    }
}
