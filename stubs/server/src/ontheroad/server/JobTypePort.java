// Stand-in for the OnTheRoad SOAP web service: RoadJobTypeBillPort (job categories).
package ontheroad.server;

class JobTypePort extends Port {
    JobTypePort(OnTheRoadServer server) {
        super(server);
        on("getJobType", this::getJobType);
    }

    /** No args: {"list":[{jobTypeId, jobTypeName, jtType}, ...]}. */
    String getJobType(String[] a) throws Exception {
        return Jobs.list(store().rows("jobTypes"));
    }
}
