// Stand-in for the OnTheRoad SOAP web service: RoadFriendBillPort (friends).
package ontheroad.server;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

class FriendPort extends Port {
    FriendPort(OnTheRoadServer server) {
        super(server);
        on("getFriend", this::getFriend);
        on("addFriend", this::addFriend);
        on("delFriend", this::delFriend);
    }

    /**
     * arg0 user id, arg1 page, arg2 page size: the user's friends as resumes; page 1 as
     * {"list":[...]}, later pages as {"list":{"list":[...]}} (how the screen reads each).
     */
    String getFriend(String[] a) throws Exception {
        String userId = none(arg(a, 0)) ? "" : arg(a, 0).trim();
        Set<String> ids = new LinkedHashSet<>();
        for (JSONObject f : store().rows("friends")) {
            if (userId.equals(f.optString("staffID"))) {
                ids.add(f.optString("rfstaffID"));
            } else if (userId.equals(f.optString("rfstaffID"))) {
                ids.add(f.optString("staffID"));
            }
        }
        ids.remove(userId);
        List<JSONObject> rows = new ArrayList<>();
        for (String id : ids) {
            JSONObject v = resume(id, userId);
            if (v != null) {
                rows.add(v);
            }
        }
        JSONArray list = new JSONArray(Jobs.page(rows, arg(a, 1), arg(a, 2)));
        JSONObject page = new JSONObject().put("list", list);
        return "1".equals(arg(a, 1)) ? page.toString() : new JSONObject().put("list", page).toString();
    }

    /** The resume of a user with its level and whether the viewer reported that user, or null when the user has none. */
    private JSONObject resume(String userId, String viewer) throws Exception {
        JSONObject staff = store().find("staffs", "userId", userId);
        if (staff == null) {
            return null;
        }
        JSONObject v = new JSONObject(staff.toString());
        JSONObject level = store().find("levels", "levelId", staff.optString("levelId"));
        v.put("levelSrc", level != null ? level.opt("levelSrc") : null);
        v.put("levelName", level != null ? level.opt("levelName") : null);
        v.put("isReport", StaffPort.reported(store(), viewer, userId) ? "Y" : "N");
        Jobs.splitDate(v, "update");
        Jobs.splitDate(v, "create");
        return v;
    }

    /** arg0 the other user's id, arg1 own user id: "true" once they are friends. */
    String addFriend(String[] a) throws Exception {
        String other = arg(a, 0), me = arg(a, 1);
        if (none(other) || none(me) || "-1".equals(me.trim()) || other.trim().equals(me.trim())) {
            return "false";
        }
        if (friend(store(), me, other) == null) {
            JSONObject row = new JSONObject();
            row.put("friendId", store().newId());
            row.put("staffID", me.trim());
            row.put("rfstaffID", other.trim());
            row.put("isApply", "Y");
            row.put("createSysDate", Store.now());
            store().rows("friends").add(row);
        }
        return "true";
    }

    /** arg0 the other user's id, arg1 own user id: removes the friendship both ways; "true" if there was one. */
    String delFriend(String[] a) {
        String other = arg(a, 0), me = arg(a, 1);
        if (none(other) || none(me)) {
            return "false";
        }
        boolean removed = store().rows("friends").removeIf(f ->
                (me.trim().equals(f.optString("staffID")) && other.trim().equals(f.optString("rfstaffID")))
                || (other.trim().equals(f.optString("staffID")) && me.trim().equals(f.optString("rfstaffID"))));
        return String.valueOf(removed);
    }

    /** The row saying that user me has user other as a friend, or null. */
    static JSONObject friend(Store store, String me, String other) {
        for (JSONObject f : store.rows("friends")) {
            if (me.trim().equals(f.optString("staffID")) && other.trim().equals(f.optString("rfstaffID"))) {
                return f;
            }
        }
        return null;
    }
}
