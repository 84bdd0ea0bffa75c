/*
 * A tribe with a name, review state, join mode, creation time, area code and topic count.
 */
package com.bb.neighbor.tribe.model;

import com.bb.mongo.model.BasicEntry;
import com.google.code.morphia.annotations.Entity;

/**
 * 部落
 */
@Entity(value = "tribe", noClassnameStored = true)
public class Tribe extends BasicEntry {

	private static final long serialVersionUID = 1L;

	private String name;	// 部落名称
	/**
	 * 1 means approved and 2 means pending review; being an Integer, an unset tribe reads null
	 * rather than either value.
	 */
	private Integer verify;	// 审核状态 1通过 2待审核
	private Integer joinType;	// 加入方式
	private Long createTime;	// 创建时间
	/**
	 * Kept as a plain string rather than an embedded Area, so its field path is areaCode, not
	 * area.code.
	 */
	private String areaCode;	// 地区编码
	/**
	 * A stored count; nothing here computes it from the topics.
	 */
	private Integer topicNum;	// 话题数

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getVerify() {
		return verify;
	}

	public void setVerify(Integer verify) {
		this.verify = verify;
	}

	public Integer getJoinType() {
		return joinType;
	}

	public void setJoinType(Integer joinType) {
		this.joinType = joinType;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public Integer getTopicNum() {
		return topicNum;
	}

	public void setTopicNum(Integer topicNum) {
		this.topicNum = topicNum;
	}
}
