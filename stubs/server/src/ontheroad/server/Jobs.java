// Stand-in for the OnTheRoad SOAP web service: job rows as the app's lists read them.
package ontheroad.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Jobs {
    /** The bean property names of RoadPtJobEntity; every job element carries all of them. */
    static final String[] KEYS = { "userRole", "isApply", "updateDate", "updateOnTime", "isCancel",
            "applyStatus", "isCollect", "updateSysDate", "createDate", "createOnTime", "createSysDate",
            "ptJobID", "jobTypeId", "ptJobName", "ptJobContent", "ptJobDate", "pageView", "personNum",
            "messageSrc", "salary", "contact", "mobile", "orgid", "ptJobStartDate", "isActiv",
            "ptJobEndDate", "ptJobAddress", "province", "citys", "cityRegion", "userId", "orgName",
            "orgAuditStarNum", "jobTypeName", "jtType", "isAudit", "ptjobSettlement", "pubType", "lat",
            "lng", "workTime", "salaryUnit" };

    private Jobs() {
    }

    /** Whether the user (an id) applied for the job. */
    static boolean applied(Store store, String user, String jobId) {
        for (JSONObject ap : store.rows("applies")) {
            if (user != null && user.trim().equals(ap.optString("appStaffId")) && ap.optString("rfAppid").equals(jobId)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the user (an id) collected the row id of the table. */
    static boolean collected(Store store, String user, String id, String table) {
        for (JSONObject c : store.rows("collects")) {
            if (user != null && user.trim().equals(c.optString("staffID")) && c.optString("sCollTypeId").equals(id)
                    && c.optString("sCollTypeTable").equals(table)) {
                return true;
            }
        }
        return false;
    }

    /** A copy of the job row joined with its type, organisation and publisher. */
    static JSONObject view(Store store, JSONObject job) throws JSONException {
        JSONObject v = new JSONObject(job.toString());
        JSONObject type = store.find("jobTypes", "jobTypeId", job.optString("jobTypeId"));
        if (type != null) {
            v.put("jobTypeName", type.opt("jobTypeName"));
            v.put("jtType", type.opt("jtType"));
        }
        JSONObject org = store.find("orgs", "orgId", job.optString("orgid"));
        if (org != null) {
            v.put("orgName", org.opt("orgName"));
            v.put("orgAuditStarNum", org.opt("orgAuditStarNum"));
        }
        JSONObject publisher = store.find("users", "userId", job.optString("userId"));
        v.put("userRole", publisher != null ? publisher.opt("userRole") : job.opt("pubType"));
        v.put("ptJobDate", job.opt("ptJobEndDate"));
        splitDate(v, "update");
        splitDate(v, "create");
        v.put("isApply", v.has("isApply") ? v.get("isApply") : "N");
        v.put("isCollect", v.has("isCollect") ? v.get("isCollect") : "N");
        for (String key : KEYS) {
            if (!v.has(key)) {
                v.put(key, JSONObject.NULL);
            }
        }
        return v;
    }

    /** Fills xDate and xOnTime from xSysDate ("yyyy-MM-dd HH:mm:ss"). */
    static void splitDate(JSONObject v, String prefix) throws JSONException {
        String sys = v.optString(prefix + "SysDate", "");
        if (sys.length() >= 19) {
            v.put(prefix + "Date", sys.substring(0, 10));
            v.put(prefix + "OnTime", sys.substring(11, 19));
        }
    }

    /** Same city, with or without the trailing "市". */
    static boolean sameCity(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        return strip(a).equals(strip(b));
    }

    private static String strip(String city) {
        city = city.trim();
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    /** Newest first by update time, else creation time. */
    static void newestFirst(List<JSONObject> rows) {
        rows.sort(Comparator.comparing((JSONObject r) -> {
            String d = r.optString("updateSysDate", "");
            return d.isEmpty() || "null".equals(d) ? r.optString("createSysDate", "") : d;
        }).reversed());
    }

    /** One page (page counts from 1) of the rows. */
    static List<JSONObject> page(List<JSONObject> rows, String page, String pageNum) {
        int p = parse(page, 1), n = parse(pageNum, 15);
        int from = Math.max(0, (p - 1) * n);
        if (from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + n)));
    }

    /** {"list":[...]}; an empty list is the "no data" answer. */
    static String list(List<JSONObject> rows) throws JSONException {
        JSONArray array = new JSONArray();
        for (JSONObject r : rows) {
            array.put(r);
        }
        return new JSONObject().put("list", array).toString();
    }

    private static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
