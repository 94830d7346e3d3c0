/*
 * Fetches the ad and pay switches for this app id and channel from the switch server. It keeps
 * them in static fields that the rest of the app reads.
 */
package com.zaltabex.libbasecoreui.baseswitch;

import com.google.gson.JsonObject;
import com.zaltabex.lib_net.common.DefaultObserver;
import com.zaltabex.lib_net.common.RetrofitUtils;
import com.zaltabex.lib_net.observer.AndroidObservable;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The remote switches of this app and channel: whether ads show and whether paying is offered.
 */
public class SwitchKeyUtils {
    /**
     * Both stay false until a fetch succeeds, and a failed fetch keeps the earlier values.
     */
    private static boolean adStatus;
    private static boolean payStatus;

    interface SwitchService {
        @GET("api/v1/switch")
        AndroidObservable<JsonObject> getSwitchKey(@Query("app_id") String appId, @Query("channel") String channel);
    }

    /**
     * Fetches the switches and keeps them; onSuccess gets them as JSON text.
     */
    public static void getSwitchKey(BaseCallBackListener<String> listener) {
        // Called before the request is built, so the caller can show a loading state at once.
        listener.onHandlerStart();
        // Sends GET api/v1/switch under baseSwitchUrl with app_id and channel taken from
        // AppConfigInfo, so fill those in first or empty values are sent. There is no with(owner),
        // so the answer arrives on the main thread whatever the screen does.
        RetrofitUtils.getRetrofitBuilder(SwitchNetConstants.baseSwitchUrl).build().create(SwitchService.class)
                .getSwitchKey(AppConfigInfo.APPLICATION_ID, AppConfigInfo.CHANNEL)
                .subscribe(new DefaultObserver<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject switches) {
                        // The fields are written before the listener runs, so getAdStatus and
                        // getPayStatus already return the new values inside onSuccess.
                        adStatus = switches.get("ad_status").getAsBoolean();
                        payStatus = switches.get("pay_status").getAsBoolean();
                        listener.onSuccess(switches.toString());
                    }

                    @Override
                    public void onError(String msg) {
                        listener.onFailed(msg);
                    }
                });
    }

    public static boolean getAdStatus() {
        return adStatus;
    }

    public static boolean getPayStatus() {
        return payStatus;
    }
}
