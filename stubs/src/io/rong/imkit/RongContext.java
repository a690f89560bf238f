// Stand-in for the io.rong chat SDK (the chat service cannot be had here):
// holds the cache of chat users' info.
package io.rong.imkit;

import io.rong.imlib.model.UserInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RongContext {
    private static final RongContext INSTANCE = new RongContext();

    private final Map<String, UserInfo> userInfoCache =
            Collections.synchronizedMap(new HashMap<String, UserInfo>());

    public static RongContext getInstance() {
        return INSTANCE;
    }

    /** User id to user info, filled by the app and by the provider. */
    public Map<String, UserInfo> getUserInfoCache() {
        return userInfoCache;
    }
}
