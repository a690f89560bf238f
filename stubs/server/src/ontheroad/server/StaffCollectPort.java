// Stand-in for the OnTheRoad SOAP web service: RoadStaffCollectBillPort (favourites).
package ontheroad.server;

import org.json.JSONObject;

class StaffCollectPort extends Port {
    StaffCollectPort(OnTheRoadServer server) {
        super(server);
        on("saveCollect", this::saveCollect);
        on("whetherCollTopic", this::whetherCollTopic);
    }

    /** arg0 RoadStaffCollectEntity JSON (sCollTypeId, sCollTypeTable, staffID = user id): kept once. */
    String saveCollect(String[] a) throws Exception {
        JSONObject in = new JSONObject(arg(a, 0));
        String id = in.optString("sCollTypeId"), table = in.optString("sCollTypeTable"), user = in.optString("staffID");
        if (none(id) || none(user)) {
            return "收藏失败";
        }
        if (collected(id, table, user)) {
            return "您已经收藏过了";
        }
        store().rows("collects").add(new JSONObject().put("sCollectId", store().newId()).put("sCollTypeId", id)
                .put("sCollTypeTable", table).put("staffID", user).put("createSysDate", Store.now()));
        return "收藏成功";
    }

    /** arg0 topic id, arg1 table, arg2 user id: "Y" when that user collected it, else "N". */
    String whetherCollTopic(String[] a) {
        return collected(arg(a, 0), arg(a, 1), arg(a, 2)) ? "Y" : "N";
    }

    private boolean collected(String id, String table, String user) {
        for (JSONObject c : store().rows("collects")) {
            if (c.optString("sCollTypeId").equals(id) && c.optString("sCollTypeTable").equals(table)
                    && c.optString("staffID").equals(user)) {
                return true;
            }
        }
        return false;
    }
}
