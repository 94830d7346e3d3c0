/*
 * Keeps the signed-in user in memory in one shared instance and mirrors it as JSON in
 * SharedPreferences through SPUtils. localLogin reads the saved copy back, while
 * saveUserInfoToLocal and clearLoginInfo change both copies.
 */
package com.zaltabex.libbasecoreui.user;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zaltabex.lib_data.entity.UserInfoEntity;

/**
 * The signed-in user, kept on the device as JSON so that the login survives a restart.
 */
public class UserInfoUtils {
    private static final String KEY_USER_INFO = "user_info_entity";
    private static final UserInfoUtils INSTANCE = new UserInfoUtils();
    /**
     * null means the user is signed out or has not yet been restored by localLogin.
     */
    private UserInfoEntity userInfoEntity;

    public static UserInfoUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Restores the saved login, if any.
     */
    public void localLogin() {
        String json = SPUtils.getInstance().getString(KEY_USER_INFO);
        // With no saved JSON, the user stays signed out.
        userInfoEntity = TextUtils.isEmpty(json) ? null : GsonUtils.fromJson(json, UserInfoEntity.class);
    }

    public UserInfoEntity getUserInfoEntity() {
        return userInfoEntity;
    }

    /**
     * Changes only the in-memory copy, so a restart restores whatever was saved last.
     */
    public void setUserInfoEntity(UserInfoEntity userInfoEntity) {
        this.userInfoEntity = userInfoEntity;
    }

    public void saveUserInfoToLocal(UserInfoEntity userInfoEntity) {
        this.userInfoEntity = userInfoEntity;
        // The true flag makes SPUtils commit synchronously, so the data is on disk when this
        // returns.
        SPUtils.getInstance().put(KEY_USER_INFO, GsonUtils.toJson(userInfoEntity), true);
    }

    public void clearLoginInfo() {
        userInfoEntity = null;
        SPUtils.getInstance().remove(KEY_USER_INFO, true);
    }

    public boolean isLogin() {
        // Signed in means there is a user with a non-empty token.
        return userInfoEntity != null && !TextUtils.isEmpty(userInfoEntity.getToken());
    }

    public boolean isVip() {
        // Counts as VIP only when signed in and the vip_info status is exactly 1. Any missing
        // level gives false.
        return isLogin() && userInfoEntity.getUserInfo() != null
                && userInfoEntity.getUserInfo().getVip_info() != null
                && userInfoEntity.getUserInfo().getVip_info().getStatus() == 1;
    }
}
