// Stand-in for the OnTheRoad SOAP web service: RoadUserBillPort (accounts).
package ontheroad.server;

import org.json.JSONObject;

class UserPort extends Port {
    UserPort(OnTheRoadServer server) {
        super(server);
        on("login", this::login);
        on("regist", this::regist);
        on("lookUpPWD", this::lookUpPWD);
    }

    /** arg0 login name, arg1 password, arg2 push token, arg3 "true". */
    String login(String[] a) throws Exception {
        JSONObject user = store().find("users", "userLoginName", arg(a, 0));
        if (user == null) {
            return "用户不存在";
        }
        if (!user.optString("userPassword").equals(arg(a, 1))) {
            return "用户名或密码错误";
        }
        if (!none(arg(a, 2))) {
            user.put("pushToken", arg(a, 2));
        }
        String userId = user.getString("userId");
        if (none(user.optString("rongToken", null))) {
            user.put("rongToken", IoRongPort.token(userId));
        }
        JSONObject staff = store().find("staffs", "userId", userId);
        JSONObject tutor = Topics.tutorOfUser(store(), userId);
        JSONObject level = staff == null ? null : store().find("levels", "levelId", staff.optString("levelId"));
        JSONObject r = new JSONObject();
        r.put("userID", userId);
        r.put("staffID", staff == null ? JSONObject.NULL : staff.opt("staffId"));
        r.put("tutorId", tutor == null ? JSONObject.NULL : tutor.opt("tutorId"));
        r.put("userNickName", user.opt("userNickName"));
        r.put("staffImg", staff == null ? JSONObject.NULL : staff.opt("staffImg"));
        r.put("rongToken", user.get("rongToken"));
        r.put("tutorImg", tutor == null || tutor.isNull("tutorImg") ? JSONObject.NULL : tutor.get("tutorImg"));
        r.put("levelSrc", level == null ? JSONObject.NULL : level.opt("levelSrc"));
        return r.toString();
    }

    /** arg0 {userLoginName, userPassword}: a new user; "注册成功", or why not. */
    String regist(String[] a) throws Exception {
        JSONObject in = new JSONObject(none(arg(a, 0)) ? "{}" : arg(a, 0));
        String name = in.optString("userLoginName").trim();
        String password = in.optString("userPassword");
        if (none(name) || none(password)) {
            return "手机号和密码不能为空";
        }
        if (store().find("users", "userLoginName", name) != null) {
            return "该手机号已注册";
        }
        String now = Store.now();
        store().rows("users").add(new JSONObject().put("userId", store().newId()).put("userLoginName", name)
                .put("userPassword", password).put("userNickName", name).put("userRole", "I")
                .put("orgId", JSONObject.NULL).put("isAudit", "N").put("rongToken", JSONObject.NULL)
                .put("pushToken", JSONObject.NULL).put("createSysDate", now).put("updateSysDate", now));
        return "注册成功";
    }

    /** arg0 login name, arg1 new password: "true" when the user's password was changed, else "false". */
    String lookUpPWD(String[] a) throws Exception {
        JSONObject user = store().find("users", "userLoginName", arg(a, 0) == null ? null : arg(a, 0).trim());
        if (user == null || none(arg(a, 1))) {
            return "false";
        }
        user.put("userPassword", arg(a, 1)).put("updateSysDate", Store.now());
        return "true";
    }
}
