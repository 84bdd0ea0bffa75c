/*
 * Stores one user's rating of one house. The rater and the house are linked by integer ids, not
 * embedded, and each rating carries a status from 1 to 5 and a creation time.
 */
package com.bb.neighbor.house.model;

import com.bb.mongo.model.BasicEntry;
import com.google.code.morphia.annotations.Entity;

/**
 * 房源评价
 */
@Entity(value = "appreciation", noClassnameStored = true)
public class Appreciation extends BasicEntry {

	private static final long serialVersionUID = 1L;

	private int commenterId;	// 评价人id
	private int houseId;	// 房源id
	private int status;	// 评价 1很好 2好 3一般 4差 5很差
	/**
	 * isDelete is a plain int flag, so a record that never had it set reads as 0.
	 */
	private int isDelete;	// 是否删除
	/**
	 * createTime is a boxed Long and stays null until set.
	 */
	private Long createTime;	// 评价时间

	public int getCommenterId() {
		return commenterId;
	}

	public void setCommenterId(int commenterId) {
		this.commenterId = commenterId;
	}

	public int getHouseId() {
		return houseId;
	}

	public void setHouseId(int houseId) {
		this.houseId = houseId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(int isDelete) {
		this.isDelete = isDelete;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}
}
