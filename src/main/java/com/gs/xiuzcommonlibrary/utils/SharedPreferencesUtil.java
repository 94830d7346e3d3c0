/*
 * Process-wide wrapper around one SharedPreferences file. getInstance creates the only instance on
 * the first call and opens either the named file or one named after the package. The
 * SharedPreferences object sits in a static field that every instance method reads. Writes go
 * through synchronized methods and apply(), which updates memory at once and writes to disk in the
 * background.
 */
package com.gs.xiuzcommonlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;

public class SharedPreferencesUtil {

  /**
   * Set by the first getInstance call and never reset, so a later call with a different fileKey
   * still returns the first file.
   */
  private static SharedPreferencesUtil mSharedPreferencesUtil;
  /**
   * Static and assigned by whichever constructor runs; MODE_PRIVATE keeps the file readable only
   * by this app.
   */
  private static SharedPreferences sSharedPreferences;

  private SharedPreferencesUtil(Context context, String fileKey) {
    // The weak reference is dereferenced at once, while the parameter still holds the context
    // strongly.
    WeakReference<Context> contextWeakReference = new WeakReference<>(context);
    //生成sp,  存储文件路径为/data/data/{packageName}/shared_prefs/{fileName}.xml
    sSharedPreferences = contextWeakReference.get().getSharedPreferences(fileKey, Context.MODE_PRIVATE);
  }

  private SharedPreferencesUtil(Context context) {
    WeakReference<Context> contextWeakReference = new WeakReference<>(context);
    // Uses the package name as the file key.
    sSharedPreferences = contextWeakReference.get().getSharedPreferences(contextWeakReference.get().getPackageName(), Context.MODE_PRIVATE);
  }


  /**
   * 获取单例
   */
  public static SharedPreferencesUtil getInstance(Context context, String fileKey) {
    // The check outside the lock skips locking once the instance exists; the second check inside
    // it stops two racing threads from both constructing one.
    if (mSharedPreferencesUtil == null) {
      synchronized (SharedPreferencesUtil.class) {
        if (mSharedPreferencesUtil == null) {
          mSharedPreferencesUtil = new SharedPreferencesUtil(context, fileKey);
        }
      }
    }
    return mSharedPreferencesUtil;
  }

  /**
   * 获取单例
   */
  public static SharedPreferencesUtil getInstance(Context context) {
    if (mSharedPreferencesUtil == null) {
      synchronized (SharedPreferencesUtil.class) {
        if (mSharedPreferencesUtil == null) {
          mSharedPreferencesUtil = new SharedPreferencesUtil(context);
        }
      }
    }
    return mSharedPreferencesUtil;
  }


  /**
   * 数据存储
   *
   * @param key   键
   * @param value 值
   */
  public synchronized void putData(String key, Object value) {
    // Only String, Boolean, Integer and Long are stored; any other value, including null or a
    // Float, is ignored without error.
    if (value instanceof String) {
      // Each call opens its own editor and applies one change.
      sSharedPreferences.edit().putString(key, ((String) value)).apply();
    } else if (value instanceof Boolean) {
      sSharedPreferences.edit().putBoolean(key, ((Boolean) value)).apply();
    } else if (value instanceof Integer) {
      sSharedPreferences.edit().putInt(key, ((Integer) value)).apply();
    } else if (value instanceof Long) {
      sSharedPreferences.edit().putLong(key, ((Long) value)).apply();
    }
  }

  /**
   * 移除指定的key的数据
   *
   * @param key 键
   */
  public synchronized void removeData(String key) {
    sSharedPreferences.edit().remove(key).apply();
  }

  /**
   * 移除存储的所有数据
   */
  public synchronized void clearData() {
    // Removes every key in this one preferences file only.
    sSharedPreferences.edit().clear().apply();
  }

  /**
   * 根据key获取String,如果不存在返回defaultValue
   *
   * @param key          键
   * @param defaultValue 默认字符串
   * @return 字符串
   */
  public String getString(String key, String defaultValue) {
    // Getters are not synchronized and read the in-memory copy, so they see apply() writes at
    // once.
    return sSharedPreferences.getString(key, defaultValue);
  }

  /**
   * 根据key获取int,如果不存在返回defaultValue
   *
   * @param key          键
   * @param defaultValue 默认int值
   * @return int
   */
  public int getInt(String key, int defaultValue) {
    // Reading a key stored under a different type throws ClassCastException rather than returning
    // defaultValue.
    return sSharedPreferences.getInt(key, defaultValue);
  }

  /**
   * 根据key获取long,如果不存在返回defaultValue
   *
   * @param key          键
   * @param defaultValue 默认long
   * @return 长整型
   */
  public long getLong(String key, long defaultValue) {
    return sSharedPreferences.getLong(key, defaultValue);
  }

  /**
   * 根据key获取boolean,如果不存在返回defaultValue
   *
   * @param key          键
   * @param defaultValue 默认Boolean值
   * @return 存储的布尔值
   */
  public boolean getBoolean(String key, boolean defaultValue) {
    return sSharedPreferences.getBoolean(key, defaultValue);
  }
}
