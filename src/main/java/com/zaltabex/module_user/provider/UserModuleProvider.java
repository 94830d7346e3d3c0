package com.zaltabex.module_user.provider;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaltabex.lib_provider.IUserModuleProvider;
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction;

/**
 * The user module's provider, found by other modules through ProviderManager.
 */
@Route(path = IUserModuleProvider.PATH)
public class UserModuleProvider implements IUserModuleProvider {

    /**
     * The provider needs no setup.
     */
    @Override
    public void init(Context context) {
    }

    /**
     * Opens the app's page in the app market; needs an Activity, as a detached caller has none.
     */
    @Override
    public void goComment(Context context) {
        // Any other Context is ignored without notice, and no page is opened.
        if (context instanceof Activity) {
            PublicFunction.goComment((Activity) context);
        }
    }
}
