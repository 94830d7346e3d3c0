// Stand-in for ARouter's IProvider: a service a module offers on a route. Postcard.navigation()
// creates it once, calls init with the app's context and hands back that same object after.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
