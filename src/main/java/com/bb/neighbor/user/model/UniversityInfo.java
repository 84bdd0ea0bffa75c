/*
 * One university record of a user: school name, department and entry year, embedded in the
 * universityInfo list of the user document.
 */
package com.bb.neighbor.user.model;

import java.io.Serializable;

/**
 * 大学经历, kept inside the user's document.
 */
public class UniversityInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String department;	// 院系
	private String name;	// 学校名称
	/**
	 * The year of entry, not of graduation.
	 */
	private Long year;	// 入学年份

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getYear() {
		return year;
	}

	public void setYear(Long year) {
		this.year = year;
	}
}
