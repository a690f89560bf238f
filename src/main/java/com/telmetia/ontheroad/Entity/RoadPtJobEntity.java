/*
 * Carries one part-time job posting. It holds the posting's own values (type id, name, content,
 * dates, view and head counts, source, active flag, salary, contact, organization id, address and
 * region, coordinates, work time, salary unit and settlement method). It also holds copies of
 * organization and job-type fields that mirror RoadOrgEntity and RoadJobTypeEntity, along with
 * apply, collect and cancel flags and an application status. Every field is a String. The two
 * constructors fill different subsets and the remaining fields come only from setters; toString
 * renders the bean through JsonUtil.
 */
package com.telmetia.ontheroad.Entity;

import com.telmetia.ontheroad.utill.JsonUtil;

/**
 * @Description: RoadPtJob
 */

public class RoadPtJobEntity {
    /**
     * userRole is set only through its setter. Neither constructor assigns it, so it stays null on
     * any bean they build.
     */
    private String userRole;//用户角色
    private String ptJobID;//主键
    private String jobTypeId;//兼职岗位类型ID
    private String ptJobName;//兼职名称
    private String ptJobContent;//兼职内容
    /**
     * Start and end dates are Strings, so ordering or comparing them depends on the format the
     * caller supplies.
     */
    private String ptJobStartDate;//兼职开始时间
    private String ptJobEndDate;//兼职结束时间
    /**
     * View count and head count are Strings, so counting or comparing them needs a parse that
     * fails on null or non-numeric text.
     */
    private String pageView;//浏览量
    private String personNum;//招聘人数
    private String messageSrc;//信息来源：用户自发式:01 系统采集:02  平台转发:03
    /**
     * The active flag is a String, not a boolean, and this class does not limit its values.
     */
    private String isActiv;//是否启用
    private String salary;//薪资
    /**
     * Contact name and phone are stored exactly as given, with no format check here.
     */
    private String contact;//联系人
    private String mobile;//电话
    /**
     * The field is lowercase orgid here, while RoadOrgEntity uses orgId, so code that maps between
     * the two must use each spelling as it stands.
     */
    private String orgid;//所属单位
    private String UpdateDate;
    private String UpdateOnTime;
    private String UpdateSysDate;
    private String CreateDate;
    private String CreateOnTime;
    private String CreateSysDate;
    private String ptJobAddress;//地址
    /**
     * province, citys and cityRegion are free Strings with no link enforced between them, and none
     * of them is tied to RoadProvinceEntity's int id here.
     */
    private String province;//工作所在省
    private String citys;//工作所在市
    private String cityRegion;//工作所在区（市）
    /**
     * UserId is capitalized like the audit fields, which lets setUserId and the constructors
     * assign it without a this prefix.
     */
    private String UserId;//用户ID
    private String orgName;//组织名称
    /**
     * These mirror RoadOrgEntity's orgAuditStarNum and isAudit, but their values are whatever the
     * builder of this bean passes in. Nothing here keeps them in step with the organization
     * record.
     */
    private String orgAuditStarNum;//机构星级
    private String isAudit;//是否审核
    private String jobTypeName;//职业类型名称
    private String jtType;//职业类型
    private String ptjobSettlement;//结算方式 工时：01  月度：02
    private String isApply;//是否申请
    private String isCollect;//是否收藏
    private String isCancel;//是否需要撤销按钮
    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    /**
     * isApply, isCollect and isCancel are String flags. This class sets them only from constructor
     * or setter arguments and derives none of them from applyStatus.
     */
    public String getIsApply() {
        return isApply;
    }

    public void setIsApply(String isApply) {
        this.isApply = isApply;
    }

    /**
     * Kept as a String, and nothing here limits it to the listed codes.
     */
    private String applyStatus;//1 待审核 2 未通过 3 审核通过 4 待面试 5 已就职 6 已离职 7 已结算
    //get set方法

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

    public String getIsCancel() {
        return isCancel;
    }

    public void setIsCancel(String isCancel) {
        this.isCancel = isCancel;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }



    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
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

    public String getPtJobID() {
        return ptJobID;
    }

    public void setPtJobID(String ptJobID) {
        this.ptJobID = ptJobID;
    }

    public String getJobTypeId() {
        return jobTypeId;
    }

    public void setJobTypeId(String jobTypeId) {
        this.jobTypeId = jobTypeId;
    }

