/*
 * Robolectric tests that drive the part-time job screens against the test server that
 * ServerTestBase provides: the job market with its district, category, newest and source filters,
 * the city picker, the home shortcuts, job details, the nearby assembly list, and duplicate
 * applications. The helpers read list rows straight from the adapter, skipping header and footer
 * views. They open a filter tab's dialog by clicking the cell that holds its label, and they put
 * the session and a GPS fix into the PublicData application. Where a test needs both a session and
 * a location, logIn must run before locate, because locate builds the start screen.
 */
package com.telmetia.ontheroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telmetia.ontheroad.Activity.MainActivity;
import com.telmetia.ontheroad.Activity.MainNewPtJobActivity;
import com.telmetia.ontheroad.Activity.MessageActivity;
import com.telmetia.ontheroad.Activity.MessageAssemblyActivity;
import com.telmetia.ontheroad.Activity.MycIdeaBackActivity;
import com.telmetia.ontheroad.Activity.PtJobActivity;
import com.telmetia.ontheroad.Activity.PtJobCityListActivity;
import com.telmetia.ontheroad.Activity.PtJobDetailsActivity;
import com.telmetia.ontheroad.Activity.PtJobFirmDetailActivity;
import com.telmetia.ontheroad.Activity.SplashActivity;
import com.telmetia.ontheroad.Entity.PublicData;
import com.telmetia.ontheroad.utill.ACache;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import zrc.widget.ZrcListView;

public class PtJobTest extends ServerTestBase {

    /**
     * Casts the Robolectric application to PublicData, so the test manifest must declare that
     * class or every helper fails with a ClassCastException.
     */
    private static PublicData app() {
        return (PublicData) RuntimeEnvironment.getApplication();
    }

    /** The session a login of user 1 leaves (the start screen clears the resume of a nameless one). */
    private static void logIn() {
        // These are the seeded ids of user 1; later assertions match collects and applications by
        // staff id "1".
        app().setUserName("13800000000");
        app().setUserID("1");
        app().setStaffId("1");
    }

    private static List<View> rows(ListView list) {
        List<View> rows = new ArrayList<>();
        ListAdapter a = list.getAdapter();
        // The loop runs from the header count up to the count minus the footer count, so
        // ZrcListView's refresh header and load-more footer are skipped. For example, one header,
        // one footer and six entries give rows 1 to 4. A null adapter yields an empty list, which
        // lets a caller's wait keep polling until data arrive.
        for (int i = list.getHeaderViewsCount(); a != null && i < a.getCount() - list.getFooterViewsCount(); i++) {
            // A null convertView makes the adapter build a view for each call instead of reusing a
            // scrolled-out one.
            rows.add(a.getView(i, null, list));
        }
        return rows;
    }

    private static List<String> titles(Activity activity, int titleId) {
        List<String> titles = new ArrayList<>();
        // Every list screen tested here uses the same R.id.zListView id, so one helper serves them
        // all.
        for (View row : rows((ListView) activity.findViewById(R.id.zListView))) {
            titles.add(((TextView) row.findViewById(titleId)).getText().toString());
        }
        return titles;
    }

    private static void waitForRows(Activity activity, int titleId, int n) {
        // Waits for an exact count; a list that passes n without stopping on it never satisfies
        // the wait.
        waitFor(() -> titles(activity, titleId).size() == n);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Searches from the decor view, so ids anywhere in the window are found, not only those in
        // the content layout.
        return text(a.getWindow().getDecorView(), id);
    }

    private static AlertDialog open(Activity a, int labelId) {
        // The label's grandparent is the clickable filter cell in these layouts; a change to that
        // nesting breaks every dialog helper.
        View cell = (View) a.findViewById(labelId).getParent().getParent();
        // A one-slot array lets the lambda hand the dialog back, because a captured local must be
        // effectively final.
        AlertDialog[] d = new AlertDialog[1];
        waitFor(() -> {
            // The click is repeated on every poll until a showing dialog is found, so a cell whose
            // dialog needs loaded data is simply clicked again. Only the latest dialog is
            // returned.
            cell.performClick();
            d[0] = ShadowAlertDialog.getLatestAlertDialog();
            return d[0] != null && d[0].isShowing();
        });
        return d[0];
    }

