/*
 * Links one staff member to one job type. The entry keeps the type's id and name, an optional list
 * of full RoadJobTypeEntity objects, and create and update stamps split into date, time and
 * date-time strings. RoadStaffEntity holds a list of these, so one profile can carry several job
 * entries. Values arrive through the full constructor or through setters, toString passes the
 * object to JsonUtil.toJson, and no field is derived from another.
 */
package com.telmetia.ontheroad.Entity;

import com.telmetia.ontheroad.utill.JsonUtil;

import java.util.List;

public class RoadStaffJobEntity {
    private String sJobId;//ID
    private String staffID;//用户Id
    private String jobTypeId;//职业类型
    /**
     * Stored beside jobTypeId rather than looked up from it, so the two match only if the code
     * that fills them keeps them matching.
     */
    private String jobTypeName;//职业类型名字

    private String UpdateDate;//更新日期
    private String UpdateOnTime;//更新时间
    private String UpdateSysDate;//更新日期时间
    private String CreateDate;//创建日期
    private String CreateOnTime;//创建时间
    private String CreateSysDate;//创建日期时间

    /**
     * Stored by reference as given and null until set. Nothing here ties its entries to jobTypeId
     * or jobTypeName.
     */
    private List<RoadJobTypeEntity> roadJobTypeEntities;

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

    /**
     * The get and set names keep the lower-case s of sJobId, giving getsJobId rather than
     * getSJobId.
     */
    public String getsJobId() {
        return sJobId;
    }

    public void setsJobId(String sJobId) {
        this.sJobId = sJobId;
    }

    public String getStaffID() {
        return staffID;
    }

    public void setStaffID(String staffID) {
        this.staffID = staffID;
    }

    public String getJobTypeId() {
        return jobTypeId;
    }

    public void setJobTypeId(String jobTypeId) {
        this.jobTypeId = jobTypeId;
    }

    public List<RoadJobTypeEntity> getRoadJobTypeEntities() {
        return roadJobTypeEntities;
    }

    public void setRoadJobTypeEntities(List<RoadJobTypeEntity> roadJobTypeEntities) {
        this.roadJobTypeEntities = roadJobTypeEntities;
    }

    @Override
    public String toString() {
        return JsonUtil.toJson(this).toString();
    }

    public RoadStaffJobEntity() {
    }

    /**
     * Takes the ids and the type name, then the three update stamps before the three create
     * stamps, and the job-type list last.
     */
    public RoadStaffJobEntity(String sJobId, String staffID, String jobTypeId, String jobTypeName, String updateDate, String updateOnTime, String updateSysDate, String createDate, String createOnTime, String createSysDate, List<RoadJobTypeEntity> roadJobTypeEntities) {
        this.sJobId = sJobId;
        this.staffID = staffID;
        this.jobTypeId = jobTypeId;
        this.jobTypeName = jobTypeName;
        UpdateDate = updateDate;
        UpdateOnTime = updateOnTime;
        UpdateSysDate = updateSysDate;
        CreateDate = createDate;
        CreateOnTime = createOnTime;
        CreateSysDate = createSysDate;
        this.roadJobTypeEntities = roadJobTypeEntities;
    }

    /**
     * Reads the same jobTypeName the constructor fills. Nothing in this class keeps it in step
     * with jobTypeId.
     */
    public String getJobTypeName() {
        return jobTypeName;
    }

    public void setJobTypeName(String jobTypeName) {
        this.jobTypeName = jobTypeName;
    }
}
