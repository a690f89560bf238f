// Stand-in for the OnTheRoad SOAP web service: tutor and topic rows as the app's screens read them.
package ontheroad.server;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Topics {
    private static final String[] TUTOR_KEYS = { "tutorId", "staffID", "tutorName", "tutorTypeId",
            "tutorTypeName", "levelId", "tutorImg", "tutorBgImg", "graduatSchool", "workHis", "mainAc" };

    private Topics() {
    }

    /** The tutor row of a user: its staffID is the user's staff id (or the user id without a resume). */
    static JSONObject tutorOfUser(Store store, String userId) {
        JSONObject staff = store.find("staffs", "userId", userId);
        JSONObject tutor = staff == null ? null : store.find("tutors", "staffID", staff.optString("staffId"));
        return tutor != null ? tutor : store.find("tutors", "staffID", userId);
    }

    /** A copy of the tutor row with its type name and book images; text fields never missing. */
    static JSONObject tutor(Store store, JSONObject row) throws JSONException {
        JSONObject t = new JSONObject(row.toString());
        JSONObject type = store.find("tutorTypes", "tutorTypeId", row.optString("tutorTypeId"));
        t.put("tutorTypeName", type == null ? "" : type.optString("tutorTypeName"));
        for (String key : TUTOR_KEYS) {
            if (!t.has(key) || t.isNull(key)) {
                t.put(key, "");
            }
        }
        JSONArray books = new JSONArray();
        for (JSONObject img : store.rows("images")) {
            if ("RoadTutorBook".equals(img.optString("imgType"))
                    && row.optString("staffID").equals(img.optString("rfImgId"))) {
                books.put(img);
            }
        }
        t.put("list", books);
        return t;
    }

    /** A copy of the topic row with its tutor, photos, counts, dates and the tutor's head image. */
    static JSONObject topic(Store store, JSONObject row) throws JSONException {
        JSONObject v = new JSONObject(row.toString());
        JSONObject tutorRow = store.find("tutors", "tutorId", row.optString("tutorId"));
        JSONObject tutor = tutor(store, tutorRow == null ? new JSONObject() : tutorRow);
        tutor.remove("list");
        v.put("roadTutorEntity", tutor);
        v.put("staffImg", tutor.optString("tutorImg"));
        JSONArray pics = new JSONArray();
        for (JSONObject pic : store.rows("topicPics")) {
            if (row.optString("turTopicId").equals(pic.optString("rfImgId"))) {
                pics.put(pic);
            }
        }
        v.put("list", pics);
        int comments = 0;
        for (JSONObject c : store.rows("comments")) {
            if (row.optString("turTopicId").equals(c.optString("rfComId"))
                    && "RoadTurTopic".equals(c.optString("rfTable"))) {
                comments++;
            }
        }
        v.put("commentNum", String.valueOf(comments));
        v.put("theGreatNum", String.valueOf(count(row, "theGreatNum")));
        Jobs.splitDate(v, "create");
        Jobs.splitDate(v, "update");
        return v;
    }

    /** Topic views of rows, newest first. */
    static List<JSONObject> topics(Store store, List<JSONObject> rows) throws JSONException {
        List<JSONObject> sorted = new ArrayList<>(rows);
        Jobs.newestFirst(sorted);
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject row : sorted) {
            views.add(topic(store, row));
        }
        return views;
    }

    /** A whole number kept as text in a row (0 when absent). */
    static int count(JSONObject row, String key) {
        try {
            return Integer.parseInt(row.optString(key, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * An image field as sent by the app: a stored path or URL stays; Base64 is decoded, kept by
     * the server under download/NAME.jpg and answered as that path; none stays none.
     */
    static String image(Store store, String value, String name) {
        if (value == null || value.trim().isEmpty() || "null".equals(value.trim()) || "false".equals(value.trim())
                || value.startsWith("download/") || value.startsWith("http")) {
            return value;
        }
        store.putUpload(name + ".jpg", Base64.getMimeDecoder().decode(value));
        return "download/" + name + ".jpg";
    }
}
