// Stand-in for the OnTheRoad SOAP web service: RoadStaffBillPort (resumes).
package ontheroad.server;

import org.json.JSONObject;

class StaffPort extends Port {
    StaffPort(OnTheRoadServer server) {
        super(server);
        on("deleteStaff", this::deleteStaff);
        on("addScoreByComment", this::addScoreByComment);
        on("addScoreByBrowse", this::addScoreByBrowse);
        on("addScoreByShare", this::addScoreByShare);
    }

    /** arg0 user id: removes that user's resume; "true" when one was removed, else "false". */
    String deleteStaff(String[] a) {
        String userId = arg(a, 0);
        if (none(userId) || "-1".equals(userId.trim())) {
            return "false";
        }
        boolean removed = store().rows("staffs").removeIf(s -> userId.trim().equals(s.optString("userId")));
        return String.valueOf(removed);
    }

    /** Score a user's resume earns for a comment. */
    static final int COMMENT_SCORE = 2;

    /**
     * arg0 RoadCommentEntity JSON (staffID = the writer's user id): stores the comment, counts it
     * on a commented topic and adds COMMENT_SCORE to the writer's resume; "true", or "false"
     * without text or writer.
     */
    String addScoreByComment(String[] a) throws Exception {
        org.json.JSONObject c = new org.json.JSONObject(none(arg(a, 0)) ? "{}" : arg(a, 0));
        String userId = c.optString("staffID").trim();
        if (none(c.optString("comContent", null)) || store().find("users", "userId", userId) == null) {
            return "false";
        }
        String now = Store.now();
        c.put("commentId", store().newId()).put("createSysDate", now).put("updateSysDate", now);
        Jobs.splitDate(c, "create");
        Jobs.splitDate(c, "update");
        store().rows("comments").add(c);
        if ("RoadTurTopic".equals(c.optString("rfTable"))) {
            org.json.JSONObject topic = store().find("topics", "turTopicId", c.optString("rfComId"));
            if (topic != null) {
                topic.put("commentNum", String.valueOf(topic.optInt("commentNum", 0) + 1));
            }
        }
        org.json.JSONObject staff = store().find("staffs", "userId", userId);
        if (staff != null) {
            staff.put("userScore", staff.optInt("userScore", 0) + COMMENT_SCORE);
        }
        return "true";
    }

    /** arg0 user id (may be empty), arg1 topic id: one more view, a point to the viewer's resume; the views. */
    String addScoreByBrowse(String[] a) throws Exception {
        return String.valueOf(addTo(arg(a, 1), "browseNum", arg(a, 0)));
    }

    /** arg0 user id, arg1 topic id: one more share of the topic, a point to the sharer's resume. */
    String addScoreByShare(String[] a) throws Exception {
        return String.valueOf(addTo(arg(a, 1), "shareNum", arg(a, 0)));
    }

    private int addTo(String topicId, String key, String userId) throws Exception {
        JSONObject topic = store().find("topics", "turTopicId", topicId);
        JSONObject staff = store().find("staffs", "userId", userId);
        if (staff != null) {
            staff.put("userScore", staff.optDouble("userScore", 0) + 1);
        }
        if (topic == null) {
            return 0;
        }
        int n = Topics.count(topic, key) + 1;
        topic.put(key, String.valueOf(n));
        return n;
    }
}
