/*
 * Carries one report record: its own id, the user who filed it, the text, and two fields that
 * point at the reported record by its id and by the kind of table it lives in. It also keeps
 * create and update stamps split into date, time and date-time strings. The object is built by the
 * full constructor or through setters, and toString passes it to JsonUtil.toJson. No field is
 * checked here or derived from another.
 */
package com.telmetia.ontheroad.Entity;

import com.telmetia.ontheroad.utill.JsonUtil;

/**
 * @desc 记录
 */
public class RoadReportEntity {

   /**
    * ReportId and ReportContent start with a capital letter, so their setters and the constructor
    * assign them without this, unlike the lower-case fields.
    */
   private String ReportId;//记录ID
    /**
     * Means something only together with rfReportTable, which names the kind of table this id
     * belongs to; the id alone does not say where to look.
     */
    private String rfReportId;//关联关系ID
    private String rfReportTable;//关联表类型
    private String userID;//用户ID
    private String ReportContent;//内容

    private String CreateDate;//创建日期
    private String CreateOnTime;//创建时间
    private String CreateSysDate;//创建日期时间
    private String UpdateDate;//更新日期
    private String UpdateOnTime;//更新时间
    private String UpdateSysDate;//更新日期时间

    public String getReportId() {
        return ReportId;
    }

    public void setReportId(String reportId) {
        ReportId = reportId;
    }

    public String getRfReportId() {
        return rfReportId;
    }

    public void setRfReportId(String rfReportId) {
        this.rfReportId = rfReportId;
    }

    public String getRfReportTable() {
        return rfReportTable;
    }

    public void setRfReportTable(String rfReportTable) {
        this.rfReportTable = rfReportTable;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getReportContent() {
        return ReportContent;
    }

    public void setReportContent(String reportContent) {
        ReportContent = reportContent;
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
    /**
     * Leaves every field null until setters are called.
     */
    public RoadReportEntity() {

    }

    /**
     * Unlike RoadPtJobHisEntity and RoadStaffCollectEntity, this constructor takes the three
     * create stamps before the three update stamps. All eleven arguments are Strings, so a mix-up
     * in their order still compiles.
     */
    public RoadReportEntity(String reportId, String rfReportId, String rfReportTable, String userID, String reportContent, String createDate, String createOnTime, String createSysDate, String updateDate, String updateOnTime, String updateSysDate) {
        ReportId = reportId;
        this.rfReportId = rfReportId;
        this.rfReportTable = rfReportTable;
        this.userID = userID;
        ReportContent = reportContent;
        CreateDate = createDate;
        CreateOnTime = createOnTime;
        CreateSysDate = createSysDate;
        UpdateDate = updateDate;
        UpdateOnTime = updateOnTime;
        UpdateSysDate = updateSysDate;
    }

    @Override
    public String toString() {
        // The output is whatever JsonUtil.toJson returns for this object, with toString called on
        // that result.
        return JsonUtil.toJson(this).toString();
    }
}
