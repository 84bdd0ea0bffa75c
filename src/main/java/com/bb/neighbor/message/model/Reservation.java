package com.bb.neighbor.message.model;

import com.bb.mongo.model.BasicEntry;
import com.bb.neighbor.house.model.HouseInfo;
import com.bb.neighbor.user.model.UserInfo;
import com.google.code.morphia.annotations.Entity;
import com.google.code.morphia.annotations.Transient;

/**
 * @Description: 预约看房message实体类
 */
@Entity(value = "reservation", noClassnameStored = true)
public class Reservation extends BasicEntry {

    private static final long serialVersionUID = -4860264548162575610L;

    private String content;

    /**
     * sender Id
     */
    private Integer sender;

    @Transient
    private UserInfo senderInfo;

    /**
     * recipient Id
     */
    private Integer recipient;

    /**
     * reservation send time
     */
    private Long sendTime;

    /**
     * 手机号码
     */
    private String senderPhone;

    /**
     * 房源id
     */
    private Integer houseId;

    /**
     * 房源信息
     */
    @Transient
    private HouseInfo house;

    /**
     * 房主接受处理答复 0待回复, 1已接受, 2拒绝
     */
    private Integer handleStatus;
    /**
     * 预约房源编号
     */
    private Integer reservationNumber;

    /**
     * 答复的完成时间
     */
    private Long handledTime;

    /**
     * 是否删除(0否 1是)
     */
    private int isDelete;

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getSenderPhone() {
        return senderPhone;
    }

    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    public Integer getHouseId() {
        return houseId;
    }

    public void setHouseId(Integer houseId) {
        this.houseId = houseId;
    }

    public Integer getHandleStatus() {
        return handleStatus;
    }

    public void setHandleStatus(Integer handleStatus) {
        this.handleStatus = handleStatus;
    }

    public Integer getReservationNumber() {
        return reservationNumber;
    }

    public void setReservationNumber(Integer reservationNumber) {
        this.reservationNumber = reservationNumber;
    }

    public Long getHandledTime() {
        return handledTime;
    }

    public void setHandledTime(Long handledTime) {
        this.handledTime = handledTime;
    }

    public UserInfo getSenderInfo() {
        return senderInfo;
    }

    public void setSenderInfo(UserInfo senderInfo) {
        this.senderInfo = senderInfo;
    }

    public HouseInfo getHouse() {
        return house;
    }

    public void setHouse(HouseInfo house) {
        this.house = house;
    }

}
