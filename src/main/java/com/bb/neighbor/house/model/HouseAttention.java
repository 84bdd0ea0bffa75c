/*
 * Records that a user follows a house. Both the house and the user are linked by id, along with
 * the time of following and a viewing-reservation status.
 */
package com.bb.neighbor.house.model;

import com.bb.mongo.model.BasicEntry;
import com.google.code.morphia.annotations.Entity;

/**
 * 关注房源
 */
@Entity(value = "houseAttention", noClassnameStored = true)
public class HouseAttention extends BasicEntry {

	private static final long serialVersionUID = 1L;

	private Integer houseId;	// 房源id
	private Integer userId;	// 关注人id
	private Long createTime;	// 关注时间
	/**
	 * Being an Integer, the reservation status can be null, which is separate from the four states
	 * 1 to 4 listed here.
	 */
	private Integer reservationStatus;	// 预约状态 1已预约 2已接受 3已拒绝 4已下定

	public Integer getHouseId() {
		return houseId;
	}

	public void setHouseId(Integer houseId) {
		this.houseId = houseId;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public Integer getReservationStatus() {
		return reservationStatus;
	}

	public void setReservationStatus(Integer reservationStatus) {
		this.reservationStatus = reservationStatus;
	}
}
