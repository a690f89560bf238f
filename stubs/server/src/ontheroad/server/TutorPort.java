// Stand-in for the OnTheRoad SOAP web service: RoadTutorBillPort (tutor profiles, invitation codes).
package ontheroad.server;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class TutorPort extends Port {
    TutorPort(OnTheRoadServer server) {
        super(server);
        on("getTutorOrPic", this::getTutorOrPic);
        on("getTutor", this::getTutor);
        on("addTutor", this::addTutor);
        on("updateTutor", this::updateTutor);
        on("compareRandom", this::compareRandom);
    }

    /** arg0 an invitation code: "Y" when the store holds it (table randoms), else "N". */
    String compareRandom(String[] a) {
        String code = arg(a, 0);
        return !none(code) && store().find("randoms", "randomCode", code.trim()) != null ? "Y" : "N";
    }

    /** arg0 the tutor's staffID: {"tutor":{...},"sum":topic count,"tutorPic":[newest 3 topics]}. */
    String getTutorOrPic(String[] a) throws Exception {
        JSONObject tutor = store().find("tutors", "staffID", arg(a, 0));
        if (tutor == null) {
            return "false";
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject topic : store().rows("topics")) {
            if (tutor.getString("tutorId").equals(topic.optString("tutorId"))) {
                rows.add(topic);
            }
        }
        JSONArray pics = new JSONArray();
        for (JSONObject topic : Topics.topics(store(), rows)) {
            if (pics.length() < 3) {
                pics.put(topic);
            }
        }
        return new JSONObject().put("tutor", Topics.tutor(store(), tutor)).put("sum", rows.size())
                .put("tutorPic", pics).toString();
    }

    /** arg0 user id: that user's tutor profile, or "false". */
    String getTutor(String[] a) throws Exception {
        JSONObject tutor = Topics.tutorOfUser(store(), arg(a, 0));
        return tutor == null ? "false" : Topics.tutor(store(), tutor).toString();
    }

    /** arg0 RoadTutorEntity JSON (staffID = the user id): a new tutor; its id, or a text with 失败. */
    String addTutor(String[] a) throws Exception {
        JSONObject in = new JSONObject(arg(a, 0));
        String userId = in.optString("staffID");
        if (store().find("users", "userId", userId) == null) {
            return "添加失败，用户不存在";
        }
        if (Topics.tutorOfUser(store(), userId) != null) {
            return "添加失败，你已是导师";
        }
        JSONObject staff = store().find("staffs", "userId", userId);
        JSONObject tutor = new JSONObject().put("tutorId", store().newId())
                .put("staffID", staff == null ? userId : staff.getString("staffId")).put("tutorScore", 0)
                .put("createSysDate", Store.now());
        store().rows("tutors").add(tutor);
        return save(tutor, in);
    }

    /** arg0 RoadTutorEntity JSON: the user's tutor profile changed; its id, or a text with 失败. */
    String updateTutor(String[] a) throws Exception {
        JSONObject in = new JSONObject(arg(a, 0));
        JSONObject tutor = Topics.tutorOfUser(store(), in.optString("staffID"));
        return tutor == null ? "修改失败，你还不是导师" : save(tutor, in);
    }

    /** Copies the sent fields (a null type keeps the stored one) and keeps sent images. */
    private String save(JSONObject tutor, JSONObject in) throws Exception {
        String id = tutor.getString("tutorId");
        for (String key : new String[] { "tutorName", "workHis", "graduatSchool", "mainAc", "tutorTypeId" }) {
            if (!none(in.optString(key, null))) {
                tutor.put(key, in.getString(key));
            }
        }
        String head = Topics.image(store(), in.optString("tutorImg", null), "tutor" + id + "_" + store().newId());
        String bg = Topics.image(store(), in.optString("tutorBgImg", null), "tutorbg" + id + "_" + store().newId());
        if (!none(head)) {
            tutor.put("tutorImg", head);
        }
        if (!none(bg)) {
            tutor.put("tutorBgImg", bg);
        }
        JSONArray books = in.optJSONArray("list");
        for (int i = 0; books != null && i < books.length(); i++) {
            String src = books.getJSONObject(i).optString("imgSrc", null);
            if (!none(src) && !"false".equals(src)) {
                String imgId = store().newId();
                store().rows("images").add(new JSONObject().put("imgId", imgId).put("imgType", "RoadTutorBook")
                        .put("imgSrc", Topics.image(store(), src, "book" + id + "_" + imgId))
                        .put("rfImgId", tutor.getString("staffID")).put("createSysDate", Store.now()));
            }
        }
        tutor.put("updateSysDate", Store.now());
        return id;
    }
}
