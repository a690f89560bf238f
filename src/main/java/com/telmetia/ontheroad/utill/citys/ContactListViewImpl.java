/*
 * ListView that remembers the requested fast-scroll setting and turns fast scrolling on only
 * outside search mode, restoring the setting when search ends.
 */
package com.telmetia.ontheroad.utill.citys;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 城市列表：搜索时关闭快速滚动条。
 */
public class ContactListViewImpl extends ListView {

    private boolean fastScroll;
    private boolean inSearchMode;

    public ContactListViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setFastScrollEnabled(boolean enabled) {
        fastScroll = enabled;
        // Enabling during a search stores the request but keeps the scroller off until
        // setInSearchMode(false).
        super.setFastScrollEnabled(enabled && !inSearchMode);
    }

    public void setInSearchMode(boolean inSearchMode) {
        this.inSearchMode = inSearchMode;
        super.setFastScrollEnabled(fastScroll && !inSearchMode);
    }
}
