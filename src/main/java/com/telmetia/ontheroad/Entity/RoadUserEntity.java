/*
 * Holds one account's data as sixteen plain String fields: identity, login name, password,
 * nickname, role, an open id, creation and update stamps each split into three parts, and staff,
 * team, unit and audit markers. Callers fill it through the setters or the all-fields constructor
 * and read it back through the getters, and toString renders it through JsonUtil. Nothing is
 * checked, converted or defaulted, so every field stays null until set and keeps whatever text it
 * is given.
 */
package com.telmetia.ontheroad.Entity;

import com.telmetia.ontheroad.utill.JsonUtil;

/**
 * 账户实体类
 */
public class RoadUserEntity {
    private String UserId;// 表示userId
    private String UserLoginName;// 账号 ++
    private String UserPassword;// 密码++
    private String UserNickName;// 用户昵称++
    private String UserRole;// 身份++
    private String QQopenid;
    /**
     * Creation and update moments are each kept as three separate strings with no format enforced
     * here, so keeping the three parts consistent is left to the code that sets them.
     */
    private String CreateDate;
    private String CreateOnTime;
    private String CreateSysDate;
    private String UpdateDate;
    private String UpdateOnTime;
    private String UpdateSysDate;
    /**
     * Any text is accepted; no status values are defined or checked in this class.
     */
    private String StaffId;// 是否在业或离职
    private String tutorId;// 所属团队id
    private String orgId;// 所属单位
    private String isAudit;// 是否是核心团队
    public String getUserId() {
        return UserId;
    }
    public void setUserId(String userId) {
        UserId = userId;
    }
    public String getUserLoginName() {
        return UserLoginName;
    }
    public void setUserLoginName(String userLoginName) {
        UserLoginName = userLoginName;
    }
    public String getUserPassword() {
        return UserPassword;
    }
    public void setUserPassword(String userPassword) {
        UserPassword = userPassword;
    }
    public String getUserNickName() {
        return UserNickName;
    }
    public void setUserNickName(String userNickName) {
        UserNickName = userNickName;
    }
    public String getUserRole() {
        return UserRole;
    }
    public void setUserRole(String userRole) {
        UserRole = userRole;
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
    public String getQQopenid() {
        return QQopenid;
    }
    public void setQQopenid(String qQopenid) {
        QQopenid = qQopenid;
    }
    @Override
    public String toString() {
        // Delegates to JsonUtil.toJson and calls toString on what it returns, so the text form is
        // whatever that helper produces for this object.
        return JsonUtil.toJson(this).toString();
    }

    /**
     * Leaves every field null, for code that fills the object field by field through the setters.
     */
    public RoadUserEntity(){}

    /**
     * All sixteen parameters are Strings taken by position, so the compiler cannot catch two
     * swapped arguments; the order is id, login name, password, nickname, role, open id, three
     * create parts, three update parts, then staffId, tutorId, orgId and isAudit.
     */
    public RoadUserEntity(String userId, String userLoginName,
                          String userPassword, String userNickName, String userRole,
                          String qQopenid, String createDate, String createOnTime,
                          String createSysDate, String updateDate, String updateOnTime,
                          String updateSysDate,String staffId, String tutorId,
                          String orgId, String isAudit) {
        UserId = userId;
        UserLoginName = userLoginName;
        UserPassword = userPassword;
        UserNickName = userNickName;
        UserRole = userRole;
        QQopenid = qQopenid;
        CreateDate = createDate;
        CreateOnTime = createOnTime;
        CreateSysDate = createSysDate;
        UpdateDate = updateDate;
        UpdateOnTime = updateOnTime;
        UpdateSysDate = updateSysDate;
        StaffId = staffId;
        this.tutorId = tutorId;
        this.orgId = orgId;
        this.isAudit = isAudit;
    }
    public String getStaffId() {
        return StaffId;
    }

    public void setStaffId(String staffId) {
        StaffId = staffId;
    }

    public String getTutorId() {
        return tutorId;
    }

    public void setTutorId(String tutorId) {
        this.tutorId = tutorId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(String isAudit) {
        this.isAudit = isAudit;
    }
}
