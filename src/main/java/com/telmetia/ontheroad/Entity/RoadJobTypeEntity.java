/*
 * Holds one job type as a mutable bean with an id, a name, a jtType code and six audit strings,
 * split into update values and create values for date, on-time and system date. Every value is a
 * String. The bean is filled either field by field through the setters or all at once through the
 * nine-argument constructor, and toString renders it through JsonUtil.
 */
package com.telmetia.ontheroad.Entity;

import com.telmetia.ontheroad.utill.JsonUtil;

/**
 * @Description: 工作类型Entity
 */

public class RoadJobTypeEntity {
    private String jobTypeId;
    private String jobTypeName;
    private String jtType;
    private String UpdateDate;
    private String UpdateOnTime;
    private String UpdateSysDate;
    private String CreateDate;
    private String CreateOnTime;
    private String CreateSysDate;
    //get set方法

    public String getUpdateDate() {
        return UpdateDate;
    }

    /**
     * The field starts with a capital letter, so the lowercase parameter does not shadow it and
     * the assignment needs no this prefix. Renaming the field to match the parameter would
     * silently turn this line into a self-assignment.
     */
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

    public String getJobTypeId() {
        return jobTypeId;
    }

    public void setJobTypeId(String jobTypeId) {
        this.jobTypeId = jobTypeId;
    }

    public String getJobTypeName() {
        return jobTypeName;
    }

    public void setJobTypeName(String jobTypeName) {
        this.jobTypeName = jobTypeName;
    }

    public String getJtType() {
        return jtType;
    }

    public void setJtType(String jtType) {
        this.jtType = jtType;
    }

    /**
     * Leaves every field null, for code that fills the bean through its setters.
     */
    public RoadJobTypeEntity() {
    }

    /**
     * Arguments are positional and all Strings, so a swapped pair still compiles. Here the update
     * values come before the create values, which is the reverse of the organization entity.
     */
    public RoadJobTypeEntity(String jobTypeId, String jobTypeName, String jtType, String updateDate, String updateOnTime, String updateSysDate, String createDate, String createOnTime, String createSysDate) {
        this.jobTypeId = jobTypeId;
        this.jobTypeName = jobTypeName;
        this.jtType = jtType;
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
