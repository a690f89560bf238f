/*
 * Carries one application record as a mutable bean whose thirteen fields are all Strings. The
 * fields are filled either by the no-argument constructor followed by setters, or in one step by
 * the full constructor, and are read back through getters. No method validates, defaults or
 * derives anything, so ids, status flags and time strings come back exactly as stored. equals and
 * hashCode are inherited from Object, so two beans with identical fields are still different keys
 * in a set or map.
 */
package com.telmetia.ontheroad.Entity;

import com.telmetia.ontheroad.utill.JsonUtil;

/*****组队申请实体类***/
public class RoadApplyEntity {
    private String applyid;//申请id
    private String rfAppid;//关联文章id
    private String rfTable;//关联组队申请表
    private String appStaffId;//申请者id
    private String reStaffID;//被申请者id
    /**
     * The no-argument constructor leaves this null, so test it as "1".equals(getIsAgree());
     * calling getIsAgree().equals("1") on such a bean throws NullPointerException.
     */
    private String isAgree;//是否同意 同意：1，不同意：0, 待确定：null
    /**
     * Nothing links this flag to isAgree, and setIsAgree leaves it unchanged, so code recording a
     * decision must set both itself.
     */
    private String isSolve;//是否处理（已经操作是否同意）1已处理 0未处理
    private String UpdateDate;//修改日期，（系统配置）
    private String UpdateOnTime;//修改时间，（系统配置）
    /**
     * If this holds a numeric timestamp, compare it as a number: as text, "9" sorts after "10".
     */
    private String UpdateSysDate;//修改时间戳
    private String CreateDate;//创建日期，（系统配置）
    private String CreateOnTime;//创建时间，（系统配置）
    private String CreateSysDate;//创建时间戳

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

    public String getApplyid() {
        return applyid;
    }

    public void setApplyid(String applyid) {
        this.applyid = applyid;
    }

    public String getRfAppid() {
        return rfAppid;
    }

    public void setRfAppid(String rfAppid) {
        this.rfAppid = rfAppid;
    }

    public String getRfTable() {
        return rfTable;
    }

    public void setRfTable(String rfTable) {
        this.rfTable = rfTable;
    }

    public String getAppStaffId() {
        return appStaffId;
    }

    public void setAppStaffId(String appStaffId) {
        this.appStaffId = appStaffId;
    }

    public String getReStaffID() {
        return reStaffID;
    }

    public void setReStaffID(String reStaffID) {
        this.reStaffID = reStaffID;
    }

    public String getIsAgree() {
        return isAgree;
    }

    public void setIsAgree(String isAgree) {
        this.isAgree = isAgree;
    }

    public String getIsSolve() {
        return isSolve;
    }

    public void setIsSolve(String isSolve) {
        this.isSolve = isSolve;
    }

    public RoadApplyEntity() {
    }

    /**
     * The arguments put the update fields before the create fields. Because all thirteen are
     * String, swapping any two still compiles and silently stores values in the wrong fields.
     */
    public RoadApplyEntity(String applyid, String rfAppid, String rfTable, String appStaffId, String reStaffID, String isAgree, String isSolve, String updateDate, String updateOnTime, String updateSysDate, String createDate, String createOnTime, String createSysDate) {
        this.applyid = applyid;
        this.rfAppid = rfAppid;
        this.rfTable = rfTable;
        this.appStaffId = appStaffId;
        this.reStaffID = reStaffID;
        this.isAgree = isAgree;
        this.isSolve = isSolve;
        UpdateDate = updateDate;
        UpdateOnTime = updateOnTime;
        UpdateSysDate = updateSysDate;
        CreateDate = createDate;
        CreateOnTime = createOnTime;
        CreateSysDate = createSysDate;
    }

    @Override
    public String toString() {
        // Returns the string form of whatever JsonUtil.toJson gives back, so a null result there
        // would raise NullPointerException here.
        return JsonUtil.toJson(this).toString();
    }
}
