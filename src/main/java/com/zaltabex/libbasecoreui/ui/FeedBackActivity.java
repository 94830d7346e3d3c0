/*
 * Collects feedback text, keeping the upload button enabled only while the field holds text. A tap
 * on the button shows a loading dialog, then one second later shows a success toast, hides the
 * dialog and closes the screen.
 */
package com.zaltabex.libbasecoreui.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;

public class FeedBackActivity extends BaseActivity {
    Button btnUpload;
    EditText etInputContent;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_feed_back);
        etInputContent = findViewById(R.id.etInputContent);
        btnUpload = findViewById(R.id.btnUpload);
        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming catches whitespace-only input, which still enables the button because
                // afterTextChanged checks the raw length. For example, "  " enables the button but
                // is rejected here.
                if (etInputContent.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShort("请输入反馈内容");
                    return;
                }
                showLoadingDialog();
                // Nothing is sent; only a delayed confirmation is shown
                etInputContent.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("提交成功");
                        hideLoadingDialog();
                        finish();
                    }
                }, 1000L);
            }
        });
        // The button starts disabled, and only the text watcher below turns it back on.
        btnUpload.setEnabled(false);
        etInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The background resource is switched together with the enabled state, so the
                // button's look always matches whether it can be tapped.
                if (editable.length() > 0) {
                    btnUpload.setEnabled(true);
                    btnUpload.setBackgroundResource(R.drawable.shape_btn_can_use_bg);
                    return;
                }
                btnUpload.setEnabled(false);
                btnUpload.setBackgroundResource(R.drawable.shape_btn_not_use_bg);
            }
        });
    }
}
