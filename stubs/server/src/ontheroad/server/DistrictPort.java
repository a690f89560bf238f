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

    /** arg0 city id (or city name): {"list":[{districtID, districtName, cityID}]} of that city. */
    String getDistrict(String[] a) throws Exception {
        String city = arg(a, 0) == null ? "" : arg(a, 0).trim();
        String cityId = city;
        for (JSONObject c : store().rows("cities")) {
            if (Jobs.sameCity(city, c.optString("cityName"))) {
                cityId = c.optString("cityID");
            }
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject d : store().rows("districts")) {
            if (cityId.equals(d.optString("cityID"))) {
                rows.add(d);
            }
        }
        return Jobs.list(rows);
    }
}
