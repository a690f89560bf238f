// Stand-in for the OnTheRoad SOAP web service: RoadLevelBillPort (levels and topic labels).
package ontheroad.server;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class LevelPort extends Port {
    LevelPort(OnTheRoadServer server) {
        super(server);
        on("getLevel", this::getLevel);
        on("getHtLable", this::getHtLable);
    }

    /** No args: {"list":[{levelId, levelName, levelSrc, ...}]}, the staff levels. */
    String getLevel(String[] a) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject l : store().rows("levels")) {
            if ("staff".equals(l.optString("levelType", "staff"))) {
                rows.add(l);
            }
        }
        return Jobs.list(rows);
    }

    /** No args: the topic labels as {"list":[{"levelId","levelName"},...]}. */
    String getHtLable(String[] a) throws Exception {
        return Jobs.list(store().rows("labels"));
    }
}
