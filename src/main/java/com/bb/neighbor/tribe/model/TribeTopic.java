/*
 * Stores a topic posted in a tribe as a Morphia document in the tribeTopic collection. Unlike the
 * other tribe entities here, its @Entity annotation leaves class-name storage at the default, so a
 * class-name field is written with each document. It carries the title, content, poster id, times,
 * reply count and status flags. The poster's UserInfo and the owning Tribe are transient and exist
 * only once a caller sets them.
 */
package com.bb.neighbor.tribe.model;

import com.bb.mongo.model.BasicEntry;
import com.bb.neighbor.user.model.UserInfo;
import com.google.code.morphia.annotations.Entity;
import com.google.code.morphia.annotations.Transient;

@Entity("tribeTopic")
public class TribeTopic extends BasicEntry {
	private static final long serialVersionUID = -2918847653876620423L;

	// 部落id
	private Integer tribeId;

	// 帖子标题
	private String title;

	// 帖子内容
	private String content;

	// 帖子类型
	private Integer type;

	// 发表人id
	private Integer releaserId;

	// 发表人
	@Transient
	private UserInfo releaser;

	// 发表时间
	private Long releaseTime;

	// 回复总数
	private Long replyNum;

	// 最后回复时间
	private Long lastReplyTime;

	// 是否被举报
	private Integer accusation;

	// 是否是被删除
	private int isDelete;

	// 是否置顶
	private Integer isTop;

	/**
	 * Transient, so it is null on load until set.
	 */
	@Transient
	private Tribe tribe;

	public Tribe getTribe() {
		return tribe;
	}

	public void setTribe(Tribe tribe) {
		this.tribe = tribe;
	}

	public Integer getIsTop() {
		return isTop;
	}

	public void setIsTop(Integer isTop) {
		this.isTop = isTop;
	}

	/**
	 * isDelete is a primitive int, so a missing value reads as 0, while isTop and accusation are
	 * Integer and can come back null.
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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Integer getReleaserId() {
		return releaserId;
	}

	public void setReleaserId(Integer releaserId) {
		this.releaserId = releaserId;
	}

	/**
	 * Returns only the in-memory value set through setReleaser; nothing here loads it from
	 * releaserId.
	 */
	public UserInfo getReleaser() {
		return releaser;
	}

	public void setReleaser(UserInfo releaser) {
		this.releaser = releaser;
	}

	public Long getReleaseTime() {
		return releaseTime;
	}

	public void setReleaseTime(Long releaseTime) {
		this.releaseTime = releaseTime;
	}

	/**
	 * A plain stored value: this class does not count replies itself, so the value changes only
	 * through setReplyNum.
	 */
	public Long getReplyNum() {
		return replyNum;
	}

	public void setReplyNum(Long replyNum) {
		this.replyNum = replyNum;
	}

	public Long getLastReplyTime() {
		return lastReplyTime;
	}

	public void setLastReplyTime(Long lastReplyTime) {
		this.lastReplyTime = lastReplyTime;
	}

	public Integer getAccusation() {
		return accusation;
	}

	public void setAccusation(Integer accusation) {
		this.accusation = accusation;
	}

}
