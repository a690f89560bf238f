// Stand-in for the OnTheRoad SOAP web service: RoadStaffCollectBillPort (favourites).
package ontheroad.server;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class StaffCollectPort extends Port {
    StaffCollectPort(OnTheRoadServer server) {
        super(server);
        on("saveCollect", this::saveCollect);
        on("getAllCollPtJob", this::getAllCollPtJob);
        on("getAllCollTopic", this::getAllCollTopic);
        on("getAllCollAssembly", this::getAllCollAssembly);
        on("whetherCollTopic", this::whetherCollTopic);
    }

    /**
     * arg0 RoadStaffCollectEntity JSON (sCollTypeId, sCollTypeTable, staffID = the user id):
     * stores the favourite; 收藏成功, or 您已经收藏过了 when the user has it already.
     */
    String saveCollect(String[] a) throws Exception {
        JSONObject in = new JSONObject(arg(a, 0));
        String user = in.isNull("staffID") ? "" : in.optString("staffID").trim();
        String id = in.isNull("sCollTypeId") ? "" : in.optString("sCollTypeId").trim();
        String table = in.isNull("sCollTypeTable") ? "" : in.optString("sCollTypeTable").trim();
        if (none(user) || none(id)) {
            return "收藏失败";
        }
        if (Jobs.collected(store(), user, id, table)) {
            return "您已经收藏过了";
        }
        String now = Store.now();
        store().rows("collects").add(new JSONObject().put("sCollectId", store().newId()).put("sCollTypeId", id)
                .put("sCollTypeTable", table).put("staffID", user).put("createSysDate", now).put("updateSysDate", now));
        return "收藏成功";
    }

    /** An assembly (集结号) job is one a team publishes (pubType "T"), as getAsseJob lists them. */
    static boolean assembly(JSONObject job) {
        return "T".equals(job.optString("pubType"));
    }

    /** arg0 user id, arg1 page, arg2 page size: the firms' jobs the user collected. */
    String getAllCollPtJob(String[] a) throws Exception {
        return collectedJobs(a, false);
    }

    /** arg0 user id, arg1 page, arg2 page size: the assembly jobs the user collected. */
    String getAllCollAssembly(String[] a) throws Exception {
        return collectedJobs(a, true);
    }

    /** arg0 user id, arg1 page, arg2 page size: the topics the user collected, with photos. */
    String getAllCollTopic(String[] a) throws Exception {
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject c : Jobs.page(collects(arg(a, 0), "RoadTurTopic"), arg(a, 1), arg(a, 2))) {
            JSONObject topic = store().find("topics", "turTopicId", c.optString("sCollTypeId"));
            if (topic != null) {
                views.add(topicView(topic));
            }
        }
        return Jobs.list(views);
    }

    private String collectedJobs(String[] a, boolean assembly) throws Exception {
        String userId = arg(a, 0);
        List<JSONObject> jobs = new ArrayList<>();
        for (JSONObject c : collects(userId, "RoadPtJob")) {
            JSONObject job = store().find("jobs", "ptJobID", c.optString("sCollTypeId"));
            if (job != null && assembly(job) == assembly) {
                jobs.add(job);
            }
        }
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject job : Jobs.page(jobs, arg(a, 1), arg(a, 2))) {
            JSONObject v = Jobs.view(store(), job);
            v.put("isCollect", "Y");
            v.put("isApply", Jobs.applied(store(), userId, job.optString("ptJobID")) ? "Y" : "N");
            views.add(v);
        }
        return Jobs.list(views);
    }

    /** The user's collects of one table, newest first. */
    private List<JSONObject> collects(String userId, String table) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : store().rows("collects")) {
            if (userId != null && userId.trim().equals(c.optString("staffID"))
                    && table.equals(c.optString("sCollTypeTable"))) {
                rows.add(c);
            }
        }
        Jobs.newestFirst(rows);
        return rows;
    }

    /** A topic with its tutor's avatar (staffImg), its tutor and its photos (list). */
    private JSONObject topicView(JSONObject topic) throws Exception {
        JSONObject v = new JSONObject(topic.toString());
        JSONObject tutor = store().find("tutors", "tutorId", topic.optString("tutorId"));
        JSONObject staff = store().find("staffs", "userId", topic.optString("userID"));
        v.put("roadTutorEntity", tutor != null ? tutor : JSONObject.NULL);
        v.put("staffImg", tutor != null ? tutor.opt("tutorImg") : staff != null ? staff.opt("staffImg") : null);
        JSONArray pics = new JSONArray();
        for (JSONObject pic : store().rows("topicPics")) {
            if (topic.optString("turTopicId").equals(pic.optString("rfImgId"))) {
                pics.put(pic);
            }
        }
        v.put("list", pics);
        Jobs.splitDate(v, "update");
        Jobs.splitDate(v, "create");
        return v;
    }

    /** arg0 topic id, arg1 table, arg2 user id: "Y" when that user collected it, else "N". */
    String whetherCollTopic(String[] a) {
        return Jobs.collected(store(), arg(a, 2), arg(a, 0), arg(a, 1)) ? "Y" : "N";
    }
}
