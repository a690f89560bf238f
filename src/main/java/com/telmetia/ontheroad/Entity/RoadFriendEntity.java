/*
 * Holds one link between two staff ids as a mutable bean of ten String fields, together with
 * create/update time strings and an isApply flag. Values go in through setters or the full
 * constructor and come out unchanged. equals and hashCode are inherited from Object, so two beans
 * linking the same pair are distinct objects to any set or map. toString goes through
 * JsonUtil.toJson.
 */
package com.telmetia.ontheroad.Entity;

import com.telmetia.ontheroad.utill.JsonUtil;

/**路情好友实体类 **/
public class RoadFriendEntity {
    private String FriendId;//好友ID
    private String staffID;//用户id
    /**
     * The pair is directional as stored: nothing here makes (A, B) match (B, A), or rejects
     * staffID equal to rfstaffID.
     */
    private String rfstaffID;//关联好友id
    private String UpdateDate;//修改日期，（系统配置）
    private String UpdateOnTime;//修改时间，（系统配置）
    private String UpdateSysDate;//修改时间戳
    private String CreateDate;//创建日期，（系统配置）
    private String CreateOnTime;//创建时间，（系统配置）
    private String CreateSysDate;//创建时间戳
    /**
     * Left null by the no-argument constructor and accepted as any string; the class defines no
     * values for it.
     */
    private String  isApply;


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

    public String getFriendId() {
        return FriendId;
    }

    public void setFriendId(String friendId) {
        FriendId = friendId;
    }

    public String getStaffID() {
        return staffID;
    }

    public void setStaffID(String staffID) {
        this.staffID = staffID;
    }

    public String getRfstaffID() {
        return rfstaffID;
    }

    public void setRfstaffID(String rfstaffID) {
        this.rfstaffID = rfstaffID;
    }

    public String getIsApply() {
        return isApply;
    }

    public void setIsApply(String isApply) {
        this.isApply = isApply;
    }

    @Override
    public String toString() {
        // Delegates to JsonUtil.toJson and returns the string form of its result.
        return JsonUtil.toJson(this).toString();
    }

    public RoadFriendEntity() {
    }

    /**
     * Takes ten String arguments with the update fields before the create fields and isApply last;
     * a swapped argument compiles without complaint.
     */
    public RoadFriendEntity(String friendId, String staffID, String rfstaffID, String updateDate, String updateOnTime, String updateSysDate, String createDate, String createOnTime, String createSysDate, String isApply) {
        FriendId = friendId;
        this.staffID = staffID;
        this.rfstaffID = rfstaffID;
        UpdateDate = updateDate;
        UpdateOnTime = updateOnTime;
        UpdateSysDate = updateSysDate;
        CreateDate = createDate;
        CreateOnTime = createOnTime;
        CreateSysDate = createSysDate;
        this.isApply = isApply;
    }
}
