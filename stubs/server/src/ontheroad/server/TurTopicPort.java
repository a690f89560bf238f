// Stand-in for the OnTheRoad SOAP web service: RoadTurTopicBillPort (tutors' topics).
package ontheroad.server;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class TurTopicPort extends Port {
    TurTopicPort(OnTheRoadServer server) {
        super(server);
        on("getTuAllTopic", this::getTuAllTopic);
        on("delTopPic", this::delTopPic);
    }

    /** arg0 tutor id, arg1 page, arg2 page size: the tutor's topics, newest first. */
    String getTuAllTopic(String[] a) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : store().rows("topics")) {
            if (!none(arg(a, 0)) && arg(a, 0).trim().equals(t.optString("tutorId"))) {
                rows.add(t);
            }
        }
        Jobs.newestFirst(rows);
        return Jobs.list(Jobs.page(rows, arg(a, 1), arg(a, 2)));
    }

    /** arg0 topic id: removes the topic with its photos and collects; "true", or "false" when unknown. */
    String delTopPic(String[] a) {
        String id = none(arg(a, 0)) ? "" : arg(a, 0).trim();
        if (!store().rows("topics").removeIf(t -> id.equals(t.optString("turTopicId")))) {
            return "false";
        }
        store().rows("topicPics").removeIf(p -> id.equals(p.optString("rfImgId")));
        store().rows("collects").removeIf(c -> "RoadTurTopic".equals(c.optString("sCollTypeTable"))
                && id.equals(c.optString("sCollTypeId")));
        return "true";
    }
}
