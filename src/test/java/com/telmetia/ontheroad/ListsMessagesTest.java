/*
 * Robolectric tests that drive the favourites, applications, friends, helper, message and web-page
 * screens against the test server inherited from ServerTestBase. Each test seeds or reads that
 * server's store, puts a user into PublicData, and opens a screen with the helpers below. It then
 * polls with waitFor until the list shows the expected row count, clicks views, confirms dialogs,
 * and checks both the widgets and the rows the server now holds. The paging tests add rows until a
 * list needs several pages of 15, then page in with loadMore, scrolling or a refresh, and hand the
 * expected counts to pagesInPastARefresh.
 */
package com.telmetia.ontheroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.telmetia.ontheroad.Activity.MainNewPtJobActivity;
import com.telmetia.ontheroad.Activity.MainWebViewActivity;
import com.telmetia.ontheroad.Activity.MessageActivity;
import com.telmetia.ontheroad.Activity.MessageAssemblyActivity;
import com.telmetia.ontheroad.Activity.MessageHelperActivity;
import com.telmetia.ontheroad.Activity.MessageKeFuActivity;
import com.telmetia.ontheroad.Activity.MycCollectActivity;
import com.telmetia.ontheroad.Activity.MycFriendActivity;
import com.telmetia.ontheroad.Activity.MycMyApplyActivity;
import com.telmetia.ontheroad.Activity.PtJobDetailsActivity;
import com.telmetia.ontheroad.Entity.PublicData;
import com.telmetia.ontheroad.Entity.RoadApplyEntity;
import com.telmetia.ontheroad.utill.SoapUtil;

import io.rong.imkit.RongContext;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import zrc.widget.ZrcListView;

/**
 * Every test uses the shared server field and the waitFor, network, loadMore and
 * pagesInPastARefresh helpers from ServerTestBase, so the server must already be running before
 * any screen is opened.
 */
public class ListsMessagesTest extends ServerTestBase {

    /** Logs the seeded user in as the login screen leaves PublicData. */
    private static void login(String userId, String staffId, String name, String tutorId) {
        // The application object under Robolectric is the app's PublicData, so the setters change
        // the state that screens read after this point; call this before open.
        PublicData app = (PublicData) RuntimeEnvironment.getApplication();
        app.setUserID(userId);
        app.setStaffId(staffId);
        app.setUserName(name);
        app.setToTurId(tutorId);
        // Each user gets a distinct token built from the id; for example, user 2 gets
        // "rongtoken-2".
        app.setRongToken("rongtoken-" + userId);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass changes the caller's Intent to target the screen, and setup() runs the
        // lifecycle up to resume, so the views and the first load have started on return.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen))
                .setup().get();
    }

    private static ListView list(Activity a) {
        // Every list screen here uses the same zListView id; the cast holds because ZrcListView is
        // cast to ListView elsewhere in these tests.
        return (ListView) a.findViewById(R.id.zListView);
    }

