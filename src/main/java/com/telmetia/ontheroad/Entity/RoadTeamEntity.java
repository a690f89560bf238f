/*
 * Holds one team record as mutable fields with plain getters and setters that neither check nor
 * convert their input, so any value, null included, is stored as given. Each construction fills
 * the three creation stamps through RoadDateUtil and sets the audit flag to "N". The update stamps
 * stay null until a caller sets them. TeamId, LevelId and UserId are ints, so they read 0 until
 * set. toString hands the whole object to JsonUtil.
 */
package com.telmetia.ontheroad.Entity;

import com.telmetia.ontheroad.utill.JsonUtil;
import com.telmetia.ontheroad.utill.RoadDateUtil;

public class RoadTeamEntity {

    /**
     * Reads 0, the int default, until setTeamId is called.
     */
    private int TeamId;// 车队id
    private String TeamName;// 车队名称
    private String TeamPhone;// 车队电话
    private String TeamAddress;// 车队地址
    private String TeamImg;// 车队图片
    private String TeamEmail;// 车队邮箱
    private String Principal;// 负责人
    private String IDNumber;// 身份证号
    private String IDFrontImage;// 身份证正面照片
    private String IDContraryImage;// 身份证反面照片
    private String GovProve;// 政府证明
    /**
     * Every new instance starts at "N". setIsAudit replaces it with any string, since no set of
     * allowed values is enforced here.
     */
    private String IsAudit = "N";// 是否审核
    private String Note;// 审核说明
    /**
     * Holds 0 until setLevelId runs. It has no comment of its own, and the code gives it no other
     * meaning.
     */
    private int LevelId;
    private int UserId; //// 用戶id
    /**
     * These three initializers run on every construction, in declaration order. Each makes its own
     * RoadDateUtil call, so a new object carries its creation stamps without any setter being
     * called.
     */
    private String CreateDate = RoadDateUtil.getDate();
    private String CreateOnTime = RoadDateUtil.getTime();
    private String CreateSysDate = RoadDateUtil.getDateTime();
    /**
     * The update stamps have no initializer and stay null until the matching setters run.
     */
    private String UpdateDate;
    private String UpdateOnTime;
    private String UpdateSysDate;
    /**
     * Stored separately from IDNumber. Neither setter touches the other field.
     */
    private String SIZEit;// 身份证

    public int getTeamId() {
        return TeamId;
    }

    public void setTeamId(int teamId) {
        TeamId = teamId;
    }

    public String getTeamName() {
        return TeamName;
    }

    public void setTeamName(String teamName) {
        TeamName = teamName;
    }

    public String getTeamPhone() {
        return TeamPhone;
    }

    public void setTeamPhone(String teamPhone) {
        TeamPhone = teamPhone;
    }

    public String getTeamAddress() {
        return TeamAddress;
    }

    public void setTeamAddress(String teamAddress) {
        TeamAddress = teamAddress;
    }

    public String getTeamImg() {
        return TeamImg;
    }

    public void setTeamImg(String teamImg) {
        TeamImg = teamImg;
    }

    public String getTeamEmail() {
        return TeamEmail;
    }

    public void setTeamEmail(String teamEmail) {
        TeamEmail = teamEmail;
    }

    public String getPrincipal() {
        return Principal;
    }

    public void setPrincipal(String principal) {
        Principal = principal;
    }

    public String getIDNumber() {
        return IDNumber;
    }

    public void setIDNumber(String iDNumber) {
        IDNumber = iDNumber;
    }

    public String getIDFrontImage() {
        return IDFrontImage;
    }

    public void setIDFrontImage(String iDFrontImage) {
        IDFrontImage = iDFrontImage;
    }

    public String getIDContraryImage() {
        return IDContraryImage;
    }

    public void setIDContraryImage(String iDContraryImage) {
        IDContraryImage = iDContraryImage;
    }

    public String getGovProve() {
        return GovProve;
    }

    public void setGovProve(String govProve) {
        GovProve = govProve;
    }

    public String getIsAudit() {
        return IsAudit;
    }

    public void setIsAudit(String isAudit) {
        IsAudit = isAudit;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    public int getLevelId() {
        return LevelId;
    }

    public void setLevelId(int levelId) {
        LevelId = levelId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    /**
     * Overwrites the stamp taken at construction, for example when a caller copies in an existing
     * record's creation date.
     */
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

    public String getSIZEit() {
        return SIZEit;
    }

    public void setSIZEit(String sIZEit) {
        SIZEit = sIZEit;
    }

    /**
     * Delegates to JsonUtil.toJson(this) and calls toString on its result, so the output format is
     * set entirely by JsonUtil.
     */
    @Override
    public String toString() {
        return JsonUtil.toJson(this).toString();
    }
}
