// Stand-in for lib_ad (an ad service, not rebuilt here): the ids the app configures.
package com.zaltabex.lib_ad;

public class AdConfig {
    String adAppId;
    String splashId;
    String bannerId;
    String fullScreenVideoId;
    String interactionExpressId;
    String rewardVideoId;
}
