/*
 * A notice with a title and content for one recipient. It is stored with sender and recipient ids,
 * a read flag and the send time.
 */
package com.bb.neighbor.message.model;

import com.bb.mongo.model.BasicEntry;
import com.google.code.morphia.annotations.Entity;

/**
 * 系统消息
 */
@Entity(value = "systemMessage", noClassnameStored = true)
public class SystemMessage extends BasicEntry {

	private static final long serialVersionUID = 1L;

	private String title;	// 标题
	private String content;	// 内容
	/**
	 * Uses the same 0/1 read convention as Inbox.isRead.
	 */
	private Integer isRead;	// 是否已读 0否 1是
	/**
	 * Holds a user id; Constants.SYSTEM_MANAGER_ID names the user that sends system notices.
	 */
	private Integer sender;	// 发送者id
	private Integer recipient;	// 接收者id
	private Long sendTime;	// 发送时间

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

	public Integer getIsRead() {
		return isRead;
	}

	public void setIsRead(Integer isRead) {
		this.isRead = isRead;
	}

	public Integer getSender() {
		return sender;
	}

	public void setSender(Integer sender) {
		this.sender = sender;
	}

	public Integer getRecipient() {
		return recipient;
	}

	public void setRecipient(Integer recipient) {
		this.recipient = recipient;
	}

	public Long getSendTime() {
		return sendTime;
	}

	public void setSendTime(Long sendTime) {
		this.sendTime = sendTime;
	}
}
