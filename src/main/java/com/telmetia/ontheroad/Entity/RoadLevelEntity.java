/*
 * Holds one professional level: an id and a name, a score band given by a start and an end score,
 * a levelType string, and the same six update and create audit strings the other entities use. The
 * scores are boxed Double values, so they stay null until set. Values enter through the setters or
 * the eleven-argument constructor, and toString hands the bean to JsonUtil.
 */
package com.telmetia.ontheroad.Entity;

import com.telmetia.ontheroad.utill.JsonUtil;

/**
 * @Description:职业等级Entity
 */

public class RoadLevelEntity {
    private String LevelId;//职业等级ID
    private String LevelName;//职业等级名称
    private Double LevelStartScore;//等级开始分
    private Double LevelEndScore;//等级结束分
    private String UpdateDate;
    private String UpdateOnTime;
    private String UpdateSysDate;
    private String CreateDate;
    private String CreateOnTime;
    private String CreateSysDate;
    private String levelType;
    /**
     * Returns the boxed value as stored. Unboxing it into a double when it was never set throws
     * NullPointerException.
     */
    public Double getLevelStartScore() {
        return LevelStartScore;
    }

    public void setLevelStartScore(Double levelStartScore) {
        LevelStartScore = levelStartScore;
    }

    public Double getLevelEndScore() {
        return LevelEndScore;
    }

    public void setLevelEndScore(Double levelEndScore) {
        LevelEndScore = levelEndScore;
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

    public String getLevelId() {
        return LevelId;
    }

    public void setLevelId(String levelId) {
        LevelId = levelId;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String levelName) {
        LevelName = levelName;
    }

    public RoadLevelEntity() {
    }
    /**
     * Takes all eleven values in order, with levelType last even though it is declared after the
     * audit fields. Swapped String arguments still compile, but the two score positions require
     * Double, so a String passed there is rejected at compile time.
     */
    public RoadLevelEntity(String levelId, String levelName, Double levelStartScore, Double levelEndScore, String updateDate, String updateOnTime, String updateSysDate, String createDate, String createOnTime, String createSysDate,String levelType) {
        LevelId = levelId;
        LevelName = levelName;
        LevelStartScore = levelStartScore;
        LevelEndScore = levelEndScore;
        UpdateDate = updateDate;
        UpdateOnTime = updateOnTime;
        UpdateSysDate = updateSysDate;
        CreateDate = createDate;
        CreateOnTime = createOnTime;
        CreateSysDate = createSysDate;
        this.levelType=levelType;
    }

    @Override
    public String toString() {
    	return JsonUtil.toJson(this).toString();
    }

	/**
	 * levelType is the only field in this class that is lowercase like its parameter, which is why
	 * its setter and the constructor need the this prefix.
	 */
	public String getLevelType() {
		return levelType;
	}

	public void setLevelType(String levelType) {
		this.levelType = levelType;
	}
}
