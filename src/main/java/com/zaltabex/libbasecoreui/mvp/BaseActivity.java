package com.zaltabex.libbasecoreui.mvp;

import androidx.appcompat.app.AppCompatActivity;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * Base of the module screens: a loading dialog to show while a request runs.
 */
public class BaseActivity extends AppCompatActivity {
    private PromptDialog loadingDialog;

    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    public void showLoadingDialog(String message) {
        // Created once and reused; later calls only change the message shown.
        if (loadingDialog == null) {
            loadingDialog = new PromptDialog(this);
        }
        loadingDialog.showLoading(message);
    }

    public void hideLoadingDialog() {
        // Does nothing if no loading dialog was ever shown.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
