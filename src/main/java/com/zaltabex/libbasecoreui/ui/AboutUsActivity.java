/*
 * Fills the about screen with the icon resource and app name from the intent, and the version read
 * from the package manager.
 */
package com.zaltabex.libbasecoreui.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;

/**
 * 关于我们: the app's icon, name and installed version.
 */
public class AboutUsActivity extends BaseActivity {
    public static final String EXTRA_ICON = "icon";
    public static final String EXTRA_APP_NAME = "app_name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ((ImageView) findViewById(R.id.ivAboutIcon)).setImageResource(getIntent().getIntExtra(EXTRA_ICON, 0));
        ((TextView) findViewById(R.id.tvAboutAppName)).setText(getIntent().getStringExtra(EXTRA_APP_NAME));
        String version;
        try {
            // Reads this app's own versionName. If the lookup fails, the version shows as empty
            // inside the about_version text.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        ((TextView) findViewById(R.id.tvAboutVersion)).setText(getString(R.string.about_version, version));
    }
}
