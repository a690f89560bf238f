/*
 * Gathers a staff member's profile: personal and contact details, education, place, expected pay,
 * level and score, the linked account, create and update stamps, and two nested lists of job
 * entries and date entries. Beside the profile columns it carries flags and labels such as
 * isFriend, isReport, browseNum, LevelName and levelSrc, which are plain Strings filled by whoever
 * builds the object. It is built either by the 35-argument constructor, whose order differs from
 * the field order, or by the no-argument constructor plus setters. toString hands the whole object
 * to JsonUtil.toJson.
 */
package com.telmetia.ontheroad.Entity;

import com.telmetia.ontheroad.utill.JsonUtil;

import java.util.List;

/**
 * @desc 用户表
 */
public class RoadStaffEntity {

    private String staffId;//用户ID
    private String staffName;//姓名
    /**
     * An int, so it reads 0 when never set, which cannot be told apart from a real age of zero.
     */
    private int staffAge;//年龄
    private String staffMobile;//手机号
    private String staffSex;//性别
    private String staffImg;//头像
    private String staffHeight;//身高
    private String staffQQ;//QQ号
    private String staffOnSelf;//个人介绍
    /**
     * A String rather than a boolean, and nothing here limits which values it takes. The same
     * holds for isReport.
     */
    private String isFriend;//是否是好友
    private String StaffEduAction;//学历
    private String staffSchool;//毕业学校
    private String staffSettlement;//安置区
    /**
     * Expected pay is kept as text, so no numeric check or arithmetic happens in this class.
     */
    private String staffPay;//期望月薪
    private String LevelId;//用户等级
    /**
     * A count stored as a String. Any increment has to parse it and write it back from outside
     * this class.
     */
    private String browseNum;//浏览次数
    /**
     * Sits beside LevelId and LevelName but is not derived from either; each of the three is set
     * on its own.
     */
    private String levelSrc;//显示的等级图片

    /**
     * The only floating-point field here; it reads 0.0 when unset.
     */
    private double UserScore;//用户积分

    /**
     * Holds the account id, separate from staffId, which the field notes call the user id. The two
     * are kept side by side and never checked against each other.
     */
    private String UserId;//账户ID

    private String UpdateDate;//更新日期
    private String UpdateOnTime;//更新时间
    private String UpdateSysDate;//更新日期时间
    private String CreateDate;//创建日期
    private String CreateOnTime;//创建时间
    private String CreateSysDate;//创建日期时间

    private String birthDay;//生日
    private String province;//省
    private String citys;//市
    private String cityRegion;//区
    private String workHis;//工作经历
    private String email;//邮箱
    /**
     * The list reference is stored as passed, with no copy, so later changes made through the
     * caller's list show up here. It stays null unless it is set.
     */
    private List<RoadStaffJobEntity> roadStaffJobEntities;//职业

    /**
     * Handled like the job list: stored by reference as given and null by default.
     */
    private List<RoadUserDateEntity> roadUserDateEntities;
    /**
     * Its constructor parameter shares this exact name, which is why the constructor must write
     * this.LevelName; without this, the parameter would be assigned to itself.
     */
    private String LevelName;//等级名称

    private String isReport;//是否举报

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getLevelSrc() {
        return levelSrc;
    }

    public void setLevelSrc(String levelSrc) {
        this.levelSrc = levelSrc;
    }

    public String getIsReport() {
        return isReport;
    }

    public void setIsReport(String isReport) {
        this.isReport = isReport;
    }

