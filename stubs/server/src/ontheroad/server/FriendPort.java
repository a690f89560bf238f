// Stand-in for the OnTheRoad SOAP web service: RoadFriendBillPort (friends).
package ontheroad.server;

import org.json.JSONObject;

class FriendPort extends Port {
    FriendPort(OnTheRoadServer server) {
        super(server);
        on("addFriend", this::addFriend);
        on("delFriend", this::delFriend);
    }

    /** arg0 the other user's id, arg1 own user id: "true" once they are friends. */
    String addFriend(String[] a) throws Exception {
        String other = arg(a, 0), me = arg(a, 1);
        if (none(other) || none(me) || "-1".equals(me.trim()) || other.trim().equals(me.trim())) {
            return "false";
        }
        if (friend(me, other) == null) {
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
    JSONObject friend(String me, String other) {
        for (JSONObject f : store().rows("friends")) {
            if (me.trim().equals(f.optString("staffID")) && other.trim().equals(f.optString("rfstaffID"))) {
                return f;
            }
        }
        return null;
    }
}
