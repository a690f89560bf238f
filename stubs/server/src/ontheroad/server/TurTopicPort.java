// Stand-in for the OnTheRoad SOAP web service: RoadTurTopicBillPort (tutors' topics).
package ontheroad.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class TurTopicPort extends Port {
    TurTopicPort(OnTheRoadServer server) {
        super(server);
        on("getTuAllTopic", this::getTuAllTopic);
        on("delTopPic", this::delTopPic);
        on("getAllTopic", this::getAllTopic);
        on("getAllTopicSx", this::getAllTopicSx);
        on("addGreat", this::addGreat);
        on("saveTopPic", this::saveTopPic);
    }

    /** arg0 tutor id, arg1 page, arg2 page size: the tutor's topics, newest first. */
    String getTuAllTopic(String[] a) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : store().rows("topics")) {
            if (!none(arg(a, 0)) && arg(a, 0).trim().equals(t.optString("tutorId"))) {
                rows.add(t);
            }
        }
        Jobs.newestFirst(rows);
        return Jobs.list(Jobs.page(rows, arg(a, 1), arg(a, 2)));
    }

    /** arg0 topic id: removes the topic with its photos and collects; "true", or "false" when unknown. */
    String delTopPic(String[] a) {
        String id = none(arg(a, 0)) ? "" : arg(a, 0).trim();
        if (!store().rows("topics").removeIf(t -> id.equals(t.optString("turTopicId")))) {
            return "false";
        }
        store().rows("topicPics").removeIf(p -> id.equals(p.optString("rfImgId")));
        store().rows("collects").removeIf(c -> "RoadTurTopic".equals(c.optString("sCollTypeTable"))
                && id.equals(c.optString("sCollTypeId")));
        return "true";
    }

    /** arg0 page (from 1), arg1 rows a page: all topics, newest first, as {"list":[...]}. */
    String getAllTopic(String[] a) throws Exception {
        return Jobs.list(Jobs.page(Topics.topics(store(), store().rows("topics")), arg(a, 0), arg(a, 1)));
    }

    /**
     * arg0 page, arg1 rows a page, arg2 {"DSType","CreLevel","HtrqValue"}: topics of tutors of
     * that type (and of that levelId when CreLevel, the checked star count, is sent);
     * HtrqValue "20"/"60" = made in the last 20/60 days, "61" = older than 60 days, "0" = any date.
     */
    String getAllTopicSx(String[] a) throws Exception {
        JSONObject q = new JSONObject(arg(a, 2));
        String type = q.optString("DSType", null);
        String level = q.optString("CreLevel", null);
        int days = "0".equals(q.optString("HtrqValue", "0")) ? 0 : Integer.parseInt(q.getString("HtrqValue"));
        String limit = daysAgo(days > 60 ? 60 : days);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject topic : store().rows("topics")) {
            JSONObject tutor = store().find("tutors", "tutorId", topic.optString("tutorId"));
            String made = topic.optString("createSysDate");
            if (tutor != null && (none(type) || type.equals(tutor.optString("tutorTypeId")))
                    && (none(level) || level.equals(tutor.optString("levelId")))
                    && (days == 0 || (days > 60 ? made.compareTo(limit) < 0 : made.compareTo(limit) >= 0))) {
                rows.add(topic);
            }
        }
        return Jobs.list(Jobs.page(Topics.topics(store(), rows), arg(a, 0), arg(a, 1)));
    }

    /** arg0 topic id, arg1 user id: one more like, kept in greats; the new count. */
    String addGreat(String[] a) throws Exception {
        JSONObject topic = store().find("topics", "turTopicId", arg(a, 0));
        if (topic == null) {
            return "false";
        }
        int n = Topics.count(topic, "theGreatNum") + 1;
        topic.put("theGreatNum", String.valueOf(n));
        store().rows("greats").add(new JSONObject().put("greatId", store().newId()).put("rfComId", arg(a, 0))
                .put("rfTable", "RoadTurTopic").put("staffID", arg(a, 1)).put("createSysDate", Store.now()));
        return String.valueOf(n);
    }

    /**
     * arg0 RoadTurTopicEntity JSON (title, content, tutorId, userID, label, "list" of Base64
     * photos): stores the topic and its photos; "false" without a title, content or tutor.
     */
    String saveTopPic(String[] a) throws Exception {
        JSONObject in = new JSONObject(arg(a, 0));
        JSONObject tutor = store().find("tutors", "tutorId", in.optString("tutorId"));
        if (none(in.optString("turTopicName", null)) || none(in.optString("turTopicContent", null))
                || tutor == null) {
            return "false";
        }
        String id = store().newId();
        String now = Store.now();
        store().rows("topics").add(new JSONObject().put("turTopicId", id)
                .put("turTopicName", in.getString("turTopicName")).put("turTopicContent", in.getString("turTopicContent")).put("tutorId", tutor.getString("tutorId"))
                .put("userID", in.opt("userID")).put("htLabelName", in.opt("htLabelName"))
                .put("htLabelLevelId", in.opt("htLabelLevelId")).put("theGreatNum", "0").put("commentNum", "0")
                .put("browseNum", "0").put("shareNum", "0").put("createSysDate", now).put("updateSysDate", now));
        JSONArray photos = in.optJSONArray("list");
        for (int i = 0; photos != null && i < photos.length(); i++) {
            String src = photos.getJSONObject(i).optString("imgSrc", null);
            if (none(src) || "false".equals(src)) {
                continue;
            }
            String imgId = store().newId();
            store().rows("topicPics").add(new JSONObject().put("imgId", imgId)
                    .put("imgSrc", Topics.image(store(), src, "topic" + id + "_" + imgId))
                    .put("imgType", "RoadTutorTopic").put("rfImgId", id).put("createSysDate", now));
        }
        return "话题发表成功";
    }

    private static String daysAgo(int days) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - days * 86400000L));
    }
}
