// Stand-in for the OnTheRoad SOAP web service: RoadCityBillPort (cities).
package ontheroad.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

class CityPort extends Port {
    CityPort(OnTheRoadServer server) {
        super(server);
        on("getAllCity", this::getAllCity);
        on("getCity", this::getCity);
    }

    /** No args: every city {"cityID","cityName","cityPy",...}, sorted by pinyin for the letter sections. */
    String getAllCity(String[] a) throws Exception {
        List<JSONObject> rows = new ArrayList<>(store().rows("cities"));
        rows.sort(Comparator.comparing((JSONObject c) -> c.optString("cityPy").toLowerCase()));
        return Jobs.list(rows);
    }

    /** arg0 province id: {"list":[{cityID, cityName, ...}]} of that province. */
    String getCity(String[] a) throws Exception {
        String provinceId = arg(a, 0) == null ? "" : arg(a, 0).trim();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : store().rows("cities")) {
            if (provinceId.equals(c.optString("provinceID"))) {
                rows.add(c);
            }
        }
        return Jobs.list(rows);
    }
}