    private static int rows(ListView list) {
        // Returns -1 while no adapter is set, so a wait for 0 rows does not pass before the first
        // load; otherwise header and footer rows are left out, so an adapter of 17 with one header
        // and one footer gives 15.
        return list.getAdapter() == null ? -1
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static View row(ListView list, int i) {
        // Positions are shifted past the headers, and a null convertView makes the adapter build a
        // fresh view from its current data, so calling this again after a reload shows the new
        // state.
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void confirm() {
        // Takes the dialog shown by the most recent click; if no dialog was shown, this call
        // throws instead of failing an assertion.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static JSONObject apply(String id) {
        // Returns null when no stored application has that id, which the cancel checks rely on.
        return server.store().find("applies", "applyid", id);
    }

    @Test
    public void favouritesListEachTabOpenJobAndApplyFromAssembly() throws Exception {
        // User and staff 2 with tutor 1 match the rows the server store seeds for favourites,
        // applications, friends and topics.
        login("2", "2", "王老师", "1");
        MycCollectActivity collect = open(MycCollectActivity.class, new Intent());
        ListView list = list(collect);
        waitFor(() -> rows(list) == 1);
        assertEquals("车展现场引导员", text(row(list, 0), R.id.ptjobTitle));
        // Adapter positions count the header rows, so the click position is offset the same way
        // row() offsets its index.
        list.performItemClick(row(list, 0), list.getHeaderViewsCount(), 0);
        Intent details = shadowOf(collect).getNextStartedActivity();
        assertEquals(PtJobDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The job travels to the details screen as a JSON string extra, so its ptJobID is read
        // back by parsing that string.
        assertEquals("1", new JSONObject(details.getStringExtra("ptJopItemJson")).getString("ptJobID"));
        // offline, switching tabs shows none of the former tab's rows
        android.net.NetworkInfo online = network(null);
        collect.findViewById(R.id.collectext3).performClick();
        waitFor(() -> rows(list) == 0);
        network(online);

        collect.findViewById(R.id.collectext2).performClick();
        // The row count alone could match the former tab, so the wait also needs a view id that
        // only the article row layout has.
        waitFor(() -> rows(list) == 1 && row(list, 0).findViewById(R.id.nav_dshtTitle) != null);
        assertEquals("面试前的三项准备", text(row(list, 0), R.id.nav_dshtTitle));

        // This is a second favourite with table RoadPtJob and type id 13 for staff 2; it makes the
        // third tab show two rows.
        server.store().rows("collects").add(new JSONObject().put("sCollectId", "104").put("sCollTypeId", "13")
                .put("sCollTypeTable", "RoadPtJob").put("staffID", "2").put("createSysDate", "2024-05-28 11:00:00"));
        collect.findViewById(R.id.collectext3).performClick();
        waitFor(() -> rows(list) == 2 && row(list, 0).findViewById(R.id.job_title) != null);
        View assembly = row(list, 0);
        row(list, 1); // the list binds the next row, as when it scrolls
        assertEquals("街头问卷调查员", text(assembly, R.id.job_title));
        // Clicking down should reveal up, which shows that the row expands in place.
        assembly.findViewById(R.id.down).performClick();
        assertEquals(View.VISIBLE, assembly.findViewById(R.id.up).getVisibility());
        assembly.findViewById(R.id.aggler).performClick();
        confirm();
        // Applying goes through the confirmation dialog; the toast shows the server reply, and the
        // held row must then update its button text.
        waitForToast("报名成功");
        assertEquals("已报名", text(assembly, R.id.aggler));
        // Clicking the tab again reloads from the server, so the next checks see the stored state
        // and not only the view updated in place.
        collect.findViewById(R.id.collectext3).performClick();
        JSONObject applied = null;
        // The loop keeps the last matching application; if there were none, applied would stay
        // null and the next line would throw.
        for (JSONObject ap : server.store().rows("applies")) {
            if ("6".equals(ap.getString("rfAppid")) && "2".equals(ap.getString("appStaffId"))) {
                applied = ap;
            }
        }
        assertEquals("1", applied.getString("applyStatus"));
        waitFor(() -> rows(list) == 2 && "已报名".equals(text(row(list, 0), R.id.aggler)));
        assertEquals("报名", text(row(list, 1), R.id.aggler));

        // 20 job favourites: a page asked for before a tab switch or a refresh is dropped, and the next asks for page 2
        for (int i = 0; i < 19; i++) {
            server.store().rows("collects").add(new JSONObject().put("sCollectId", "j" + i).put("sCollTypeId", "1")
                    .put("sCollTypeTable", "RoadPtJob").put("staffID", "2").put("createSysDate", "2024-05-28 11:00:00"));
        }
        // A new activity starts paging again from the first page.
        MycCollectActivity paged = open(MycCollectActivity.class, new Intent());
        ListView pages = list(paged);
        waitFor(() -> rows(pages) == 15);
        loadMore(paged);
        // The page-2 request is left waiting across the two tab switches; the list shows 15 rows
        // again afterwards, so that late reply does not add rows.
        repliesQueued(MycCollectActivity.class);
        paged.findViewById(R.id.collectext2).performClick();
        waitFor(() -> rows(pages) == 1 && row(pages, 0).findViewById(R.id.nav_dshtTitle) != null);
        paged.findViewById(R.id.collectext1).performClick();
        waitFor(() -> rows(pages) == 15);
        loadMore(paged);
        waitFor(() -> rows(pages) == 20);
        pagesInPastARefresh(paged, pages, () -> rows(pages), 15, 20);
    }

    @Test
    public void myApplicationsShowStoredStatesAndCancel() throws Exception {
        login("2", "2", "王老师", "1");
        // The isAudit extra chooses the list: "y" shows the working applications, "n" the pending
        // ones and "appraise" the ones to rate.
        MycMyApplyActivity working = open(MycMyApplyActivity.class, new Intent().putExtra("isAudit", "y"));
        waitFor(() -> rows(list(working)) == 1);
        assertEquals("工作中", ((TextView) working.findViewById(R.id.myc_title)).getText().toString());
        assertEquals("音乐节舞台助理", text(row(list(working), 0), R.id.myc_applymessage));
        MycMyApplyActivity applying = open(MycMyApplyActivity.class, new Intent().putExtra("isAudit", "n"));
        ListView list = list(applying);
        waitFor(() -> rows(list) == 3);
        // The third pending row is a refused application, so it has no cancel button and uses the
        // refuse background.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.quxiao).getVisibility());
        assertEquals(R.drawable.refuse,
                shadowOf(row(list, 2).findViewById(R.id.myc_agreeimg).getBackground()).getCreatedFromResId());
        // The comment's failing refresh is made by a null row in the store, and that row is
        // removed again once the header stops showing the loading text.
        server.store().rows("applies").add(null); // the service fails one refresh: the rows stay
        ((zrc.widget.ZrcListView) list).refresh();
        // Adapter position 0 is the pull-to-refresh header, and its first child is the status text
        // that shows loading while a refresh runs.
        TextView header = (TextView) ((android.view.ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(0);
        waitFor(() -> !"加载中...".equals(header.getText().toString()));
        server.store().rows("applies").remove(null);
        assertEquals(3, rows(list));

        // Cancelling a pending application deletes its row from the store, which is why
        // application 101 is then not found.
        row(list, 0).findViewById(R.id.quxiao).performClick();
        confirm();
        waitForToast("取消报名成功");
        assertNull(apply("101"));
        waitFor(() -> rows(list) == 2);

        // After 101 is gone, the first row is application 102, which is being worked, so the same
        // button cancels the work and gives a different toast.
        row(list, 0).findViewById(R.id.quxiao).performClick();
        confirm();
        waitForToast("取消工作成功");
        // Cancelling work keeps the application and sets applyStatus to 6, and staff 2's userScore
        // afterwards is 295.
        assertEquals("6", apply("102").getString("applyStatus"));
        assertEquals(295.0, server.store().find("staffs", "userId", "2").getDouble("userScore"), 0);
        // The null check comes before shadowOf, so polling does not throw while the row is still
        // being rebuilt.
        waitFor(() -> rows(list) == 2 && row(list, 0).findViewById(R.id.myc_agreeimg).getBackground() != null
                && shadowOf(row(list, 0).findViewById(R.id.myc_agreeimg).getBackground()).getCreatedFromResId() == R.drawable.ptjobover);
        // 31 applications, 15 a page: a page asked for while a refresh runs is dropped, and the list pages in from page 2
        for (int i = 0; i < 29; i++) {
            server.store().rows("applies").add(new JSONObject().put("applyid", "p" + i).put("rfAppid", "2")
                    .put("appStaffId", "2").put("isAgree", "N").put("applyStatus", "1").put("isCancel", "N"));
        }
        ((ZrcListView) list).refresh();
        waitFor(() -> rows(list) == 15);
        loadMore(applying);
        waitFor(() -> rows(list) == 30);
        pagesInPastARefresh(applying, list, () -> rows(list), 15, 31);

        MycMyApplyActivity after = open(MycMyApplyActivity.class, new Intent().putExtra("isAudit", "y"));
        // Once the work was cancelled, the working list is empty and the empty image is shown
        // instead of rows.
        waitFor(() -> after.findViewById(R.id.nomessage_img).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(list(after)));

        // User 1 is logged in with no tutor id, and the appraise list for that user has one row.
        login("1", "1", "小路", null);
        MycMyApplyActivity appraise = open(MycMyApplyActivity.class, new Intent().putExtra("isAudit", "appraise"));
        waitFor(() -> rows(list(appraise)) == 1);
        // In this list the verdict is the ImageView's drawable, not its background as in the other
        // lists.
        assertEquals(R.drawable.good, shadowOf(((android.widget.ImageView) row(list(appraise), 0)
                .findViewById(R.id.myc_agreeimg)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void friendsListOpensChatWithFriendsNameAndPagesIn() throws Exception {
        login("2", "2", "王老师", "1");
        MycFriendActivity friends = open(MycFriendActivity.class, new Intent());
        ListView list = list(friends);
        waitFor(() -> rows(list) == 1);
        assertEquals("李娜", text(row(list, 0), R.id.nav_frname));
        // The chat is started by an Intent whose data URI has the friend's id and name as the
        // targetId and title query parameters.
        row(list, 0).findViewById(R.id.nav_layout).performClick();
        Intent chat = shadowOf(friends).getNextStartedActivity();
        assertEquals("3", chat.getData().getQueryParameter("targetId"));
        assertEquals("李娜", chat.getData().getQueryParameter("title"));
        // The chat screen is built from that same Intent, so its header name comes from the URI
        // title.
        Activity kefu = Robolectric.buildActivity(MessageKeFuActivity.class, chat).setup().get();
        assertEquals("李娜", text(kefu, R.id.chat_contact_name));
        // In a friend chat button1 is hidden; the customer-service chat shows it and uses it to
        // open the FAQ.
        assertEquals(View.GONE, kefu.findViewById(R.id.button1).getVisibility());
        // Opening the chat leaves the friend's name in the Rong user-info cache under the friend's
        // id, 3.
        assertEquals("李娜", RongContext.getInstance().getUserInfoCache().get("3").getName());

        // 31 friends: the first page (15, "list" an array) starts load-more, whose pages are {"list":{"list":[...]}}
        for (int i = 0; i < 30; i++) {
            // Each friend needs both a staffs row and a friends link to staff 2; with the seeded
            // friend this gives 31.
            server.store().rows("staffs").add(new JSONObject().put("userId", "f" + i).put("staffName", "友" + i)
                    .put("staffSex", "女").put("browseNum", "0"));
            server.store().rows("friends").add(new JSONObject().put("staffID", "2").put("rfstaffID", "f" + i));
        }
        MycFriendActivity paged = open(MycFriendActivity.class, new Intent());
        ListView all = list(paged);
        waitFor(() -> rows(all) == 15);
        // Selecting a row near the end triggers load-more by scrolling here, instead of through
        // loadMore.
        all.setSelection(all.getCount() - 2);
        waitFor(() -> rows(all) == 30);
        all.setSelection(all.getCount() - 2);
        waitFor(() -> rows(all) == 31);
        // a page asked for while a refresh runs is dropped, and the list pages in again from page 2
        all.setSelection(0);
        pagesInPastARefresh(paged, all, () -> rows(all), 15, 31);
    }

    @Test
    public void helperShowsAnsweredApplicationsAndTutorDeletesTopic() throws Exception {
        login("2", "2", "王老师", "1");
        MessageHelperActivity helper = open(MessageHelperActivity.class, new Intent());
        ListView list = list(helper);
        // The helper list holds the two answered applications, first the agreed one, then the
        // refused one.
        waitFor(() -> rows(list) == 2);
        View agreed = row(list, 0), refused = row(list, 1);
        assertEquals("音乐节舞台助理", text(agreed, R.id.message_jobname));
        assertEquals("已同意", text(agreed, R.id.message_statename));
        assertEquals("已拒绝", text(refused, R.id.message_statename));
        // Looking at the agreed application opens the working list, which is built from the
        // started Intent to show it lists the same job.
        agreed.findViewById(R.id.message_lookdetails).performClick();
        Intent work = shadowOf(helper).getNextStartedActivity();
        MycMyApplyActivity working = Robolectric.buildActivity(MycMyApplyActivity.class, work).setup().get();
        assertEquals("工作中", text(working, R.id.myc_title));
        waitFor(() -> rows(list(working)) == 1);
        assertEquals("音乐节舞台助理", text(row(list(working), 0), R.id.myc_applymessage));
        refused.findViewById(R.id.message_lookdetails).performClick();
        // The refused application leads to the job list screen instead of the working list.
        assertEquals(MainNewPtJobActivity.class.getName(),
                shadowOf(helper).getNextStartedActivity().getComponent().getClassName());
        agreed.findViewById(R.id.message_jobname).performClick();
        Intent job = shadowOf(helper).getNextStartedActivity();
        // Clicking the job name passes the job as JSON under jsonAppJson, with ptJobID 7.
        assertEquals("7", new JSONObject(job.getStringExtra("jsonAppJson")).getString("ptJobID"));

        // The pass extra "MainSubRel" turns the helper screen into topic management, with its own
        // title and row layout.
        MessageHelperActivity topics = open(MessageHelperActivity.class, new Intent().putExtra("pass", "MainSubRel"));
        ListView topicList = list(topics);
        waitFor(() -> rows(topicList) == 2);
        assertEquals("话题管理", text(topics, R.id.myc_title));
        assertEquals("第一份简历怎么写", text(row(topicList, 0), R.id.main_htmanage_title));
        row(topicList, 0).findViewById(R.id.main_htmanage_delete).performClick();
        confirm();
        waitForToast("删除成功");
        // The deleted topic is topic 2, which is removed from the store before the row leaves the
        // list.
        assertNull(server.store().find("topics", "turTopicId", "2"));
        waitFor(() -> rows(topicList) == 1);
        // the delete's worker thread ends once its toast is shown
        waitFor(() -> !threadOf(MessageHelperActivity.class));
        // a pull to refresh with no network ends and keeps the row
        android.net.NetworkInfo online = network(null);
        ((ZrcListView) topicList).refresh();
        // The refresh status text is empty once the refresh has ended, even when it failed
        // offline.
        TextView state = (TextView) ((ViewGroup) topicList.getAdapter().getView(0, null, topicList)).getChildAt(0);
        waitFor(() -> state.getText().length() == 0);
        assertEquals(1, rows(topicList));
        network(online);

        // 31 topics, 15 a page: a page asked for while a refresh runs is dropped, and the list pages in from page 2
        JSONObject topic = server.store().find("topics", "tutorId", "1");
        for (int i = 0; i < 30; i++) {
            server.store().rows("topics").add(new JSONObject(topic.toString()).put("turTopicId", "h" + i));
        }
        ((ZrcListView) topicList).refresh();
        waitFor(() -> rows(topicList) == 15);
        loadMore(topics);
        waitFor(() -> rows(topicList) == 30);
        pagesInPastARefresh(topics, topicList, () -> rows(topicList), 15, 31);
    }

    /**
     * This overload reads a TextView on the activity itself, such as a screen title, instead of
     * inside a list row.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void messageTabRowsAndCustomerServiceFaq() {
        // No login is done before this point, so the customer-service entry only shows the login
        // toast, while the other two entries open their screens without a login.
        MessageActivity tab = open(MessageActivity.class, new Intent());
        tab.findViewById(R.id.message_layout_kf).performClick();
        assertEquals("你还没有登录,请先登录……", ShadowToast.getTextOfLatestToast());
        tab.findViewById(R.id.message_layout_jjh).performClick();
        assertEquals(MessageAssemblyActivity.class.getName(),
                shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
        tab.findViewById(R.id.message_layout_jzzs).performClick();
        assertEquals(MessageHelperActivity.class.getName(),
                shadowOf(tab).getNextStartedActivity().getComponent().getClassName());

        login("1", "1", "小路", null);
        tab.findViewById(R.id.message_layout_kf).performClick();
        Intent chat = shadowOf(tab).getNextStartedActivity();
        assertEquals("客服", chat.getData().getQueryParameter("title"));
        // The customer-service chat keeps button1 visible, and it opens the FAQ page in the web
        // screen.
        Activity kefu = Robolectric.buildActivity(MessageKeFuActivity.class, chat).setup().get();
        assertEquals("客服", text(kefu, R.id.chat_contact_name));
        kefu.findViewById(R.id.button1).performClick();
        Intent faq = shadowOf(kefu).getNextStartedActivity();
        assertEquals(MainWebViewActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals("CJWT.html", faq.getStringExtra("url"));
        assertEquals("常见问题", faq.getStringExtra("title"));
    }

    @Test
    public void webPagesLoadFromTheServer() throws Exception {
        // Each pair holds the page file passed as the url extra and the title the screen should
        // show.
        String[][] pages = { { "protocol.html", "用户协议" }, { "CJWT.html", "常见问题" }, { "about.html", "关于" } };
        for (String[] page : pages) {
            MainWebViewActivity web = open(MainWebViewActivity.class,
                    new Intent().putExtra("url", page[0]).putExtra("title", page[1]));
            assertEquals(page[1], text(web, R.id.title));
            String url = shadowOf((WebView) web.findViewById(R.id.main_webView)).getLastLoadedUrl();
            // The screen loads the page from the server base URL plus "webService/" and the file
            // name given in the extra.
            assertEquals(server.baseUrl() + "webService/" + page[0], url);
            // The page is also fetched over HTTP, which shows that the server serves an HTML
            // document at that URL.
            try (InputStream in = new URL(url).openStream()) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<html"));
            }
        }
        MainWebViewActivity about = open(MainWebViewActivity.class,
                new Intent().putExtra("url", "about.html").putExtra("title", "关于"));
        // Only the about page shows the version bar, whose text is the app name, two spaces and
        // the package versionName.
        assertEquals(View.VISIBLE, about.findViewById(R.id.visonlayout).getVisibility());
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals("人在路上  " + version, text(about, R.id.visontext));
    }

    @Test
    public void applyRulesRepeatedApplyAndCancelsOutOfStateAreRefused() throws Exception {
        // These calls use SoapUtil directly, without any screen, to check the server's apply and
        // delete rules.
        SoapUtil soap = new SoapUtil();
        String form = new RoadApplyEntity("", "1", "RoadPtJob", "2", "10", "N", "N", "", "", "", "", "", "").toString();
        assertEquals("报名成功", soap.getUserWS("newApply", "RoadApplyBillPort", new String[] { form }));
        // Sending the same form a second time is refused with the already-applied message, not a
        // second success.
        assertEquals("您已报名过该兼职", soap.getUserWS("newApply", "RoadApplyBillPort", new String[] { form }));
        // Application 102 is being worked, so cancelling it as a pending application fails, and
        // 101 is pending, so cancelling it as work fails; both return "false".
        assertEquals("false", soap.getUserWS("cancelApplyById", "RoadApplyBillPort", new String[] { "102" }));
        assertEquals("false", soap.getUserWS("cancelWorkById", "RoadApplyBillPort", new String[] { "101" }));
        // Deleting a topic id that is not stored returns "false" instead of failing.
        assertEquals("false", soap.getUserWS("delTopPic", "RoadTurTopicBillPort", new String[] { "99" }));
        JSONObject page2 = new JSONObject(soap.getUserWS("getApplyMessage", "RoadApplyBillPort",
                new String[] { "2", "2", "1" }));
        // The first application on this page has isAgree as text, a refusal, instead of the N flag
        // used in the seeded rows.
        assertEquals("拒绝", page2.getJSONArray("list").getJSONObject(0).getString("isAgree"));
    }
}