    private static void choose(Activity a, int labelId, int i) {
        AlertDialog dialog = open(a, labelId);
        // Marks item i and then presses the positive button; the filter dialogs act on that
        // button, not on the item click alone.
        shadowOf(dialog).clickOnItem(i);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void confirm() {
        // Presses the positive button of the most recent dialog; it throws a NullPointerException
        // if no dialog was ever shown.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** A GPS fix there, taken up by the start screen as the app does. */
    private static void locate(double lat, double lng) {
        // Both location permissions are granted before the fix is installed, so the start screen
        // can read the last known GPS location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Building SplashActivity lets the app's own start-up code copy the fix into PublicData;
        // the wait ends once a latitude is stored.
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> app().getLat() != null);
    }

    @Test
    public void marketFiltersByCategoryDistrictAndSourceAndNewestClearsThem() {
        // With pass set to "MainNav" the market lists jobs not published by organisations. The
        // entry-tab test builds it without that extra and gets the five organisation jobs instead.
        PtJobActivity a = Robolectric.buildActivity(PtJobActivity.class,
                new Intent().putExtra("pass", "MainNav")).setup().get();
        // Chengdu's audited jobs not published by organisations: 5 (I), 6 (T), 8 (P), 13 (T).
        waitForRows(a, R.id.ptjobTitle, 4);
        open(a, R.id.ptjobtabletext1).cancel(); // the area dialog closed with back chooses no district
        choose(a, R.id.ptjobtabletext2, 6); // 问卷调查
        waitForRows(a, R.id.ptjobTitle, 1);
        assertEquals("街头问卷调查员", titles(a, R.id.ptjobTitle).get(0));
        choose(a, R.id.ptjobtabletext1, 1); // 锦江区: no survey job there
        // An empty result shows the nojob image instead of rows, so the test waits on that image
        // rather than on a row count.
        waitFor(() -> a.findViewById(R.id.nojob_img).getVisibility() == View.VISIBLE);
        choose(a, R.id.ptjobtabletext1, 0); // 武侯区
        waitForRows(a, R.id.ptjobTitle, 1);
        // The negative button of the category dialog clears the category. Only the district filter
        // then applies, and two rows remain.
        open(a, R.id.ptjobtabletext2).getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // the district stays
        waitForRows(a, R.id.ptjobTitle, 2);
        a.findViewById(R.id.ptjobCity).performClick(); // backing out of the city picker clears the district
        // A RESULT_CANCELED reply with no data stands for the user backing out of the picker.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        waitForRows(a, R.id.ptjobTitle, 4);

        // The newest tab only reorders the rows here, so all four remain.
        a.findViewById(R.id.ptjobtabletext3).performClick(); // 最新
        waitForRows(a, R.id.ptjobTitle, 4);
        choose(a, R.id.ptjobtabletext4, 2); // 第三方平台发布
        waitForRows(a, R.id.ptjobTitle, 1);
        assertEquals("快递夜班分拣", titles(a, R.id.ptjobTitle).get(0));
    }

    @Test
    public void cityPickerSearchesAndReturnsTheCityToTheMarket() throws Exception {
        // Job 1 and the twelve copies give 17 organisation jobs. The first page holds 15, and
        // load-more fetches the other 2.
        for (int i = 0; i < 12; i++) { // 17 organisations' jobs in Chengdu: a page of 15, then load-more adds 2
            // Each copy is round-tripped through a string, so the stored rows are independent
            // objects and only their ptJobID differs.
            server.store().rows("jobs").add(new JSONObject(server.store().find("jobs", "ptJobID", "1").toString()).put("ptJobID", "p" + i));
        }
        PtJobActivity market = Robolectric.buildActivity(PtJobActivity.class,
                new Intent().putExtra("statusbar", "GONE")).setup().get();
        ListView jobs = (ListView) market.findViewById(R.id.zListView);
        waitFor(() -> titles(market, R.id.ptjobTitle).size() == 15);
        // Moving the selection to the second-to-last entry brings the footer into view, which
        // starts load-more.
        jobs.setSelection(jobs.getCount() - 2);
        waitFor(() -> titles(market, R.id.ptjobTitle).size() == 17);
        market.findViewById(R.id.ptjobCity).performClick();
        Intent pick = shadowOf(market).getNextStartedActivity();
        // The null row makes the city service fail. It is removed right after the failure toast,
        // so the second picker built from the same intent loads all four cities.
        server.store().rows("cities").add(null); // the service fails once: the picker says so, the next open asks again
        Robolectric.buildActivity(PtJobCityListActivity.class, pick).setup();
        waitFor(() -> "数据加载失败".equals(ShadowToast.getTextOfLatestToast()));
        server.store().rows("cities").remove(null);

        PtJobCityListActivity cities = Robolectric.buildActivity(PtJobCityListActivity.class, pick).setup().get();
        ListView list = (ListView) cities.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        ((EditText) cities.findViewById(R.id.input_search_query)).setText("bei");
        waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Result code 100 is the one the market treats as a chosen city. The same city is written
        // to ACache under "citys".
        assertEquals(100, shadowOf(cities).getResultCode());
        Intent picked = shadowOf(cities).getResultIntent();
        assertEquals("北京市", picked.getStringExtra("cityName"));
        assertEquals("北京市", ACache.get(cities).getAsString("citys"));

        // Handing the picker's result back to the market reloads it for the chosen city, where two
        // jobs exist.
        shadowOf(market).receiveResult(pick, 100, picked);
        waitFor(() -> titles(market, R.id.ptjobTitle).contains("北京仓库理货员"));
        assertEquals(2, titles(market, R.id.ptjobTitle).size());
        // The area dialog now lists that city's two districts instead of Chengdu's four.
        waitFor(() -> open(market, R.id.ptjobtabletext1).getListView().getCount() == 2);
        market.findViewById(R.id.ptjobCity).performClick(); // backing out returns to Chengdu and its districts
        shadowOf(market).receiveResult(shadowOf(market).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        waitFor(() -> open(market, R.id.ptjobtabletext1).getListView().getCount() == 4);
    }

    @Test
    public void homeShortcutsNeedLoginThenListNewestNearbyAndAudited() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two clicks made without a session only raise the login toast and start nothing.
        main.findViewById(R.id.home_layout_zx).performClick();
        main.findViewById(R.id.home_layout_zx).performClick();
        assertEquals("请先登录……", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        logIn(); // before the start screen, whose own sign-in would clear a later one
        locate(30.64, 104.07);
        main.findViewById(R.id.home_layout_zx).performClick();
        // The screen is built from the intent MainActivity started, so it receives the same extras
        // the shortcut sets.
        MainNewPtJobActivity newest = Robolectric.buildActivity(MainNewPtJobActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Every active Chengdu job, the ones waiting for audit included.
        waitFor(() -> titles(newest, R.id.ptjobTitle).contains("超市饮料促销（待审核）"));
        // The 11 rows include jobs still waiting for audit, unlike the market and the nearby list.
        assertEquals(11, titles(newest, R.id.ptjobTitle).size());
        newest.findViewById(R.id.ptjobCity).performClick();
        Intent pick = shadowOf(newest).getNextStartedActivity();
        // Result 100 with a cityName extra is the form of reply the city picker returns.
        shadowOf(newest).receiveResult(pick, 100, new Intent().putExtra("cityName", "北京市"));
        waitFor(() -> titles(newest, R.id.ptjobTitle).size() == 2);
        shadowOf(newest).receiveResult(pick, Activity.RESULT_CANCELED, null); // backing out keeps 北京市
        waitFor(() -> true);
        assertEquals("北京市", text(newest, R.id.ptjobCity));
        assertEquals(2, titles(newest, R.id.ptjobTitle).size());
        // network(null) takes the device offline and returns the previous state, which
        // network(online) later restores.
        android.net.NetworkInfo online = network(null);
        ListView newestList = (ListView) newest.findViewById(R.id.zListView);
        ((zrc.widget.ZrcListView) newestList).refresh(); // a pull while offline ends its refresh
        // Adapter position 0 is ZrcListView's header. Its first child is the refresh status text,
        // and that text is empty once the refresh has ended.
        View header = newestList.getAdapter().getView(0, null, newestList);
        assertEquals("", ((TextView) ((android.view.ViewGroup) header).getChildAt(0)).getText().toString());
        network(online);
        // 20 jobs in Beijing: a page asked for while a refresh runs is dropped, and the next load-more asks for page 2
        JSONObject beijing = new JSONObject(server.store().find("jobs", "citys", "北京市").toString());
        // The two seeded Beijing jobs plus 18 copies make 20: a first page of 15 and a second page
        // of 5.
        for (int i = 0; i < 18; i++) {
            server.store().rows("jobs").add(new JSONObject(beijing.toString()).put("ptJobID", "b" + i));
        }
        ((zrc.widget.ZrcListView) newestList).refresh();
        waitFor(() -> titles(newest, R.id.ptjobTitle).size() == 15);
        pagesInPastARefresh(newest, newestList, () -> titles(newest, R.id.ptjobTitle).size(), 15, 20);

        main.findViewById(R.id.home_layout_fj).performClick();
        MainNewPtJobActivity near = Robolectric.buildActivity(MainNewPtJobActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The nearby shortcut lists the nine audited jobs of the user's city and ignores the
        // Beijing city chosen on the other screen.
        waitFor(() -> titles(near, R.id.ptjobTitle).size() == 9); // Chengdu's audited jobs, no Beijing
        View first = rows((ListView) near.findViewById(R.id.zListView)).get(0);
        assertEquals("商场传单派发", text(first, R.id.ptjobTitle));
        // The distance from the fix at 30.64, 104.07 to the first job is shown in metres.
        assertEquals("957m", text(first, R.id.ptjob_apart));

        main.findViewById(R.id.nav_mroejob).performClick();
        MainNewPtJobActivity audited = Robolectric.buildActivity(MainNewPtJobActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> titles(audited, R.id.ptjobTitle).size() == 9);
    }

    @Test
    public void detailsCollectApplyConsultComplainAndFirm() throws Exception {
        // The job is copied from the store and given an orgName, because the details screen takes
        // everything it shows from the ptJopItemJson extra.
        JSONObject job = new JSONObject(server.store().find("jobs", "ptJobID", "1").toString());
        job.put("orgName", "成都星辰会展有限公司");
        Intent intent = new Intent().putExtra("ptJopItemJson", job.toString());
        PtJobDetailsActivity d = Robolectric.buildActivity(PtJobDetailsActivity.class, intent).setup().get();
        d.findViewById(R.id.ptjob_details_save).performClick();
        assertEquals("你还没有登录,请先登录……", ShadowToast.getTextOfLatestToast());

        logIn();
        // After login the same button stores a collect row that pairs job id 1 with staff id 1.
        d.findViewById(R.id.ptjob_details_save).performClick();
        waitFor(() -> "已收藏".equals(text(d, R.id.ptjob_details_save)));
        assertTrue(server.store().rows("collects").stream()
                .anyMatch(c -> "1".equals(c.optString("sCollTypeId")) && "1".equals(c.optString("staffID"))));

        d.findViewById(R.id.ptjob_apply).performClick();
        // Applying asks for confirmation first; the application is sent only after the positive
        // button is pressed.
        confirm();
        waitFor(() -> "已报名".equals(text(d, R.id.ptjob_apply)));
        assertFalse(d.findViewById(R.id.ptjob_apply).isEnabled());
        JSONObject apply = server.store().find("applies", "rfAppid", "1");
        // The stored application is found by the job id in rfAppid. Its reStaffID "10" differs
        // from the applicant's staff id 1.
        assertEquals("10", apply.getString("reStaffID"));

        d.findViewById(R.id.ptjob_comment).performClick();
        Intent consult = shadowOf(d).getNextStartedActivity();
        assertEquals(MycIdeaBackActivity.class.getName(), consult.getComponent().getClassName());
        // The consult button opens the feedback screen with plFlag "jzpl" and a CrJson whose
        // rfComId is the job id.
        assertEquals("jzpl", consult.getStringExtra("plFlag"));
        JSONObject cr = new JSONObject(consult.getStringExtra("CrJson"));
        assertEquals("1", cr.getString("rfComId"));
        // The comment is inserted straight into the store. Result code 2 from the feedback screen
        // makes the details screen reload its comment list.
        server.store().rows("comComments").add(new JSONObject().put("commentId", "9").put("rfComId", "1")
                .put("staffID", "1").put("rfTable", "RoadPtJob").put("comContent", "需要自带工服吗？")
                .put("createSysDate", "2024-06-01 10:00:00"));
        shadowOf(d).receiveResult(consult, 2, new Intent());
        waitFor(() -> ((android.view.ViewGroup) d.findViewById(R.id.pl_list)).getChildCount() == 1);
        View row = ((android.view.ViewGroup) d.findViewById(R.id.pl_list)).getChildAt(0);
        // The comment row shows the nickname of staff 1, looked up from the comment's staffID.
        assertEquals("小路", text(row, R.id.ptjob_staff));
        assertEquals("需要自带工服吗？", text(row, R.id.ptjob_commentmess));

        d.findViewById(R.id.ptjob_tishi).performClick();
        assertEquals("jzts", shadowOf(d).getNextStartedActivity().getStringExtra("plFlag"));
        d.findViewById(R.id.ptjob_fborg).performClick();
        Intent firm = shadowOf(d).getNextStartedActivity();
        // The firm button passes the organisation id "1" in the pass extra.
        assertEquals("1", firm.getStringExtra("pass"));

        // A JSON null email in the organisation row hides the email line, while the phone line
        // stays visible.
        server.store().find("orgs", "orgId", "1").put("email", JSONObject.NULL);
        PtJobFirmDetailActivity f = Robolectric.buildActivity(PtJobFirmDetailActivity.class, firm).setup().get();
        waitFor(() -> "成都星辰会展有限公司".equals(text(f, R.id.ptjob_firmname)));
        assertEquals(View.GONE, f.findViewById(R.id.ptjob_layoutEml).getVisibility());
        assertEquals(View.VISIBLE, f.findViewById(R.id.ptjob_layoutphone).getVisibility());
    }

    @Test
    public void assemblyNearTheUserExpandsCollectsCallsAndApplies() throws Exception {
        logIn(); // before the start screen, whose own sign-in would clear a later one
        locate(30.64, 104.07);
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        messages.findViewById(R.id.message_layout_jjh).performClick();
        MessageAssemblyActivity a = Robolectric.buildActivity(MessageAssemblyActivity.class,
                shadowOf(messages).getNextStartedActivity()).setup().get();
        // Only two assembly jobs are near the fix, and the one closest to it comes first.
        waitForRows(a, R.id.job_title, 2);
        assertEquals("街头问卷调查员", titles(a, R.id.job_title).get(0)); // nearest first
        ListView list = (ListView) a.findViewById(R.id.zListView);

        View second = rows(list).get(1);
        // The down arrow expands the row and shows the up arrow in its place.
        second.findViewById(R.id.down).performClick();
        assertEquals(View.VISIBLE, second.findViewById(R.id.up).getVisibility());

        // The call button starts ACTION_CALL directly with a tel: URI built from the job's contact
        // number.
        second.findViewById(R.id.zixun).performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000006", call.getDataString());

        View first = rows(list).get(0);
        // Here aggler is the apply button of the first row; the application is stored with the
        // applicant's staff id as appStaffId.
        first.findViewById(R.id.aggler).performClick();
        confirm();
        waitFor(() -> "已报名".equals(text(first, R.id.aggler)));
        assertEquals("1", server.store().find("applies", "rfAppid", "6").getString("appStaffId"));

        first.findViewById(R.id.save).performClick();
        confirm();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The reload marks the job collected and applied for this user.
        waitFor(() -> !rows(list).get(0).findViewById(R.id.save).isClickable());
        assertEquals("已报名", text(rows(list).get(0), R.id.aggler));

        // a pull to refresh with no network ends and keeps the rows
        android.net.NetworkInfo online = network(null);
        ((ZrcListView) list).refresh();
        // The header's first child is the refresh status text; the wait ends once it is empty.
        TextView state = (TextView) ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(0);
        waitFor(() -> state.getText().length() == 0);
        assertEquals(2, rows(list).size());
        network(online);

        // 15 assembly jobs, five a page: a page asked for while a refresh runs is dropped, and the list pages in from page 2
        JSONObject team = server.store().find("jobs", "ptJobID", "6");
        // The two seeded assembly jobs plus 13 copies make 15, which is three pages of five.
        for (int i = 0; i < 13; i++) {
            server.store().rows("jobs").add(new JSONObject(team.toString()).put("ptJobID", "t" + i));
        }
        ((ZrcListView) list).refresh();
        waitForRows(a, R.id.job_title, 5);
        loadMore(a);
        waitForRows(a, R.id.job_title, 10);
        pagesInPastARefresh(a, list, () -> titles(a, R.id.job_title).size(), 5, 15);
    }

    @Test
    public void filtersTreatNullAsAnyAndApplyOrCollectOnlyOnce() throws Exception {
        // Entry tab: organisation jobs; a category there goes to getAllPtJobSx with an unset (JSON null) district.
        PtJobActivity entry = Robolectric.buildActivity(PtJobActivity.class,
                new Intent().putExtra("statusbar", "GONE")).setup().get();
        // Without the MainNav extra the market shows the five organisation jobs.
        waitForRows(entry, R.id.ptjobTitle, 5);
        // Category 7 with no district chosen still returns one job, so the service reads a JSON
        // null district as any district.
        choose(entry, R.id.ptjobtabletext2, 7); // 展会
        waitForRows(entry, R.id.ptjobTitle, 1);
        assertEquals("车展现场引导员", titles(entry, R.id.ptjobTitle).get(0));

        logIn();
        JSONObject job = new JSONObject(server.store().find("jobs", "ptJobID", "2").toString());
        PtJobDetailsActivity d = Robolectric.buildActivity(PtJobDetailsActivity.class,
                new Intent().putExtra("ptJopItemJson", job.toString())).setup().get();
        d.findViewById(R.id.ptjob_apply).performClick(); // the seed has user 1 applied for job 2
        confirm();
        waitFor(() -> "您已报名过该兼职".equals(ShadowToast.getTextOfLatestToast()));
        // A duplicate application only raises the toast and leaves the button enabled, unlike a
        // successful one.
        assertTrue(d.findViewById(R.id.ptjob_apply).isEnabled());
    }
}
