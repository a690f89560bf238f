/*
 * Holds one sign-up record for a part-time job: which job it is, which staff member signed up, the
 * start and end day, a day count, and create and update stamps each split into date, time and
 * combined date-time strings. The object is filled either by the full constructor or field by
 * field through setters, and its toString hands the whole object to JsonUtil.toJson. Nothing links
 * the fields: dayNum is stored as given and is never worked out from starDate and endDate, and no
 * date string is parsed or checked.
 */
package com.telmetia.ontheroad.Entity;

import com.telmetia.ontheroad.utill.JsonUtil;

public class RoadPtJobHisEntity {
    private String ptJobHisId;//兼职详情ID
    private String ptJobID;//兼职ID
    private String starDate;//兼职时间  天
    private String endDate;//兼职时间  天
    private String staffId;//报名人
    /**
     * Kept as a double rather than derived from the two dates, so a caller can store part days
     * such as 1.5. It stays 0.0 when the no-argument constructor is used and no setter follows.
     */
    private double dayNum;//天数

    /**
     * The capitalised stamp fields differ from their setter parameters only in case, so the
     * setters assign them without this.
     */
    private String UpdateDate;//更新日期
    private String UpdateOnTime;//更新时间
    private String UpdateSysDate;//更新日期时间
    private String CreateDate;//创建日期
    private String CreateOnTime;//创建时间
    private String CreateSysDate;//创建日期时间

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

    public String getPtJobHisId() {
        return ptJobHisId;
    }

    public void setPtJobHisId(String ptJobHisId) {
        this.ptJobHisId = ptJobHisId;
    }

    public String getPtJobID() {
        return ptJobID;
    }

    public void setPtJobID(String ptJobID) {
        this.ptJobID = ptJobID;
    }

    public String getStarDate() {
        return starDate;
    }

    public void setStarDate(String starDate) {
        this.starDate = starDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public double getDayNum() {
        return dayNum;
    }

    public void setDayNum(double dayNum) {
        this.dayNum = dayNum;
    }

    /**
     * Leaves every String field null and dayNum at 0.0 until setters are called.
     */
    public RoadPtJobHisEntity() {
    }

    /**
     * The parameters run ids, dates, staffId and dayNum, then the three update stamps before the
     * three create stamps. Swapping two adjacent String arguments still compiles and puts a value
     * in the wrong field.
     */
    public RoadPtJobHisEntity(String ptJobHisId, String ptJobID, String starDate, String endDate, String staffId, double dayNum, String updateDate, String updateOnTime, String updateSysDate, String createDate, String createOnTime, String createSysDate) {
        this.ptJobHisId = ptJobHisId;
        this.ptJobID = ptJobID;
        this.starDate = starDate;
        this.endDate = endDate;
        this.staffId = staffId;
        this.dayNum = dayNum;
        UpdateDate = updateDate;
        UpdateOnTime = updateOnTime;
        UpdateSysDate = updateSysDate;
        CreateDate = createDate;
        CreateOnTime = createOnTime;
        CreateSysDate = createSysDate;
    }

    @Override
    public String toString() {
        // The result is whatever JsonUtil.toJson returns for this object, turned into a String, so
        // this output follows that helper.
        return JsonUtil.toJson(this).toString();
    }
}
