/*
 * Holds one user's stated purpose: either a house purpose (purposeType 1) or a person purpose (2),
 * with rent range, move-in time, the user's own habits and those wanted in a partner. PurposeHome
 * queries its userInfoId, purposeType, areaCode, houseId and updateTime fields. Fields marked
 * @Transient (cityName, areaName, houseType1 to houseType3) are not persisted and stay null after
 * loading until set. getCheckInTime returns a formatted string while the stored value is a Long.
 */
package com.bb.neighbor.purpose.model;

import com.bb.mongo.model.BasicEntry;
import com.bb.mongo.utils.DateFormat;
import com.google.code.morphia.annotations.Entity;
import com.google.code.morphia.annotations.Transient;

/**
 * Stored in the "purpose" collection; noClassnameStored stops Morphia from writing a class-name
 * field into each document.
 */
@Entity(value = "purpose", noClassnameStored = true)
public class Purpose extends BasicEntry {
	private static final long serialVersionUID = -5850209333128381978L;
	private Integer purposeType;//意向类型,1-房屋意向, 2-人物意向
	private Integer userInfoId;//用户Id
	/**
	 * PurposeHome.save never fills this; only updateTime is set there.
	 */
	private Long createTime;//创建时间
	
	
	public Long getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}
	public Long getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(Long updateTime) {
		this.updateTime = updateTime;
	}
	/**
	 * Set to System.currentTimeMillis() on each PurposeHome.save, and used as the descending sort
	 * key to find a user's latest purpose.
	 */
	private Long updateTime;//更新时间
	
	
	/**
	 * The two rent bounds are independent nullable Floats; nothing here enforces minRent <=
	 * maxRent.
	 */
	private Float minRent;//最小租金
	private Float maxRent;//最大租金
	private Integer whereType;//正谋求地方类型
	private Integer houseWhereId;//正谋求地方,房屋Id
	public Integer getPurposeType() {
		return purposeType;
	}
	public void setPurposeType(Integer purposeType) {
		this.purposeType = purposeType;
	}
	public Integer getUserInfoId() {
		return userInfoId;
	}
	public void setUserInfoId(Integer userInfoId) {
		this.userInfoId = userInfoId;
	}
	public Float getMinRent() {
		return minRent;
	}
	public void setMinRent(Float minRent) {
		this.minRent = minRent;
	}
	public Float getMaxRent() {
		return maxRent;
	}
	public void setMaxRent(Float maxRent) {
		this.maxRent = maxRent;
	}
	public Integer getWhereType() {
		return whereType;
	}
	public void setWhereType(Integer whereType) {
		this.whereType = whereType;
	}
	public Integer getHouseWhereId() {
		return houseWhereId;
	}
	public void setHouseWhereId(Integer houseWhereId) {
		this.houseWhereId = houseWhereId;
	}
	public String getRoomNum() {
		return roomNum;
	}
	public void setRoomNum(String roomNum) {
		this.roomNum = roomNum;
	}
	public String getHouseWhereName() {
		return houseWhereName;
	}
	public void setHouseWhereName(String houseWhereName) {
		this.houseWhereName = houseWhereName;
	}
	private String houseWhereName;//正谋求地方,房屋名字
	
	public String getRentInfo() {
		return rentInfo;
	}
	public void setRentInfo(String rentInfo) {
		this.rentInfo = rentInfo;
	}


	private String roomNum;//房间
	private String rentInfo;//租金备注
	
	
	/**
	 * The getter returns DateFormat.longToStr(checkInTime, "yyyy-MM-dd") while the setter takes a
	 * Long, so the two accessors have different types.
	 */
	public String getCheckInTime() {
		return DateFormat.longToStr(checkInTime, "yyyy-MM-dd");
	}
	public void setCheckInTime(Long checkInTime) {
		this.checkInTime = checkInTime;
	}


	private Long checkInTime;//入住时间
	private Integer professionMe;//你的职业
	private Integer isSmokingMe;//是否抽烟
	private Integer isKeepingPetsMe;//是否养宠物
	/**
	 * Unlike the Integer fields, sex is a primitive int, so it reads 0 when never set instead of
	 * null.
	 */
	private int sex; //性别
	
	
	
	public Integer getProfessionMe() {
		return professionMe;
	}
	public void setProfessionMe(Integer professionMe) {
		this.professionMe = professionMe;
	}
	public Integer getIsSmokingMe() {
		return isSmokingMe;
	}
	public void setIsSmokingMe(Integer isSmokingMe) {
		this.isSmokingMe = isSmokingMe;
	}
	public Integer getIsKeepingPetsMe() {
		return isKeepingPetsMe;
	}
	public void setIsKeepingPetsMe(Integer isKeepingPetsMe) {
		this.isKeepingPetsMe = isKeepingPetsMe;
	}
	public Integer getProfessionPartner() {
		return professionPartner;
	}
	public void setProfessionPartner(Integer professionPartner) {
		this.professionPartner = professionPartner;
	}
	public Integer getIsSmokingPartner() {
		return isSmokingPartner;
	}
	public void setIsSmokingPartner(Integer isSmokingPartner) {
		this.isSmokingPartner = isSmokingPartner;
	}
	public Integer getIsKeepingPetsPartner() {
		return isKeepingPetsPartner;
	}
	public void setIsKeepingPetsPartner(Integer isKeepingPetsPartner) {
		this.isKeepingPetsPartner = isKeepingPetsPartner;
	}
	private Integer professionPartner;//期待室友的职业
	private Integer isSmokingPartner;//是否接受抽烟
	private Integer isKeepingPetsPartner;//是否接受养宠物
	/**
	 * getPurposeAboutUserList matches this field exactly to group purposes by area.
	 */
	private String areaCode;
	public String getAreaCode() {
		return areaCode;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	public int getSex() {
		return sex;
	}
	public void setSex(int sex) {
		this.sex = sex;
	}
	/**
	 * getPurposeListByPurpose requires this to be non-null and loads the HouseInfo with this id
	 * before searching.
	 */
	private Integer houseId;//房屋Id
	public Integer getHouseId() {
		return houseId;
	}
	public void setHouseId(Integer houseId) {
		this.houseId = houseId;
	}
	
	
	private String houseType;//整租或合租
	public String getHouseType() {
		return houseType;
	}
	public void setHouseType(String houseType) {
		this.houseType = houseType;
	}
	
	/**
	 * Not persisted; it holds a value only while the object is in memory.
	 */
	@Transient
	private String cityName;
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	@Transient
	private String areaName;
	public String getAreaName() {
		return areaName;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	
	/**
	 * The three houseType fields are transient too, separate from the persisted houseType, and are
	 * never saved.
	 */
	@Transient
	private String houseType1;
	@Transient
	private String houseType2;
	@Transient
	private String houseType3;

	public String getHouseType1() {
		return houseType1;
	}
	public void setHouseType1(String houseType1) {
		this.houseType1 = houseType1;
	}
	public String getHouseType2() {
		return houseType2;
	}
	public void setHouseType2(String houseType2) {
		this.houseType2 = houseType2;
	}
	public String getHouseType3() {
		return houseType3;
	}
	public void setHouseType3(String houseType3) {
		this.houseType3 = houseType3;
	}
	
	
	
	
}
