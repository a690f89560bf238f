// Stand-in for the OnTheRoad SOAP web service: RoadComCommentBillPort (consultations on a job).
package ontheroad.server;

import org.json.JSONObject;

class ComCommentPort extends Port {
    ComCommentPort(OnTheRoadServer server) {
        super(server);
        on("saveComComment", this::saveComComment);
    }

    /** arg0 RoadComCommentEntity JSON: stored in comComments; "咨询成功", or "咨询失败" without text or target. */
    String saveComComment(String[] a) throws Exception {
        JSONObject c = Records.fresh(store(), arg(a, 0), "commentId");
        if (none(c.optString("comContent", null)) || none(c.optString("rfComId", null))) {
            return "咨询失败";
        }
        store().rows("comComments").add(c);
        return "咨询成功";
    }
}
