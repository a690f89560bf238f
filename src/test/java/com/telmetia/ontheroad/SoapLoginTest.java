/*
 * Calls the login operation through SoapUtil against the replacement server and checks both the
 * success answer and the failure text.
 */
package com.telmetia.ontheroad;

import static org.junit.Assert.assertEquals;

import com.telmetia.ontheroad.utill.SoapUtil;

import org.json.JSONObject;
import org.junit.Test;

public class SoapLoginTest extends ServerTestBase {
    private final SoapUtil soapUtil = new SoapUtil();

    @Test
    public void seededUserLogsInAndGetsUserId() throws Exception {
        String answer = soapUtil.getUserWS("login", "RoadUserBillPort",
                new String[]{"13800000000", "123456", null, "true"});
        JSONObject user = new JSONObject(answer);
        // A successful login answers with JSON whose userID matches the seeded user's userId.
        assertEquals(server.store().find("users", "userLoginName", "13800000000").getString("userId"), user.get("userID").toString());
    }

    @Test
    public void wrongPasswordGetsServerFailureText() {
        String answer = soapUtil.getUserWS("login", "RoadUserBillPort",
                new String[]{"13800000000", "wrong", null, "true"});
        // On failure, the answer is the server's plain text rather than JSON.
        assertEquals("用户名或密码错误", answer);
    }
}
