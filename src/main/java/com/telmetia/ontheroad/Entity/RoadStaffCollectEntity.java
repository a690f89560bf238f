/*
 * Records that a staff member has collected (favourited) an item, which is named by an id plus the
 * kind of table it comes from. It also keeps create and update stamps split into date, time and
 * date-time strings. Instances are filled by the full constructor or by setters and are rendered
 * through JsonUtil.toJson in toString. The class keeps no rule between its fields.
 */
package com.telmetia.ontheroad.Entity;

import com.telmetia.ontheroad.utill.JsonUtil;

public class RoadStaffCollectEntity {

    private String sCollectId;//收藏表ID
    /**
     * Together, sCollTypeId and sCollTypeTable name the collected item. The id alone does not say
     * which table it belongs to.
     */
    private String sCollTypeId;//收藏类型ID
    private String sCollTypeTable;//收藏类型表
    private String staffID;//用户ID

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

    /**
     * The accessor names keep the field's lower-case s right after get and set, giving
     * getsCollectId rather than getSCollectId. Any code that looks these accessors up by name must
     * use that spelling.
     */
    public String getsCollectId() {
        return sCollectId;
    }

    public void setsCollectId(String sCollectId) {
        this.sCollectId = sCollectId;
    }

    public String getsCollTypeId() {
        return sCollTypeId;
    }

    public void setsCollTypeId(String sCollTypeId) {
        this.sCollTypeId = sCollTypeId;
    }

    public String getsCollTypeTable() {
        return sCollTypeTable;
    }

    public void setsCollTypeTable(String sCollTypeTable) {
        this.sCollTypeTable = sCollTypeTable;
    }

    public String getStaffID() {
        return staffID;
    }

    public void setStaffID(String staffID) {
        this.staffID = staffID;
    }

    public RoadStaffCollectEntity() {
    }

    /**
     * Takes the four ids first, then the three update stamps before the three create stamps. All
     * ten arguments are Strings, so the compiler will not catch two that are swapped.
     */
    public RoadStaffCollectEntity(String sCollectId, String sCollTypeId, String sCollTypeTable, String staffID, String updateDate, String updateOnTime, String updateSysDate, String createDate, String createOnTime, String createSysDate) {
        this.sCollectId = sCollectId;
        this.sCollTypeId = sCollTypeId;
        this.sCollTypeTable = sCollTypeTable;
        this.staffID = staffID;
        UpdateDate = updateDate;
        UpdateOnTime = updateOnTime;
        UpdateSysDate = updateSysDate;
        CreateDate = createDate;
        CreateOnTime = createOnTime;
        CreateSysDate = createSysDate;
    }

    @Override
    public String toString() {
        // The output is whatever JsonUtil.toJson gives for this object, turned into a String.
        return JsonUtil.toJson(this).toString();
    }
}
