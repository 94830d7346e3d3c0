package com.zaltabex.lib_provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * What the user module offers other modules; module_user implements it on route PATH.
 */
public interface IUserModuleProvider extends IProvider {
    /**
     * Must match the implementing provider's route path exactly, or the lookup finds nothing.
     */
    String PATH = "/usermodule/provider/USER_MODULE";

    /**
     * Asks the user to rate the app.
     */
    void goComment(Context context);
}
