// Stand-in for the OnTheRoad SOAP web service: RoadStaffJobBillPort (a resume's job types).
package ontheroad.server;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class StaffJobPort extends Port {
    StaffJobPort(OnTheRoadServer server) {
        super(server);
        on("getStaffJobOne", this::getStaffJobOne);
    }

    /** arg0 the resume owner's user id, arg1 the viewer: {"list":[{sJobId, staffID, jobTypeId, jobTypeName}]}. */
    String getStaffJobOne(String[] a) throws Exception {
        JSONObject staff = store().find("staffs", "userId", arg(a, 0) == null ? null : arg(a, 0).trim());
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject j : store().rows("staffJobs")) {
            if (staff != null && staff.optString("staffId").equals(j.optString("staffID"))) {
                rows.add(j);
            }
        }
        return Jobs.list(rows);
    }
}
