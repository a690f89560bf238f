/*
 * Describes one tutor: staff link, level, type, work history, score, images and an image list, all
 * held as mutable fields with plain accessors. No field has an initializer, so a no-argument
 * instance has null strings, a null list and a tutorScore of 0 until set. LevelId is a String
 * here, while the team and third-party entities use an int, so values passed between them need
 * converting. The all-arguments constructor assigns every field in one call, and toString
 * delegates to JsonUtil.
 */
package com.telmetia.ontheroad.Entity;

import com.telmetia.ontheroad.utill.JsonUtil;

import java.util.List;

public class RoadTutorEntity {

    private String tutorId;
    private String staffID;
    /**
     * String-typed, unlike the int LevelId elsewhere, so "3" here matches 3 there only after
     * Integer.parseInt.
     */
    private String LevelId;
    private String LevelName;
    private String tutorTypeId;
    private String tutorTypeName;
    private String workHis;
    private String mainAc;
    private String tutorImg;
    /**
     * The only primitive field, so it reads 0 rather than null when never set. No range is
     * checked.
     */
    private int tutorScore;
    private String UpdateDate;
    private String UpdateOnTime;
    private String UpdateSysDate;
    private String CreateDate;
    private String CreateOnTime;
    private String CreateSysDate;
    private String tutorName;

    /**
     * These accessors sit before the GraduatSchool declaration, which Java allows anywhere in the
     * class body.
     */
    public String getGraduatSchool() {
        return GraduatSchool;
    }

    public void setGraduatSchool(String graduatSchool) {
        GraduatSchool = graduatSchool;
    }

    private String GraduatSchool;

    public String getTutorBgImg() {
        return tutorBgImg;
    }

    public void setTutorBgImg(String tutorBgImg) {
        this.tutorBgImg = tutorBgImg;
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

    public String getTutorId() {
        return tutorId;
    }

    public void setTutorId(String tutorId) {
        this.tutorId = tutorId;
    }

    public String getStaffID() {
        return staffID;
    }

    public void setStaffID(String staffID) {
        this.staffID = staffID;
    }

    public String getLevelId() {
        return LevelId;
    }

    /**
     * The parameter shares the field's name, so this. is required. Without it, the assignment
     * would only overwrite the parameter and leave the field unchanged.
     */
    public void setLevelId(String LevelId) {
        this.LevelId = LevelId;
    }

    public String getTutorTypeId() {
        return tutorTypeId;
    }

    public void setTutorTypeId(String tutorTypeId) {
        this.tutorTypeId = tutorTypeId;
    }

    public String getWorkHis() {
        return workHis;
    }

    public void setWorkHis(String workHis) {
        this.workHis = workHis;
    }

    public String getMainAc() {
        return mainAc;
    }

    public void setMainAc(String mainAc) {
        this.mainAc = mainAc;
    }

    public int getTutorScore() {
        return tutorScore;
    }

    /**
     * Accepts any int, negative values included.
     */
    public void setTutorScore(int tutorScore) {
        this.tutorScore = tutorScore;
    }
    public String getTutorTypeName() {
        return tutorTypeName;
    }

    public void setTutorTypeName(String tutorTypeName) {
        this.tutorTypeName = tutorTypeName;
    }

    public String getTutorName() {
        return tutorName;
    }

    public void setTutorName(String tutorName) {
        this.tutorName = tutorName;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String levelName) {
        LevelName = levelName;
    }

    /**
     * Leaves all fields at their defaults, for setter-based filling.
     */
    public RoadTutorEntity() {
    }

    /**
     * Twenty positional arguments, most of them Strings, so a swapped pair compiles. levelId
     * precedes levelName, the update stamps precede the create stamps, and graduatSchool,
     * tutorBgImg and list come last.
     */
    public RoadTutorEntity(String tutorId, String staffID, String levelId, String levelName, String tutorTypeId, String tutorTypeName, String workHis, String mainAc, String tutorImg, int tutorScore, String updateDate, String updateOnTime, String updateSysDate, String createDate, String createOnTime, String createSysDate, String tutorName, String graduatSchool, String tutorBgImg, List<RoadImgMessageEntity> list) {
        this.tutorId = tutorId;
        this.staffID = staffID;
        // LevelId, LevelName and the stamp fields differ from their parameters only by case, so
        // the bare names already mean the fields.
        LevelId = levelId;
        LevelName = levelName;
        this.tutorTypeId = tutorTypeId;
        this.tutorTypeName = tutorTypeName;
        this.workHis = workHis;
        this.mainAc = mainAc;
        this.tutorImg = tutorImg;
        this.tutorScore = tutorScore;
        UpdateDate = updateDate;
        UpdateOnTime = updateOnTime;
        UpdateSysDate = updateSysDate;
        CreateDate = createDate;
        CreateOnTime = createOnTime;
        CreateSysDate = createSysDate;
        this.tutorName = tutorName;
        GraduatSchool = graduatSchool;
        this.tutorBgImg = tutorBgImg;
        // Keeps the caller's list object, not a copy.
        this.list = list;
    }

    @Override
    public String toString() {
        return JsonUtil.toJson(this).toString();
    }

    public String getTutorImg() {
        return tutorImg;
    }

    public void setTutorImg(String tutorImg) {
        this.tutorImg = tutorImg;
    }

    public List<RoadImgMessageEntity> getList() {
        return list;
    }

    public void setList(List<RoadImgMessageEntity> list) {
        this.list = list;
    }

    /**
     * Declared after all methods. It stays null until the constructor or setTutorBgImg sets it.
     */
    private String tutorBgImg;
    private List<RoadImgMessageEntity> list;
}
