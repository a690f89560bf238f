/*
 * Holds one top-level comment and, in list, the replies under it, so one instance plus its
 * RoadComCommentEntity children forms a two-level thread. Its fields match the reply bean except
 * that it has no reply flag or reply target id. All scalar fields are Strings, set through setters
 * or the fifteen-argument constructor and returned as stored. toString goes through
 * JsonUtil.toJson.
 */
package com.telmetia.ontheroad.Entity;

import com.telmetia.ontheroad.utill.JsonUtil;

import java.util.List;

/****路情评论实体类***/
public class RoadCommentEntity {
    private String commentId;//评论id
    private String rfComId;//关联文章id
    private String staffID;//评论者用户id
    private String rfTable;//关联表（路情文章）
    private String comContent;//评论内容
    private String UpdateDate;//修改日期，（系统配置）
    private String UpdateOnTime;//修改时间，（系统配置）
    private String UpdateSysDate;//修改时间戳
    private String CreateDate;//创建日期，（系统配置）
    private String CreateOnTime;//创建时间，（系统配置）
    private String CreateSysDate;//创建时间戳
    /**
     * Held as text like the reply bean's counters; a bean from the no-argument constructor has
     * null here, not "0".
     */
    private String GreatNum;//点赞数（冗余）
    private String browseNum;//浏览数（冗余）
    /**
     * Kept independently of staffID; nothing here refreshes it.
     */
    private String staffName;//昵称
    /**
     * The no-argument constructor leaves this null, so callers iterating replies must check for
     * null first. The constructor and setList store the given reference and getList returns it, so
     * adding to the returned list changes both this comment's replies and the caller's original
     * list.
     */
    private List<RoadComCommentEntity> list;//评论的评论列表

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

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getRfComId() {
        return rfComId;
    }

    public void setRfComId(String rfComId) {
        this.rfComId = rfComId;
    }

    public String getStaffID() {
        return staffID;
    }

    public void setStaffID(String staffID) {
        this.staffID = staffID;
    }

    public String getRfTable() {
        return rfTable;
    }

    public void setRfTable(String rfTable) {
        this.rfTable = rfTable;
    }

    public String getComContent() {
        return comContent;
    }

    public void setComContent(String comContent) {
        this.comContent = comContent;
    }

    public RoadCommentEntity() {
    }

    /**
     * Takes fifteen arguments with list last; the fourteen String parameters before it can be
     * swapped without a compile error.
     */
    public RoadCommentEntity(String commentId, String rfComId, String staffID, String rfTable, String comContent, String updateDate, String updateOnTime, String updateSysDate, String createDate, String createOnTime, String createSysDate, String greatNum, String browseNum, String staffName, List<RoadComCommentEntity> list) {
        this.commentId = commentId;
        this.rfComId = rfComId;
        this.staffID = staffID;
        this.rfTable = rfTable;
        this.comContent = comContent;
        UpdateDate = updateDate;
        UpdateOnTime = updateOnTime;
        UpdateSysDate = updateSysDate;
        CreateDate = createDate;
        CreateOnTime = createOnTime;
        CreateSysDate = createSysDate;
        GreatNum = greatNum;
        this.browseNum = browseNum;
        this.staffName = staffName;
        this.list = list;
    }

    @Override
    public String toString() {
        // Passes the whole object, list included, to JsonUtil.toJson and returns the string form
        // of its result.
        return JsonUtil.toJson(this).toString();
    }

    public String getGreatNum() {
        return GreatNum;
    }

    public void setGreatNum(String greatNum) {
        GreatNum = greatNum;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public List<RoadComCommentEntity> getList() {
        return list;
    }

    public void setList(List<RoadComCommentEntity> list) {
        this.list = list;
    }
}
