package com.zaltabex.lib_provider;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Finds the modules' providers through ARouter; a module that is not in the app gives null.
 */
public class ProviderManager {
    private static final ProviderManager INSTANCE = new ProviderManager();

    public static ProviderManager getInstance() {
        return INSTANCE;
    }

    public IUserModuleProvider getUserModuleProvider() {
        // Check for null before use. The cast fails if the route leads to a provider of another
        // type.
        return (IUserModuleProvider) ARouter.getInstance().build(IUserModuleProvider.PATH).navigation();
    }
}
