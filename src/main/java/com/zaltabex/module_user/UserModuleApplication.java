/*
 * Sets app-wide values at process start. After the base onCreate, it fills the static
 * AppConfigInfo fields, copies the name and company from them into PrivacyConstantsUtils, and then
 * runs the module's init helper. initPrivacy reads what initAppInfo writes, so those two calls
 * must stay in this order.
 */
package com.zaltabex.module_user;

import com.zaltabex.libbasecoreui.BaseApplication;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.utils.PrivacyConstantsUtils;
import com.zaltabex.module_user.utils.UserModuleInitUtils;

public class UserModuleApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        initAppInfo();
        initPrivacy();
        // Runs last, after both config and privacy values are set.
        UserModuleInitUtils.init(this);
    }

    /**
     * 初始化APP信息
     */
    private void initAppInfo() {
        AppConfigInfo.APPLICATION_ID = "com.zaltabex.module_user";
        AppConfigInfo.APP_COMPANY = "测试公司";
        AppConfigInfo.APP_DEBUG = false;
        AppConfigInfo.APP_NAME = "测试组件化运行APP";
    }
    /**
     * 初始化隐私政策
     */
    private void initPrivacy() {
        // Copies the current string references, so a later reassignment of AppConfigInfo.APP_NAME
        // or APP_COMPANY will not reach these fields.
        PrivacyConstantsUtils.appName = AppConfigInfo.APP_NAME;
        PrivacyConstantsUtils.companyName = AppConfigInfo.APP_COMPANY;
        //dialog 提示信息
        PrivacyConstantsUtils.vipContent = "STar视频编辑 视频剪辑 、卡点视频  视频滤镜、抖音特效等。";
        //用户购买以后的提示文字
        PrivacyConstantsUtils.vipDesc = "\" 本产品VIP会员包括多种会员，使用时长取决于您的购买选择。" +
                "【非永久会员】 可自行进行选择续费，续费后会员时间将叠加；" +
                "购买【永久会员】后，这一切都无需再付费。\" ";
    }


    @Override
    public boolean appIsDebug() {
        // Returns false no matter what APP_DEBUG holds.
        return false;
    }

    @Override
    public String getChannel() {
        // Returns a fixed channel string.
        return "HUAWEI";
    }
}
