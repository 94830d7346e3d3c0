/*
 * Shows the progress layout in a dialog that back cannot dismiss, over a transparent window
 * background so that only the layout is visible.
 */
package com.zaltabex.module_home;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.zaltabex.module_home.databinding.DialogPbBinding;

/**
 * The loading dialog of LjbBaseActivity: a spinner on a clear background.
 */
public class PBDialog extends Dialog {
    public PBDialog(Context context) {
        super(context);
        setContentView(DialogPbBinding.inflate(getLayoutInflater()).getRoot());
        // Code has to dismiss it.
        setCancelable(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
