package com.telmetia.ontheroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.telmetia.ontheroad.Activity.MainDsDetailActivity;
import com.telmetia.ontheroad.Activity.MainDsHtDetailActivity;
import com.telmetia.ontheroad.Activity.MainJobUpActivity;
import com.telmetia.ontheroad.Activity.MainSubRelActivity;
import com.telmetia.ontheroad.Entity.PublicData;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class TutorTopicTest extends ServerTestBase {

    /** Fills PublicData as a login does. */
    private static void login(String userId, String tutorId) {
        PublicData app = (PublicData) RuntimeEnvironment.getApplication();
        app.setUserID(userId);
        app.setToTurId(tutorId);
    }

    private static int rows(ListView list) {
        return list.getAdapter() == null ? -1
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static View row(ListView list, int i) {
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static Intent started(Activity a) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void topicListPagesFiltersAndOpensTopicTutorAndPublishing() throws Exception {
        for (int i = 1; i <= 14; i++) {
            server.store().rows("topics").add(new JSONObject().put("turTopicId", "x" + i).put("tutorId", "1")
                    .put("turTopicName", "旧话题" + i).put("turTopicContent", "内容").put("htLabelName", "其他")
                    .put("createSysDate", String.format("2023-01-%02d 09:00:00", i)));
        }
        login("2", "1");
        MainJobUpActivity a = Robolectric.buildActivity(MainJobUpActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.zListView);
        waitFor(() -> rows(list) == 15);
        assertEquals("面试前的三项准备", text(row(list, 0), R.id.nav_dshtTitle));
        list.setSelection(rows(list));
        waitFor(() -> rows(list) == 17);

        a.findViewById(R.id.nav_resuCount).performClick();
        Spinner types = (Spinner) a.findViewById(R.id.spinner);
        View screen = a.getWindow().getDecorView();
        waitFor(() -> "职业规划".equals(text(screen, R.id.xuzetextView1)));
        types.setSelection(1, false);
        waitFor(() -> "技能培训".equals(text(screen, R.id.xuzetextView1)));
        a.findViewById(R.id.nav_125).performClick();
        ViewGroup panel = (ViewGroup) a.findViewById(R.id.nav_dssxxq);
        panel.getChildAt(panel.getChildCount() - 1).performClick();
        waitFor(() -> rows(list) == 1);
        assertEquals("面试前的三项准备", text(row(list, 0), R.id.nav_dshtTitle));

        list.performItemClick(row(list, 0), list.getHeaderViewsCount(), 0);
        Intent topic = started(a);
        assertEquals(MainDsHtDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("3", new JSONObject(topic.getStringExtra("jobUpItemJson")).getString("turTopicId"));
        row(list, 0).findViewById(R.id.nav_dsheadpic).performClick();
        Intent tutor = started(a);
        assertEquals(MainDsDetailActivity.class.getName(), tutor.getComponent().getClassName());
        assertEquals("3", tutor.getStringExtra("tutorid"));
        a.findViewById(R.id.nav_htfb).performClick();
        assertEquals(MainSubRelActivity.class.getName(), started(a).getComponent().getClassName());
    }
}
