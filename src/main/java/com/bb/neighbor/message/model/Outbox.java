/*
 * One private message as the sender's outbox keeps it: sender and recipient ids and the send time,
 * with no read flag, unlike Inbox.
 */
package com.bb.neighbor.message.model;

import com.bb.mongo.model.BasicEntry;
import com.google.code.morphia.annotations.Entity;

/**
 * 发件箱私信
 */
@Entity(value = "outbox", noClassnameStored = true)
public class Outbox extends BasicEntry {

	private static final long serialVersionUID = 1L;

	private Integer sender;	// 发送者id
	private Integer recipient;	// 接收者id
	private Long sendTime;	// 发送时间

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
