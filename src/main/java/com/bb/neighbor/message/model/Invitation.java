package com.bb.neighbor.message.model;

import com.bb.mongo.model.BasicEntry;
import com.bb.neighbor.house.model.HouseInfo;
import com.bb.neighbor.user.model.UserInfo;
import com.google.code.morphia.annotations.Entity;
import com.google.code.morphia.annotations.Transient;

/**
 * @Description: 约看通知实体类
 */
@Entity(value = "invitation", noClassnameStored = true)
public class Invitation extends BasicEntry {

    private static final long serialVersionUID = 1758423987775017783L;

    /**
     * 邀请内容
     */
    private String content;

    /**
     * 回复内容
     */
    private String replyMessage;

    /**
     * 发送者id
     */
    private int senderId;

    /**
     * 发送者
     */
    @Transient
    private UserInfo sender;

    /**
     * 接收者id
     */
    private int recipientId;

    /**
     * 接收者
     */
    @Transient
    private UserInfo recipienter;

    /**
     * 邀请时间
     */
    private long sendTime;

    /**
     * 房源id
     */
    private int houseId;

    /**
     * 房源信息
     */
    @Transient
    private HouseInfo house;

    /**
     * 接受状态
     */
    private int status;

    /**
     * 是否忽略
     */
    private int isIgnore;

    /**
     * 是否删除
     */
    private int isDelete;

    /**
     * 处理时间
     */
    private long handledTime;

    public String getContent() {
	return content;
    }

    public void setContent(String content) {
	this.content = content;
    }

    public String getReplyMessage() {
	return replyMessage;
    }

    public void setReplyMessage(String replyMessage) {
	this.replyMessage = replyMessage;
    }

    public int getSenderId() {
	return senderId;
    }

    public void setSenderId(int senderId) {
	this.senderId = senderId;
    }

    public UserInfo getSender() {
	return sender;
    }

    public void setSender(UserInfo sender) {
	this.sender = sender;
    }

    public int getRecipientId() {
	return recipientId;
    }

    public void setRecipientId(int recipientId) {
	this.recipientId = recipientId;
    }

    public long getSendTime() {
	return sendTime;
    }

    public void setSendTime(long sendTime) {
	this.sendTime = sendTime;
    }

    public int getHouseId() {
	return houseId;
    }

    public void setHouseId(int houseId) {
	this.houseId = houseId;
    }

    public HouseInfo getHouse() {
	return house;
    }

    public void setHouse(HouseInfo house) {
	this.house = house;
    }

    public int getStatus() {
	return status;
    }

    public void setStatus(int status) {
	this.status = status;
    }

    public long getHandledTime() {
	return handledTime;
    }

    public void setHandledTime(long handledTime) {
	this.handledTime = handledTime;
    }

    public int getIsDelete() {
	return isDelete;
    }

    public void setIsDelete(int isDelete) {
	this.isDelete = isDelete;
    }

    public UserInfo getRecipienter() {
	return recipienter;
    }

    public void setRecipienter(UserInfo recipienter) {
	this.recipienter = recipienter;
    }

    public int getIsIgnore() {
	return isIgnore;
    }

    public void setIsIgnore(int isIgnore) {
	this.isIgnore = isIgnore;
    }

}
