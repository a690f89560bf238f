// Stand-in for the OnTheRoad SOAP web service: RoadPtJobBillPort (part-time job lists).
package ontheroad.server;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class PtJobPort extends Port {
    PtJobPort(OnTheRoadServer server) {
        super(server);
        on("getAuditJob", this::getAuditJob);
        on("getJobOnlyOrg", this::getJobOnlyOrg);
    }

    /** arg0 {"page","pageNum","citys"}: audited jobs of the city. */
    String getAuditJob(String[] a) throws Exception {
        JSONObject q = new JSONObject(arg(a, 0));
        return Jobs.list(Jobs.page(audited(q.optString("citys"), null), q.optString("page"),
                q.optString("pageNum")));
    }

    /**
     * arg0 {"jobSrcType","page","pageNum","citys"}: audited jobs of the city published by
     * the given source (pubType); "null" means organisations ("E").
     */
    String getJobOnlyOrg(String[] a) throws Exception {
        JSONObject q = new JSONObject(arg(a, 0));
        String src = q.optString("jobSrcType", null);
        return Jobs.list(Jobs.page(audited(q.optString("citys"), none(src) ? "E" : src),
                q.optString("page"), q.optString("pageNum")));
    }

    /** Audited jobs of a city (and of one pubType when given), newest first, as views. */
    private List<JSONObject> audited(String city, String pubType) throws Exception {
        List<JSONObject> jobs = new ArrayList<>();
        for (JSONObject job : store().rows("jobs")) {
            if ("Y".equals(job.optString("isAudit")) && Jobs.sameCity(job.optString("citys"), city)
                    && (pubType == null || pubType.equals(job.optString("pubType")))) {
                jobs.add(job);
            }
        }
        Jobs.newestFirst(jobs);
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject job : jobs) {
            views.add(Jobs.view(store(), job));
        }
        return views;
    }
}
