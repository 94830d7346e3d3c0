/*
 * Configures the app process at launch: fills the shared app and privacy settings, initialises the
 * user module, then sets up ads. The BuildConfig flags also answer the base class's debug and
 * channel queries.
 */
package com.zaltabex.moduledev;

import com.zaltabex.lib_ad.AdConfig;
import com.zaltabex.lib_ad.AdShowUtils;
import com.zaltabex.libbasecoreui.BaseApplication;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.utils.PrivacyConstantsUtils;
import com.zaltabex.module_user.utils.UserModuleInitUtils;

public class MyApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // initAppInfo must run before initPrivacy, which copies APP_NAME and APP_COMPANY out of
        // AppConfigInfo. In the reverse order the privacy fields would get whatever those fields
        // held before.
        initAppInfo();
        initPrivacy();
        UserModuleInitUtils.init(this);
        AdConfig adConfig = new AdShowUtils.AdConfigBuilder()
                .setAdAppId("YOUR_AD_APP_ID")
                .setSplashId("YOUR_SPLASH_ID")
                .setBannerId("YOUR_BANNER_ID")
                .setFullScreenVideoId("YOUR_FULL_SCREEN_VIDEO_ID")
                .setInteractionExpressId("YOUR_INTERACTION_EXPRESS_ID")
                .setRewardVideoId("YOUR_REWARD_VIDEO_ID")
                .builder();
        AdShowUtils.getInstance().initAdConfig(this, false, adConfig);
    }

    @Override
    public boolean appIsDebug() {
        return BuildConfig.DEBUG;
    }

    @Override
    public String getChannel() {
        return BuildConfig.FLAVOR;
    }
    private void initAppInfo() {
        // These literals repeat BuildConfig's values for this build, so changing the build config
        // does not change them.
        AppConfigInfo.APPLICATION_ID = "com.wefsga.qingli";
        AppConfigInfo.APP_COMPANY = "Example Company Ltd.";
        AppConfigInfo.APP_DEBUG = false;
        AppConfigInfo.APP_NAME = "Cleaner手机管家";
        AppConfigInfo.CHANNEL = "huawei";
    }

    private void initPrivacy() {
        PrivacyConstantsUtils.appName = AppConfigInfo.APP_NAME;
        PrivacyConstantsUtils.companyName = AppConfigInfo.APP_COMPANY;
        PrivacyConstantsUtils.vipContent = "STar视频编辑 视频剪辑 、卡点视频  视频滤镜、抖音特效等。";
        // vipDesc keeps literal double quotes and surrounding spaces as part of its text.
        PrivacyConstantsUtils.vipDesc = "\" 本产品VIP会员包括多种会员，使用时长取决于您的购买选择。【非永久会员】 可自行进行选择续费，续费后会员时间将叠加；购买【永久会员】后，这一切都无需再付费。\" ";
    }
}
