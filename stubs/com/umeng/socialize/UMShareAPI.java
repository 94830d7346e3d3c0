// Stand-in for Umeng share's UMShareAPI (a sign-in service, not rebuilt here): there is no
// platform to sign in with, so every sign-in answers onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        // This calls onError synchronously, before getPlatformInfo returns.
        listener.onError(platform, 0, new UnsupportedOperationException("no sign-in service here"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
