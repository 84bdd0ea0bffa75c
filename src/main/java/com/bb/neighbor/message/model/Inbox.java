/*
 * One private message as the recipient's inbox keeps it: sender and recipient ids, a read flag and
 * the send time, plus a sender object that is not stored.
 */
package com.bb.neighbor.message.model;

import com.bb.mongo.model.BasicEntry;
import com.bb.neighbor.user.model.UserInfo;
import com.google.code.morphia.annotations.Entity;
import com.google.code.morphia.annotations.Transient;

/**
 * 收件箱私信
 */
@Entity(value = "inbox", noClassnameStored = true)
public class Inbox extends BasicEntry {

	private static final long serialVersionUID = 1L;

	private Integer sender;	// 发送者id
	@Transient
	private UserInfo senderInfo;	// 发送者
	private Integer recipient;	// 接收者id
	/**
	 * 0 means unread and 1 means read; as an Integer it can also be null when never set.
	 */
	private Integer isRead;	// 是否已读 0否 1是
	private Long sendTime;	// 发送时间

	public Integer getSender() {
		return sender;
	}

	public void setSender(Integer sender) {
		this.sender = sender;
	}

	public UserInfo getSenderInfo() {
		return senderInfo;
	}

	public void setSenderInfo(UserInfo senderInfo) {
		this.senderInfo = senderInfo;
	}

	public Integer getRecipient() {
		return recipient;
	}

	public void setRecipient(Integer recipient) {
		this.recipient = recipient;
	}

	public Integer getIsRead() {
		return isRead;
	}

	public void setIsRead(Integer isRead) {
		this.isRead = isRead;
	}

	public Long getSendTime() {
		return sendTime;
	}

	public void setSendTime(Long sendTime) {
		this.sendTime = sendTime;
	}
}
