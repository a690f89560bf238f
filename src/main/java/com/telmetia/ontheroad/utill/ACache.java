/*
 * Wraps one private SharedPreferences file named "ACache". get builds a new wrapper on each call,
 * but all wrappers share that file, so a value put in one screen is seen by every other. Each
 * write commits synchronously.
 */
package com.telmetia.ontheroad.utill;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 持久的键值缓存，保存在应用的 SharedPreferences 中，
 * 应用重启后仍在。
 */
public class ACache {

    private static final String NAME = "ACache";
    private final SharedPreferences prefs;

    private ACache(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static ACache get(Context ctx) {
        // The application context is preferred so the wrapper holds no reference to an Activity.
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        return new ACache(app.getSharedPreferences(NAME, Context.MODE_PRIVATE));
    }

    /** 保存文本；value 为 null 时删除该键 */
    public void put(String key, String value) {
        if (value == null) {
            prefs.edit().remove(key).commit();
        } else {
            prefs.edit().putString(key, value).commit();
        }
    }

    /** @return 保存的文本，没有时为 null */
    public String getAsString(String key) {
        return prefs.getString(key, null);
    }

    /** @return 删除前是否有该键 */
    public boolean remove(String key) {
        boolean had = prefs.contains(key);
        prefs.edit().remove(key).commit();
        return had;
    }
}
