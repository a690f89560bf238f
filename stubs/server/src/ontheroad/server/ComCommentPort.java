// Stand-in for the OnTheRoad SOAP web service: RoadComCommentBillPort (consultations on a job).
package ontheroad.server;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class ComCommentPort extends Port {
    ComCommentPort(OnTheRoadServer server) {
        super(server);
        on("getComComment", this::getComComment);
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
}
