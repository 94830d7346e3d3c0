// Stand-in for lib_paysdk's WXPayUtils (WeChat Pay, a billing service, not rebuilt here): no money
// moves, so every order answers as a cancel does: toast "支付取消" and EventBus PAY_ERROR, what
// WXPaymentActivity posts for WeChat's errCode -2. Only a test's own testPayment may answer paid
// ("支付成功", PAY_SUCCESS); the app never sets it.
package com.zaltabex.lib_paysdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.lib_data.constants.EventBusConstants;
import com.zaltabex.lib_data.entity.eventbus.EventEntity;

import org.greenrobot.eventbus.EventBus;

import java.util.function.Predicate;

public class WXPayUtils {
    /**
     * Set by tests only: handed the prepay id, it says whether the user paid (and may tell the
     * stand-in server so, as WeChat's notice would). Unset, every order is unpaid.
     */
    public static volatile Predicate<String> testPayment;

    private final WXPayBuilder builder;

    private WXPayUtils(WXPayBuilder builder) {
        this.builder = builder;
    }

    /** The answer comes later on the main thread, as WeChat's does through the pay entry screen. */
    public void toWXPayNotSign(Context context) {
        Predicate<String> payment = testPayment;
        boolean paid = payment != null && payment.test(builder.prepayId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid) {
                ToastUtils.showShort("支付成功");
                EventBus.getDefault().post(new EventEntity(EventBusConstants.PAY_SUCCESS, null));
            } else {
                ToastUtils.showShort("支付取消");
                EventBus.getDefault().post(new EventEntity(EventBusConstants.PAY_ERROR, null));
            }
        });
    }

    public static class WXPayBuilder {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public WXPayBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WXPayBuilder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public WXPayBuilder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public WXPayBuilder setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public WXPayBuilder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public WXPayBuilder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public WXPayBuilder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public WXPayUtils build() {
            return new WXPayUtils(this);
        }
    }
}
