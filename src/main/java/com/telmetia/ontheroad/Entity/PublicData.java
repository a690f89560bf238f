/*
 * Application subclass that holds the logged-in user's session fields. Every Activity reaches the
 * same instance by casting getApplication() to PublicData. The fields live only in memory behind
 * plain getters and setters. They are null until set and are lost when the process ends.
 */
package com.telmetia.ontheroad.Entity;

import android.app.Application;

/**
 * 全局会话数据：登录用户的信息，所有页面通过 getApplication() 取得。
 */
public class PublicData extends Application {

    /**
     * Null until set; MycRsQueryActivity falls back to "-1" in that case, and other screens pass
     * it to UserUtil.isLogin.
     */
    private String userID;
    private String staffId;
    private String toTurId;
    private String userName;
    /** 头像地址，部分页面直接读取此字段 */
    public String headUrl;
    private String rongToken;
    private String tutorImg;
    /**
     * Address of the level badge image, which MycRsQueryActivity loads through
     * ImgUtils.getHttpBitmap.
     */
    private String levelSrc;
    private String lng;
    private String lat;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getToTurId() {
        return toTurId;
    }

    public void setToTurId(String toTurId) {
        this.toTurId = toTurId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getRongToken() {
        return rongToken;
    }

    public void setRongToken(String rongToken) {
        this.rongToken = rongToken;
    }

    public String getTutorImg() {
        return tutorImg;
    }

    public void setTutorImg(String tutorImg) {
        this.tutorImg = tutorImg;
    }

    public String getLevelSrc() {
        return levelSrc;
    }

    public void setLevelSrc(String levelSrc) {
        this.levelSrc = levelSrc;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
