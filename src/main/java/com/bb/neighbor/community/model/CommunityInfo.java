/*
 * One residential community, stored as a MongoDB document in the communityInfo collection through
 * Morphia; noClassnameStored keeps the Java class name out of each document. Most attributes are
 * free-form strings, while the house counts use Integer and the update time uses Long. Fields are
 * read and written only through plain getters and setters, which do no checking or conversion.
 */
package com.bb.neighbor.community.model;

import com.bb.mongo.model.BasicEntry;
import com.bb.neighbor.area.model.Area;
import com.google.code.morphia.annotations.Entity;
import com.google.code.morphia.annotations.Indexed;

import java.util.List;

/**
 * 小区信息
 */
@Entity(value = "communityInfo", noClassnameStored = true)
public class CommunityInfo extends BasicEntry {

	/**
	 * Stays 1 unless the class changes in a way that breaks Java serialization.
	 */
	private static final long serialVersionUID = 1L;
	
	private String imgSrc;				// 图片地址
	
	/**
	 * The index_name index backs the exact-name lookups in CommunityInfoHome. It is not declared
	 * unique, so two communities can share a name and a lookup returns just one of them.
	 */
	@Indexed(name = "index_name")
	private String name;				// 楼盘名称
	
	private String promotionName;		// 品牌开发商名
	
	/**
	 * Kept as text, so sorting or arithmetic on prices needs parsing first, and values that are
	 * not numbers are stored as they are.
	 */
	private String averagePrice;		// 小区均价
	
	private String chainCompare;		// 环比
	
	private String propertyType;		// 物业类型
	
	private String address;				// 小区地址
	
	private String tenement;			// 物业管家
	
	private String tenementPrice;		// 物业费
	
	private String parkCondition;		// 停车情况
	
	private String greeningRate;		// 绿化率
	
	/**
	 * Nullable Integer, so null means the count was never set, which is different from zero.
	 */
	private Integer sellHouse;					// 在售房源（套）
	
	private Integer rentHouse;					// 在租房源（套）
	
	private String buildingArea;		// 建筑面积
	
	private String completionDate;		// 竣工日期
	
	/**
	 * Unlike the two counts above, this total is a String.
	 */
	private String households;			// 总户数
	
	private String developers;			// 开发商
	
	private String plotRatio;			// 容积率
	
	/**
	 * The setter keeps the caller's list itself, not a copy, so later changes to that list show up
	 * in this entity.
	 */
	private List<String> picList;		// 宣传图集
	
	private String discription;			// 楼盘简介
	
	private String schools;				// 周边学校
	
	private String markets;				// 周边菜场
	
	private String hospitals;			// 周边医院
	
	private String banks;				// 周边银行
	
	private String cityName;			// 交易城市名
	
	/**
	 * CommunityInfoHome filters on this through the dotted path area.code and reads it alone
	 * through a field projection.
	 */
	private Area area;					// 区域
	
	/**
	 * The index_url index speeds lookups by source page. It is not unique, so the same URL can be
	 * stored twice.
	 */
	@Indexed(name = "index_url")
	private String targetUrl;			// 目标来源Url
	
	/**
	 * One of three states, 0, 1 or 2; null means the flag was never set.
	 */
	private Integer imgSave;					// 图片是否保存(0：否， 1：是， 2：图片保存中)
	
	/**
	 * Long rather than long, so a document without this field loads as null, and unboxing that
	 * null into a primitive throws NullPointerException.
	 */
	private Long updateTime;			// 更新时间
	
	/**
	 * Nullable Integer, so null reads as not set.
	 */
	private Integer checked;			// 检验代码是否修改过此房屋

	public String getImgSrc() {
		return imgSrc;
	}

	public void setImgSrc(String imgSrc) {
		this.imgSrc = imgSrc;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPromotionName() {
		return promotionName;
	}

	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}

	public String getAveragePrice() {
		return averagePrice;
	}

	public void setAveragePrice(String averagePrice) {
		this.averagePrice = averagePrice;
	}

	public String getChainCompare() {
		return chainCompare;
	}

	public void setChainCompare(String chainCompare) {
		this.chainCompare = chainCompare;
	}

	public String getPropertyType() {
		return propertyType;
	}

	public void setPropertyType(String propertyType) {
		this.propertyType = propertyType;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTenement() {
		return tenement;
	}

	public void setTenement(String tenement) {
		this.tenement = tenement;
	}

	public String getTenementPrice() {
		return tenementPrice;
	}

	public void setTenementPrice(String tenementPrice) {
		this.tenementPrice = tenementPrice;
	}

	public String getParkCondition() {
		return parkCondition;
	}

	public void setParkCondition(String parkCondition) {
		this.parkCondition = parkCondition;
	}

	public String getGreeningRate() {
		return greeningRate;
	}

	public void setGreeningRate(String greeningRate) {
		this.greeningRate = greeningRate;
	}

	public Integer getSellHouse() {
		return sellHouse;
	}

	public void setSellHouse(Integer sellHouse) {
		this.sellHouse = sellHouse;
	}

	public Integer getRentHouse() {
		return rentHouse;
	}

	public void setRentHouse(Integer rentHouse) {
		this.rentHouse = rentHouse;
	}

	public String getBuildingArea() {
		return buildingArea;
	}

	public void setBuildingArea(String buildingArea) {
		this.buildingArea = buildingArea;
	}

	public String getCompletionDate() {
		return completionDate;
	}

	public void setCompletionDate(String completionDate) {
		this.completionDate = completionDate;
	}

	public String getHouseholds() {
		return households;
	}

	public void setHouseholds(String households) {
		this.households = households;
	}

	public String getDevelopers() {
		return developers;
	}

	public void setDevelopers(String developers) {
		this.developers = developers;
	}

	public String getPlotRatio() {
		return plotRatio;
	}

	public void setPlotRatio(String plotRatio) {
		this.plotRatio = plotRatio;
	}

	public List<String> getPicList() {
		return picList;
	}

	public void setPicList(List<String> picList) {
		this.picList = picList;
	}

	public String getDiscription() {
		return discription;
	}

	public void setDiscription(String discription) {
		this.discription = discription;
	}

	public String getSchools() {
		return schools;
	}

	public void setSchools(String schools) {
		this.schools = schools;
	}

	public String getMarkets() {
		return markets;
	}

	public void setMarkets(String markets) {
		this.markets = markets;
	}

	public String getHospitals() {
		return hospitals;
	}

	public void setHospitals(String hospitals) {
		this.hospitals = hospitals;
	}

	public String getBanks() {
		return banks;
	}

	public void setBanks(String banks) {
		this.banks = banks;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public Area getArea() {
		return area;
	}

	public void setArea(Area area) {
		this.area = area;
	}

	public Integer getImgSave() {
		return imgSave;
	}

	public void setImgSave(Integer imgSave) {
		this.imgSave = imgSave;
	}

	public Long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Long updateTime) {
		this.updateTime = updateTime;
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public Integer getChecked() {
		return checked;
	}

	public void setChecked(Integer checked) {
		this.checked = checked;
	}
}
