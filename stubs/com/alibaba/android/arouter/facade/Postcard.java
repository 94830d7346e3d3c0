// Stand-in for ARouter's Postcard: carries the extras to the route's target. navigation() starts
// an Activity target, creates a Fragment target with the extras as its arguments, or gives the one
// instance of an IProvider target (made and init'ed on first use); an unknown path gives null, as
// ARouter does.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.HashMap;
import java.util.Map;

public final class Postcard {
    private static final Map<Class<?>, IProvider> PROVIDERS = new HashMap<>();

    private final Class<?> destination;
    private final Context context;
    private final Bundle extras = new Bundle();

    public Postcard(Class<?> destination, Context context) {
        this.destination = destination;
        this.context = context;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Object navigation() {
        if (destination == null) {
            return null;
        }
        if (Activity.class.isAssignableFrom(destination)) {
            Intent intent = new Intent(context, destination).putExtras(extras);
            // This stub always adds NEW_TASK. ARouter adds it only when the context is not an
            // Activity.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return null;
        }
        if (Fragment.class.isAssignableFrom(destination)) {
            try {
                Fragment fragment = (Fragment) destination.getConstructor().newInstance();
                fragment.setArguments(extras);
                return fragment;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + destination, e);
            }
        }
        if (IProvider.class.isAssignableFrom(destination)) {
            synchronized (PROVIDERS) {
                IProvider provider = PROVIDERS.get(destination);
                if (provider == null) {
                    try {
                        provider = (IProvider) destination.getConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot create " + destination, e);
                    }
                    provider.init(context);
                    PROVIDERS.put(destination, provider);
                }
                return provider;
            }
        }
        return null;
    }
}
