/*
 * Holds one calendar entry as a mutable bean: an int id, a description, and create/update time
 * strings. Values are set through setters or the eight-argument constructor and returned as
 * stored, and toString goes through JsonUtil.toJson.
 */
package com.telmetia.ontheroad.Entity;

import com.telmetia.ontheroad.utill.JsonUtil;

/***满腔话语日历***/
public class RoadDateEntity {
    /**
     * The no-arg constructor leaves it at 0, so 0
     * cannot distinguish an unset id from a stored one.
     */
    private int dateId;//日历id
    /**
     * Any string is accepted, including null from the no-argument constructor.
     */
    private String dateName;//日历描述
    private String UpdateDate;//修改日期，（系统配置）
    private String UpdateOnTime;//修改时间，（系统配置）
    private String UpdateSysDate;//修改时间戳
    private String CreateDate;//创建日期，（系统配置）
    private String CreateOnTime;//创建时间，（系统配置）
    private String CreateSysDate;//创建时间戳

    public int getDateId() {
        return dateId;
    }

    public void setDateId(int dateId) {
        this.dateId = dateId;
    }

    public String getDateName() {
        return dateName;
    }

    public void setDateName(String dateName) {
        this.dateName = dateName;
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

    @Override
    public String toString() {
        // Same delegation as the other entities: the bean is passed to JsonUtil.toJson and its
        // result turned into a String.
        return JsonUtil.toJson(this).toString();
    }

    /**
     * Unlike the other entities in this package, the id parameter is an int, so a String id must
     * be parsed before calling. The remaining seven Strings run update fields before create
     * fields.
     */
    public RoadDateEntity(int dateId, String dateName, String updateDate, String updateOnTime, String updateSysDate, String createDate, String createOnTime, String createSysDate) {
        this.dateId = dateId;
        this.dateName = dateName;
        UpdateDate = updateDate;
        UpdateOnTime = updateOnTime;
        UpdateSysDate = updateSysDate;
        CreateDate = createDate;
        CreateOnTime = createOnTime;
        CreateSysDate = createSysDate;
    }

    public RoadDateEntity() {
    }
}
