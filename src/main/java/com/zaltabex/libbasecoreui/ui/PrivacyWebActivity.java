/*
 * Opens one of the policy site's agreement pages in a WebView. start passes the protocol type, and
 * onCreate reads it back. onCreate then loads the address that getUrl builds from that type and
 * from the texts and colours held in PrivacyConstantsUtils.
 */
package com.zaltabex.libbasecoreui.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.utils.PrivacyConstantsUtils;

/**
 * Shows an agreement page of the policy site, filled in with the app's names and colours.
 */
public class PrivacyWebActivity extends AppCompatActivity {
    private static final String EXTRA_TYPE = "protocol_type";
    private static final String POLICY_URL = "https://www.policy-host.example/cut-video/app/generalPolicy/";
    private WebView webView;

    public static void start(Context context, PrivacyConstantsUtils.ProtocolType type) {
        // The enum travels as a Serializable extra and is read back with getSerializableExtra.
        context.startActivity(new Intent(context, PrivacyWebActivity.class).putExtra(EXTRA_TYPE, type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_web);
        PrivacyConstantsUtils.ProtocolType type =
                (PrivacyConstantsUtils.ProtocolType) getIntent().getSerializableExtra(EXTRA_TYPE);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        webView = findViewById(R.id.webview);
        // Turns on JavaScript and DOM storage for the scripts of the loaded page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps links the page opens inside this WebView instead of another
        // app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getUrl(type));
    }

    static String getUrl(PrivacyConstantsUtils.ProtocolType type) {
        StringBuilder url = new StringBuilder(POLICY_URL);
        // USER_PROTOCOL maps to userAgreement1 and BUY_PROTOCOL to purchaseInstructions. Every
        // other type maps to currencyPrivacyPolicy1.
        switch (type) {
            case USER_PROTOCOL:
                url.append("userAgreement1");
                break;
            case BUY_PROTOCOL:
                url.append("purchaseInstructions");
                break;
            default:
                url.append("currencyPrivacyPolicy1");
                break;
        }
        // Values are appended as they stand. A user agreement gives POLICY_URL followed by
        // "userAgreement1.html?appName=…&corporateName=…&bgColor=…&fontColor=…".
        url.append(".html?appName=").append(PrivacyConstantsUtils.appName)
                .append("&corporateName=").append(PrivacyConstantsUtils.companyName)
                .append("&bgColor=").append(PrivacyConstantsUtils.bgColor)
                .append("&fontColor=").append(PrivacyConstantsUtils.textColor);
        // Only the purchase page also gets the VIP content, VIP description and qq parameters.
        if (type == PrivacyConstantsUtils.ProtocolType.BUY_PROTOCOL) {
            url.append("&vipContent=").append(PrivacyConstantsUtils.vipContent)
                    .append("&vipDescribe=").append(PrivacyConstantsUtils.vipDesc)
                    .append("&qq=").append(PrivacyConstantsUtils.qq);
        }
        return url.toString();
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the activity's own teardown, so its resources go with the
        // screen.
        webView.destroy();
        super.onDestroy();
    }
}
