/*
 * Links a user id to a date id under its own int key, with creation and update stamps kept as
 * strings. All accessors are plain and unchecked, and no field has a default, so a no-argument
 * instance holds nulls and a UserDateid of 0. The nine-argument constructor fills every field, and
 * toString delegates to JsonUtil.
 */
package com.telmetia.ontheroad.Entity;

import com.telmetia.ontheroad.utill.JsonUtil;

public class RoadUserDateEntity {

    /**
     * The only int field, 0 until set. The UserId next to it is a String, unlike the int user ids
     * in the team and third-party entities.
     */
    private int UserDateid;
    private String UserId;
    private String dateId;
    private String UpdateDate;
    private String UpdateOnTime;
    private String UpdateSysDate;
    private String CreateDate;
    private String CreateOnTime;
    private String CreateSysDate;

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

    public int getUserDateid() {
        return UserDateid;
    }

    /**
     * The parameter has the same name as the field, so this. is what makes the assignment reach
     * the field. The same holds in setUserId.
     */
    public void setUserDateid(int UserDateid) {
        this.UserDateid = UserDateid;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getDateId() {
        return dateId;
    }

    public void setDateId(String dateId) {
        this.dateId = dateId;
    }

    /**
     * Leaves the strings null and UserDateid at 0.
     */
    public RoadUserDateEntity() {
    }

    /**
     * Starts with the int key, followed by eight Strings in the order user id, date id, update
     * stamps, create stamps. Swapping any two of the Strings still compiles.
     */
    public RoadUserDateEntity(int userDateid, String userId, String dateId, String updateDate, String updateOnTime, String updateSysDate, String createDate, String createOnTime, String createSysDate) {
        UserDateid = userDateid;
        UserId = userId;
        this.dateId = dateId;
        UpdateDate = updateDate;
        UpdateOnTime = updateOnTime;
        UpdateSysDate = updateSysDate;
        CreateDate = createDate;
        CreateOnTime = createOnTime;
        CreateSysDate = createSysDate;
    }

    @Override
    public String toString() {
        return JsonUtil.toJson(this).toString();
    }
}
