/*
 * A university with its name, province name and province number. As the test shows, UniversityHome
 * groups university names by provinceNum.
 */
package com.bb.neighbor.university.model;

import com.bb.mongo.model.BasicEntry;
import com.google.code.morphia.annotations.Entity;

/**
 * 大学
 */
@Entity(value = "university", noClassnameStored = true)
public class University extends BasicEntry {

	private static final long serialVersionUID = 1L;

	private String name;	// 大学名称
	private String province;	// 省份
	/**
	 * Integer, so it is null when unset.
	 */
	private Integer provinceNum;	// 省份编号, see ProvinceConstants

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public Integer getProvinceNum() {
		return provinceNum;
	}

	public void setProvinceNum(Integer provinceNum) {
		this.provinceNum = provinceNum;
	}
}
