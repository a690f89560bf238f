/*
 * Drives the tutor and topic screens against the replacement server. The tests cover the paged
 * topic list with its type and level filters, a tutor's profile, and a topic's detail with views,
 * collects, likes, comments and shares. They also cover publishing a topic with pictures and
 * adding or updating a tutor profile. Each test seeds or edits rows in the server's store, fills
 * the application's PublicData as a login would, builds the screen with Robolectric and polls
 * until the server's replies show on screen. Results are checked both in the view tree and in the
 * store, and picked images are real PNG files so decoding and upload go through.
 */
package com.telmetia.ontheroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.telmetia.ontheroad.Activity.MainDsDetailActivity;
import com.telmetia.ontheroad.Activity.MainDsHtDetailActivity;
import com.telmetia.ontheroad.Activity.MainJobUpActivity;
import com.telmetia.ontheroad.Activity.MainSubRelActivity;
import com.telmetia.ontheroad.Activity.MycIdeaBackActivity;
import com.telmetia.ontheroad.Activity.MycInstrActivity;
import com.telmetia.ontheroad.Activity.MycLoginActivity;
import com.telmetia.ontheroad.Entity.PublicData;
import com.telmetia.ontheroad.utill.ACache;
import com.telmetia.ontheroad.utill.SoapUtil;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Set;
import javax.imageio.ImageIO;

