package com.bb.neighbor.area.model;

import com.bb.mongo.model.BasicEntry;
import com.google.code.morphia.annotations.Entity;

/**
 * An area by code; also kept inside houses and communities, whose queries name "area.code".
 */
@Entity(value = "area", noClassnameStored = true)
public class Area extends BasicEntry {

	private static final long serialVersionUID = 1L;

	private String code;	// 地区编码
	private String name;	// 名称
	private int level;	// 级别 10省市 11区县 12街道
	private Location location;	// 经纬度
	private String parameter;	// 参数

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public String getParameter() {
		return parameter;
	}

	public void setParameter(String parameter) {
		this.parameter = parameter;
	}
}
