/*
 * Shows the given message in the dialog_common_tips layout and wires its two buttons to listeners
 * the caller supplies.
 */
package com.zaltabex.libbasecoreui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltabex.libbasecoreui.R;

/**
 * "温馨提示": a message with 取消 and 确定. Each button does only what its listener says.
 */
public class CommonTipsDialog extends Dialog {
    private final String message;
    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;

    public CommonTipsDialog(@NonNull Context context, String message) {
        super(context);
        // The message is kept here until onCreate puts it into the view.
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_tips);
        ((TextView) findViewById(R.id.tvTipsMessage)).setText(message);
        // The listeners are read here, when the dialog is first shown, so setters called after
        // that have no effect. A listener left unset gives its button no action.
        findViewById(R.id.tvTipsCancel).setOnClickListener(cancelListener);
        findViewById(R.id.tvTipsConfirm).setOnClickListener(confirmListener);
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
