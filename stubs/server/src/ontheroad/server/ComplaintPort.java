// Stand-in for the OnTheRoad SOAP web service: RoadComplaintBillPort (complaints about jobs).
package ontheroad.server;

import org.json.JSONObject;

class ComplaintPort extends Port {
    ComplaintPort(OnTheRoadServer server) {
        super(server);
        on("addComp", this::addComp);
    }

    /** arg0 RoadComplaintEntity JSON: stored in complaints; "投诉成功", or "投诉失败" without text or target. */
    String addComp(String[] a) throws Exception {
        JSONObject c = Records.fresh(store(), arg(a, 0), "complaintId");
        if (none(c.optString("complaintContent", null)) || none(c.optString("rfComplaintId", null))) {
            return "投诉失败";
        }
        store().rows("complaints").add(c);
        return "投诉成功";
    }
}
