/*
 * Holds one image record as a mutable bean of ten String fields: its id, the image location, a
 * type code, a reference id, and create/update time strings. Values pass through setters or the
 * full constructor unchanged, with no check on the type code or the location. toString goes
 * through JsonUtil.toJson.
 */
package com.telmetia.ontheroad.Entity;

import com.telmetia.ontheroad.utill.JsonUtil;

/**
 * 头像头饰类
 */
public class RoadImgMessageEntity {
    private String ImgId;//主键
    private String ImgSrc;//图片地址
    /**
     * Stored as text and not range-checked, so test it as "1".equals(getImgType()). Any other
     * string, or null from the no-argument constructor, is accepted silently.
     */
    private String ImgType;//0：头像,1：头饰,2:头像框
    /**
     * Its accessors sit at the end of the class, after the constructors; nothing here checks what
     * record it points to.
     */
    private String rfImgId;//外键
    private String UpdateDate;//修改日期，（系统配置）
    private String UpdateOnTime;//修改时间，（系统配置）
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

    public String getImgId() {
        return ImgId;
    }

    public void setImgId(String imgId) {
        ImgId = imgId;
    }

    public String getImgSrc() {
        return ImgSrc;
    }

    public void setImgSrc(String imgSrc) {
        ImgSrc = imgSrc;
    }

    public String getImgType() {
        return ImgType;
    }

    public void setImgType(String imgType) {
        ImgType = imgType;
    }

    @Override
    public String toString() {
        // Returns the string form of JsonUtil.toJson applied to this bean.
        return JsonUtil.toJson(this).toString();
    }

    public RoadImgMessageEntity() {
    }

    /**
     * The type argument comes third and must use the same codes; the update fields precede the
     * create fields.
     */
    public RoadImgMessageEntity(String imgId, String imgSrc, String imgType, String rfImgId, String updateDate, String updateOnTime, String updateSysDate, String createDate, String createOnTime, String createSysDate) {
        ImgId = imgId;
        ImgSrc = imgSrc;
        ImgType = imgType;
        this.rfImgId = rfImgId;
        UpdateDate = updateDate;
        UpdateOnTime = updateOnTime;
        UpdateSysDate = updateSysDate;
        CreateDate = createDate;
        CreateOnTime = createOnTime;
        CreateSysDate = createSysDate;
    }

    public String getRfImgId() {
        return rfImgId;
    }

    public void setRfImgId(String rfImgId) {
        this.rfImgId = rfImgId;
    }
}
