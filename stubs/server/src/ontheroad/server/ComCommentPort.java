// Stand-in for the OnTheRoad SOAP web service: RoadComCommentBillPort (consultations on a job).
package ontheroad.server;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class ComCommentPort extends Port {
    ComCommentPort(OnTheRoadServer server) {
        super(server);
        on("getComComment", this::getComComment);
        on("saveComComment", this::saveComComment);
    }

    /**
     * arg0 the commented row's id (rfComId), arg1 its table (rfTable, e.g. RoadPtJob): its
     * comments, oldest first, each with staffName = the writer's nickname.
     */
    String getComComment(String[] a) throws Exception {
        String id = arg(a, 0) == null ? "" : arg(a, 0).trim();
        String table = arg(a, 1);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : store().rows("comComments")) {
            if (id.equals(c.optString("rfComId")) && (none(table) || table.trim().equals(c.optString("rfTable")))) {
                JSONObject v = new JSONObject(c.toString());
                JSONObject user = store().find("users", "userId", c.optString("staffID"));
                if (none(v.optString("staffName", null))) {
                    v.put("staffName", user != null ? user.opt("userNickName") : JSONObject.NULL);
                }
                rows.add(v);
            }
        }
        Jobs.newestFirst(rows);
        java.util.Collections.reverse(rows);
        return Jobs.list(rows);
    }

    /** arg0 RoadComCommentEntity JSON: stored in comComments; "咨询成功", or "咨询失败" without text or target. */
    String saveComComment(String[] a) throws Exception {
        JSONObject c = Records.fresh(store(), arg(a, 0), "commentId");
        if (none(c.optString("comContent", null)) || none(c.optString("rfComId", null))) {
            return "咨询失败";
        }
        store().rows("comComments").add(c);
        return "咨询成功";
    }
}
