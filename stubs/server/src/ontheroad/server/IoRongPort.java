// Stand-in for the OnTheRoad SOAP web service: RoadIoRongBillPort (chat tokens).
package ontheroad.server;

import org.json.JSONObject;

class IoRongPort extends Port {
    IoRongPort(OnTheRoadServer server) {
        super(server);
        on("getToken", this::getToken);
    }

    /** The chat token of a user id. */
    static String token(String userId) {
        return "rongtoken-" + userId;
    }

    /** arg0 user id, arg1 nickname, arg2 avatar URL: the user's token, kept on the user. */
    String getToken(String[] a) throws Exception {
        String token = token(arg(a, 0));
        JSONObject user = store().find("users", "userId", arg(a, 0));
        if (user != null) {
            user.put("rongToken", token);
        }
        return token;
    }
}
