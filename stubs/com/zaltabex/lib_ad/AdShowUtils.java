// Stand-in for lib_ad (an ad service, not rebuilt here): no ad ever shows. The splash ad hands
// straight on to the app, the interstitial shows nothing.
package com.zaltabex.lib_ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class AdShowUtils {
    private static final AdShowUtils INSTANCE = new AdShowUtils();
    private AdConfig adConfig;

    public static AdShowUtils getInstance() {
        return INSTANCE;
    }

    public void initAdConfig(Context context, boolean debug, AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public void loadSplashAd(Activity activity, ViewGroup container, SplashAdListener listener) {
        listener.jumpToMainScene();
    }

    public void loadInteractionAd(boolean first, boolean adStatus, boolean always, Activity activity, String place) {
    }

    public interface SplashAdListener {
        void jumpToMainScene();
    }

    public static class AdConfigBuilder {
        private final AdConfig config = new AdConfig();

        public AdConfigBuilder setAdAppId(String id) {
            config.adAppId = id;
            return this;
        }

        public AdConfigBuilder setSplashId(String id) {
            config.splashId = id;
            return this;
        }

        public AdConfigBuilder setBannerId(String id) {
            config.bannerId = id;
            return this;
        }

        public AdConfigBuilder setFullScreenVideoId(String id) {
            config.fullScreenVideoId = id;
            return this;
        }

        public AdConfigBuilder setInteractionExpressId(String id) {
            config.interactionExpressId = id;
            return this;
        }

        public AdConfigBuilder setRewardVideoId(String id) {
            config.rewardVideoId = id;
            return this;
        }

        public AdConfig builder() {
            return config;
        }
    }
}
