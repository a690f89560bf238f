/*
 * Robolectric tests that drive the account screens against the server set up in ServerTestBase:
 * registration with SMS codes, login from different entry points, password reset, the personal
 * centre, settings, the update download, logout and feedback. Helpers fill EditTexts, click views,
 * read the SMS the app sends through the shadow SmsManager and hand background results to waitFor.
 * Results are checked in the app's PublicData and in the server store's rows. Tests share that
 * store and the application object, so several of them set or clear the user id themselves.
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
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmetia.ontheroad.Activity.*;
import com.telmetia.ontheroad.Entity.PublicData;
import com.telmetia.ontheroad.utill.ACache;

import java.io.File;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class AccountTest extends ServerTestBase {

    private static PublicData data() {
        // The application object is the PublicData the app stores the logged-in user's id, name
        // and token in.
        return (PublicData) RuntimeEnvironment.getApplication();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Returns the next intent the activity started; each call takes one from the shadow's queue,
     * so calls must follow the order the app started them.
     */
    private static Intent started(Activity a) {
        Intent[] i = new Intent[1];
        waitFor(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null);
        return i[0];
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String simpleName(Intent intent) {
        // Only the simple class name is compared, so assertions do not depend on the package.
        String name = intent.getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /** Taps send and reads the code from the SMS to phone. */
    private static String smsCode(Activity a, int button, String phone) {
        // Clearing the last parameters means only the SMS triggered by this click is seen.
        // Removing every non-digit leaves just the code, since the message template itself has no
        // digits.
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        sms.clearLastSentTextMessageParams();
        click(a, button);
        waitFor(() -> sms.getLastSentTextMessageParams() != null);
        assertEquals(phone, sms.getLastSentTextMessageParams().getDestinationAddress());
        return sms.getLastSentTextMessageParams().getText().replaceAll("\\D", "");
    }

    private static MycLoginActivity logIn(String phone, String password, String pass) {
        // The "pass" extra tells the login screen where it was opened from, and the tests check
        // which screen it opens afterwards.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MycLoginActivity.class).putExtra("pass", pass);
        MycLoginActivity login = Robolectric.buildActivity(MycLoginActivity.class, intent).setup().get();
        type(login, R.id.myc_loginname, phone);
        type(login, R.id.myc_password, password);
        click(login, R.id.myc_loginbtn);
        return login;
    }

    private static MycRegistActivity fillRegister(String phone, String password) {
        // Ticks the agreement checkbox and enters the password twice; the verification code is
        // left for the caller.
        MycRegistActivity reg = Robolectric.buildActivity(MycRegistActivity.class).setup().get();
        type(reg, R.id.myc_inputmobile, phone);
        type(reg, R.id.myc_password, password);
        type(reg, R.id.myc_newpassword, password);
        click(reg, R.id.checkbox);
        return reg;
    }

    private static MycActivity personalCentre() {
        // The personal centre is a tab of HomeActivity, a TabActivity, so the hosted activity is
        // read from its LocalActivityManager.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.action_myc).performClick();
        waitFor(() -> true);
        return (MycActivity) ((TabActivity) home).getLocalActivityManager().getCurrentActivity();
    }

    @Test
    public void registerWithSmsCodeThenNewAccountLogsIn() throws Exception {
        // The thread snapshot is passed to loopsEnded at the end. Flow: an empty code is rejected,
        // then a wrong code, then the right code with a different phone, so the code is bound to
        // its phone; the correct pair registers, finishes with result 2 and stores the password.
        // Registering the same phone again fails, and logging in from "MainMyc" opens the resume
        // screen.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        MycRegistActivity reg = fillRegister("13900000001", "pw1");
        click(reg, R.id.regist);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        String code = smsCode(reg, R.id.myc_send, "13900000001");
        type(reg, R.id.myc_vercode, "000000");
        click(reg, R.id.regist);
        assertEquals("验证码不对，请重新输入", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.myc_vercode, code);
        type(reg, R.id.myc_inputmobile, "13900000002");
        // Reset so the next assertion cannot pass on the previous, identical toast.
        ShadowToast.reset();
        click(reg, R.id.regist);
        assertEquals("验证码不对，请重新输入", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.myc_inputmobile, "13900000001");
        click(reg, R.id.regist);
        waitFor(reg::isFinishing);
        assertEquals(2, shadowOf(reg).getResultCode());
        JSONObject user = server.store().find("users", "userLoginName", "13900000001");
        assertEquals("pw1", user.getString("userPassword"));

        MycRegistActivity again = fillRegister("13900000001", "pw2");
        type(again, R.id.myc_vercode, smsCode(again, R.id.myc_send, "13900000001"));
        click(again, R.id.regist);
        waitToast("该手机号已注册");
        assertFalse(again.isFinishing());

        MycLoginActivity login = logIn("13900000001", "pw1", "MainMyc");
        waitFor(login::isFinishing);
        assertEquals(user.getString("userId"), data().getUserID());
        assertEquals("MycResumeActivity", simpleName(started(login)));
        loopsEnded(before);
    }

    @Test
    public void loginFromGuideRemembersAccountForNextStart() throws Exception {
        // A wrong password comes first; the collectback view is hidden when the login is opened
        // from "Guide". Ticking checkBox1 and logging in stores the user, and the later part
        // clears the user id and marks the guide as seen, so SplashActivity's start-up alone must
        // restore the same account.
        MycLoginActivity login = logIn("13800000000", "wrong", "Guide");
        waitToast("用户名或密码错误");
        assertEquals(View.GONE, login.findViewById(R.id.collectback).getVisibility());
        click(login, R.id.checkBox1);
        type(login, R.id.myc_password, "123456");
        click(login, R.id.myc_loginbtn);
        waitFor(login::isFinishing);
        JSONObject user = server.store().find("users", "userLoginName", "13800000000");
        assertEquals(user.getString("userId"), data().getUserID());
        assertEquals("小路", data().getUserName());
        assertEquals(user.getString("rongToken"), data().getRongToken());
        assertEquals("HomeActivity", simpleName(started(login)));

        data().setUserID("");
        RuntimeEnvironment.getApplication().getSharedPreferences("my_pref", Context.MODE_PRIVATE)
                .edit().putString("guide_activity", "false").commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> user.optString("userId").equals(data().getUserID()));
    }

    @Test
    public void resetPasswordWithSmsCode() throws Exception {
        // A reset for a number the server does not know fails. Changing the number after the code
        // was sent is rejected, and a fresh code for the right number succeeds and stores the new
        // password; afterwards the old password fails and the new one logs in as user "1".
        MycLookpwdActivitity reset = Robolectric.buildActivity(MycLookpwdActivitity.class).setup().get();
        type(reset, R.id.myc_registName, "13999999999");
        type(reset, R.id.myc_newpwd, "newpw");
        type(reset, R.id.myc_newpasswords, "newpw");
        type(reset, R.id.myc_vercode2, smsCode(reset, R.id.myc_send2, "13999999999"));
        click(reset, R.id.myc_regbtn);
        waitToast("修改密码失败");
        type(reset, R.id.myc_registName, "13800000000");
        click(reset, R.id.myc_regbtn);
        assertEquals("验证码不对，请重新输入", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.myc_vercode2, smsCode(reset, R.id.myc_send2, "13800000000"));
        click(reset, R.id.myc_regbtn);
        waitToast("修改密码成功");
        assertEquals("GoHomeActivity", started(reset).getStringExtra("intent"));
        assertEquals("newpw", server.store().find("users", "userLoginName", "13800000000").getString("userPassword"));

        logIn("13800000000", "123456", null);
        waitToast("用户名或密码错误");
        MycLoginActivity login = logIn("13800000000", "newpw", null);
        waitFor(login::isFinishing);
        assertEquals("1", data().getUserID());
    }

    @Test
    public void personalCentreLoggedOutAndLoggedIn() throws Exception {
        // Logged out, the centre shows the default name and asks for login on collect; the login
        // button opens login with "MainMyc". An extra pending application row is added before
        // logging in so the applying count reads 2, and the test then waits for the head and level
        // images to arrive as bitmaps.
        MycActivity myc = personalCentre();
        assertEquals("人在路上", text(myc, R.id.myc_uname));
        click(myc, R.id.myc_collect);
        click(myc, R.id.myc_collect);
        assertEquals("请先登录……", ShadowToast.getTextOfLatestToast());
        click(myc, R.id.myc_login);
        assertEquals("MainMyc", started(myc).getStringExtra("pass"));

        server.store().rows("applies").add(new JSONObject().put("applyid", "9").put("rfAppid", "1")
                .put("appStaffId", "1").put("applyStatus", "1").put("isAgree", "N"));
        waitFor(logIn("13800000000", "123456", null)::isFinishing);
        myc = personalCentre();
        ImageView head = (ImageView) myc.findViewById(R.id.myc_login);
        ImageView level = (ImageView) myc.findViewById(R.id.myc_ulevel);
        TextView applying = (TextView) myc.findViewById(R.id.myc_appling_messag_num);
        waitFor(() -> head.getDrawable() instanceof BitmapDrawable && level.getDrawable() instanceof BitmapDrawable
                && "2".equals(applying.getText().toString()));
        assertEquals("小路", text(myc, R.id.myc_uname));
        assertEquals("1", text(myc, R.id.myc_appled_messag_num));
        assertEquals("1", text(myc, R.id.myc_appraise_messag_num));
        // Waits for the thread behind myHandler's looper to end, so the count loading is over
        // before the row clicks.
        Thread counts = ((Handler) ReflectionHelpers.getField(myc, "myHandler")).getLooper().getThread();
        waitFor(() -> !counts.isAlive());

        // Earlier started intents are cleared so started() returns each row's own intent.
        shadowOf(myc).clearNextStartedActivities();
        int[] rows = {R.id.myc_applying_layout, R.id.myc_appled_layout, R.id.myc_appraise_layout, R.id.myc_rs,
                R.id.myc_collect, R.id.myc_friend, R.id.myc_setup};
        // Each entry is the expected screen plus its "isAudit" extra, in the same order as rows.
        String[] opens = {"MycMyApplyActivity n", "MycMyApplyActivity y", "MycMyApplyActivity appraise",
                "MycRsQueryActivity null", "MycCollectActivity null", "MycFriendActivity null", "MycSetupActivity null"};
        for (int i = 0; i < rows.length; i++) {
            click(myc, rows[i]);
            Intent intent = started(myc);
            assertEquals(opens[i], simpleName(intent) + " " + intent.getStringExtra("isAudit"));
        }

        // Invite-code dialog: an empty entry and a wrong code are rejected, and an accepted code
        // is passed on as the "content" extra of the instructor screen.
        click(myc, R.id.myc_tutorresume);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.myc_sure).performClick();
        assertEquals("输入内容不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.myc_input)).setText("NOPE");
        dialog.findViewById(R.id.myc_sure).performClick();
        waitToast("您的邀请码不正确，请重新输入！");
        ((EditText) dialog.findViewById(R.id.myc_input)).setText("RZLS2024");
        dialog.findViewById(R.id.myc_sure).performClick();
        Intent instr = started(myc);
        assertEquals("MycInstrActivity", simpleName(instr));
        assertEquals("RZLS2024", instr.getStringExtra("content"));
        waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void settingsRowsEachDoTheirThing() throws Exception {
        MycSetupActivity setup = Robolectric.buildActivity(MycSetupActivity.class).setup().get();
        click(setup, R.id.myc_newNumManage);
        assertEquals("MycManageActivity", simpleName(started(setup)));
        File cached = new File(setup.getCacheDir(), "img.png");
        assertTrue(cached.createNewFile());
        click(setup, R.id.myc_newClierData);
        assertFalse(cached.exists());
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        click(setup, R.id.myc_newPushMassage);
        assertFalse(((CheckBox) setup.findViewById(R.id.myc_ckPushMassage)).isChecked());
        assertEquals("N", ACache.get(setup).getAsString("pushMessage"));
        click(setup, R.id.myc_newVerUpdates);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        click(setup, R.id.myc_newAbout);
        Intent about = started(setup);
        assertEquals("关于", about.getStringExtra("title"));
        assertEquals("about.html", about.getStringExtra("url"));
        click(setup, R.id.myc_qiye);
        Intent idea = started(setup);
        assertEquals("MycIdeaBackActivity", simpleName(idea));
        assertEquals(null, idea.getStringExtra("plFlag"));
    }

    @Test
    public void newerVersionDownloadsPackageAndOpensInstaller() throws Exception {
        // Raising the server version to 2 makes HomeActivity offer an update; accepting it
        // downloads the package, shows 100% and opens the installer on a file the same size as the
        // served resource. The settings version check then also leads to the installer.
        server.store().app().put("version", 2);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent install = started(home);
        TextView percent = (TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.pronum);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("100%", percent.getText().toString());
        byte[] served = AccountTest.class.getResourceAsStream("/download/ontheroad.apk").readAllBytes();
        assertEquals(served.length, new File(install.getData().getPath()).length());

        MycSetupActivity setup = Robolectric.buildActivity(MycSetupActivity.class).setup().get();
        click(setup, R.id.myc_newVerUpdates);
        assertEquals("application/vnd.android.package-archive", started(setup).getType());
    }

    @Test
    public void manageAccountLogsOutAndOpensLogin() {
        // Logging out clears the user id and resets the screen; the row then opens login with
        // "MycManage", and logging in from there returns home through the "GoHomeActivity" extra
        // and starts nothing else.
        waitFor(logIn("13800000000", "123456", null)::isFinishing);
        MycManageActivity manage = Robolectric.buildActivity(MycManageActivity.class).setup().get();
        assertEquals("小路", text(manage, R.id.myc_username));
        click(manage, R.id.myc_logout);
        assertEquals("", data().getUserID());
        assertEquals("点击登录", text(manage, R.id.myc_username));
        assertEquals(View.GONE, manage.findViewById(R.id.myc_logout).getVisibility());
        ((View) manage.findViewById(R.id.myc_next).getParent()).performClick();
        Intent login = started(manage);
        assertEquals("MycLoginActivity", simpleName(login));
        assertEquals("MycManage", login.getStringExtra("pass"));
        shadowOf(manage).clearNextStartedActivities();
        MycLoginActivity again = logIn("13800000000", "123456", "MycManage");
        waitFor(again::isFinishing);
        assertEquals("GoHomeActivity", started(again).getStringExtra("intent"));
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    private static MycIdeaBackActivity submitIdea(String plFlag, String crJson, String text) {
        // plFlag picks the kind of submission and CrJson names the target record; textView2 is the
        // submit button.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MycIdeaBackActivity.class)
                .putExtra("plFlag", plFlag).putExtra("CrJson", crJson);
        MycIdeaBackActivity idea = Robolectric.buildActivity(MycIdeaBackActivity.class, intent).setup().get();
        type(idea, R.id.myc_idea, text);
        click(idea, R.id.textView2);
        return idea;
    }

    @Test
    public void feedbackComplaintConsultAndTopicCommentAreStored() throws Exception {
        data().setUserID("1");
        MycIdeaBackActivity idea = submitIdea(null, null, "");
        assertEquals(View.VISIBLE, idea.findViewById(R.id.myc_qq).getVisibility());
        assertEquals("您还没有发表意见哦！", ShadowToast.getTextOfLatestToast());
        type(idea, R.id.myc_idea, "希望多些周末兼职");
        click(idea, R.id.textView2);
        waitFor(idea::isFinishing);
        assertEquals("希望多些周末兼职", only("feedBacks").getString("fbContent"));

        String job = "{\"rfComId\":\"1\",\"staffID\":\"1\",\"rfTable\":\"RoadPtJob\",\"ishf\":\"N\"}";
        waitFor(submitIdea("jzts", job, "要交押金")::isFinishing);
        JSONObject complaint = only("complaints");
        assertEquals("要交押金", complaint.getString("complaintContent"));
        assertEquals("1", complaint.getString("rfComplaintId"));

        MycIdeaBackActivity consult = submitIdea("jzpl", job, "几点上班？");
        waitFor(consult::isFinishing);
        assertEquals(2, shadowOf(consult).getResultCode());
        assertEquals("RoadPtJob", only("comComments").getString("rfTable"));

        String topic = "{\"rfComId\":\"1\",\"staffID\":\"1\",\"rfTable\":\"RoadTurTopic\",\"ishf\":\"N\"}";
        int score = server.store().find("staffs", "userId", "1").getInt("userScore");
        waitFor(submitIdea("htpl", topic, "说得好")::isFinishing);
        waitToast("话题评论成功");
        assertEquals("说得好", only("comments").getString("comContent"));
        assertEquals("1", server.store().find("topics", "turTopicId", "1").getString("commentNum"));
        assertEquals(score + 2, server.store().find("staffs", "userId", "1").getInt("userScore"));
        String comment = "{\"rfComId\":\"" + only("comments").getString("commentId")
                + "\",\"staffID\":\"1\",\"rfTable\":\"RoadComment\",\"ishf\":\"N\"}";
        waitFor(submitIdea("htplpl", comment, "同意")::isFinishing);
        assertEquals("RoadComment", server.store().rows("comments").get(1).getString("rfTable"));
    }

    private static JSONObject only(String table) {
        // Asserts the table holds exactly one row, showing that each submission went to its own
        // table.
        List<JSONObject> rows = server.store().rows(table);
        assertEquals(1, rows.size());
        return rows.get(0);
    }
}
