// Stand-in for the OnTheRoad SOAP web service: RoadJobTypeBillPort (job types).
package ontheroad.server;

import org.json.JSONObject;

class JobTypePort extends Port {
    JobTypePort(OnTheRoadServer server) {
        super(server);
        on("getJobType", this::getJobType);
    }

    /** No args: every job type {"jobTypeId","jobTypeName","jtType"}, in store order. */
    String getJobType(String[] a) throws Exception {
        return Jobs.list(store().rows("jobTypes"));
    }
}
