/*
 * Checks the start-up path and the home screen against the replacement server. The splash chooses
 * the guide on a first start and home once the guide_activity preference is false. A destroyed
 * splash writes nothing later, and the guide's login button opens the login screen. The home tests
 * switch tabs, compare the main list with the store's audited jobs for the cached city, and raise
 * the server's app version to bring up the update dialog. Helpers poll for the intent an activity
 * started and read the tab hosted by the home screen's LocalActivityManager.
 */
package com.telmetia.ontheroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.telmetia.ontheroad.Activity.GuideActivity;
import com.telmetia.ontheroad.Activity.HomeActivity;
import com.telmetia.ontheroad.Activity.MainActivity;
import com.telmetia.ontheroad.Activity.MessageActivity;
import com.telmetia.ontheroad.Activity.MycActivity;
import com.telmetia.ontheroad.Activity.MycLoginActivity;
import com.telmetia.ontheroad.Activity.PtJobActivity;
import com.telmetia.ontheroad.Activity.PtJobDetailsActivity;
import com.telmetia.ontheroad.Activity.SplashActivity;
import com.telmetia.ontheroad.utill.ACache;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class StartAndHomeTest extends ServerTestBase {

    private static Intent startedBy(Activity activity) {
        Intent[] started = new Intent[1];
        // Polls until the activity has started another one and returns that intent; advancing the
        // looper lets a start that was posted for later fire.
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static String startSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return startedBy(splash).getComponent().getClassName();
    }

    /**
     * Counts live threads named handler_thread, whatever started them; the refresh check compares
     * this count before and after.
     */
    private static long handlerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> "handler_thread".equals(t.getName())).count();
    }

    private static HomeActivity openHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The condition holds at once, so this only drains the main looper, letting tasks posted
        // during setup run.
        waitFor(() -> true);
        return home;
    }

    private static Activity currentTab(HomeActivity home) {
        // Home is a tab host, so the visible tab is a child activity kept by its local manager.
        return ((TabActivity) home).getLocalActivityManager().getCurrentActivity();
    }

    @Test
    public void firstStartOpensGuideAndLaterStartOpensHome() {
        assertEquals(GuideActivity.class.getName(), startSplash());
        // Writing "false" under guide_activity in my_pref is what sends the next splash to home.
        RuntimeEnvironment.getApplication().getSharedPreferences("my_pref", Context.MODE_PRIVATE)
                .edit().putString("guide_activity", "false").commit();
        assertEquals(HomeActivity.class.getName(), startSplash());
    }

    @Test
    public void finishedSplashNoLongerLocates() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        startedBy(splash.get());
        // Destroys the splash only after it has started its next screen.
        splash.pause().stop().destroy();
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("citys", "北京市"); // chosen later; a failed fix would write 成都 over it
        // Six seconds of looper time runs any delayed work the splash left behind; the cached city
        // must still be the one written after it ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("北京市", cache.getAsString("citys"));
    }

    @Test
    public void guideLoginButtonOpensLoginScreen() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.login).performClick();
        Intent intent = shadowOf(guide).getNextStartedActivity();
        assertEquals(MycLoginActivity.class.getName(), intent.getComponent().getClassName());
        // The extra tells the login screen that it was opened from the guide.
        assertEquals("Guide", intent.getStringExtra("pass"));
        // Leaving the guide through login already counts as having seen it, so the next start goes
        // to home.
        assertEquals(HomeActivity.class.getName(), startSplash());
    }

    @Test
    public void eachHomeTabShowsItsScreen() {
        HomeActivity home = openHome();
        assertTrue(currentTab(home) instanceof MainActivity);
        // Buttons and screens are paired by index; ending on the main button checks the return to
        // the first tab.
        int[] buttons = {R.id.action_ptjob, R.id.action_message, R.id.action_myc, R.id.action_main};
        Class<?>[] screens = {PtJobActivity.class, MessageActivity.class, MycActivity.class, MainActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            waitFor(() -> true);
            assertEquals(screens[i], currentTab(home).getClass());
        }
    }

    @Test
    public void homeListShowsAuditedJobsOfCachedCityAndOpensDetails() throws Exception {
        // The city cached before home opens decides which jobs the list asks for.
        ACache.get(RuntimeEnvironment.getApplication()).put("citys", "成都市");
        List<JSONObject> expected = new ArrayList<>();
        for (JSONObject job : server.store().rows("jobs")) {
            // Only audited jobs whose city starts with the city's prefix are expected; the test
            // checks their count and the first row.
            if ("Y".equals(job.getString("isAudit")) && job.getString("citys").startsWith("成都")) {
                expected.add(job);
            }
        }
        // Newest updateSysDate string first, so expected.get(0) is the job that the list's first
        // row must show.
        expected.sort(Comparator.comparing((JSONObject job) -> job.optString("updateSysDate")).reversed());
        MainActivity main = (MainActivity) currentTab(openHome());
        ListView list = (ListView) main.findViewById(R.id.zListView);
        // The row count excludes the list's header and footer views.
        waitFor(() -> list.getAdapter() != null
                && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == expected.size());

        int header = list.getHeaderViewsCount();
        // The first data row comes right after the headers, so header is both its adapter position
        // and its index.
        list.performItemClick(list.getAdapter().getView(header, null, list), header, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        String title = new JSONObject(intent.getStringExtra("ptJopItemJson")).getString("ptJobName");
        assertEquals(expected.get(0).getString("ptJobName"), title);
        // Taken before the refresh, so the wait below sees the thread count fall back once the
        // refresh's thread ends.
        long threads = handlerThreads();
        main.findViewById(R.id.rotate).performClick(); // a refresh's own thread ends with it
        waitFor(() -> handlerThreads() <= threads);

        // The details screen is built from the same intent, so its title shows the job passed as
        // ptJopItemJson.
        Activity details = Robolectric.buildActivity(PtJobDetailsActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) details.findViewById(R.id.ptjob_detailTitle)).getText().toString());
    }

    @Test
    public void higherServerVersionShowsUpdateDialogAndSameVersionNone() throws Exception {
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        openHome();
        // While the server's version matches, home stores the version it read and shows no dialog.
        waitFor(() -> cache.getAsString("wlVersion") != null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Raising the server's version to 2 makes the stored value "2.0" and brings up an update
        // dialog that the user cannot cancel.
        server.store().app().put("version", 2);
        openHome();
        waitFor(() -> "2.0".equals(cache.getAsString("wlVersion")));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("更新提示", shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());
    }
}
