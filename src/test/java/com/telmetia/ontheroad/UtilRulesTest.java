/*
 * Exercises the app's utility helpers under Robolectric, on top of ServerTestBase: a JSON round
 * trip through a job bean, the guest and empty-text rules of UserUtil, a SOAP call given a
 * prepared PropertyInfo, and the 24-hour form of the RoadDateUtil clock strings.
 */
package com.telmetia.ontheroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.telmetia.ontheroad.Entity.RoadPtJobEntity;
import com.telmetia.ontheroad.utill.JsonUtil;
import com.telmetia.ontheroad.utill.RoadDateUtil;
import com.telmetia.ontheroad.utill.SoapUtil;
import com.telmetia.ontheroad.utill.UserUtil;

import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest extends ServerTestBase {

    @Test
    public void jsonKeysAreBeanPropertyNamesBothWays() throws Exception {
        RoadPtJobEntity job = new RoadPtJobEntity();
        job.setCreateSysDate("2024-05-20 09:00:00");
        // The result of toJson is parsed again from its string form, so the check sees the key
        // names exactly as they would be serialized.
        JSONObject json = new JSONObject(JsonUtil.toJson(job).toString());
        assertEquals("2024-05-20 09:00:00", json.getString("createSysDate"));

        // The reverse direction fills the bean from keys named after its properties, including a
        // non-ASCII value that must come back unchanged.
        RoadPtJobEntity back = JsonUtil.jsonToBean(RoadPtJobEntity.class,
                "{\"createSysDate\":\"2024-05-21 10:00:00\",\"ptJobName\":\"导游\"}");
        assertEquals("2024-05-21 10:00:00", back.getCreateSysDate());
        assertEquals("导游", back.getPtJobName());
    }

    @Test
    public void guestIdsAreNotLoggedInAndNullTextIsEmpty() {
        UserUtil userUtil = new UserUtil();
        // Both null and "-1" count as a guest and give 0, while "1" must give something other than
        // 0.
        assertEquals(0, userUtil.isLogin(null));
        assertEquals(0, userUtil.isLogin("-1"));
        assertNotEquals(0, userUtil.isLogin("1"));
        // The literal text "null" counts as empty, just like a missing value.
        assertTrue(UserUtil.isEmpty("null"));
    }

    @Test
    public void aPropertyInfoArgumentIsSentAsTheCallsArgument() {
        PropertyInfo pi = new PropertyInfo();
        pi.setName("arg0");
        pi.setValue("99");
        assertEquals("false", new SoapUtil().getUserWS("delTopPic", "RoadTurTopicBillPort", pi));
    }

    @Test
    public void timesCountHoursToTwentyFour() {
        TimeZone zone = TimeZone.getDefault();
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Shifting the default zone by 14 minus the current UTC hour makes local time read 14
        // o'clock; at 09 UTC the zone becomes GMT+5, and the offset always stays between -9 and
        // +14.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 14 - utcHour)));
        try {
            // The hour digits are expected at positions 0-2, 11-13 and 8-10 of the three strings;
            // reading 14 rather than 02 shows a 24-hour clock.
            assertEquals("14", RoadDateUtil.getTime().substring(0, 2));
            assertEquals("14", RoadDateUtil.getDateTime().substring(11, 13));
            assertEquals("14", RoadDateUtil.getDateTimes().substring(8, 10));
        } finally {
            // The default zone is global to the JVM, so it is restored here to keep later tests on
            // the real zone.
            TimeZone.setDefault(zone);
        }
    }
}