import org.json.JSONArray;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class TutorTopicTest extends ServerTestBase {

    /** Fills PublicData as a login does. */
    private static void login(String userId, String tutorId) {
        // The application object is the app's PublicData, so values set here are what screens read
        // as the current user and tutor; the string "null" marks an unset tutor id, as later waits
        // on it show.
        PublicData app = (PublicData) RuntimeEnvironment.getApplication();
        app.setUserID(userId);
        app.setToTurId(tutorId);
    }

    private static int rows(ListView list) {
        // -1 marks that no adapter is set yet, so a wait for a real count cannot match early;
        // header and footer views are excluded.
        return list.getAdapter() == null ? -1
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static View row(ListView list, int i) {
        // Builds the view for data row i without a recycled view, offset past the header views.
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static Intent started(Activity a) {
        Intent[] next = new Intent[1];
        // Polls while advancing the looper until the activity starts another one; the array
        // carries the intent out of the lambda.
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void topicListPagesFiltersAndOpensTopicTutorAndPublishing() throws Exception {
        // Fourteen older topics plus the new one and the seeded rows make enough to page: 15 fill
        // the first page, and reaching the end brings the list to 18.
        for (int i = 1; i <= 14; i++) {
            server.store().rows("topics").add(new JSONObject().put("turTopicId", "x" + i).put("tutorId", "1")
                    .put("turTopicName", "旧" + i).put("turTopicContent", "旧").put("htLabelName", "其他")
                    .put("createSysDate", String.format("2023-01-%02d 09:00:00", i)));
        }
        // Stamped with the current time, this topic sorts first in the list.
        server.store().rows("topics").add(new JSONObject().put("turTopicId", "x0").put("tutorId", "2")
                .put("turTopicName", "新话题").put("turTopicContent", "内容").put("htLabelName", "热点")
                .put("createSysDate", ontheroad.server.Store.now()));
        login("2", "1");
        MainJobUpActivity a = Robolectric.buildActivity(MainJobUpActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.zListView);
        waitFor(() -> rows(list) == 15);
        assertEquals("新话题", text(row(list, 0), R.id.nav_dshtTitle));
        // Selecting past the last row scrolls to the end, which asks for the next page.
        list.setSelection(rows(list));
        waitFor(() -> rows(list) == 18);

        // Opening the type chooser loads the types, and the first one becomes the shown label.
        a.findViewById(R.id.nav_resuCount).performClick();
        Spinner types = (Spinner) a.findViewById(R.id.spinner);
        View screen = a.getWindow().getDecorView();
        waitFor(() -> "职业规划".equals(text(screen, R.id.xuzetextView1)));
        // Choosing the second type without animation updates the label as a tap would.
        types.setSelection(1, false);
        waitFor(() -> "技能培训".equals(text(screen, R.id.xuzetextView1)));
        a.findViewById(R.id.nav_75up).performClick();
        ViewGroup panel = (ViewGroup) a.findViewById(R.id.nav_dssxxq);
        // Clicking the panel's last child runs the filtered query, which leaves one row.
        panel.getChildAt(panel.getChildCount() - 1).performClick();
        waitFor(() -> rows(list) == 1);
        assertEquals("面试前的三项准备", text(row(list, 0), R.id.nav_dshtTitle));

        // A row tap opens the topic's detail with that row's JSON, here topic 3.
        list.performItemClick(row(list, 0), list.getHeaderViewsCount(), 0);
        Intent topic = started(a);
        assertEquals(MainDsHtDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("3", new JSONObject(topic.getStringExtra("jobUpItemJson")).getString("turTopicId"));
        // The row's head picture opens the tutor's profile with the topic's tutor id.
        row(list, 0).findViewById(R.id.nav_dsheadpic).performClick();
        Intent tutor = started(a);
        assertEquals(MainDsDetailActivity.class.getName(), tutor.getComponent().getClassName());
        assertEquals("3", tutor.getStringExtra("tutorid"));
        a.findViewById(R.id.nav_htfb).performClick();
        assertEquals(MainSubRelActivity.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void topicListOfflineEndsItsRefreshAndLoadsTypesAndFiltersByLevelOnceOnline() throws Exception {
        // The returned info is the online network, kept so the test can switch back two steps
        // later.
        NetworkInfo online = network(null);
        MainJobUpActivity offline = Robolectric.buildActivity(MainJobUpActivity.class).setup().get();
        // Offline, the screen shows notopic once its refresh gives up, so the list does not stay
        // refreshing.
        waitFor(() -> offline.findViewById(R.id.notopic).getVisibility() == View.VISIBLE);
        network(online);
        // A new screen is built once the network is back; the offline one is left as it is.
        MainJobUpActivity a = Robolectric.buildActivity(MainJobUpActivity.class).setup().get();
        a.findViewById(R.id.nav_resuCount).performClick();
        waitFor(() -> "职业规划".equals(text(a.getWindow().getDecorView(), R.id.xuzetextView1)));
        ListView list = (ListView) a.findViewById(R.id.zListView);
        a.findViewById(R.id.nav_75up).performClick();
        ((ViewGroup) a.findViewById(R.id.nav_xj)).getChildAt(1).performClick(); // 二星: tutor 1's level 2
        clickLast((ViewGroup) a.findViewById(R.id.nav_dssxxq));
        waitFor(() -> rows(list) == 2);

        // 31 such topics, 15 a page: a page asked for while a refresh runs is dropped, and the list pages in from page 2
        JSONObject topic = server.store().find("topics", "tutorId", "1");
        // The 29 copies join the two topics that match, making 31; each copy gets its own
        // turTopicId.
        for (int i = 0; i < 29; i++) {
            server.store().rows("topics").add(new JSONObject(topic.toString()).put("turTopicId", "u" + i));
        }
        ((zrc.widget.ZrcListView) list).refresh();
        waitFor(() -> rows(list) == 15);
        // After a plain refresh, one loadMore brings the list to 30; the helper then starts again
        // with a refresh and ends at 15, 30, then 31.
        loadMore(a);
        waitFor(() -> rows(list) == 30);
        pagesInPastARefresh(a, list, () -> rows(list), 15, 31);
    }

    /** The topic as the list hands it on (one getAllTopic row). */
    private static String topicJson(String id) throws Exception {
        // Asks the server for the topic listing with the arguments "1" and "15", then returns the
        // row with the given id as JSON text, in the same form the list hands to the detail
        // screen.
        JSONArray list = new JSONObject(new SoapUtil().getUserWS("getAllTopic", "RoadTurTopicBillPort",
                new String[] { "1", "15" })).getJSONArray("list");
        for (int i = 0; i < list.length(); i++) {
            if (id.equals(list.getJSONObject(i).getString("turTopicId"))) {
                return list.getJSONObject(i).toString();
            }
        }
        // An id missing from that listing fails the test, with the id as the message.
        throw new AssertionError(id);
    }

    /** Picks a real image from the album through the screen's 选择 dialog. */
    private static void pickImage(Activity a, View slot) throws Exception {
        // Tapping the slot opens the 选择 dialog, and its second item starts the picker whose intent
        // is answered below.
        slot.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // An 8×8 RGB PNG on disk gives the screen a real image it can decode and upload.
        File png = File.createTempFile("pick", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // The result is delivered for the very intent the screen started, so it reaches the
        // screen's own request handling.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(png)));
    }

    private static void clickLast(ViewGroup parent) {
        // Used where the control wanted is the last child of a layout, such as the submit control.
        parent.getChildAt(parent.getChildCount() - 1).performClick();
    }

    @Test
    public void tutorDetailShowsProfileCountAndThreeTopics() throws Exception {
        // This added topic is expected as the first of the three hot topics that the profile
        // shows.
        server.store().rows("topics").add(new JSONObject().put("turTopicId", "9").put("tutorId", "1")
                .put("turTopicName", "实习怎么找").put("createSysDate", "2024-06-01 09:00:00"));
        Intent intent = new Intent().putExtra("tutorid", "2");
        MainDsDetailActivity a = Robolectric.buildActivity(MainDsDetailActivity.class, intent).setup().get();
        View screen = a.getWindow().getDecorView();
        waitFor(() -> "王老师".equals(text(screen, R.id.nav_tutorName)));
        assertEquals("职业规划", text(screen, R.id.nav_tutorType));
        assertEquals("3", text(screen, R.id.nav_tutorPicNum));
        assertEquals("话题一： 实习怎么找", text(screen, R.id.nav_hotHuati));
        assertEquals("话题三： 大学生兼职如何避坑", text(screen, R.id.nav_hotHuatisan));
        // Tapping the second hot topic opens its detail with topic 2's JSON and finishes the
        // profile screen.
        a.findViewById(R.id.nav_hotHuatier).performClick();
        assertEquals("2", new JSONObject(started(a).getStringExtra("jobUpItemJson")).getString("turTopicId"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void topicDetailCountsViewCollectsLikesCommentsAndShares() throws Exception {
        // A comment on topic 1 and a reply to it, linked through rfComId and rfTable, give the
        // detail one comment with a reply line prefixed by the replier's name.
        server.store().rows("comments").add(new JSONObject().put("commentId", "50").put("rfComId", "1")
                .put("rfTable", "RoadTurTopic").put("staffID", "2").put("comContent", "说得好"));
        server.store().rows("comComments").add(new JSONObject().put("commentId", "51").put("rfComId", "50")
                .put("rfTable", "RoadComment").put("staffID", "3").put("comContent", "同意"));
        login("1", "null");
        Intent intent = new Intent().putExtra("jobUpItemJson", topicJson("1"));
        MainDsHtDetailActivity a = Robolectric.buildActivity(MainDsHtDetailActivity.class, intent).setup().get();
        View screen = a.getWindow().getDecorView();
        ListView comments = (ListView) a.findViewById(android.R.id.list);
        ListView rec = (ListView) a.findViewById(R.id.recTopicList);
        // Opening the detail counts a view, so the shown count and the stored browseNum agree at
        // 151.
        waitFor(() -> "(151)".equals(text(screen, R.id.nav_scanNumber)) && comments.getAdapter() != null);
        assertEquals("151", server.store().find("topics", "turTopicId", "1").getString("browseNum"));
        assertEquals("说得好", text(row(comments, 0), R.id.nav_messageContent));
        assertEquals("李娜：同意", text(row(comments, 0), R.id.nav_message1));
        assertEquals(2, rec.getAdapter().getCount());

        a.findViewById(R.id.nav_sctxt).performClick();
        // Collecting stores a collects row for user 1 and topic 1 and turns the label to 已收藏.
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已收藏", text(screen, R.id.nav_sctxt));
        assertTrue(server.store().rows("collects").stream()
                .anyMatch(c -> "1".equals(c.optString("sCollTypeId")) && "1".equals(c.optString("staffID"))));
        waitFor(() -> !threadOf(MainDsHtDetailActivity.class)); // the collect's thread ends
        // A second screen on the same topic reads the collect back from the server and starts as
        // collected.
        View reopened = Robolectric.buildActivity(MainDsHtDetailActivity.class, intent).setup().get()
                .getWindow().getDecorView();
        waitFor(() -> "已收藏".equals(text(reopened, R.id.nav_sctxt)));

        // One like brings the count to 13, both on screen and in the store.
        a.findViewById(R.id.nav_navDzlayout).performClick();
        waitFor(() -> "13".equals(text(screen, R.id.nav_dzs)));
        assertEquals("13", server.store().find("topics", "turTopicId", "1").getString("theGreatNum"));

        ((View) a.findViewById(R.id.nav_pls).getParent()).performClick();
        // Tapping the comment count's parent opens the comment screen with the htpl flag and a
        // CrJson naming topic 1 as the target.
        Intent pl = started(a);
        assertEquals(MycIdeaBackActivity.class.getName(), pl.getComponent().getClassName());
        assertEquals("htpl", pl.getStringExtra("plFlag"));
        assertEquals("1", new JSONObject(pl.getStringExtra("CrJson")).getString("rfComId"));
        // The store gets the new comment directly, and the OK result that follows makes the detail
        // reload its comments.
        server.store().rows("comments").add(new JSONObject().put("commentId", "52").put("rfComId", "1")
                .put("rfTable", "RoadTurTopic").put("staffID", "1").put("comContent", "学到了，面试前先把公司和岗位要求都查清楚再去"));
        shadowOf(a).receiveResult(pl, Activity.RESULT_OK, null);
        waitFor(() -> comments.getAdapter().getCount() == 2);
        // Row 0 is built from row 1's view as convertView, so it checks that a recycled view shows
        // row 0's replies again instead of keeping row 1's state.
        View recycled = comments.getAdapter().getView(0, comments.getAdapter().getView(1, null, comments), comments);
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.nav_dialogue).getVisibility()); // replies shown again
        server.store().rows("comments").add(new JSONObject().put("commentId", "53").put("rfComId", "1")
                .put("rfTable", "RoadTurTopic").put("staffID", "1").put("comContent", "赞"));
        shadowOf(a).receiveResult(pl, Activity.RESULT_OK, null);
        waitFor(() -> comments.getAdapter().getCount() == 3);
        // A new screen with three comments sizes its list from scratch, and the reloaded one must
        // end at that same height.
        ListView fresh = (ListView) Robolectric.buildActivity(MainDsHtDetailActivity.class, intent).setup().get()
                .findViewById(android.R.id.list);
        waitFor(() -> fresh.getAdapter() != null && fresh.getAdapter().getCount() == 3);
        assertEquals(fresh.getLayoutParams().height, comments.getLayoutParams().height); // reloads keep the height
        ((View) a.findViewById(R.id.nav_pxtxt).getParent()).performClick();
        // After the parent of nav_pxtxt is tapped, a like brings the count to 14.
        a.findViewById(R.id.nav_navDzlayout).performClick();
        waitFor(() -> "14".equals(text(screen, R.id.nav_dzs)));
        assertEquals("说得好", text(row(comments, 2), R.id.nav_messageContent)); // a like keeps the sort

        // The last control in the bottom bar shares; the started intent is a chooser that carries
        // the share intent in EXTRA_INTENT.
        clickLast((ViewGroup) a.findViewById(R.id.nav_bottom));
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("先看招聘方资质"));
        // The share is also counted on the server, bringing the stored shareNum to 4.
        waitFor(() -> "4".equals(server.store().find("topics", "turTopicId", "1").optString("shareNum")));
    }

    @Test
    public void topicDetailWithoutLoginCollectsNothingAndLikesFromNoCount() throws Exception {
        // theGreatNum is emptied in the passed JSON, so the like starts from no count and must
        // show 1.
        Intent intent = new Intent().putExtra("jobUpItemJson", new JSONObject(topicJson("1")).put("theGreatNum", "").toString());
        MainDsHtDetailActivity a = Robolectric.buildActivity(MainDsHtDetailActivity.class, intent).setup().get();
        View screen = a.getWindow().getDecorView();
        a.findViewById(R.id.nav_sctxt).performClick();
        // Without a login, collecting only shows this toast and leaves the label unchanged.
        assertEquals("你还没有登录，请登录后收藏", ShadowToast.getTextOfLatestToast());
        assertEquals("收藏", text(screen, R.id.nav_sctxt));
        a.findViewById(R.id.nav_navDzlayout).performClick();
        waitFor(() -> "1".equals(text(screen, R.id.nav_dzs)));
    }

    @Test
    public void tutorPublishesTopicWithPhotoThatListShowsAndServerServes() throws Exception {
        // User 3 acting as tutor 2, so the new topic is filed under tutor 2.
        login("3", "2");
        MainSubRelActivity a = Robolectric.buildActivity(MainSubRelActivity.class).setup().get();
        android.widget.GridView labels = (android.widget.GridView) a.findViewById(R.id.gridview);
        // Seven labels load from the server; the one at index 5 is stored as htLabelName 经验.
        waitFor(() -> labels.getAdapter() != null && labels.getAdapter().getCount() == 7);
        labels.performItemClick(labels.getAdapter().getView(5, null, labels), 5, 5);
        ((TextView) a.findViewById(R.id.nav_httitle)).setText("简历的三个误区");
        ((TextView) a.findViewById(R.id.nav_htcontent)).setText("别写流水账。");
        for (int i = 0; i < 5; i++) { // the fifth pick replaces the fourth image
            pickImage(a, a.findViewById(R.id.imageView1));
        }
        // The submit control is the last child two levels above the image slot.
        clickLast((ViewGroup) a.findViewById(R.id.imageView1).getParent().getParent());
        // Publishing shows its toast and closes the screen.
        waitFor(() -> "话题发表成功".equals(ShadowToast.getTextOfLatestToast()) && a.isFinishing());
        waitFor(() -> !threadOf(MainSubRelActivity.class)); // the publishing thread ends
        JSONObject topic = server.store().find("topics", "turTopicName", "简历的三个误区");
        // Five picks leave four pictures, all tied to the new topic through rfImgId.
        assertEquals(4, server.store().rows("topicPics").stream()
                .filter(p -> topic.optString("turTopicId").equals(p.optString("rfImgId"))).count());
        assertEquals("2", topic.getString("tutorId"));
        assertEquals("经验", topic.getString("htLabelName"));
        String src = server.store().find("topicPics", "rfImgId", topic.getString("turTopicId")).getString("imgSrc");
        // imgSrc is a path on the server, so the base URL followed by it must serve a non-empty
        // body with status 200.
        HttpURLConnection get = (HttpURLConnection) new URL(server.baseUrl() + src).openConnection();
        assertEquals(200, get.getResponseCode());
        assertTrue(get.getInputStream().readAllBytes().length > 0);

        MainJobUpActivity list = Robolectric.buildActivity(MainJobUpActivity.class).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.zListView);
        // The list then holds four topics, with the new one first and its picture marker nav_istu
        // visible.
        waitFor(() -> rows(rows) == 4);
        assertEquals("简历的三个误区", text(row(rows, 0), R.id.nav_dshtTitle));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.nav_istu).getVisibility());
    }

    @Test
    public void publishScreenOfflineSaysSo() {
        // Offline from the start, the publish screen shows the network text.
        network(null);
        Robolectric.buildActivity(MainSubRelActivity.class).setup();
        waitFor(() -> "当前网络质量不佳，请链接网络……".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void newTutorProfileIsAddedThenUpdated() throws Exception {
        // User 1 with no tutor id, so submitting the profile adds a new tutor.
        login("1", "null");
        // The name cached under mycName1 is what the name field must show.
        ACache.get(RuntimeEnvironment.getApplication()).put("mycName1", "张小路");
        Intent intent = new Intent().putExtra("content", "ABC123");
        MycInstrActivity a = Robolectric.buildActivity(MycInstrActivity.class, intent).setup().get();
        View screen = a.getWindow().getDecorView();
        Spinner types = (Spinner) a.findViewById(R.id.myc_dstype);
        waitFor(() -> types.getAdapter() != null && "张小路".equals(text(screen, R.id.myc_dsname)));
        // Three tutor types load, and the first is shown before any choice is made.
        assertEquals(3, types.getAdapter().getCount());
        waitFor(() -> "职业规划".equals(text(screen, R.id.myc_dstypetext)));
        // Choosing the third type stores tutorTypeId 3.
        types.setSelection(2, false);
        waitFor(() -> "创业指导".equals(text(screen, R.id.myc_dstypetext)));
        ((TextView) a.findViewById(R.id.myc_dsunit)).setText("四川大学");
        pickImage(a, a.findViewById(R.id.myc_auBookImg));
        clickLast((ViewGroup) a.findViewById(R.id.myc_maincj).getParent());
        PublicData app = (PublicData) RuntimeEnvironment.getApplication();
        // The add sets the application's tutor id from the server's answer, so the wait ends once
        // the id is no longer "null".
        waitFor(() -> !"null".equals(app.getToTurId()));
        JSONObject tutor = server.store().find("tutors", "tutorId", app.getToTurId());
        assertEquals("1", tutor.getString("staffID"));
        assertEquals("3", tutor.getString("tutorTypeId"));
        // The picked image is stored against staff 1 with imgType RoadTutorBook.
        assertTrue(server.store().rows("images").stream()
                .anyMatch(i -> "1".equals(i.optString("rfImgId")) && "RoadTutorBook".equals(i.optString("imgType"))));

        MycInstrActivity again = Robolectric.buildActivity(MycInstrActivity.class, intent).setup().get();
        // Opened again, the screen loads the stored profile, and the unit field shows that it has
        // arrived.
        waitFor(() -> "四川大学".equals(text(again.getWindow().getDecorView(), R.id.myc_dsunit)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays out the spinner's stored type, as before a tap on a device
        ((TextView) again.findViewById(R.id.myc_school)).setText("四川大学商学院");
        clickLast((ViewGroup) again.findViewById(R.id.myc_maincj).getParent());
        // The second submit updates the same tutor row instead of adding one: the school changes,
        // while the type and the app's tutor id stay the same.
        waitFor(() -> "四川大学商学院".equals(tutor.optString("graduatSchool")));
        assertEquals("3", tutor.getString("tutorTypeId"));
        assertEquals(tutor.getString("tutorId"), app.getToTurId());
    }

    @Test
    public void tutorWithoutResumeSignsInAgainAsTutorAndCanPublish() {
        // User 81 has no tutor row yet, so submitting with the defaults adds one.
        login("81", "null");
        MycInstrActivity a = Robolectric.buildActivity(MycInstrActivity.class).setup().get();
        waitFor(() -> ((Spinner) a.findViewById(R.id.myc_dstype)).getAdapter() != null);
        clickLast((ViewGroup) a.findViewById(R.id.myc_maincj).getParent());
        PublicData app = (PublicData) RuntimeEnvironment.getApplication();
        waitFor(() -> !"null".equals(app.getToTurId()));
        String tutorId = app.getToTurId();
        // Clears the current user before signing in again through the login screen.
        login("-1", "null");
        MycLoginActivity in = Robolectric.buildActivity(MycLoginActivity.class).setup().get();
        ((TextView) in.findViewById(R.id.myc_loginname)).setText("13800000081");
        ((TextView) in.findViewById(R.id.myc_password)).setText("123456");
        in.findViewById(R.id.myc_loginbtn).performClick();
        waitFor(in::isFinishing);
        // Logging in with that user's phone and password restores the same tutor id, and the topic
        // list then shows the publish entry.
        assertEquals(tutorId, app.getToTurId());
        MainJobUpActivity topics = Robolectric.buildActivity(MainJobUpActivity.class).setup().get();
        assertEquals(View.VISIBLE, topics.findViewById(R.id.nav_htfb).getVisibility());
    }

    @Test
    public void addingATutorTwiceShowsTheFailureText() {
        login("2", null); // a student whose tutor id was never set
        // The store already holds a tutor row for staff 2, so the add fails and the count below
        // stays at one.
        MycInstrActivity a = Robolectric.buildActivity(MycInstrActivity.class).setup().get();
        waitFor(() -> ((Spinner) a.findViewById(R.id.myc_dstype)).getAdapter() != null);
        // Snapshot of live threads before the submit, so only threads that the submit starts are
        // checked for a running message loop.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        clickLast((ViewGroup) a.findViewById(R.id.myc_maincj).getParent());
        waitFor(() -> "添加失败，你已是导师".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store().rows("tutors").stream().filter(t -> "2".equals(t.optString("staffID"))).count());
        // the submit thread leaves its message loop once the toast is shown
        loopsEnded(before);
    }

    @Test
    public void tutorProfileOfflineShowsTheNetworkText() {
        // Offline, the tutor profile screen shows the same network text as the publish screen.
        network(null);
        Robolectric.buildActivity(MycInstrActivity.class).setup();
        waitFor(() -> "当前网络质量不佳，请链接网络……".equals(ShadowToast.getTextOfLatestToast()));
    }
}
