// Stand-in for the OnTheRoad SOAP web service: RoadDistrictBillPort (districts of a city).
package ontheroad.server;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class DistrictPort extends Port {
    DistrictPort(OnTheRoadServer server) {
        super(server);
        on("getDistrict", this::getDistrict);
    }

    /** arg0 city id: the city's districts {"districtID","districtName","cityID"}. */
    String getDistrict(String[] a) throws Exception {
        String city = arg(a, 0) == null ? "" : arg(a, 0).trim();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject d : store().rows("districts")) {
            if (city.equals(d.optString("cityID"))) {
                rows.add(d);
            }
        }
        return Jobs.list(rows);
    }
}
