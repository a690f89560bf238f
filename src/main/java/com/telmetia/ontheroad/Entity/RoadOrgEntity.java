/*
 * Holds one organization record tied to a user id. It carries the organization's name, type, audit
 * flag and star count, address, size, business licence, legal person, contact, image, email,
 * description and a role value, plus six create and update audit strings. Every field is a plain
 * String, including isAudit and orgAuditStarNum, so no flag or number is checked or converted
 * here. The bean is filled either through the setters or in one step through the
 * twenty-one-argument constructor, and toString renders it through JsonUtil.
 */
package com.telmetia.ontheroad.Entity;

import com.telmetia.ontheroad.utill.JsonUtil;

/**
 * @Description: 组织表Entity
 */

public class RoadOrgEntity {
    private String orgId;//主键
    private String userId;//用户Id
    private String orgName;//组织名称
    private String orgType;//组织级别
    /**
     * Held as a String rather than a boolean, so the values that mean audited or not audited are
     * decided by whatever code sets it.
     */
    private String isAudit;//是否审核
    private String orgAddress;//组织地址
    /**
     * orgSIZEit keeps its unusual casing in getOrgSIZEit and setOrgSIZEit, so any code that looks
     * the property up by name must use that exact spelling.
     */
    private String orgSIZEit;//组织规模
    private String orgBusLicense;//营业执照
    private String orgCoo;//法人
    private String orgContact;//联系人
    /**
     * Held as a String, so any arithmetic on the star count needs a parse by the caller, and that
     * parse fails on null or non-numeric text.
     */
    private String orgAuditStarNum;//星级
    private String orgImg;
    private String email;//邮箱
    private String orgDescription;//机构简介
    private String orgRole;//机构成员ID
    /**
     * The create fields are declared before the update fields here, the reverse of the job-type
     * and level entities. This file's constructor follows this file's own order.
     */
    private String CreateDate;
    private String CreateOnTime;
    private String CreateSysDate;
    private String UpdateDate;
    private String UpdateOnTime;
    private String UpdateSysDate;
    //get set方法

    public String getOrgImg() {
        return orgImg;
    }

    public void setOrgImg(String orgImg) {
        this.orgImg = orgImg;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOrgDescription() {
        return orgDescription;
    }

    public void setOrgDescription(String orgDescription) {
        this.orgDescription = orgDescription;
    }

    public String getOrgRole() {
        return orgRole;
    }

    public void setOrgRole(String orgRole) {
        this.orgRole = orgRole;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public String getOrgAddress() {
        return orgAddress;
    }

    public void setOrgAddress(String orgAddress) {
        this.orgAddress = orgAddress;
    }

    public String getOrgSIZEit() {
        return orgSIZEit;
    }

    public void setOrgSIZEit(String orgSIZEit) {
        this.orgSIZEit = orgSIZEit;
    }

    public String getOrgBusLicense() {
        return orgBusLicense;
    }

    public void setOrgBusLicense(String orgBusLicense) {
        this.orgBusLicense = orgBusLicense;
    }

    public String getOrgCoo() {
        return orgCoo;
    }

    public void setOrgCoo(String orgCoo) {
        this.orgCoo = orgCoo;
    }

    public String getOrgContact() {
        return orgContact;
    }

    public void setOrgContact(String orgContact) {
        this.orgContact = orgContact;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        // The capitalized field name differs from the lowercase parameter, which is why the audit
        // setters assign without this.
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

    public String getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(String isAudit) {
        this.isAudit = isAudit;
    }

    public String getOrgAuditStarNum() {
        return orgAuditStarNum;
    }

    public void setOrgAuditStarNum(String orgAuditStarNum) {
        this.orgAuditStarNum = orgAuditStarNum;
    }

    @Override
    public String toString() {
    	// The text form is whatever JsonUtil produces for this object, so adding or renaming a
    	// field can change this string.
    	return JsonUtil.toJson(this).toString();
    }

    /**
     * Creates an empty record with every field null.
     */
    public RoadOrgEntity() {
    }

    /**
     * Takes twenty-one String parameters in declaration order, with create values before update
     * values. Because they all share one type, a misplaced argument compiles and lands in the
     * wrong field.
     */
    public RoadOrgEntity(String orgId, String userId, String orgName, String orgType, String isAudit, String orgAddress, String orgSIZEit, String orgBusLicense, String orgCoo, String orgContact, String orgAuditStarNum, String orgImg, String email, String orgDescription, String orgRole, String createDate, String createOnTime, String createSysDate, String updateDate, String updateOnTime, String updateSysDate) {
        this.orgId = orgId;
        this.userId = userId;
        this.orgName = orgName;
        this.orgType = orgType;
        this.isAudit = isAudit;
        this.orgAddress = orgAddress;
        this.orgSIZEit = orgSIZEit;
        this.orgBusLicense = orgBusLicense;
        this.orgCoo = orgCoo;
        this.orgContact = orgContact;
        this.orgAuditStarNum = orgAuditStarNum;
        this.orgImg = orgImg;
        this.email = email;
        this.orgDescription = orgDescription;
        this.orgRole = orgRole;
        CreateDate = createDate;
        CreateOnTime = createOnTime;
        CreateSysDate = createSysDate;
        UpdateDate = updateDate;
        UpdateOnTime = updateOnTime;
        UpdateSysDate = updateSysDate;
    }
}
