/*
 * Robolectric tests of the resume features: creating and editing one's own resume, uploading
 * photos and choosing or deleting an avatar, viewing another user's resume, the resume library and
 * its filters, service rules, and the work record. logIn calls the login service directly and
 * copies the reply into PublicData and ACache, as the login screen does. The soap helper calls the
 * same services, so the tests can check server state that no screen shows. Screen tests wait on
 * server rows, toasts or view text, because their loading runs off the main thread.
 */
package com.telmetia.ontheroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telmetia.ontheroad.Activity.HomeActivity;
import com.telmetia.ontheroad.Activity.MessageKeFuActivity;
import com.telmetia.ontheroad.Activity.MycResumeActivity;
import com.telmetia.ontheroad.Activity.MycResumeDetailActivity;
import com.telmetia.ontheroad.Activity.MycResumeListActivity;
import com.telmetia.ontheroad.Activity.MycRsQueryActivity;
import com.telmetia.ontheroad.Activity.MycUploadActivity;
import com.telmetia.ontheroad.Entity.PublicData;
import com.telmetia.ontheroad.utill.ACache;
import com.telmetia.ontheroad.utill.SoapUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ResumeTest extends ServerTestBase {

    /** Logs in through the service as MycLoginActivity does and keeps the account for re-logins. */
    private PublicData logIn(String phone) throws Exception {
        // The arguments are the phone, the fixed test password, a null third value and "true".
        JSONObject r = new JSONObject(soap("RoadUserBillPort", "login", phone, "123456", null, "true"));
        PublicData p = (PublicData) RuntimeEnvironment.getApplication();
        // The values go through get(...).toString(), so numeric ids in the reply become strings.
        p.setUserID(r.get("userID").toString());
        p.setStaffId(r.get("staffID").toString());
        p.setHeadUrl(r.get("staffImg").toString());
        p.setUserName(r.get("userNickName").toString());
        // The phone and password are kept in ACache under the keys the app uses to log in again.
        ACache.get(p).put("userNames", phone);
        ACache.get(p).put("passWords", "123456");
        return p;
    }

    private static <T extends View> T view(Activity a, int id) {
        // The cast to T is unchecked; a wrong view type fails with a ClassCastException where the
        // caller uses the result.
        return a.findViewById(id);
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String soap(String port, String method, String... args) {
        // getUserWS takes the method before the port, the opposite of this helper's argument
        // order.
        return new SoapUtil().getUserWS(method, port, args);
    }

    /** Opens the resume form; the screen's worker sets up its grid before the window shows. */
    private MycResumeActivity openForm() {
        // Only create runs first. The loading dialog it shows is captured, and the grid's adapter
        // is awaited before start, postCreate, resume and visible.
        ActivityController<MycResumeActivity> c = Robolectric.buildActivity(MycResumeActivity.class).create();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> ((AdapterView<?>) view(c.get(), R.id.gridview)).getAdapter() != null);
        c.start().postCreate(null).resume().visible();
        // The form is ready once that loading dialog closes.
        waitFor(() -> !loading.isShowing());
        return c.get();
    }

    /** Picks a spinner row; the listener runs on the next layout, with the row's view, as on a device. */
    private static void pick(Activity a, int spinnerId, int position) {
        AdapterView<?> s = view(a, spinnerId);
        waitFor(() -> s.getAdapter() != null && s.getAdapter().getCount() > position);
        // The property switches this Robolectric version to real spinner selection for this one
        // call. finally clears it, so later spinners keep the default behaviour.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            s.setSelection(position);
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }

    @Test
    public void createThenEditOwnResume() throws Exception {
        // User 81 has no resume yet, so submitting creates a staff row rather than modifying one.
        PublicData p = logIn("13800000081");
        p.setHeadUrl("download/head1.png");
        MycResumeActivity a = openForm();
        waitFor(() -> "请选择省份".equals(text(a, R.id.myc_provincetext)));
        // Choosing a province fills the district field with that province's first district;
        // picking district row 1 then replaces it.
        pick(a, R.id.myc_selprovince, 1);
        waitFor(() -> "海淀区".equals(text(a, R.id.myc_cptext)));
        pick(a, R.id.myc_selcityproper, 1);
        waitFor(() -> "朝阳区".equals(text(a, R.id.myc_cptext)));

        view(a, R.id.myc_jobtypetext).performClick();
        AlertDialog types = ShadowAlertDialog.getLatestAlertDialog();
        // Items 3 and 12 of the multi-choice list are joined with 、 in the field after the
        // positive button.
        types.getListView().performItemClick(null, 3, 3);
        types.getListView().performItemClick(null, 12, 12);
        types.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("家教、翻译", text(a, R.id.myc_jobtypetext));

        view(a, R.id.myc_birthday).performClick();
        AlertDialog date = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) date.findViewById(R.id.datePickerStart)).updateDate(2001, 2, 4);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "2001-03-04".equals(text(a, R.id.myc_birthday)));

        view(a, R.id.myc_jobtime).performClick();
        ((AdapterView<?>) view(a, R.id.gridview)).performItemClick(null, 2, 2);
        ((TextView) view(a, R.id.myc_name)).setText("赵新");
        ((TextView) view(a, R.id.myc_telPhone)).setText("13800000081");
        view(a, R.id.submit).performClick();
        waitFor(() -> a.isFinishing());

        JSONObject staff = server.store().find("staffs", "userId", "81");
        // The new staff id is copied into the session after the save.
        assertEquals(staff.getString("staffId"), p.getStaffId());
        assertEquals("北京市 北京市 朝阳区 2001-03-04 赵新", staff.getString("province") + " " + staff.getString("citys")
                + " " + staff.getString("cityRegion") + " " + staff.getString("birthDay") + " " + staff.getString("staffName"));
        // Two chosen job types give two staffJobs rows for the new staff id.
        assertEquals(2, server.store().rows("staffJobs").stream().filter(j -> staff.optString("staffId").equals(j.optString("staffID"))).count());
        assertEquals("2", server.store().find("userDates", "userId", "81").getString("dateId"));
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> "简历保存成功".equals(ShadowToast.getTextOfLatestToast()));

        MycResumeActivity b = openForm();
        waitFor(() -> "赵新".equals(text(b, R.id.myc_name)) && "朝阳区".equals(text(b, R.id.myc_cptext)));
        assertEquals("家教、翻译", text(b, R.id.myc_jobtypetext));
        view(b, R.id.myc_jobtypetext).performClick();
        AlertDialog more = ShadowAlertDialog.getLatestAlertDialog();
        // Adding item 13 when editing brings the types to three, and three staffJobs rows remain
        // after the save.
        more.getListView().performItemClick(null, 13, 13);
        more.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((TextView) view(b, R.id.myc_name)).setText("赵新新");
        view(b, R.id.submit).performClick();
        waitFor(() -> b.isFinishing());
        assertEquals(3, server.store().rows("staffJobs").stream().filter(j -> staff.optString("staffId").equals(j.optString("staffID"))).count());
        assertEquals("赵新新 " + staff.getString("staffId"), server.store().find("staffs", "userId", "81").getString("staffName") + " " + p.getStaffId());

        logIn("13800000002"); // a resume whose id has one digit
        MycResumeActivity c = openForm();
        waitFor(() -> "李娜".equals(text(c, R.id.myc_name)) && !"请选择".equals(text(c, R.id.myc_jobtypetext)));
        android.net.NetworkInfo online = network(null); // offline, the save fails and says so
        view(c, R.id.submit).performClick();
        waitFor(() -> "当前网络质量不佳，请链接网络……".equals(ShadowToast.getTextOfLatestToast()));
        network(online);
        view(c, R.id.submit).performClick();
        waitFor(() -> c.isFinishing() && "简历保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A real PNG of the given size, as a gallery or camera would hand over. */
    private static byte[] png(int w, int h) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // An all-black TYPE_INT_RGB image is encoded as PNG through ImageIO. The photo tests tell
        // images apart only by width: 16 for the seed, 30 from the gallery and 40 from the camera.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    private static int shownWidth(Activity a, int id) {
        Drawable d = ((ImageView) a.findViewById(id)).getDrawable();
        // -1 for any drawable that is not a bitmap, so width waits keep polling until a photo is
        // shown.
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getWidth() : -1;
    }

    @Test
    public void photosUploadedSetAsAvatarAndDeleted() throws Exception {
        PublicData p = logIn("13800000000");
        MycResumeActivity form = openForm();
        // The seeded avatar is 16 pixels wide.
        waitFor(() -> shownWidth(form, R.id.myc_headpic) == 16);
        view(form, R.id.myc_headpic).performClick();
        // The same upload intent is reused to open the upload screen three times, and it receives
        // the final result.
        Intent toUpload = shadowOf(form).getNextStartedActivityForResult().intent;
        MycUploadActivity up = Robolectric.buildActivity(MycUploadActivity.class, toUpload).setup().get();
        waitFor(() -> shownWidth(up, R.id.photo1) == 16);

        view(up, R.id.photo4).performClick();
        // Dialog item 1 opens the gallery; the picked content URI is registered with a PNG stream
        // before the result arrives.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent gallery = shadowOf(up).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(up.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png(30, 20)));
        shadowOf(up).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        view(up, R.id.photo4).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(up).getNextStartedActivityForResult().intent;
        // The camera reply carries no data. The picture is written to the file named by
        // EXTRA_OUTPUT, where the screen reads it.
        Files.write(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), png(40, 20));
        shadowOf(up).receiveResult(camera, Activity.RESULT_OK, null);
        up.submit(view(up, R.id.photo4));
        waitFor(up::isFinishing);

        // Both new photos are stored for user 1, and the first of them becomes the avatar in the
        // session and in the staff row.
        assertEquals(2, photos("1").size());
        assertEquals(p.getHeadUrl(), photos("1").get(0).getString("imgSrc"));
        assertEquals(p.getHeadUrl(), server.store().find("staffs", "userId", "1").getString("staffImg"));
        // Passing the upload screen's result code back makes the form show the new 30-pixel
        // avatar.
        shadowOf(form).receiveResult(toUpload, shadowOf(up).getResultCode(), new Intent());
        waitFor(() -> shownWidth(form, R.id.myc_headpic) == 30);

        MycUploadActivity again = Robolectric.buildActivity(MycUploadActivity.class, toUpload).setup().get();
        waitFor(() -> shownWidth(again, R.id.photo2) == 40);
        // Item 0 of the long-click menu makes that photo the avatar and closes the upload screen.
        view(again, R.id.photo2).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor(again::isFinishing);
        assertEquals("已设置为头像", ShadowToast.getTextOfLatestToast());
        String second = photos("1").get(1).getString("imgSrc");
        assertEquals(second, server.store().find("staffs", "userId", "1").getString("staffImg"));
        assertEquals(second, p.getHeadUrl());

        MycUploadActivity third = Robolectric.buildActivity(MycUploadActivity.class, toUpload).setup().get();
        waitFor(() -> shownWidth(third, R.id.photo1) == 30);
        // Item 1 deletes the first photo. The 40-pixel photo then moves into the first slot.
        view(third, R.id.photo1).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> photos("1").size() == 1 && shownWidth(third, R.id.photo1) == 40);
        // The staff query now returns only imgList with the single remaining photo.
        assertEquals("{\"imgList\":[" + photos("1").get(0) + "]}", soap("RoadStaffBillPort", "getStaffByUserId", "1"));
    }

    private static List<JSONObject> photos(String userId) {
        // rfImgId holds the owner's user id. Stream.toList needs Java 16 or later.
        return server.store().rows("images").stream().filter(i -> userId.equals(i.optString("rfImgId"))).toList();
    }

    /** A resume row as the resume library receives it from queryAll. */
    private static String row(String userId) throws Exception {
        // The first page of 15 rows is searched. A missing user ends the test with an
        // AssertionError.
        JSONArray rows = new JSONObject(soap("RoadStaffBillPort", "queryAll", "-1", "1", "15")).getJSONObject("list").getJSONArray("list");
        for (int i = 0; i < rows.length(); i++) {
            if (userId.equals(rows.getJSONObject(i).getString("userId"))) {
                return rows.getJSONObject(i).toString();
            }
        }
        throw new AssertionError("no resume of " + userId);
    }

    private static MycResumeDetailActivity detail(String json, String opentype, String pass) {
        // A null opentype or pass is still put as an extra; the screen receives null for it.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MycResumeDetailActivity.class)
                .putExtra("resumeJson", json).putExtra("opentype", opentype).putExtra("pass", pass);
        MycResumeDetailActivity d = Robolectric.buildActivity(MycResumeDetailActivity.class, i).setup().get();
        // The scroll view becomes visible once the resume has loaded.
        waitFor(() -> view(d, R.id.nav_scrollview).getVisibility() == View.VISIBLE);
        return d;
    }

    @Test
    public void anotherResumeCountedBefriendedAndReported() throws Exception {
        logIn("13800000000");
        MycResumeDetailActivity d = detail(row("3"), "resume", null);
        // "1/2" shows the first of the user's two photos.
        waitFor(() -> "四川省成都市高新区".equals(text(d, R.id.nav_address)) && "1/2".equals(text(d, R.id.nav_imgnum)));
        // Opening another user's resume raises the stored browse count to 8.
        waitFor(() -> "8".equals(server.store().find("staffs", "userId", "3").optString("browseNum")));
        view(d, R.id.nav_headPic).performClick();
        assertEquals(View.VISIBLE, view(d, R.id.nav_showlayout).getVisibility());

        view(d, R.id.nav_addfriend).performClick();
        waitFor(() -> "已加为好友".equals(text(d, R.id.nav_addfriend)));
        assertEquals("3", server.store().find("friends", "staffID", "1").getString("rfstaffID"));
        view(d, R.id.nav_report).performClick();
        waitFor(() -> "已举报".equals(text(d, R.id.nav_report)));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        // Result code 3 is left for the caller once the report succeeds.
        assertEquals(3, shadowOf(d).getResultCode());
        JSONObject again = new JSONObject(soap("RoadStaffBillPort", "getUser", "1", "3"));
        // A fresh getUser for the same pair shows both the friend flag and the report flag set to
        // Y.
        assertEquals("YY", again.getString("isFriend") + again.getString("isReport"));
    }

    @Test
    public void ownResumeAndFriendResume() throws Exception {
        logIn("13800000000");
        ActivityController<MycResumeDetailActivity> slow = Robolectric.buildActivity(MycResumeDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MycResumeDetailActivity.class).putExtra("opentype", "user"));
        synchronized (server.store()) { // the resume loads slower than the half second the photo query waits
            // While the test holds the store's monitor, server code that synchronizes on the store
            // waits. The resume reply therefore arrives after the photo query's half-second wait.
            slow.setup();
            Thread.sleep(800);
        }
        MycResumeDetailActivity own = slow.get();
        waitFor(() -> "编辑简历".equals(text(own, R.id.nav_addfriend)) && view(own, R.id.nav_scrollview).getVisibility() == View.VISIBLE);
        view(own, R.id.nav_headPic).performClick(); // the user's own photo, not the upload screen
        assertEquals(View.VISIBLE, view(own, R.id.nav_showlayout).getVisibility());
        // Viewing one's own resume shows the library button in place of the report button.
        assertEquals("小路 简历库 3", text(own, R.id.nav_name) + " " + text(own, R.id.nav_report) + " "
                + server.store().find("staffs", "userId", "1").optString("browseNum"));
        view(own, R.id.nav_report).performClick();
        assertEquals(MycResumeListActivity.class.getName(), shadowOf(own).getNextStartedActivity().getComponent().getClassName());

        soap("RoadFriendBillPort", "addFriend", "3", "1");
        // The report row is added directly, so the friend's resume opens already marked as
        // reported.
        server.store().rows("reports").add(new JSONObject().put("userID", "1").put("rfReportId", "3").put("rfReportTable", "RoadStaff"));
        String friendRow = new JSONObject(soap("RoadFriendBillPort", "getFriend", "1", "1", "15")).getJSONArray("list").getString(0);
        MycResumeDetailActivity friend = detail(friendRow, null, "MycFriend");
        waitFor(() -> "李娜".equals(text(friend, R.id.nav_name)));
        // Calling onRestart directly stands for returning to the screen; the name must stay filled
        // in.
        new android.app.Instrumentation().callActivityOnRestart(friend);
        assertEquals("李娜", text(friend, R.id.nav_name)); // back from another screen
        assertEquals("发送私信 已举报", text(friend, R.id.nav_addfriend) + " " + text(friend, R.id.nav_report));
        view(friend, R.id.nav_addfriend).performClick();
        Intent chat = shadowOf(friend).getNextStartedActivity();
        // The chat intent names the friend's user id as targetId in its data URI.
        assertEquals("3", chat.getData().getQueryParameter("targetId"));
        assertEquals("李娜", text(Robolectric.buildActivity(MessageKeFuActivity.class, chat).setup().get(), R.id.chat_contact_name));
        view(friend, R.id.nav_delFriend).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting a friend asks for confirmation, then finishes with result code 2 and removes
        // the friend row.
        waitFor(() -> friend.isFinishing() && "好友删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store().rows("friends").stream().noneMatch(f -> "1".equals(f.optString("staffID"))));
        assertEquals(2, shadowOf(friend).getResultCode());
    }

    @Test
    public void libraryListsFiltersAndOpensResumes() throws Exception {
        logIn("13800000000");
        ((List<Object>) (List<?>) server.store().rows("provinces")).add("broken"); // the service fails once
        MycResumeListActivity l = Robolectric.buildActivity(MycResumeListActivity.class).setup().get();
        ListView list = view(l, R.id.zListView);
        // The count text and the cached province JSON show that the first load completed despite
        // the failure.
        waitFor(() -> "有3份".equals(text(l, R.id.nav_resuCount)) && ACache.get(l).getAsString("proviceJson") != null);
        server.store().rows("provinces").remove("broken");
        view(l, R.id.nav_selResum).performClick();
        pick(l, R.id.spinner1, 1);
        pick(l, R.id.spinner2, 3);
        waitFor(() -> "家教".equals(((TextView) ((AdapterView<?>) view(l, R.id.spinner2)).getSelectedView()).getText().toString()));
        ((RadioButton) view(l, R.id.myc_wuman)).setChecked(true);
        view(l, R.id.nav_ok).performClick();
        waitFor(() -> "有1份".equals(text(l, R.id.nav_resuCount)));
        // The first data row sits just after the list's header views.
        int first = list.getHeaderViewsCount();
        View row = list.getAdapter().getView(first, null, list);
        assertEquals("李娜 家教", text(row, R.id.nav_frname) + " " + text(row, R.id.nav_resume));
        list.performItemClick(row, first, 0);
        Intent open = shadowOf(l).getNextStartedActivity();
        // Opening a row passes opentype "resume" and the row's own JSON.
        assertEquals("resume 3", open.getStringExtra("opentype") + " " + new JSONObject(open.getStringExtra("resumeJson")).getString("userId"));
        MycResumeListActivity again = Robolectric.buildActivity(MycResumeListActivity.class).setup().get();
        waitFor(() -> ((AdapterView<?>) view(again, R.id.spinner3)).getAdapter() != null); // the provinces are asked for again
    }

    @Test
    public void rulesOfFormAndStore() throws Exception {
        PublicData p = logIn("13800000081");
        p.setHeadUrl("download/head1.png");
        MycResumeActivity a = openForm();
        ((TextView) view(a, R.id.myc_name)).setText("赵新");
        view(a, R.id.submit).performClick();
        // A missing job type stops the submit before any service call, so no staff row is written.
        assertEquals("请选择兼职类型", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.store().find("staffs", "userId", "81"));

        JSONObject page2 = new JSONObject(soap("RoadStaffBillPort", "queryAll", "1", "2", "2"));
        // Page 2 with 2 rows per page over 3 resumes holds 1 row, and count still reports all 3.
        assertEquals(3, page2.getInt("count"));
        assertEquals(1, page2.getJSONObject("list").getJSONArray("list").length());
        // The filter JSON names the page and page size as strings, together with sex, province,
        // city and district.
        JSONObject f = new JSONObject("{\"page\":\"1\",\"pageNum\":\"15\",\"levelId\":\"-1\",\"staffsex\":\"男\","
                + "\"province\":\"四川省\",\"citys\":\"成都市\",\"citysRegion\":\"锦江区\",\"jobTypeID\":\"-1\"}");
        JSONArray found = new JSONObject(soap("RoadStaffBillPort", "queryAllSx", f.toString())).getJSONObject("list").getJSONArray("list");
        assertEquals("王明 1", found.getJSONObject(0).getString("staffName") + " " + found.length());
        // Modifying a user that has no resume fails, and so does adding a resume for a user who
        // already has one; both replies end in 失败.
        assertTrue(soap("RoadStaffBillPort", "modifyStaff", "{\"userId\":\"81\"}").endsWith("失败"));
        assertTrue(soap("RoadStaffBillPort", "addStaff", "{\"userId\":\"1\"}").endsWith("失败"));
    }

    @Test
    public void workRecordShowsFinishedJobsWithRating() throws Exception {
        logIn("13800000000");
        MycRsQueryActivity q = Robolectric.buildActivity(MycRsQueryActivity.class).setup().get();
        ViewGroup rows = view(q, R.id.linearLayout2);
        // Only finished jobs are listed, one row for user 1, showing the job, its organisation,
        // the rating and the date.
        waitFor(() -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        assertEquals("商场传单派发 成都星辰会展有限公司 好评 2024-05-27", text(row, R.id.nav_jobtype) + " "
                + text(row, R.id.nav_jobOrg) + " " + text(row, R.id.nav_qiyepingjia) + " " + text(row, R.id.nav_jobDate));
        assertEquals("小路", text(q, R.id.nav_name));
    }
}
