// Stand-in for the io.rong chat SDK (the chat service cannot be had here):
// connect answers at once; a conversation opens the app's own screen
// through rong://<package>/conversation/<type>?targetId=..&title=..
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.Locale;

public class RongIM {

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    private static final RongIM INSTANCE = new RongIM();
    private static volatile UserInfoProvider userInfoProvider;
    private static volatile boolean cacheUserInfo;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /**
     * Answers on the caller's thread: a null, empty or "null" token gives
     * onTokenIncorrect, any other gives onSuccess with the token text.
     */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        // onSuccess gets the token text itself as the user id, and onError is never called. The
        // real SDK checks the token with its server and passes the connected user's id.
        boolean bad = token == null || token.trim().length() == 0 || "null".equals(token);
        if (callback == null) {
            return;
        }
        if (bad) {
            callback.onTokenIncorrect();
        } else {
            callback.onSuccess(token);
        }
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    /** Drops the cached user info of the session. */
    public void disconnect() {
        RongContext.getInstance().getUserInfoCache().clear();
    }

    /** Without a title, the target's name comes from the cache or the provider. */
    public void startConversation(Context context, Conversation.ConversationType type,
            String targetId, String title) {
        if (title == null || title.length() == 0) {
            UserInfo user = findUserInfo(targetId);
            title = user == null || user.getName() == null ? "" : user.getName();
        }
        Uri uri = new Uri.Builder()
                .scheme("rong")
                .authority(context.getPackageName())
                .appendPath("conversation")
                .appendPath(type.getName().toLowerCase(Locale.ROOT))
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    private static UserInfo findUserInfo(String userId) {
        UserInfo user = RongContext.getInstance().getUserInfoCache().get(userId);
        UserInfoProvider provider = userInfoProvider;
        if (user == null && provider != null && userId != null) {
            user = provider.getUserInfo(userId);
            if (user != null && cacheUserInfo) {
                RongContext.getInstance().getUserInfoCache().put(userId, user);
            }
        }
        return user;
    }
}
