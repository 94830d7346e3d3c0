/*
 * A dialog with two tappable pay options. Each option's click calls choose with a fixed code, and
 * choose forwards the code to the listener stored by setOnPayWaysListener. The listener may be set
 * before or after the dialog is shown, and a tap made while no listener is set does nothing.
 */
package com.zaltabex.module_user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.zaltabex.libbasecoreui.listener.OnListClickListener;
import com.zaltabex.module_user.R;

/**
 * Picks how to pay: the listener gets 0 for WeChat Pay, 1 for Alipay.
 */
public class SelectPayWaysDialog extends Dialog {
    private OnListClickListener<Integer> onPayWaysListener;

    public SelectPayWaysDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_pay_ways);
        findViewById(R.id.tvPayWayWx).setOnClickListener(v -> choose(0));
        findViewById(R.id.tvPayWayZfb).setOnClickListener(v -> choose(1));
    }

    private void choose(int way) {
        if (onPayWaysListener != null) {
            // The same code is passed as both arguments of itemClick.
            onPayWaysListener.itemClick(way, way);
        }
    }

    public void setOnPayWaysListener(OnListClickListener<Integer> onPayWaysListener) {
        this.onPayWaysListener = onPayWaysListener;
    }
}
