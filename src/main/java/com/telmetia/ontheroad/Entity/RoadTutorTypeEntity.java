/*
 * Pairs a tutor type id and name with creation and update stamps, all strings with plain getters
 * and setters. No field has a default, so the no-argument constructor yields all nulls, while the
 * eight-argument constructor fills every field at once. toString delegates to JsonUtil.
 */
package com.telmetia.ontheroad.Entity;

import com.telmetia.ontheroad.utill.JsonUtil;

public class RoadTutorTypeEntity {

    /**
     * Both the id and the name are strings, and no format or uniqueness is checked here.
     */
    private String tutorTypeId;
    private String tutorTypeName;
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

    public String getTutorTypeId() {
        return tutorTypeId;
    }

    public void setTutorTypeId(String tutorTypeId) {
        this.tutorTypeId = tutorTypeId;
    }

    public String getTutorTypeName() {
        return tutorTypeName;
    }

    public void setTutorTypeName(String tutorTypeName) {
        this.tutorTypeName = tutorTypeName;
    }

    @Override
    public String toString() {
        return JsonUtil.toJson(this).toString();
    }

    /**
     * Every field stays null until a setter is called.
     */
    public RoadTutorTypeEntity() {
    }

    /**
     * The argument order is type id, type name, the three update stamps, then the three create
     * stamps. All are Strings, so a wrong order still compiles.
     */
    public RoadTutorTypeEntity(String tutorTypeId, String tutorTypeName, String updateDate, String updateOnTime, String updateSysDate, String createDate, String createOnTime, String createSysDate) {
        this.tutorTypeId = tutorTypeId;
        this.tutorTypeName = tutorTypeName;
        UpdateDate = updateDate;
        UpdateOnTime = updateOnTime;
        UpdateSysDate = updateSysDate;
        CreateDate = createDate;
        CreateOnTime = createOnTime;
        CreateSysDate = createSysDate;
    }
}
