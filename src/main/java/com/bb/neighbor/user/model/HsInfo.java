/*
 * One high-school record of a user, with the school name and graduation year, embedded in the
 * hsInfo list of the user document.
 */
package com.bb.neighbor.user.model;

import java.io.Serializable;

/**
 * 高中经历, kept inside the user's document.
 */
public class HsInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long gradYear;	// 毕业年份
	private String name;	// 学校名称

	public Long getGradYear() {
		return gradYear;
	}

	public void setGradYear(Long gradYear) {
		this.gradYear = gradYear;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
