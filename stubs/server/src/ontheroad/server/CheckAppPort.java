// Stand-in for the OnTheRoad SOAP web service: RoadCheckAPPBillPort (app version, home banner).
package ontheroad.server;

import org.json.JSONObject;

class CheckAppPort extends Port {
    CheckAppPort(OnTheRoadServer server) {
        super(server);
        on("aboutIndexImg", this::aboutIndexImg);
        on("checkAPP", this::checkAPP);
    }

    /** {"userImgNum": n, "indexImgs": [paths under the base URL]}. */
    String aboutIndexImg(String[] a) throws Exception {
        JSONObject app = store().app();
        return new JSONObject().put("userImgNum", app.getInt("userImgNum"))
                .put("indexImgs", app.get("indexImgs")).toString();
    }

    /** {"version": n, "appurl": full URL of the package}. */
    String checkAPP(String[] a) throws Exception {
        JSONObject app = store().app();
        return new JSONObject().put("version", app.getInt("version"))
                .put("appurl", server.baseUrl() + app.getString("appurl")).toString();
    }
}
