/*
 * Holds the id, display name and avatar Uri of one chat contact, set once in the constructor and
 * only read afterwards.
 */
package com.telmetia.ontheroad.Entity;

import android.net.Uri;

/**
 * 好友：聊天时显示的 id、名字与头像。
 */
public class Friend {

    private String id;
    private String name;
    private Uri uri;

    public Friend(String id, String name, Uri uri) {
        this.id = id;
        this.name = name;
        this.uri = uri;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Uri getUri() {
        return uri;
    }
}
