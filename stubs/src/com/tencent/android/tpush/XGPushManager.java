// Stand-in for the XG push SDK (the push service cannot be had here):
// registering makes the install's token; no messages ever arrive.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class XGPushManager {

    public static void registerPush(Context context) {
        String token = XGPushConfig.getToken(context);
        if (XGPushConfig.debug) {
            Log.d("XGPush", "registered, token " + token);
        }
    }

    /** No pushes arrive, so there is nothing to record. */
    public static void onActivityStarted(Activity activity) {
    }

    public static void onActivityStoped(Activity activity) {
    }
}
