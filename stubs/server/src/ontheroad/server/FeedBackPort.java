// Stand-in for the OnTheRoad SOAP web service: RoadFeedBackBillPort (users' feedback).
package ontheroad.server;

import org.json.JSONObject;

class FeedBackPort extends Port {
    FeedBackPort(OnTheRoadServer server) {
        super(server);
        on("addFeedBack", this::addFeedBack);
    }

    /** arg0 RoadFeedBackEntity JSON: stored in feedBacks; "反馈成功", or "反馈失败" without text. */
    String addFeedBack(String[] a) throws Exception {
        JSONObject f = Records.fresh(store(), arg(a, 0), "feedBackId");
        if (none(f.optString("fbContent", null))) {
            return "反馈失败";
        }
        store().rows("feedBacks").add(f);
        return "反馈成功";
    }
}
