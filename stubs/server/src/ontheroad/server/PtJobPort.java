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
        on("getAllPtJobSx", this::getAllPtJobSx);
        on("getJobIgnoreOrg", this::getJobIgnoreOrg);
        on("getJobByCondition", this::getJobByCondition);
        on("getAllNewPtJob", this::getAllNewPtJob);
        on("getNearJob", this::getNearJob);
        on("getAsseJob", this::getAsseJob);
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

    /**
     * arg0 {"jobSrcType","jobTypeID","cityRegion","page","pageNum","citys"}: audited jobs of the
     * city with the given source (pubType), job type and district; "null" (or null) for any.
     */
    String getAllPtJobSx(String[] a) throws Exception {
        JSONObject q = new JSONObject(arg(a, 0));
        return Jobs.list(Jobs.page(filtered(q, false, true), q.optString("page"), q.optString("pageNum")));
    }

    /** arg0 {"jobSrcType","page","pageNum","citys"}: audited jobs of the city not published by organisations. */
    String getJobIgnoreOrg(String[] a) throws Exception {
        JSONObject q = new JSONObject(arg(a, 0));
        return Jobs.list(Jobs.page(filtered(q, true, false), q.optString("page"), q.optString("pageNum")));
    }

    /** As getJobIgnoreOrg, also by "jobTypeID" and "cityRegion". */
    String getJobByCondition(String[] a) throws Exception {
        JSONObject q = new JSONObject(arg(a, 0));
        return Jobs.list(Jobs.page(filtered(q, true, true), q.optString("page"), q.optString("pageNum")));
    }

    /** arg0 {"page","pageNum","citys"}: every active job of the city, audited or not yet, newest first. */
    String getAllNewPtJob(String[] a) throws Exception {
        JSONObject q = new JSONObject(arg(a, 0));
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject job : store().rows("jobs")) {
            if ("Y".equals(job.optString("isActiv")) && Jobs.sameCity(job.optString("citys"), q.optString("citys"))) {
                views.add(Jobs.view(store(), job));
            }
        }
        Jobs.newestFirst(views);
        return Jobs.list(Jobs.page(views, q.optString("page"), q.optString("pageNum")));
    }

    /**
     * arg0 {"page","pageNum","citys","lat","lng"}: audited jobs within NEAR_KM of the position,
     * nearest first, each with "range" ("850m", "1.2km"); none without a position.
     */
    String getNearJob(String[] a) throws Exception {
        JSONObject q = new JSONObject(arg(a, 0));
        List<JSONObject> views = new ArrayList<>();
        if (!none(q.optString("lat", null)) && !none(q.optString("lng", null))) {
            double lat = Double.parseDouble(q.getString("lat")), lng = Double.parseDouble(q.getString("lng"));
            for (JSONObject v : byDistance(anywhere(null), lat, lng)) {
                if (v.getDouble("meters") <= NEAR_KM * 1000) {
                    views.add(v);
                }
            }
        }
        for (JSONObject v : views) {
            v.remove("meters");
        }
        return Jobs.list(Jobs.page(views, q.optString("page"), q.optString("pageNum")));
    }

    /**
     * arg0 {"page","pageNum","lat","lng","userId"} (numbers unquoted): the assembly jobs (audited,
     * published by teams, pubType "T"), nearest first when a position is sent, else newest first;
     * isCollect / isApply say whether that user collected / applied for each.
     */
    String getAsseJob(String[] a) throws Exception {
        JSONObject q = new JSONObject(arg(a, 0));
        List<JSONObject> views = anywhere("T");
        if (!none(q.optString("lat", null)) && !none(q.optString("lng", null))) {
            views = byDistance(views, Double.parseDouble(q.getString("lat")), Double.parseDouble(q.getString("lng")));
        }
        String user = q.isNull("userId") ? null : q.optString("userId");
        for (JSONObject v : views) {
            v.remove("meters");
            v.put("isCollect", Jobs.collected(store(), user, v.optString("ptJobID"), "RoadPtJob") ? "Y" : "N");
            v.put("isApply", Jobs.applied(store(), user, v.optString("ptJobID")) ? "Y" : "N");
        }
        return Jobs.list(Jobs.page(views, q.optString("page"), q.optString("pageNum")));
    }

    static final double NEAR_KM = 50;

    /** Audited jobs of every city (of one pubType when given), newest first, as views. */
    private List<JSONObject> anywhere(String pubType) throws Exception {
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject job : store().rows("jobs")) {
            if ("Y".equals(job.optString("isAudit")) && (pubType == null || pubType.equals(job.optString("pubType")))) {
                views.add(Jobs.view(store(), job));
            }
        }
        Jobs.newestFirst(views);
        return views;
    }

    /** Audited jobs of the city; ignoreOrg drops organisations' jobs; withCondition adds type and district. */
    private List<JSONObject> filtered(JSONObject q, boolean ignoreOrg, boolean withCondition) throws Exception {
        String src = q.isNull("jobSrcType") ? null : q.optString("jobSrcType", null);
        String type = q.isNull("jobTypeID") ? null : q.optString("jobTypeID", null);
        String region = q.isNull("cityRegion") ? null : q.optString("cityRegion", null);
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject v : audited(q.optString("citys"), none(src) ? null : src.trim())) {
            if (ignoreOrg && "E".equals(v.optString("pubType"))) {
                continue;
            }
            if (withCondition && (!none(type) && !type.trim().equals(v.optString("jobTypeId"))
                    || !none(region) && !region.trim().equals(v.optString("cityRegion")))) {
                continue;
            }
            views.add(v);
        }
        return views;
    }

    /** The views that have a position, nearest first, each with "meters" and "range". */
    private static List<JSONObject> byDistance(List<JSONObject> views, double lat, double lng) throws Exception {
        List<JSONObject> near = new ArrayList<>();
        for (JSONObject v : views) {
            try {
                double m = meters(lat, lng, Double.parseDouble(v.getString("lat")), Double.parseDouble(v.getString("lng")));
                v.put("meters", m);
                v.put("range", m < 1000 ? Math.round(m) + "m" : String.format(java.util.Locale.ROOT, "%.1fkm", m / 1000));
                near.add(v);
            } catch (RuntimeException | org.json.JSONException e) {
                // no position: not near anything
            }
        }
        near.sort(java.util.Comparator.comparingDouble(v -> v.optDouble("meters")));
        return near;
    }

    /** Great-circle distance in metres. */
    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
