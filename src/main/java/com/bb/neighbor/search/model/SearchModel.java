package com.bb.neighbor.search.model;

/**
 * The search form; a criterion left empty does not filter.
 */
public class SearchModel {

	private String areaCode;	// 地区编码
	private Float minRent;	// 最低租金
	private Float maxRent;	// 最高租金
	private String roomNum;	// 几室

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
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

	public String getRoomNum() {
		return roomNum;
	}

	public void setRoomNum(String roomNum) {
		this.roomNum = roomNum;
	}
}
