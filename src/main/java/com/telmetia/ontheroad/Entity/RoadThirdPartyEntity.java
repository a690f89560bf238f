/*
 * Holds one third-party record as mutable fields with plain getters and setters that neither check
 * nor convert their input. Each construction stamps the creation date, time and date-time through
 * RoadDateUtil, leaves the update stamps null and sets the audit flag to "N". The id, user id and
 * level id are ints that read 0 until set. toString delegates to JsonUtil, so the text form
 * follows that utility.
 */
package com.telmetia.ontheroad.Entity;

import com.telmetia.ontheroad.utill.JsonUtil;
import com.telmetia.ontheroad.utill.RoadDateUtil;

public class RoadThirdPartyEntity {

    /**
     * Reads 0 until setThirdPartyId is called.
     */
    private int ThirdPartyId;
    private String ThirdPartyName;
    private String ThirdPartyPhone;
    private String ThirdPartyAddress;
    private String ThirdPartyImg;
    private String ThirdPartyEmail;
    /**
     * Platform type and scale are free strings. No set of allowed values is checked here.
     */
    private String PlatformType;
    private String PlatformScale;
    private String Principal;
    /**
     * Kept as a single string, and the setter enforces no format.
     */
    private String License;
    /**
     * Every new instance starts at "N". setIsAudit accepts any string, including null.
     */
    private String IsAudit = "N";
    private String Note;
    /**
     * Both ints default to 0, so an unset user or level reads as 0, not null.
     */
    private int UserId;
    private int LevelId;
    /**
     * Initialized on each construction by separate RoadDateUtil calls, in declaration order.
     */
    private String CreateDate = RoadDateUtil.getDate();
    private String CreateOnTime = RoadDateUtil.getTime();
    private String CreateSysDate = RoadDateUtil.getDateTime();
    /**
     * Null until the matching setter is called. No code here changes them when other fields
     * change.
     */
    private String UpdateDate;
    private String UpdateOnTime;
    private String UpdateSysDate;

    public int getThirdPartyId() {
        return ThirdPartyId;
    }

    public void setThirdPartyId(int thirdPartyId) {
        ThirdPartyId = thirdPartyId;
    }

    public String getThirdPartyName() {
        return ThirdPartyName;
    }

    public void setThirdPartyName(String thirdPartyName) {
        ThirdPartyName = thirdPartyName;
    }

    public String getThirdPartyPhone() {
        return ThirdPartyPhone;
    }

    public void setThirdPartyPhone(String thirdPartyPhone) {
        ThirdPartyPhone = thirdPartyPhone;
    }

    public String getThirdPartyAddress() {
        return ThirdPartyAddress;
    }

    public void setThirdPartyAddress(String thirdPartyAddress) {
        ThirdPartyAddress = thirdPartyAddress;
    }

    public String getThirdPartyImg() {
        return ThirdPartyImg;
    }

    public void setThirdPartyImg(String thirdPartyImg) {
        ThirdPartyImg = thirdPartyImg;
    }

    public String getThirdPartyEmail() {
        return ThirdPartyEmail;
    }

    public void setThirdPartyEmail(String thirdPartyEmail) {
        ThirdPartyEmail = thirdPartyEmail;
    }

    public String getPlatformType() {
        return PlatformType;
    }

    public void setPlatformType(String platformType) {
        PlatformType = platformType;
    }

    public String getPlatformScale() {
        return PlatformScale;
    }

    public void setPlatformScale(String platformScale) {
        PlatformScale = platformScale;
    }

    public String getPrincipal() {
        return Principal;
    }

    public void setPrincipal(String principal) {
        Principal = principal;
    }

    public String getLicense() {
        return License;
    }

    public void setLicense(String license) {
        License = license;
    }

    public String getIsAudit() {
        return IsAudit;
    }

    public void setIsAudit(String isAudit) {
        IsAudit = isAudit;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getLevelId() {
        return LevelId;
    }

    public void setLevelId(int levelId) {
        LevelId = levelId;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    /**
     * Replaces the construction-time stamp, as needed when filling the object from an existing
     * record.
     */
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
     * Output is whatever JsonUtil.toJson produces for this object, turned into a string.
     */
    @Override
    public String toString() {
        return JsonUtil.toJson(this).toString();
    }
}
