// Stand-in for the OnTheRoad SOAP web service: RoadStaffBillPort (resumes).
package ontheroad.server;

class StaffPort extends Port {
    StaffPort(OnTheRoadServer server) {
        super(server);
        on("deleteStaff", this::deleteStaff);
    }

    /** arg0 user id: removes that user's resume; "true" when one was removed, else "false". */
    String deleteStaff(String[] a) {
        String userId = arg(a, 0);
        if (none(userId) || "-1".equals(userId.trim())) {
            return "false";
        }
        boolean removed = store().rows("staffs").removeIf(s -> userId.trim().equals(s.optString("userId")));
        return String.valueOf(removed);
    }
}
