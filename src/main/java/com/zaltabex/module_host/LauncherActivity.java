/*
 * Runs the app's start sequence, with each step started from the previous step's callback.
 * onCreate shows the privacy dialog only when the stored flag is false. Either dialog choice, or a
 * flag already set, leads to the storage read request. After that, the remote switch values are
 * fetched. The last step either loads a splash ad into the container or goes straight to the main
 * screen, and every path ends in goMain.
 */
package com.zaltabex.module_host;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltabex.lib_ad.AdShowUtils;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.ConfigConstants;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.zaltabex.libbasecoreui.utils.PrivacyDialogBuilder;
import com.zaltabex.libbasecoreui.utils.PrivacyDialogConfig;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mmkv.MMKV;

import io.reactivex.disposables.Disposable;

public class LauncherActivity extends AppCompatActivity {
    /**
     * Container handed to the ad loader; it is found in onCreate before any step that can reach
     * the ad load.
     */
    private FrameLayout mAd;
    /**
     * Holds the subscription of the permission request; it is only assigned in applyPermission.
     */
    private Disposable dispose;
    private RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        mAd = findViewById(R.id.splashAdContainer);
        // Created in onCreate so it exists before showDialog can lead to applyPermission.
        rxPermissions = new RxPermissions(this);
        showDialog();

    }

    private void showDialog() {
        // The default is false, so when no value has been stored yet the dialog is shown.
        boolean privacyDialogIsShow = MMKV.defaultMMKV().decodeBool(ConfigConstants.MMKVKEY.privacyDialogIsShow.name(),false );
        if (!privacyDialogIsShow){
            PrivacyDialogBuilder.create(this)
                    .setCancelName("取消")
                    .setConfirmName("同意")
                    .setDialogTitle("用户隐私协议")
                    .setReplayCompanyName(AppConfigInfo.APP_COMPANY)
                    .setReplayAppName(AppConfigInfo.APP_NAME)
                    .setCustomJump(false)
                    .setPrivacyDialogListener(new PrivacyDialogConfig.PrivacyDialogListener() {
                        // Cancel and confirm both continue to applyPermission, so declining does
                        // not halt the start.
                        @Override
                        public void cancel() {
                            applyPermission();
                        }

                        @Override
                        public void confirm() {
                            applyPermission();
                        }

                        // Taps on the agreement and privacy texts take no action in this listener.
                        @Override
                        public void clickAgreementText() {

                        }

                        @Override
                        public void clickPrivacyText() {

                        }
                    }).build().show();
        }else {
            applyPermission();
        }
    }

    private void applyPermission() {
        // Runtime permission requests exist from API 23 (M); below that, the request is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // If access is already granted, no prompt is shown and the switch fetch starts at
            // once.
            if (rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)){
                getSwitchKey();
            }else {
                // Granted or denied, the start goes on to the switches and the main screen.
                dispose = rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                    getSwitchKey();
                });
            }
        }else {
            // 没有动态权限需要申请 就从网络拉取
            getSwitchKey();
        }
    }

    private void goMain() {
        // The target activity must be registered with ARouter under this exact path, or navigation
        // finds no destination.
        ARouter.getInstance().build("/route/common/MainActivity").navigation();
        // Finishing removes the launcher, so pressing back on the main screen does not return
        // here.
        finish();
    }

    /**
     * 从后台获取开关数据
     */
    private void getSwitchKey() {
        SwitchKeyUtils.getSwitchKey(new BaseCallBackListener<String>() {
            @Override
            public void onSuccess(String s) {
                // Read only after the fetch succeeds; this one value decides between the ad and a
                // direct jump.
                boolean adStatus = SwitchKeyUtils.getAdStatus();
                if (adStatus) {
                    // If loading the ad throws, the catch falls back to goMain, so the splash does
                    // not hang.
                    try {
                        AdShowUtils.getInstance().loadSplashAd(LauncherActivity.this, mAd, new AdShowUtils.SplashAdListener() {
                            @Override
                            public void jumpToMainScene() {
                                // The ad loader calls this when the splash is over; it is the only
                                // way to the main screen once the ad path is taken.
                                goMain();
                            }
                        });
                    } catch (Exception e) {
                        goMain();
                    }
                } else {
                    goMain();
                }
            }

            @Override
            public void onFailed(String msg) {
                // A failed fetch still opens the main screen, without an ad.
                goMain();
            }

            @Override
            public void onHandlerStart() {

            }
        });
    }
}
