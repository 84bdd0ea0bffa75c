package com.bb.neighbor.house.model;

/**
 * The appraisals of a house: their total and the percentage of each status.
 */
public class AppraiseInfo {

	private int totalNum;	// 评价总数
	private String veryGood;	// 很好 %
	private String good;	// 好 %
	private String normal;	// 一般 %
	private String bad;	// 差 %
	private String veryBad;	// 很差 %

	public int getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}

	public String getVeryGood() {
		return veryGood;
	}

	public void setVeryGood(String veryGood) {
		this.veryGood = veryGood;
	}

	public String getGood() {
		return good;
	}

	public void setGood(String good) {
		this.good = good;
	}

	public String getNormal() {
		return normal;
	}

	public void setNormal(String normal) {
		this.normal = normal;
	}

	public String getBad() {
		return bad;
	}

	public void setBad(String bad) {
		this.bad = bad;
	}

	public String getVeryBad() {
		return veryBad;
	}

	public void setVeryBad(String veryBad) {
		this.veryBad = veryBad;
	}
}
