/*
 * Stores a comment on a house as two ids and a time: the house, the commenter and when the comment
 * was made.
 */
package com.bb.neighbor.house.model;

import com.bb.mongo.model.BasicEntry;
import com.google.code.morphia.annotations.Entity;

/**
 * 房源评论
 */
@Entity(value = "houseComment", noClassnameStored = true)
public class HouseComment extends BasicEntry {

	private static final long serialVersionUID = 1L;

	private Integer houseId;	// 房源id
	/**
	 * Holds the commenting user's id, not a user object.
	 */
	private Integer commenter;	// 评论人id
	private Long createTime;	// 评论时间

	public Integer getHouseId() {
		return houseId;
	}

	public void setHouseId(Integer houseId) {
		this.houseId = houseId;
	}

	public Integer getCommenter() {
		return commenter;
	}

	public void setCommenter(Integer commenter) {
		this.commenter = commenter;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}
}
