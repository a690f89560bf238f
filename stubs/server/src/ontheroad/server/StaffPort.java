// Stand-in for the OnTheRoad SOAP web service: RoadStaffBillPort (resumes).
package ontheroad.server;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class StaffPort extends Port {
    StaffPort(OnTheRoadServer server) {
        super(server);
        on("deleteStaff", this::deleteStaff);
        on("addScoreByComment", this::addScoreByComment);
        on("addScoreByBrowse", this::addScoreByBrowse);
        on("addScoreByShare", this::addScoreByShare);
        on("query", this::query);
        on("addStaff", this::addStaff);
        on("modifyStaff", this::modifyStaff);
        on("getUser", this::getUser);
        on("queryAll", this::queryAll);
        on("queryAllSx", this::queryAllSx);
        on("updateBrowseNum", this::updateBrowseNum);
        on("getStaffByUserId", this::getStaffByUserId);
        on("modifyUserImage", this::modifyUserImage);
        on("deleteUserImage", this::deleteUserImage);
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

    /** Score a user's resume earns for a comment. */
    static final int COMMENT_SCORE = 2;

    /**
     * arg0 RoadCommentEntity JSON (staffID = the writer's user id): stores the comment, counts it
     * on a commented topic and adds COMMENT_SCORE to the writer's resume; "true", or "false"
     * without text or writer.
     */
    String addScoreByComment(String[] a) throws Exception {
        JSONObject c = new JSONObject(none(arg(a, 0)) ? "{}" : arg(a, 0));
        String userId = c.optString("staffID").trim();
        if (none(c.optString("comContent", null)) || store().find("users", "userId", userId) == null) {
            return "false";
        }
        String now = Store.now();
        c.put("commentId", store().newId()).put("createSysDate", now).put("updateSysDate", now);
        Jobs.splitDate(c, "create");
        Jobs.splitDate(c, "update");
        store().rows("comments").add(c);
        if ("RoadTurTopic".equals(c.optString("rfTable"))) {
            JSONObject topic = store().find("topics", "turTopicId", c.optString("rfComId"));
            if (topic != null) {
                topic.put("commentNum", String.valueOf(topic.optInt("commentNum", 0) + 1));
            }
        }
        JSONObject staff = store().find("staffs", "userId", userId);
        if (staff != null) {
            staff.put("userScore", staff.optInt("userScore", 0) + COMMENT_SCORE);
        }
        return "true";
    }

    /** arg0 user id (may be empty), arg1 topic id: one more view, a point to the viewer's resume; the views. */
    String addScoreByBrowse(String[] a) throws Exception {
        return String.valueOf(addTo(arg(a, 1), "browseNum", arg(a, 0)));
    }

    /** arg0 user id, arg1 topic id: one more share of the topic, a point to the sharer's resume. */
    String addScoreByShare(String[] a) throws Exception {
        return String.valueOf(addTo(arg(a, 1), "shareNum", arg(a, 0)));
    }

    private int addTo(String topicId, String key, String userId) throws Exception {
        JSONObject topic = store().find("topics", "turTopicId", topicId);
        JSONObject staff = store().find("staffs", "userId", userId);
        if (staff != null) {
            staff.put("userScore", staff.optDouble("userScore", 0) + 1);
        }
        if (topic == null) {
            return 0;
        }
        int n = Topics.count(topic, key) + 1;
        topic.put(key, String.valueOf(n));
        return n;
    }

    /** The resume fields the edit form sends and modifyStaff takes over. */
    private static final String[] FORM = { "staffName", "staffMobile", "staffSex", "staffHeight", "staffImg",
            "staffOnSelf", "staffSettlement", "birthDay", "province", "citys", "cityRegion", "workHis", "email" };

    /** arg0 user id: that user's resume (as the form reads it), or "false". */
    String query(String[] a) throws Exception {
        JSONObject staff = staffOf(arg(a, 0));
        return staff == null ? "false" : view(staff, arg(a, 0)).toString();
    }

    /** arg0 RoadStaffEntity JSON: a new resume for its userId; answers the staff id, or text ending 失败. */
    String addStaff(String[] a) throws Exception {
        JSONObject sent = new JSONObject(arg(a, 0));
        String userId = sent.optString("userId", "").trim();
        if (none(userId) || "-1".equals(userId) || store().find("users", "userId", userId) == null) {
            return "简历添加失败";
        }
        if (staffOf(userId) != null) {
            return "简历已存在，添加失败";
        }
        JSONObject staff = new JSONObject();
        String staffId = store().newId();
        staff.put("staffId", staffId);
        staff.put("userId", userId);
        for (String key : FORM) {
            staff.put(key, sent.optString(key, ""));
        }
        JSONObject level = store().rows("levels").isEmpty() ? null : store().rows("levels").get(0);
        staff.put("levelId", level == null ? "" : level.optString("levelId"));
        staff.put("userScore", 0);
        staff.put("browseNum", "0");
        staff.put("createSysDate", Store.now());
        staff.put("updateSysDate", Store.now());
        store().rows("staffs").add(staff);
        saveLists(staff, sent);
        return staffId;
    }

    /** arg0 RoadStaffEntity JSON: updates the resume of its userId; answers the staff id, or text ending 失败. */
    String modifyStaff(String[] a) throws Exception {
        JSONObject sent = new JSONObject(arg(a, 0));
        JSONObject staff = staffOf(sent.optString("userId", null));
        if (staff == null) {
            return "简历修改失败";
        }
        for (String key : FORM) {
            if (sent.has(key) && !sent.isNull(key)) {
                staff.put(key, sent.getString(key));
            }
        }
        staff.put("updateSysDate", Store.now());
        saveLists(staff, sent);
        return staff.getString("staffId");
    }

    /** arg0 viewer's user id (may be null), arg1 the resume owner's user id: the resume, or "false". */
    String getUser(String[] a) throws Exception {
        JSONObject staff = staffOf(arg(a, 1));
        return staff == null ? "false" : view(staff, arg(a, 0)).toString();
    }

    /** arg0 viewer's user id, arg1 page, arg2 page size: {"count":N,"list":{"list":[resumes]}}. */
    String queryAll(String[] a) throws Exception {
        return pageOf(new ArrayList<>(store().rows("staffs")), arg(a, 1), arg(a, 2), arg(a, 0));
    }

    /**
     * arg0 JSON {page, pageNum, levelId, staffsex, province, citys, citysRegion, jobTypeID}, "-1" = any:
     * the matching resumes as queryAll answers them.
     */
    String queryAllSx(String[] a) throws Exception {
        JSONObject f = new JSONObject(arg(a, 0));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject s : store().rows("staffs")) {
            if (matches(f, "levelId", s.optString("levelId")) && matches(f, "staffsex", s.optString("staffSex"))
                    && matches(f, "province", s.optString("province")) && matches(f, "citys", s.optString("citys"))
                    && matches(f, "citysRegion", s.optString("cityRegion"))
                    && (any(f.optString("jobTypeID")) || jobs(s).stream()
                            .anyMatch(j -> f.optString("jobTypeID").trim().equals(j.optString("jobTypeId"))))) {
                rows.add(s);
            }
        }
        return pageOf(rows, f.optString("page"), f.optString("pageNum"), null);
    }

    /** arg0 viewer's user id, arg1 staff id: counts a view by another user; "true" when counted. */
    String updateBrowseNum(String[] a) throws Exception {
        JSONObject staff = store().find("staffs", "staffId", arg(a, 1) == null ? null : arg(a, 1).trim());
        if (staff == null || (arg(a, 0) != null && arg(a, 0).trim().equals(staff.optString("userId")))) {
            return "false";
        }
        staff.put("browseNum", String.valueOf(staff.optInt("browseNum", 0) + 1));
        return "true";
    }

    /** arg0 user id: {"imgList":[{imgId, imgSrc, imgType, rfImgId}]} of that user's photos; {} when none. */
    String getStaffByUserId(String[] a) throws Exception {
        List<JSONObject> imgs = images(arg(a, 0));
        JSONObject r = new JSONObject();
        if (!imgs.isEmpty()) {
            r.put("imgList", new JSONArray(imgs));
        }
        return r.toString();
    }

    /**
     * arg0 JSON {staffId, userId, userImage, Image1..3, imageId}: each ImageN (Base64, or "false") replaces
     * the user's Nth photo or is added; the avatar becomes userImage, else the photo imageId. Answers the
     * avatar's URL, or 提交失败.
     */
    String modifyUserImage(String[] a) throws Exception {
        JSONObject sent = new JSONObject(arg(a, 0));
        String userId = sent.optString("userId", "").trim();
        if (none(userId) || "-1".equals(userId) || store().find("users", "userId", userId) == null) {
            return "提交失败";
        }
        String avatar = null;
        for (int n = 1; n <= 3; n++) {
            String data = sent.optString("Image" + n, "false");
            if (none(data) || "false".equals(data.trim())) {
                continue;
            }
            String src = saveImage(data);
            if (src == null) {
                return "提交失败";
            }
            List<JSONObject> imgs = images(userId);
            if (n <= imgs.size()) {
                imgs.get(n - 1).put("imgSrc", src).put("updateSysDate", Store.now());
            } else if (imgs.size() < 3) {
                JSONObject img = new JSONObject();
                img.put("imgId", store().newId());
                img.put("imgSrc", src);
                img.put("imgType", "RoadStaff");
                img.put("rfImgId", userId);
                img.put("createSysDate", Store.now());
                img.put("updateSysDate", Store.now());
                store().rows("images").add(img);
            }
            if (data.equals(sent.optString("userImage"))) {
                avatar = src;
            }
        }
        String userImage = sent.optString("userImage", "false");
        if (avatar == null && !none(userImage) && !"false".equals(userImage.trim())) {
            avatar = saveImage(userImage);
            if (avatar == null) {
                return "提交失败";
            }
        }
        JSONObject chosen = store().find("images", "imgId", sent.optString("imageId", "false"));
        if (avatar == null && chosen != null && userId.equals(chosen.optString("rfImgId"))) {
            avatar = chosen.getString("imgSrc");
        }
        JSONObject user = store().find("users", "userId", userId);
        JSONObject staff = staffOf(userId);
        if (avatar == null) {
            avatar = staff != null ? staff.optString("staffImg", "false") : user.optString("userImg", "false");
            return none(avatar) ? "false" : avatar;
        }
        user.put("userImg", avatar);
        if (staff != null) {
            staff.put("staffImg", avatar);
        }
        return avatar;
    }

    /** arg0 image id: removes that photo; "true" when one was removed. */
    String deleteUserImage(String[] a) {
        String id = arg(a, 0) == null ? "" : arg(a, 0).trim();
        return String.valueOf(store().rows("images").removeIf(i -> id.equals(i.optString("imgId"))));
    }

    private JSONObject staffOf(String userId) {
        return none(userId) ? null : store().find("staffs", "userId", userId.trim());
    }

    /** A user's photos, oldest first. */
    private List<JSONObject> images(String userId) {
        List<JSONObject> imgs = new ArrayList<>();
        for (JSONObject i : store().rows("images")) {
            if (userId != null && userId.trim().equals(i.optString("rfImgId")) && "RoadStaff".equals(i.optString("imgType"))) {
                imgs.add(i);
            }
        }
        return imgs;
    }

    /** Stores a Base64 picture (an optional data: prefix and line breaks allowed): its path, or null. */
    private String saveImage(String base64) {
        String text = base64.trim();
        if (text.startsWith("data:") && text.contains(",")) {
            text = text.substring(text.indexOf(',') + 1);
        }
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (data.length < 4) {
            return null;
        }
        boolean png = (data[0] & 0xff) == 0x89 && data[1] == 'P';
        String name = "u" + store().newId() + (png ? ".png" : ".jpg");
        store().putUpload(name, data);
        return "download/" + name;
    }

    /** Replaces the resume's job types (staffJobs) and free times (userDates) with the sent ones. */
    private void saveLists(JSONObject staff, JSONObject sent) throws Exception {
        String staffId = staff.getString("staffId"), userId = staff.getString("userId");
        JSONArray jobs = sent.optJSONArray("roadStaffJobEntities");
        if (jobs != null) {
            store().rows("staffJobs").removeIf(j -> staffId.equals(j.optString("staffID")));
            for (int i = 0; i < jobs.length(); i++) {
                JSONObject j = jobs.getJSONObject(i);
                if (!none(j.optString("jobTypeId", null))) {
                    store().rows("staffJobs").add(new JSONObject().put("sJobId", store().newId()).put("staffID", staffId)
                            .put("jobTypeId", j.getString("jobTypeId").trim()).put("jobTypeName", j.optString("jobTypeName", "").trim()));
                }
            }
        }
        JSONArray dates = sent.optJSONArray("roadUserDateEntities");
        if (dates != null) {
            store().rows("userDates").removeIf(d -> userId.equals(d.optString("userId")));
            for (int i = 0; i < dates.length(); i++) {
                JSONObject d = dates.getJSONObject(i);
                if (!none(d.optString("dateId", null))) {
                    store().rows("userDates").add(new JSONObject().put("userDateid", store().newId()).put("userId", userId)
                            .put("dateId", d.getString("dateId").trim()));
                }
            }
        }
    }

    private List<JSONObject> jobs(JSONObject staff) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject j : store().rows("staffJobs")) {
            if (staff.optString("staffId").equals(j.optString("staffID"))) {
                rows.add(j);
            }
        }
        return rows;
    }

    /** A resume as the screens read it: the row, its job types and free times, age, level and viewer flags. */
    JSONObject view(JSONObject staff, String viewer) throws Exception {
        JSONObject v = new JSONObject(staff.toString());
        for (String key : FORM) {
            if (v.isNull(key)) {
                v.put(key, "");
            }
        }
        JSONArray jobs = new JSONArray();
        StringBuilder names = new StringBuilder();
        for (JSONObject j : jobs(staff)) {
            jobs.put(j);
            names.append(names.length() == 0 ? "" : "、").append(j.optString("jobTypeName"));
        }
        JSONArray dates = new JSONArray();
        for (JSONObject d : store().rows("userDates")) {
            if (staff.optString("userId").equals(d.optString("userId"))) {
                dates.put(d);
            }
        }
        v.put("roadStaffJobEntities", jobs);
        v.put("roadUserDateEntities", dates);
        v.put("staffJob", names.toString());
        try {
            v.put("staffAge", Period.between(LocalDate.parse(v.getString("birthDay").trim()), LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            v.put("staffAge", staff.optInt("staffAge", 0));
        }
        JSONObject level = store().find("levels", "levelId", staff.optString("levelId"));
        v.put("levelName", level == null ? "" : level.optString("levelName"));
        v.put("levelSrc", level == null ? "false" : level.optString("levelSrc"));
        v.put("browseNum", staff.optString("browseNum", "0"));
        String me = none(viewer) ? "" : viewer.trim(), owner = staff.optString("userId");
        v.put("isFriend", FriendPort.friend(store(), me, owner) != null ? "Y" : "N");
        v.put("isReport", reported(store(), me, owner) ? "Y" : "N");
        return v;
    }

    /** Whether user me reported user owner. */
    static boolean reported(Store store, String me, String owner) {
        for (JSONObject r : store.rows("reports")) {
            if (me.equals(r.optString("userID")) && owner.equals(r.optString("rfReportId"))
                    && "RoadStaff".equals(r.optString("rfReportTable"))) {
                return true;
            }
        }
        return false;
    }

    /** One page of resumes, newest first: {"count":total,"list":{"list":[...]}}. */
    private String pageOf(List<JSONObject> rows, String page, String pageNum, String viewer) throws Exception {
        Jobs.newestFirst(rows);
        JSONArray list = new JSONArray();
        for (JSONObject s : Jobs.page(rows, page, pageNum)) {
            list.put(view(s, viewer));
        }
        return new JSONObject().put("count", rows.size()).put("list", new JSONObject().put("list", list)).toString();
    }

    private static boolean any(String value) {
        return none(value) || "-1".equals(value.trim());
    }

    private static boolean matches(JSONObject filter, String key, String value) {
        String want = filter.optString(key, "-1");
        return any(want) || want.trim().equals(value.trim());
    }
}
