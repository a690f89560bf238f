/*
 * Holds one feedback entry as a mutable bean of nine String fields: its id, the submitting user's
 * id, the text, and create/update time strings. Values go in through setters or the full
 * constructor and come out unchanged; no method checks or derives anything, and equality is object
 * identity. toString goes through JsonUtil.toJson.
 */
package com.telmetia.ontheroad.Entity;

import com.telmetia.ontheroad.utill.JsonUtil;

//*****意见反馈实体类******//
public class RoadFeedBackEntity {
    private String feedBackId;//意见反馈id
    /**
     * Only the id is kept; the class does not check that the user exists.
     */
    private String userID;//反馈用户id
    /**
     * No length or emptiness check is made; null or an empty string is stored as given.
     */
    private String fbContent;//意见反馈内容
    private String CreateDate;//创建日期，（系统配置）
    private String CreateOnTime;//创建时间，（系统配置）
    private String CreateSysDate;//创建时间戳
    private String UpdateDate;//修改日期，（系统配置）
    private String UpdateOnTime;//修改时间，（系统配置）
    private String UpdateSysDate;//修改时间戳

    public String getFeedBackId() {
        return feedBackId;
    }

    public void setFeedBackId(String feedBackId) {
        this.feedBackId = feedBackId;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getFbContent() {
        return fbContent;
    }

    public void setFbContent(String fbContent) {
        this.fbContent = fbContent;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getCreateOnTime() {
        return CreateOnTime;
    }

    public void setCreateOnTime(String createOnTime) {
        CreateOnTime = createOnTime;
    }

    public String getCreateSysDate() {
        return CreateSysDate;
    }

    public void setCreateSysDate(String createSysDate) {
        CreateSysDate = createSysDate;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String updateDate) {
        UpdateDate = updateDate;
    }

    public String getUpdateOnTime() {
        return UpdateOnTime;
    }

    public void setUpdateOnTime(String updateOnTime) {
        UpdateOnTime = updateOnTime;
    }

    public String getUpdateSysDate() {
        return UpdateSysDate;
    }

    public void setUpdateSysDate(String updateSysDate) {
        UpdateSysDate = updateSysDate;
    }

    /**
     * Create fields come before update fields, as in RoadComplaintEntity but opposite to
     * RoadApplyEntity. All nine are String, so a misordered call still compiles.
     */
    public RoadFeedBackEntity(String feedBackId, String userID, String fbContent, String createDate, String createOnTime, String createSysDate, String updateDate, String updateOnTime, String updateSysDate) {
        this.feedBackId = feedBackId;
        this.userID = userID;
        this.fbContent = fbContent;
        CreateDate = createDate;
        CreateOnTime = createOnTime;
        CreateSysDate = createSysDate;
        UpdateDate = updateDate;
        UpdateOnTime = updateOnTime;
        UpdateSysDate = updateSysDate;
    }

    public RoadFeedBackEntity() {
    }

    @Override
    public String toString() {
        // Returns the string form of JsonUtil.toJson applied to this bean.
        return JsonUtil.toJson(this).toString();
    }
}
