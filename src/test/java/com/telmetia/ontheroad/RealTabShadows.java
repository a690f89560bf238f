/*
 * The first four shadows declare no @Implementation methods, so Robolectric lets the framework's
 * own TabActivity, ActivityGroup, TabHost and TabSpec code run. The LocalActivityManager shadow
 * keeps one ActivityController per tab id and reuses it on every later switch to that tab.
 * currentId records the tab on screen, and startActivity moves the pause and resume between tabs.
 */
package com.telmetia.ontheroad;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own shadows of TabActivity and TabHost only record tabs and never start their
 * activities. These take their place (robolectric.properties): the framework's real TabHost runs, and
 * LocalActivityManager, which needs a real device's ActivityThread, starts each tab's activity through
 * Robolectric, pausing the tab that is left and resuming the one that is shown, as on a phone.
 */
public final class RealTabShadows {
    /**
     * Only a holder for the nested shadow classes, so it is never instantiated.
     */
    private RealTabShadows() {
    }

    @Implements(ActivityGroup.class)
    public static class RealActivityGroup extends ShadowActivity {
    }

    @Implements(TabActivity.class)
    public static class RealTabActivity extends ShadowActivity {
    }

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    /**
     * This shadow extends no other shadow, so nothing of Robolectric's recording TabSpec stays in
     * place.
     */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Implements(LocalActivityManager.class)
    public static class RobolectricLocalActivityManager {
        /**
         * Controllers are never removed, so a tab's activity keeps its state for the whole test.
         */
        private final Map<String, ActivityController<? extends Activity>> tabs = new HashMap<>();
        private String currentId;

        @Implementation
        protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
            // Only a tab that is being left is paused; starting the current id again pauses
            // nothing.
            if (currentId != null && !currentId.equals(id)) {
                tabs.get(currentId).pause();
            }
            ActivityController<? extends Activity> tab = tabs.get(id);
            if (tab == null) {
                // The activity class comes from the intent's explicit component; an implicit
                // intent would throw a NullPointerException here. The create, start, postCreate
                // and resume steps follow a device's launch order.
                tab = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).create().start().postCreate(null).resume();
                tabs.put(id, tab);
            } else if (!id.equals(currentId)) {
                // An existing tab is resumed only when it was not already showing, so no tab gets
                // two resumes in a row.
                tab.resume();
            }
            currentId = id;
            // TabHost puts this window's decor view into its content area, so the real tab view
            // shows the Robolectric-built activity.
            return tab.get().getWindow();
        }

        @Implementation
        protected Activity getCurrentActivity() {
            // Returns null before any tab has started.
            return currentId == null ? null : tabs.get(currentId).get();
        }

        @Implementation
        protected String getCurrentId() {
            return currentId;
        }

        @Implementation
        protected Activity getActivity(String id) {
            // An unknown id gives null instead of an exception.
            return tabs.containsKey(id) ? tabs.get(id).get() : null;
        }
    }
}
