/*
 * Links one user to one tribe as a Morphia document in the tribeMember collection, storing status
 * flags and a join time. The member's UserInfo is kept only in memory, and every field has a plain
 * getter and setter.
 */
package com.bb.neighbor.tribe.model;

import com.bb.mongo.model.BasicEntry;
import com.bb.neighbor.user.model.UserInfo;
import com.google.code.morphia.annotations.Entity;
import com.google.code.morphia.annotations.Transient;

@Entity(value = "tribeMember", noClassnameStored = true)
public class TribeMember extends BasicEntry {
	private static final long serialVersionUID = -8199656804818830129L;
	/** tribe的id **/
	private Integer tribeId;

	/** 部落成员 **/
	private Integer member;

	/** 是不是创建部落的人 0 否 1 是 **/
	private int isCreater;

	/** 角色 **/
	private int role;

	/** 是否显示 **/
	private int isScreen;

	/** 数据是否被删除 **/
	private int isDelete;

	// 加入时间
	private Long joinTime;

	/**
	 * Morphia does not persist this field, so it is null after loading until a caller fills it;
	 * member holds the stored user id.
	 */
	@Transient
	private UserInfo userInfo;

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public int getRole() {
		return role;
	}

	public void setRole(int role) {
		this.role = role;
	}

	/**
	 * The flag fields are primitive ints, so a document that lacks them loads as 0 rather than
	 * null, unlike tribeId and member, which are Integer.
	 */
	public int getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(int isDelete) {
		this.isDelete = isDelete;
	}

	public Integer getTribeId() {
		return tribeId;
	}

	public void setTribeId(Integer tribeId) {
		this.tribeId = tribeId;
	}

	public Integer getMember() {
		return member;
	}

	public void setMember(Integer member) {
		this.member = member;
	}

	public int getIsCreater() {
		return isCreater;
	}

	public void setIsCreater(int isCreater) {
		this.isCreater = isCreater;
	}

	public int getIsScreen() {
		return isScreen;
	}

	public void setIsScreen(int isScreen) {
		this.isScreen = isScreen;
	}

	public Long getJoinTime() {
		return joinTime;
	}

	public void setJoinTime(Long joinTime) {
		this.joinTime = joinTime;
	}

}
