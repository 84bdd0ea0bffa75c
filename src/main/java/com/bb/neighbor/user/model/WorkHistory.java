/*
 * One job in a user's work history: company, description and start and end times, embedded in the
 * workHistory list of the user document.
 */
package com.bb.neighbor.user.model;

import java.io.Serializable;

/**
 * 工作经历, kept inside the user's document.
 */
public class WorkHistory implements Serializable {

	private static final long serialVersionUID = 1L;

	private String companyName;	// 公司名称
	private String description;	// 描述
	/**
	 * Start and end are Long values; endDate stays null when it is not set.
	 */
	private Long startDate;	// 开始时间
	private Long endDate;	// 结束时间

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Long getStartDate() {
		return startDate;
	}

	public void setStartDate(Long startDate) {
		this.startDate = startDate;
	}

	public Long getEndDate() {
		return endDate;
	}

	public void setEndDate(Long endDate) {
		this.endDate = endDate;
	}
}
