// Stand-in for the OnTheRoad SOAP web service: RoadCommentBillPort (comments on topics).
package ontheroad.server;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class CommentPort extends Port {
    CommentPort(OnTheRoadServer server) {
        super(server);
        on("getTutorComment", this::getTutorComment);
    }

    /**
     * arg0 topic id, arg1 table ("RoadTurTopic"), arg2 user id: {"list":[comments, oldest first,
     * each with its first two replies], "recTupic":[up to 3 other topics, newest first]}. A row
     * carries the commenter's head image in "updateDate" and the reply count in "updateOnTime".
     */
    String getTutorComment(String[] a) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject c : store().rows("comments")) {
            if (!c.optString("rfComId").equals(arg(a, 0)) || !c.optString("rfTable").equals(arg(a, 1))) {
                continue;
            }
            List<JSONObject> replies = new ArrayList<>();
            for (JSONObject r : store().rows("comComments")) {
                if (r.optString("rfComId").equals(c.optString("commentId"))
                        && "RoadComment".equals(r.optString("rfTable"))) {
                    replies.add(r);
                }
            }
            JSONObject staff = store().find("staffs", "userId", c.optString("staffID"));
            JSONObject row = new JSONObject().put("commentId", c.optString("commentId"))
                    .put("staffID", c.optString("staffID")).put("staffName", name(c.optString("staffID")))
                    .put("updateDate", staff == null ? "" : staff.optString("staffImg"))
                    .put("createDate", c.optString("createSysDate")).put("comContent", c.optString("comContent"))
                    .put("greatNum", c.optString("greatNum", "0")).put("updateOnTime", String.valueOf(replies.size()));
            for (int i = 1; i <= 2; i++) {
                JSONObject r = replies.size() >= i ? replies.get(i - 1) : null;
                row.put("staffName" + i, r == null ? "" : name(r.optString("staffID")) + "：");
                row.put("message" + i, r == null ? "" : r.optString("comContent"));
                row.put("commentId" + i, r == null ? "" : r.optString("commentId"));
            }
            list.put(row);
        }
        List<JSONObject> others = new ArrayList<>();
        for (JSONObject t : store().rows("topics")) {
            if (!t.optString("turTopicId").equals(arg(a, 0))) {
                others.add(t);
            }
        }
        JSONArray rec = new JSONArray();
        for (JSONObject t : Topics.topics(store(), others)) {
            if (rec.length() < 3) {
                rec.put(t);
            }
        }
        return new JSONObject().put("list", list).put("recTupic", rec).toString();
    }

    /** A user's shown name: the resume's name, else the nickname. */
    private String name(String userId) {
        JSONObject staff = store().find("staffs", "userId", userId);
        JSONObject user = store().find("users", "userId", userId);
        return staff != null ? staff.optString("staffName") : user != null ? user.optString("userNickName") : "";
    }
}
