// Stand-in for lib_paysdk's AliPayUtils (the Alipay SDK, a billing service, not rebuilt here): no
// money moves, so every order answers unpaid, resultStatus "6001" as Alipay gives when the user
// leaves the cashier. Only a test's own testPayment may answer paid ("9000"); the app never sets it.
package com.zaltabex.lib_paysdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Predicate;

public class AliPayUtils {
    private static final AliPayUtils INSTANCE = new AliPayUtils();

    /**
     * Set by tests only: handed the order string, it says whether the user paid (and may tell the
     * stand-in server so, as Alipay's notice would). Unset, every order is unpaid.
     */
    public static volatile Predicate<String> testPayment;

    public static AliPayUtils getInstance() {
        return INSTANCE;
    }

    /** Answers on the main thread, as the real one does after the cashier closes. */
    public void pay(Activity activity, String orderString, boolean showLoading, AlipayCallBack callBack) {
        Predicate<String> payment = testPayment;
        String status = payment != null && payment.test(orderString) ? "9000" : "6001";
        new Handler(Looper.getMainLooper()).post(() -> callBack.callBack(new PayResult(status)));
    }

    public interface AlipayCallBack {
        void callBack(PayResult payResult);
    }

    public static class PayResult {
        private final String resultStatus;

        PayResult(String resultStatus) {
            this.resultStatus = resultStatus;
        }

        public String getResultStatus() {
            return resultStatus;
        }
    }
}
