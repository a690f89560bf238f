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
        on("getAllApplyMessage", this::getAllApplyMessage);
        on("getAllApplyWithAgree", this::getAllApplyWithAgree);
        on("cancelApplyById", this::cancelApplyById);
        on("cancelWorkById", this::cancelWorkById);
        on("getApplyMessage", this::getApplyMessage);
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
     * arg0 a RoadApplyEntity as JSON (rfAppid job, appStaffId applicant user, reStaffID
     * publisher): stored waiting (status "1"); "报名成功", or why not.
     */
    String newApply(String[] a) throws Exception {
        JSONObject in = new JSONObject(arg(a, 0));
        String jobId = in.optString("rfAppid"), userId = in.optString("appStaffId");
        if (none(userId) || store().find("users", "userId", userId) == null) {
            return "请先登录";
        }
        if (store().find("jobs", "ptJobID", jobId) == null) {
            return "该兼职不存在";
        }
        if (Jobs.applied(store(), userId, jobId)) {
            return "您已报名过该兼职";
        }
        String now = Store.now();
        JSONObject row = new JSONObject().put("applyid", store().newId()).put("rfAppid", jobId)
                .put("rfTable", none(in.optString("rfTable", null)) ? "RoadPtJob" : in.getString("rfTable"))
                .put("appStaffId", userId).put("reStaffID", in.opt("reStaffID"))
                .put("isAgree", "N").put("isSolve", "N").put("applyStatus", "1").put("isCancel", "N")
                .put("workEval", JSONObject.NULL).put("createSysDate", now).put("updateSysDate", now);
        store().rows("applies").add(row);
        return "报名成功";
    }

    /** arg0 user id, arg1 page, arg2 page size: the user's applications not yet finished (status not "4"). */
    String getAllApplyMessage(String[] a) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject ap : applies(arg(a, 0))) {
            if (!"4".equals(ap.optString("applyStatus"))) {
                rows.add(ap);
            }
        }
        return pageOf(rows, a);
    }

    /** arg0 user id, arg1 page, arg2 page size: the user's agreed applications (isAgree "Y") except cancelled work (status "6"). */
    String getAllApplyWithAgree(String[] a) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject ap : applies(arg(a, 0))) {
            if ("Y".equals(ap.optString("isAgree")) && !"6".equals(ap.optString("applyStatus"))) {
                rows.add(ap);
            }
        }
        return pageOf(rows, a);
    }

    /** arg0 apply id: a waiting application (status "1") is withdrawn; "取消报名成功", else "false". */
    String cancelApplyById(String[] a) {
        JSONObject ap = store().find("applies", "applyid", arg(a, 0));
        if (ap == null || !"1".equals(ap.optString("applyStatus"))) {
            return "false";
        }
        store().rows("applies").remove(ap);
        return "取消报名成功";
    }

    /**
     * arg0 apply id: an application in work (status "2", isCancel "N") is left (status "6")
     * and the applicant's score drops by 5; "取消工作成功", else "false".
     */
    String cancelWorkById(String[] a) throws Exception {
        JSONObject ap = store().find("applies", "applyid", arg(a, 0));
        if (ap == null || !"2".equals(ap.optString("applyStatus")) || !"N".equals(ap.optString("isCancel"))) {
            return "false";
        }
        ap.put("applyStatus", "6").put("isCancel", "Y").put("updateSysDate", Store.now());
        JSONObject staff = store().find("staffs", "userId", ap.optString("appStaffId"));
        if (staff != null) {
            staff.put("userScore", Math.max(0, staff.optDouble("userScore", 0) - 5));
        }
        return "取消工作成功";
    }

    /**
     * arg0 user id, arg1 page, arg2 page size: the user's applications the publisher answered
     * (isSolve "Y"), isAgree as "同意"/"拒绝", under both "jobHandle" and "list".
     */
    String getApplyMessage(String[] a) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject ap : applies(arg(a, 0))) {
            if ("Y".equals(ap.optString("isSolve"))) {
                rows.add(ap);
            }
        }
        Jobs.newestFirst(rows);
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject ap : Jobs.page(rows, arg(a, 1), arg(a, 2))) {
            JSONObject v = view(ap);
            v.put("isAgree", "Y".equals(ap.optString("isAgree")) ? "同意" : "拒绝");
            if (none(v.optString("orgName", null))) {
                JSONObject publisher = store().find("users", "userId", v.optString("userId"));
                v.put("orgName", publisher != null ? publisher.opt("userNickName") : "");
            }
            views.add(v);
        }
        JSONObject list = new JSONObject(Jobs.list(views));
        return list.put("jobHandle", new JSONObject(list.toString())).toString();
    }

    private String pageOf(List<JSONObject> rows, String[] a) throws Exception {
        Jobs.newestFirst(rows);
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject ap : Jobs.page(rows, arg(a, 1), arg(a, 2))) {
            views.add(view(ap));
        }
        return Jobs.list(views);
    }
}
