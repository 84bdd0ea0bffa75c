/*
 * A request to join a tribe, holding only a review state and an application time beyond what
 * BasicEntry provides.
 */
package com.bb.neighbor.tribe.model;

import com.bb.mongo.model.BasicEntry;
import com.google.code.morphia.annotations.Entity;

/**
 * 加入部落的申请
 */
@Entity(value = "tribeJoinRequest", noClassnameStored = true)
public class TribeJoinRequest extends BasicEntry {

	private static final long serialVersionUID = 1L;

	/**
	 * 2 marks a request that is still waiting for review.
	 */
	private Integer verify;	// 审核状态 2待审核
	private Long applyTime;	// 申请时间

	public Integer getVerify() {
		return verify;
	}

	public void setVerify(Integer verify) {
		this.verify = verify;
	}

	public Long getApplyTime() {
		return applyTime;
	}

	public void setApplyTime(Long applyTime) {
		this.applyTime = applyTime;
	}
}
