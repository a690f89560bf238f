/*
 * Holds one complaint as a mutable bean of eleven String fields: ids for itself, its target record
 * and the complaining user, the text, and create/update time strings. Values are set through
 * setters or the full constructor and read back unchanged; no validation or defaulting happens
 * here. equals and hashCode are inherited from Object, so identical complaints compare unequal.
 * toString goes through JsonUtil.toJson.
 */
package com.telmetia.ontheroad.Entity;

import com.telmetia.ontheroad.utill.JsonUtil;

//*****投诉实体类*****//
public class RoadComplaintEntity {
    private String ComplaintId;//投诉id
    /**
     * Paired with rfComplaintTable; the class does not check that the id exists in that table.
     */
    private String rfComplaintId;//关联文章id
    private String rfComplaintTable;//关联表（路情文章）
    private String userID;//投诉用户id
    /**
     * No length or emptiness check is made: an empty string or null is stored as given.
     */
    private String ComplaintContent;//投诉内容
    private String CreateDate;//创建日期，（系统配置）
    private String CreateOnTime;//创建时间，（系统配置）
    private String CreateSysDate;//创建时间戳
    private String UpdateDate;//修改日期，（系统配置）
    private String UpdateOnTime;//修改时间，（系统配置）
    private String UpdateSysDate;//修改时间戳

    public String getComplaintId() {
        return ComplaintId;
    }

    public void setComplaintId(String complaintId) {
        ComplaintId = complaintId;
    }

    public String getRfComplaintId() {
        return rfComplaintId;
    }

    public void setRfComplaintId(String rfComplaintId) {
        this.rfComplaintId = rfComplaintId;
    }

    public String getRfComplaintTable() {
        return rfComplaintTable;
    }

    public void setRfComplaintTable(String rfComplaintTable) {
        this.rfComplaintTable = rfComplaintTable;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getComplaintContent() {
        return ComplaintContent;
    }

    public void setComplaintContent(String complaintContent) {
        ComplaintContent = complaintContent;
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

    public RoadComplaintEntity() {
    }

    /**
     * Unlike RoadApplyEntity and the comment beans, this constructor takes the create fields
     * before the update fields. Copying an argument list from those classes would silently put
     * update times into the create fields.
     */
    public RoadComplaintEntity(String complaintId, String rfComplaintId, String rfComplaintTable, String userID, String complaintContent, String createDate, String createOnTime, String createSysDate, String updateDate, String updateOnTime, String updateSysDate) {
        ComplaintId = complaintId;
        this.rfComplaintId = rfComplaintId;
        this.rfComplaintTable = rfComplaintTable;
        this.userID = userID;
        ComplaintContent = complaintContent;
        CreateDate = createDate;
        CreateOnTime = createOnTime;
        CreateSysDate = createSysDate;
        UpdateDate = updateDate;
        UpdateOnTime = updateOnTime;
        UpdateSysDate = updateSysDate;
    }

    @Override
    public String toString() {
        // Returns the string form of JsonUtil.toJson applied to the whole bean.
        return JsonUtil.toJson(this).toString();
    }
}