    public String getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(String isFriend) {
        this.isFriend = isFriend;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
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

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public int getStaffAge() {
        return staffAge;
    }

    public void setStaffAge(int staffAge) {
        this.staffAge = staffAge;
    }

    public String getStaffMobile() {
        return staffMobile;
    }

    public void setStaffMobile(String staffMobile) {
        this.staffMobile = staffMobile;
    }

    public String getStaffSex() {
        return staffSex;
    }

    public void setStaffSex(String staffSex) {
        this.staffSex = staffSex;
    }

    public String getStaffHeight() {
        return staffHeight;
    }

    public void setStaffHeight(String staffHeight) {
        this.staffHeight = staffHeight;
    }

    public String getStaffQQ() {
        return staffQQ;
    }

    public void setStaffQQ(String staffQQ) {
        this.staffQQ = staffQQ;
    }

    public String getStaffImg() {
        return staffImg;
    }

    public void setStaffImg(String staffImg) {
        this.staffImg = staffImg;
    }

    public String getStaffOnSelf() {
        return staffOnSelf;
    }

    public void setStaffOnSelf(String staffOnSelf) {
        this.staffOnSelf = staffOnSelf;
    }

    public String getStaffEduAction() {
        return StaffEduAction;
    }

    public void setStaffEduAction(String staffEduAction) {
        StaffEduAction = staffEduAction;
    }

    public String getStaffSchool() {
        return staffSchool;
    }

    public void setStaffSchool(String staffSchool) {
        this.staffSchool = staffSchool;
    }

    public String getStaffSettlement() {
        return staffSettlement;
    }

    public void setStaffSettlement(String staffSettlement) {
        this.staffSettlement = staffSettlement;
    }

    public String getStaffPay() {
        return staffPay;
    }

    public void setStaffPay(String staffPay) {
        this.staffPay = staffPay;
    }

    public String getLevelId() {
        return LevelId;
    }

    public void setLevelId(String levelId) {
        LevelId = levelId;
    }

    public double getUserScore() {
        return UserScore;
    }

    public void setUserScore(double userScore) {
        UserScore = userScore;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCitys() {
        return citys;
    }

    public void setCitys(String citys) {
        this.citys = citys;
    }

    public String getCityRegion() {
        return cityRegion;
    }

    public void setCityRegion(String cityRegion) {
        this.cityRegion = cityRegion;
    }

    public String getWorkHis() {
        return workHis;
    }

    public void setWorkHis(String workHis) {
        this.workHis = workHis;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<RoadStaffJobEntity> getRoadStaffJobEntities() {
        return roadStaffJobEntities;
    }

    public void setRoadStaffJobEntities(List<RoadStaffJobEntity> roadStaffJobEntities) {
        this.roadStaffJobEntities = roadStaffJobEntities;
    }

    /**
     * Hands this whole object to JsonUtil.toJson. How the nested lists appear in the result
     * depends on that helper.
     */
    @Override
    public String toString() {
        return JsonUtil.toJson(this).toString();
    }

    /**
     * All references start null, staffAge at 0 and UserScore at 0.0.
     */
    public RoadStaffEntity() {
    }

    /**
     * The argument order departs from the field order: staffHeight and staffQQ come before
     * staffImg, browseNum sits between updateDate and updateOnTime, and levelSrc, isFriend and
     * isReport come last, after LevelName. With so many String arguments in a row, a slip in order
     * still compiles and puts data in the wrong field.
     */
    public RoadStaffEntity(String staffId, String staffName, int staffAge, String staffMobile, String staffSex, String staffHeight, String staffQQ, String staffImg, String staffOnSelf, String staffEduAction, String staffSchool, String staffSettlement, String staffPay, String levelId, double userScore, String userId, String updateDate, String browseNum, String updateOnTime, String updateSysDate, String createDate, String createOnTime, String createSysDate, String birthDay, String province, String citys, String cityRegion, String workHis, String email, List<RoadStaffJobEntity> roadStaffJobEntities, List<RoadUserDateEntity> roadUserDateEntities, String LevelName, String levelSrc, String isFriend, String isReport ) {
        this.staffId = staffId;
        this.staffName = staffName;
        this.staffAge = staffAge;
        this.staffMobile = staffMobile;
        this.staffSex = staffSex;
        this.staffImg = staffImg;
        this.staffHeight = staffHeight;
        this.staffQQ = staffQQ;
        this.staffOnSelf = staffOnSelf;
        this.isFriend = isFriend;
        this.StaffEduAction = staffEduAction;
        this.staffSchool = staffSchool;
        this.staffSettlement = staffSettlement;
        this.staffPay = staffPay;
        this.LevelId = levelId;
        this.browseNum = browseNum;
        this.levelSrc = levelSrc;
        this.UserScore = userScore;
        this.UserId = userId;
        this.UpdateDate = updateDate;
        this.UpdateOnTime = updateOnTime;
        this.UpdateSysDate = updateSysDate;
        this.CreateDate = createDate;
        this.CreateOnTime = createOnTime;
        this.CreateSysDate = createSysDate;
        this.birthDay = birthDay;
        this.province = province;
        this.citys = citys;
        this.cityRegion = cityRegion;
        this.workHis = workHis;
        this.email = email;
        this.roadStaffJobEntities = roadStaffJobEntities;
        this.roadUserDateEntities = roadUserDateEntities;
        this.LevelName = LevelName;
        this.isReport = isReport;
    }

    public List<RoadUserDateEntity> getRoadUserDateEntities() {
        return roadUserDateEntities;
    }

    public void setRoadUserDateEntities(List<RoadUserDateEntity> roadUserDateEntities) {
        this.roadUserDateEntities = roadUserDateEntities;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String levelName) {
        LevelName = levelName;
    }
}
