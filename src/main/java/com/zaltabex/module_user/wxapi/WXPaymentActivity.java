/*
 * Shows a result screen while the WeChat SDK hands over a payment result, turns the result code
 * into a toast and an EventBus event, then closes. The IWXAPI created in onCreate parses both the
 * launching intent and any later one from onNewIntent, and calls onResp on this activity.
 */
package com.zaltabex.module_user.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.lib_data.constants.EventBusConstants;
import com.zaltabex.lib_data.entity.eventbus.EventEntity;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.constants.PayConfig;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives pay results returned by the WeChat SDK. WeChat delivers them to
 * {@code <applicationId>.wxapi.WXPayEntryActivity}: the manifest's activity-alias of that name
 * points here.
 */
public class WXPaymentActivity extends Activity implements IWXAPIEventHandler {

    /**
     * The log tag uses the alias name that the SDK targets, not this class's name.
     */
    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wxpay_result_layout);

        api = WXAPIFactory.createWXAPI(this, PayConfig.WECHAT_APP_ID);

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent before the api from onCreate handles
        // it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
        // 0 means success, -1 failure and -2 a user cancel. Failure and cancel both post
        // PAY_ERROR, and any other code shows no toast and posts nothing.
        switch (resp.errCode) {
            case 0:
                ToastUtils.showShort("支付成功");
                EventBus.getDefault().post(new EventEntity(EventBusConstants.PAY_SUCCESS,null));
                break;
            case -1:
                ToastUtils.showShort("支付失败");
                EventBus.getDefault().post(new EventEntity(EventBusConstants.PAY_ERROR,null));
                break;
            case -2:
                ToastUtils.showShort("支付取消");
                EventBus.getDefault().post(new EventEntity(EventBusConstants.PAY_ERROR,null));
                break;
        }
        // The activity finishes after every response, whatever the code.
        finish();
    }
}
