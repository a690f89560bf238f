// Stand-in for the OnTheRoad SOAP web service: RoadStaffCollectBillPort (favourites).
package ontheroad.server;

import org.json.JSONObject;

class StaffCollectPort extends Port {
    StaffCollectPort(OnTheRoadServer server) {
        super(server);
        on("saveCollect", this::saveCollect);
    }

    /**
     * arg0 RoadStaffCollectEntity JSON (sCollTypeId, sCollTypeTable, staffID = the user id):
     * stores the favourite; 收藏成功, or 您已经收藏过了 when the user has it already.
     */
    String saveCollect(String[] a) throws Exception {
        JSONObject in = new JSONObject(arg(a, 0));
        String user = in.isNull("staffID") ? "" : in.optString("staffID").trim();
        String id = in.isNull("sCollTypeId") ? "" : in.optString("sCollTypeId").trim();
        String table = in.isNull("sCollTypeTable") ? "" : in.optString("sCollTypeTable").trim();
        if (none(user) || none(id)) {
            return "收藏失败";
        }
        for (JSONObject c : store().rows("collects")) {
            if (user.equals(c.optString("staffID")) && id.equals(c.optString("sCollTypeId"))
                    && table.equals(c.optString("sCollTypeTable"))) {
                return "您已经收藏过了";
            }
        }
        String now = Store.now();
        store().rows("collects").add(new JSONObject().put("sCollectId", store().newId()).put("sCollTypeId", id)
                .put("sCollTypeTable", table).put("staffID", user).put("createSysDate", now).put("updateSysDate", now));
        return "收藏成功";
    }
}
