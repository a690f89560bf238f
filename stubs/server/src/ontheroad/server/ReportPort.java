// Stand-in for the OnTheRoad SOAP web service: RoadReportBillPort (reports of users and content).
package ontheroad.server;

import org.json.JSONObject;

class ReportPort extends Port {
    ReportPort(OnTheRoadServer server) {
        super(server);
        on("addReport", this::addReport);
    }

    /** arg0 RoadReportEntity JSON (rfReportId, rfReportTable, userID, reportContent): "举报成功". */
    String addReport(String[] a) throws Exception {
        JSONObject r = new JSONObject(arg(a, 0));
        if (none(r.optString("rfReportId", null)) || none(r.optString("userID", null))
                || "-1".equals(r.optString("userID").trim())) {
            return "举报失败";
        }
        r.put("reportId", store().newId());
        r.put("createSysDate", Store.now());
        store().rows("reports").add(r);
        return "举报成功";
    }
}
