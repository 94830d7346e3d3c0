/*
 * Wraps one SharedPreferences file in a lazily created, process-wide singleton with typed writes
 * and reads. The first getInstance call decides the file: the one-argument form uses the package
 * name and the two-argument form uses the given name. Every later call returns that same instance,
 * whatever name it passes. Writes go through the synchronized put, remove and clear methods and
 * are committed with apply, while reads go straight to the shared preferences object.
 */
package com.garrarex.lib_servicetip

import android.content.Context
import android.content.SharedPreferences
import java.lang.ref.WeakReference

/**
 * @Desc SharedPreferences工具类
 */
class SharedPreferencesUtil private constructor(mContext : Context, mName: String) {
    private  constructor(mContext: Context) : this(mContext,mContext.packageName)

    companion object {
        // Kept in the companion, so the constructor sets it and every caller shares it.
        private lateinit var sSharedPreferences: SharedPreferences
        // Volatile together with the double-checked lock below, so a thread that sees a non-null
        // value sees a fully constructed instance.
        @Volatile
        private var mSharedPreferencesUtil: SharedPreferencesUtil? = null

        // name takes effect only on the call that creates the instance.
        fun getInstance(context: Context, name: String): SharedPreferencesUtil? {
            if (mSharedPreferencesUtil == null) {
                synchronized(SharedPreferencesUtil::class.java) {
                    if (mSharedPreferencesUtil == null) {
                        mSharedPreferencesUtil = SharedPreferencesUtil(context, name)
                    }
                }
            }
            return mSharedPreferencesUtil
        }
        fun getInstance(context: Context): SharedPreferencesUtil? {
            if (mSharedPreferencesUtil == null) {
                synchronized(SharedPreferencesUtil::class.java) {
                    if (mSharedPreferencesUtil == null) {
                        mSharedPreferencesUtil = SharedPreferencesUtil(context)
                    }
                }
            }
            return mSharedPreferencesUtil
        }
    }

    init {
        // MODE_PRIVATE limits the file to this app.
        sSharedPreferences = WeakReference(mContext).get()!!.getSharedPreferences(mName, Context.MODE_PRIVATE)
    }

    /**
     * 向SharedPreferences存储数据
     *
     * @param value 必须是 String, Integer, Boolean, Long其中的一个
     */
    @Synchronized
    fun putData(key: String?, value: Any?) {
        // Values of any other type, and null, match no branch and are dropped without error.
        when (value) {
            is String -> {
                // apply updates the in-memory values at once and writes to disk in the background,
                // so a read right after this call already sees the new value.
                sSharedPreferences.edit()
                    .putString(key, value)
                    .apply()
            }
            is Boolean -> {
                sSharedPreferences.edit()
                    .putBoolean(key, value)
                    .apply()
            }
            is Int -> {
                sSharedPreferences.edit()
                    .putInt(key, value)
                    .apply()
            }
            is Long -> {
                sSharedPreferences.edit()
                    .putLong(key, value)
                    .apply()
            }
        }
    }

    /**
     * 移除某个key
     */
    @Synchronized
    fun removeData(key: String?) {
        sSharedPreferences.edit()
            .remove(key)
            .apply()
    }

    /**
     * 清空所有数据
     */
    @Synchronized
    fun clearData() {
        // Empties the whole file, including LAUNCH_SHOW, which makes the service-tip dialog due
        // again.
        sSharedPreferences.edit()
            .clear()
            .apply()
    }

    fun getString(key: String?, defValue: String?): String? {
        // Reading a key that was stored under another type throws ClassCastException, as
        // SharedPreferences itself does.
        return sSharedPreferences.getString(key, defValue)
    }

    fun getInt(key: String?, defValue: Int): Int {
        return sSharedPreferences.getInt(key, defValue)
    }

    fun getLong(key: String?, defValue: Long): Long {
        return sSharedPreferences.getLong(key, defValue)
    }

    fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return sSharedPreferences.getBoolean(key, defValue)
    }
}
