/*
 * Holds one reply under a comment as a mutable bean of sixteen String fields. These cover its own
 * id, the record it belongs to, the author, the text, reply linkage, two counters and the
 * create/update time strings. Values enter through setters or the full constructor and leave
 * through getters unchanged; nothing is validated or computed. Instances of this class are what
 * RoadCommentEntity collects in its list, and toString goes through JsonUtil.toJson.
 */
package com.telmetia.ontheroad.Entity;

import com.telmetia.ontheroad.utill.JsonUtil;

/****路情评论的评论实体类***/
public class RoadComCommentEntity {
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
     * The class does not tie this flag to reComId: either can be set without the other, so callers
     * must keep them consistent when marking a reply.
     */
    private String isReplyMessage; //是否是回复评论
    private String  reComId;//回复评论id
    /**
     * Counters are Strings, so incrementing means parsing: "5" becomes Integer.parseInt("5") + 1 =
     * 6 and is stored back as "6". On a fresh bean the value is null, and parseInt throws
     * NumberFormatException.
     */
    private String GreatNum;//点赞数（冗余）
    private String browseNum;//浏览数（冗余）
    /**
     * Kept independently of staffID; nothing here looks it up or refreshes it when the user's name
     * changes.
     */
    private String staffName;//昵称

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

    public String getIsReplyMessage() {
        return isReplyMessage;
    }

    public void setIsReplyMessage(String isReplyMessage) {
        this.isReplyMessage = isReplyMessage;
    }

    public String getReComId() {
        return reComId;
    }

    public void setReComId(String reComId) {
        this.reComId = reComId;
    }

    public RoadComCommentEntity() {
    }

    /**
     * Takes sixteen positional String arguments, with the update fields before the create fields
     * and the reply fields before the counters. A swap between any two of them compiles and goes
     * unnoticed.
     */
    public RoadComCommentEntity(String commentId, String rfComId, String staffID, String rfTable, String comContent, String updateDate, String updateOnTime, String updateSysDate, String createDate, String createOnTime, String createSysDate, String isReplyMessage, String reComId, String greatNum, String browseNum, String staffName) {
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
        this.isReplyMessage = isReplyMessage;
        this.reComId = reComId;
        GreatNum = greatNum;
        this.browseNum = browseNum;
        this.staffName = staffName;
    }

    @Override
    public String toString() {
        // Same delegation as the other entities: the result of JsonUtil.toJson is turned into a
        // String.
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
}
