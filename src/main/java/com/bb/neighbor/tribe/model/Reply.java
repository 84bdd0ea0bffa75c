/*
 * Stores one reply to a topic as a Morphia document in the tribeReply collection, with no
 * class-name field saved. Each field has a plain getter and setter, and the poster's UserInfo is
 * held only in memory.
 */
package com.bb.neighbor.tribe.model;

import com.bb.mongo.model.BasicEntry;
import com.bb.neighbor.user.model.UserInfo;
import com.google.code.morphia.annotations.Entity;
import com.google.code.morphia.annotations.Transient;

@Entity(value = "tribeReply", noClassnameStored = true)
public class Reply extends BasicEntry {
	private static final long serialVersionUID = -2413227664116989226L;

	// 帖子id
	private Integer topicID;

	// 回帖的Id
	private Integer replyID;

	/**
	 * Stored id of the poster; getReleaser returns only what was set through setReleaser and does
	 * not look anything up by this id.
	 */
	private Integer releaserId;

	/**
	 * Morphia neither saves nor loads this field, so it is null after a load until a caller sets
	 * it; releaserId is the value that is persisted.
	 */
	@Transient
	private UserInfo releaser;

	// 回帖内容
	private String content;

	// 回帖时间
	private Long releaseTime;

	// 该回贴是否被删除
	private Integer isDelete;

	// 是否被举报
	private Integer accusation;

	public Integer getTopicID() {
		return topicID;
	}

	public void setTopicID(Integer topicID) {
		this.topicID = topicID;
	}

	public Integer getReplyID() {
		return replyID;
	}

	public void setReplyID(Integer replyID) {
		this.replyID = replyID;
	}

	public Integer getReleaserId() {
		return releaserId;
	}

	public void setReleaserId(Integer releaserId) {
		this.releaserId = releaserId;
	}

	public UserInfo getReleaser() {
		return releaser;
	}

	public void setReleaser(UserInfo releaser) {
		this.releaser = releaser;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Long getReleaseTime() {
		return releaseTime;
	}

	public void setReleaseTime(Long releaseTime) {
		this.releaseTime = releaseTime;
	}

	public Integer getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(Integer isDelete) {
		this.isDelete = isDelete;
	}

	public Integer getAccusation() {
		return accusation;
	}

	public void setAccusation(Integer accusation) {
		this.accusation = accusation;
	}

}