    public String getPtJobName() {
        return ptJobName;
    }

    public void setPtJobName(String ptJobName) {
        this.ptJobName = ptJobName;
    }

    public String getPtJobContent() {
        return ptJobContent;
    }

    public void setPtJobContent(String ptJobContent) {
        this.ptJobContent = ptJobContent;
    }

    /**
     * getPtJobDate reads ptJobEndDate, the same field that getPtJobEndDate reads. There is no
     * separate job-date field.
     */
    public String getPtJobDate() {
        return ptJobEndDate;
    }

    /**
     * setPtJobDate writes ptJobEndDate, so it overwrites the end date, and a later setPtJobEndDate
     * call overwrites it in turn. Neither method touches ptJobStartDate.
     */
    public void setPtJobDate(String ptJobEndDate) {
        this.ptJobEndDate = ptJobEndDate;
    }

    public String getPageView() {
        return pageView;
    }

    public void setPageView(String pageView) {
        this.pageView = pageView;
    }

    public String getPersonNum() {
        return personNum;
    }

    public void setPersonNum(String personNum) {
        this.personNum = personNum;
    }

    public String getMessageSrc() {
        return messageSrc;
    }

    public void setMessageSrc(String messageSrc) {
        this.messageSrc = messageSrc;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getPtJobStartDate() {
        return ptJobStartDate;
    }

    public void setPtJobStartDate(String ptJobStartDate) {
        this.ptJobStartDate = ptJobStartDate;
    }

    public String getIsActiv() {
        return isActiv;
    }

    public void setIsActiv(String isActiv) {
        this.isActiv = isActiv;
    }

    public String getPtJobEndDate() {
        return ptJobEndDate;
    }

    public void setPtJobEndDate(String ptJobEndDate) {
        this.ptJobEndDate = ptJobEndDate;
    }

    public String getPtJobAddress() {
        return ptJobAddress;
    }

    public void setPtJobAddress(String ptJobAddress) {
        this.ptJobAddress = ptJobAddress;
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

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgAuditStarNum() {
        return orgAuditStarNum;
    }

    public void setOrgAuditStarNum(String orgAuditStarNum) {
        this.orgAuditStarNum = orgAuditStarNum;
    }

    public String getJobTypeName() {
        return jobTypeName;
    }

    public void setJobTypeName(String jobTypeName) {
        this.jobTypeName = jobTypeName;
    }

    public String getJtType() {
        return jtType;
    }

    public void setJtType(String jtType) {
        this.jtType = jtType;
    }

    public String getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(String isAudit) {
        this.isAudit = isAudit;
    }

    public String getPtjobSettlement() {
        return ptjobSettlement;
    }

    public void setPtjobSettlement(String ptjobSettlement) {
        this.ptjobSettlement = ptjobSettlement;
    }

	/**
	 * These five fields are assigned only by the forty-argument constructor or by their setters.
	 * The thirty-five-argument constructor leaves them null.
	 */
	private String pubType;
	/**
	 * Coordinates are kept as Strings, so any distance or map use must parse them and handle null
	 * or malformed text.
	 */
	private String lat;
	private String lng;
	private String workTime;
	private String salaryUnit;
	
	
	public String getPubType() {
		return pubType;
	}

	public void setPubType(String pubType) {
		this.pubType = pubType;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getWorkTime() {
		return workTime;
	}

	public void setWorkTime(String workTime) {
		this.workTime = workTime;
	}

	public String getSalaryUnit() {
		return salaryUnit;
	}

	public void setSalaryUnit(String salaryUnit) {
		this.salaryUnit = salaryUnit;
	}

	@Override
    public String toString() {
    	// Rendering is left entirely to JsonUtil, and this class adds no formatting of its own.
    	return JsonUtil.toJson(this).toString();
    }

    /**
     * Leaves every field null, for setter-based filling.
     */
    public RoadPtJobEntity() {
    }

    //构造函數
    public RoadPtJobEntity(String ptJobID, String jobTypeId, String ptJobName, String ptJobContent, String ptJobStartDate, String ptJobEndDate, String pageView, String personNum, String messageSrc, String isActiv, String salary, String contact, String mobile, String orgid, String updateDate, String updateOnTime, String updateSysDate, String createDate, String createOnTime, String createSysDate, String ptJobAddress, String province, String citys, String cityRegion, String userId, String orgName, String orgAuditStarNum, String isAudit, String jobTypeName, String jtType, String ptjobSettlement,String isApply,String isCollect,String isCancel,String applyStatus) {
        // The thirty-five String arguments fill every field except userRole, pubType, lat, lng,
        // workTime and salaryUnit, which stay null. isApply, isCollect, isCancel and applyStatus
        // come last.
        this.ptJobID = ptJobID;
        this.jobTypeId = jobTypeId;
        this.ptJobName = ptJobName;
        this.ptJobContent = ptJobContent;
        this.ptJobStartDate = ptJobStartDate;
        this.ptJobEndDate = ptJobEndDate;
        this.pageView = pageView;
        this.personNum = personNum;
        // messageSrc is stored from the argument as given, and the codes in its field comment are
        // not checked.
        this.messageSrc = messageSrc;
        this.isActiv = isActiv;
        this.salary = salary;
        this.contact = contact;
        this.mobile = mobile;
        this.orgid = orgid;
        UpdateDate = updateDate;
        UpdateOnTime = updateOnTime;
        UpdateSysDate = updateSysDate;
        CreateDate = createDate;
        CreateOnTime = createOnTime;
        CreateSysDate = createSysDate;
        this.ptJobAddress = ptJobAddress;
        this.province = province;
        this.citys = citys;
        this.cityRegion = cityRegion;
        UserId = userId;
        this.orgName = orgName;
        this.orgAuditStarNum = orgAuditStarNum;
        this.isAudit = isAudit;
        this.jobTypeName = jobTypeName;
        this.jtType = jtType;
        this.ptjobSettlement = ptjobSettlement;
        this.isApply=isApply;
        this.isCollect=isCollect;
        this.isCancel=isCancel;
        this.applyStatus=applyStatus;
    }
    /**
     * The two overloads are told apart only by argument count, thirty-five versus forty. This one
     * inserts pubType, lat, lng, workTime and salaryUnit directly after userId. Converting a call
     * from the other form therefore means adding five values at that point; adding them anywhere
     * else still compiles but shifts orgName and every later value into the wrong field. userRole
     * is left null here too.
     */
    public RoadPtJobEntity(String ptJobID, String jobTypeId, String ptJobName,
			String ptJobContent, String ptJobStartDate, String ptJobEndDate,
			String pageView, String personNum, String messageSrc,
			String isActiv, String salary, String contact, String mobile,
			String orgid, String updateDate, String updateOnTime,
			String updateSysDate, String createDate, String createOnTime,
			String createSysDate, String ptJobAddress, String province,
			String citys, String cityRegion, String userId, String pubType,String lat,
			String lng, String workTime, String salaryUnit,
			String orgName, String orgAuditStarNum,String isAudit, String jobTypeName,
			String jtType, String ptjobSettlement,String isApply,String isCollect,String isCancel,String applyStatus) {
        this.ptJobID = ptJobID;
        this.jobTypeId = jobTypeId;
        this.ptJobName = ptJobName;
        this.ptJobContent = ptJobContent;
        this.ptJobStartDate = ptJobStartDate;
        this.ptJobEndDate = ptJobEndDate;
        this.pageView = pageView;
        this.personNum = personNum;
        this.messageSrc = messageSrc;
        this.isActiv = isActiv;
        this.salary = salary;
        this.contact = contact;
        this.mobile = mobile;
        this.orgid = orgid;
        UpdateDate = updateDate;
        UpdateOnTime = updateOnTime;
        UpdateSysDate = updateSysDate;
        CreateDate = createDate;
        CreateOnTime = createOnTime;
        CreateSysDate = createSysDate;
        this.ptJobAddress = ptJobAddress;
        this.province = province;
        this.citys = citys;
        this.cityRegion = cityRegion;
        UserId = userId;
        this.pubType = pubType;
        this.lat = lat;
        this.lng = lng;
        this.workTime = workTime;
        this.salaryUnit = salaryUnit;
        this.orgName = orgName;
        this.orgAuditStarNum = orgAuditStarNum;
        this.isAudit = isAudit;
        this.jobTypeName = jobTypeName;
        this.jtType = jtType;
        this.ptjobSettlement = ptjobSettlement;
        this.isApply = isApply;
        this.isCollect = isCollect;
        this.isCancel = isCancel;
        this.applyStatus = applyStatus;
	}

}
