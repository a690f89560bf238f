/*
 * Carries one topic together with its tutor, label fields and image list as plain mutable state.
 * Unlike the team and third-party records, it sets no defaults, so every field, including the
 * creation stamps, is null until a setter or the all-arguments constructor fills it. The counters
 * theGreatNum, commentNum, browseNum and shareNum are kept as strings, so callers must parse them
 * before doing arithmetic. The nested RoadTutorEntity and the image list are held by reference, so
 * changes made through another holder of those objects show here. toString delegates to JsonUtil.
 */
package com.telmetia.ontheroad.Entity;

import com.telmetia.ontheroad.utill.JsonUtil;

import java.util.List;

public class RoadTurTopicEntity {

    private String turTopicId;
    private String turTopicName;
    private String turTopicContent;
    /**
     * Stored as text, so incrementing means parse, add and set back; for example, "41" becomes
     * "42". A null or non-numeric value would make such a parse fail.
     */
    private String theGreatNum;
    private String commentNum;
    private String browseNum;
    private String shareNum;
    /**
     * Kept separately from roadTutorEntity. Nothing in this class keeps the two in step, so a
     * caller that sets one should set the other.
     */
    private String tutorId;
    private String UpdateDate;
    private String UpdateOnTime;
    private String UpdateSysDate;
    private String CreateDate;
    private String CreateOnTime;
    private String CreateSysDate;
    /**
     * Held by reference: the setter stores the given object without copying it.
     */
    private RoadTutorEntity roadTutorEntity;
    private String htLabelName;
    /**
     * Spelled userID, so the accessors are getUserID and setUserID, unlike getUserId in the team
     * and third-party entities.
     */
    private String userID;
    private String htLabelLevelId;
    private String staffImg;

    public String getStaffImg() {
        return staffImg;
    }

    public void setStaffImg(String staffImg) {
        this.staffImg = staffImg;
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

    public String getTurTopicId() {
        return turTopicId;
    }

    public void setTurTopicId(String turTopicId) {
        this.turTopicId = turTopicId;
    }

    public String getTurTopicName() {
        return turTopicName;
    }

    public void setTurTopicName(String turTopicName) {
        this.turTopicName = turTopicName;
    }

    public String getTurTopicContent() {
        return turTopicContent;
    }

    public void setTurTopicContent(String turTopicContent) {
        this.turTopicContent = turTopicContent;
    }

    public String getTheGreatNum() {
        return theGreatNum;
    }

    public void setTheGreatNum(String theGreatNum) {
        this.theGreatNum = theGreatNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getTutorId() {
        return tutorId;
    }

    public void setTutorId(String tutorId) {
        this.tutorId = tutorId;
    }

    /**
     * Leaves every field null, for callers that fill the object through setters.
     */
    public RoadTurTopicEntity() {
    }

    /**
     * The text comes entirely from JsonUtil.toJson(this).
     */
    @Override
    public String toString() {
        return JsonUtil.toJson(this).toString();
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    public String getShareNum() {
        return shareNum;
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }

    public RoadTutorEntity getRoadTutorEntity() {
        return roadTutorEntity;
    }

    public void setRoadTutorEntity(RoadTutorEntity roadTutorEntity) {
        this.roadTutorEntity = roadTutorEntity;
    }

    public String getHtLabelName() {
        return htLabelName;
    }

    public void setHtLabelName(String htLabelName) {
        this.htLabelName = htLabelName;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getHtLabelLevelId() {
        return htLabelLevelId;
    }

    public void setHtLabelLevelId(String htLabelLevelId) {
        this.htLabelLevelId = htLabelLevelId;
    }

    /**
     * Arguments are positional and most are Strings, so swapping two of them still compiles. The
     * update stamps come before the create stamps, and the image list comes last.
     */
    public RoadTurTopicEntity(String turTopicId, String turTopicName, String turTopicContent, String theGreatNum, String commentNum, String browseNum, String shareNum, String tutorId, String updateDate, String updateOnTime, String updateSysDate, String createDate, String createOnTime, String createSysDate, RoadTutorEntity roadTutorEntity, String htLabelName, String userID, String htLabelLevelId, String staffImg, List<RoadImgMessageEntity> list) {
        this.turTopicId = turTopicId;
        this.turTopicName = turTopicName;
        this.turTopicContent = turTopicContent;
        this.theGreatNum = theGreatNum;
        this.commentNum = commentNum;
        this.browseNum = browseNum;
        this.shareNum = shareNum;
        this.tutorId = tutorId;
        // The capitalized fields differ from their parameters only by case, so the bare names
        // already refer to the fields and need no this.
        UpdateDate = updateDate;
        UpdateOnTime = updateOnTime;
        UpdateSysDate = updateSysDate;
        CreateDate = createDate;
        CreateOnTime = createOnTime;
        CreateSysDate = createSysDate;
        this.roadTutorEntity = roadTutorEntity;
        this.htLabelName = htLabelName;
        this.userID = userID;
        this.htLabelLevelId = htLabelLevelId;
        this.staffImg = staffImg;
        // Stores the caller's list itself, so later changes to that list show through getList.
        this.list = list;
    }

    public List<RoadImgMessageEntity> getList() {
        return list;
    }

    public void setList(List<RoadImgMessageEntity> list) {
        this.list = list;
    }

    /**
     * Declared last, but Java lets the constructor and accessors above use it. It is null when the
     * no-argument constructor is used.
     */
    private List<RoadImgMessageEntity> list;
}
