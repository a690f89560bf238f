// Stand-in for the XG push SDK (the push service cannot be had here):
// the push token is a random UUID made once per install.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class XGPushConfig {
    private static final String PREFS = "xg_push";
    private static final String KEY_TOKEN = "token";
    static volatile boolean debug;

    public static void enableDebug(Context context, boolean on) {
        debug = on;
    }

    /** Made on the first call and kept in SharedPreferences. */
    public static synchronized String getToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_TOKEN, token).commit();
        }
        return token;
    }
}
