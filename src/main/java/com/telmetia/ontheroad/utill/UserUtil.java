/*
 * Checks on user-related strings: isEmpty defines the blank values other classes rely on, isNone
 * adds "-1" as a missing id, and the instance methods turn ids into 0/1/2 flags, pick a head image
 * and shorten timestamps for lists.
 */
package com.telmetia.ontheroad.utill;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 用户状态判断与列表日期显示。
 */
public class UserUtil {

    /** null、"" 与 "null"（去空格后）都算空 */
    public static boolean isEmpty(String str) {
        if (str == null) {
            return true;
        }
        String s = str.trim();
        // The text is trimmed first, so " null " also counts as empty.
        return s.length() == 0 || "null".equals(s);
    }

    /** 空值或 "-1" 表示没有 */
    private static boolean isNone(String id) {
        return isEmpty(id) || "-1".equals(id.trim());
    }

    /**
     * 是否登录
     * @return 0 未登录，1 已登录
     */
    public int isLogin(String userId) {
        return isNone(userId) ? 0 : 1;
    }

    /**
     * 是否有简历
     * @return 0 没有简历，1 有简历
     */
    public int hasResume(String staffId) {
        return isNone(staffId) ? 0 : 1;
    }

    /**
     * 登录与导师身份
     * @return 0 未登录，1 已登录但不是导师，2 导师
     */
    public int isLoginInstr(String userId, String tutorId) {
        // A tutor id only counts once the user id shows a login; a tutor id without a user id
        // still gives 0.
        if (isLogin(userId) == 0) {
            return 0;
        }
        return isNone(tutorId) ? 1 : 2;
    }

    /**
     * 要显示的头像地址：先用头像，没有再用导师头像。
     * @return 完整地址，都没有时为 "false"
     */
    public String getHeadImgUrl(String headUrl, String tutorImg) {
        // The user's own image wins; the tutor image is used only when the first is blank or
        // "false". Both are resolved through ImgUtils.getImgUrl.
        if (!isEmpty(headUrl) && !"false".equals(headUrl.trim())) {
            return ImgUtils.getImgUrl(headUrl);
        }
        if (!isEmpty(tutorImg) && !"false".equals(tutorImg.trim())) {
            return ImgUtils.getImgUrl(tutorImg);
        }
        return "false";
    }

    /**
     * 列表中显示的时间："yyyy-MM-dd HH:mm:ss" 变为 "MM-dd HH:mm"
     * （只有日期时为 "yyyy-MM-dd"）。
     * @return 无法解析时为 ""
     */
    public String getSubDate(String date) {
        if (isEmpty(date)) {
            return "";
        }
        String s = date.trim();
        try {
            // Longer than 10 characters is read as date-time, with anything past 19 characters,
            // such as a fractional-seconds tail, cut off. Non-lenient parsing rejects values like
            // month 13 instead of rolling them over.
            if (s.length() > 10) {
                SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                in.setLenient(false);
                Date d = in.parse(s.length() > 19 ? s.substring(0, 19) : s);
                return new SimpleDateFormat("MM-dd HH:mm").format(d);
            }
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd");
            in.setLenient(false);
            // Date-only input is parsed and re-formatted in the same pattern, so valid input comes
            // back normalised and unparseable input gives "".
            return in.format(in.parse(s));
        } catch (ParseException e) {
            return "";
        }
    }
}
