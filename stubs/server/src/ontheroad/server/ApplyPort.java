// Stand-in for the OnTheRoad SOAP web service: RoadApplyBillPort (job applications).
package ontheroad.server;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

class ApplyPort extends Port {
    ApplyPort(OnTheRoadServer server) {
        super(server);
        on("getNumWithWork", this::getNumWithWork);
        on("getUserEval", this::getUserEval);
        on("newApply", this::newApply);
    }

    /**
     * arg0 user id: {"applyingNum","appliedNum","evaluateNum"}: applications waiting (status
     * "1"), agreed (isAgree "Y") and evaluated (with a workEval).
     */
    String getNumWithWork(String[] a) throws Exception {
        int applying = 0, applied = 0, evaluated = 0;
        for (JSONObject ap : applies(arg(a, 0))) {
            if ("1".equals(ap.optString("applyStatus"))) applying++;
            if ("Y".equals(ap.optString("isAgree"))) applied++;
            if (!none(ap.optString("workEval", null))) evaluated++;
        }
        return new JSONObject().put("applyingNum", applying).put("appliedNum", applied)
                .put("evaluateNum", evaluated).toString();
    }

    /** arg0 user id, arg1 page, arg2 page size: the evaluated applications joined with their jobs. */
    String getUserEval(String[] a) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject ap : applies(arg(a, 0))) {
            if (!none(ap.optString("workEval", null))) {
                rows.add(ap);
            }
        }
        Jobs.newestFirst(rows);
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject ap : Jobs.page(rows, arg(a, 1), arg(a, 2))) {
            views.add(view(ap));
        }
        return Jobs.list(views);
    }

    /** The job view with the application's fields on top (also as "applyId"). */
    JSONObject view(JSONObject row) throws Exception {
        JSONObject apply = new JSONObject(row.toString());
        JSONObject job = store().find("jobs", "ptJobID", apply.optString("rfAppid"));
        JSONObject v = Jobs.view(store(), job != null ? job : new JSONObject());
        Jobs.splitDate(apply, "update");
        Jobs.splitDate(apply, "create");
        for (Iterator<String> it = apply.keys(); it.hasNext(); ) {
            String key = it.next();
            v.put(key, apply.get(key));
        }
        v.put("applyId", apply.opt("applyid"));
        return v;
    }

    /** The applications made by a user. */
    List<JSONObject> applies(String userId) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject ap : store().rows("applies")) {
            if (userId != null && userId.trim().equals(ap.optString("appStaffId"))) {
                rows.add(ap);
            }
        }
        return rows;
    }

    /**
     * arg0 RoadApplyEntity JSON (rfAppid = job id, appStaffId = the applicant's user id,
     * reStaffID = the publisher's user id): stores a waiting application; 报名成功, or a refusal
     * text when the job is unknown or the user applied already.
     */
    String newApply(String[] a) throws Exception {
        JSONObject in = new JSONObject(arg(a, 0));
        String user = in.isNull("appStaffId") ? "" : in.optString("appStaffId").trim();
        String jobId = in.isNull("rfAppid") ? "" : in.optString("rfAppid").trim();
        if (none(user) || store().find("jobs", "ptJobID", jobId) == null) {
            return "报名失败，该兼职不存在";
        }
        for (JSONObject ap : applies(user)) {
            if (jobId.equals(ap.optString("rfAppid"))) {
                return "您已报名过该兼职";
            }
        }
        String now = Store.now();
        store().rows("applies").add(new JSONObject().put("applyid", store().newId()).put("rfAppid", jobId)
                .put("rfTable", in.optString("rfTable", "RoadPtJob")).put("appStaffId", user)
                .put("reStaffID", in.isNull("reStaffID") ? JSONObject.NULL : in.optString("reStaffID").trim())
                .put("isAgree", "N").put("isSolve", "N").put("applyStatus", "1").put("isCancel", "Y")
                .put("workEval", JSONObject.NULL).put("createSysDate", now).put("updateSysDate", now));
        return "报名成功";
    }
}
