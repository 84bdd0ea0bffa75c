/*
 * Holds one rental listing as a Morphia entity in the houseInfo collection. Most fields are
 * persisted as they are, through getters and setters that do no checking or conversion. The fields
 * marked @Transient (publisher, attentionId, reservation, commentNum, wantRentUserList) are
 * skipped by Morphia, so callers must fill them after a load. getCheckInTime is the only getter
 * that transforms its field: it turns the stored Long into a yyyy-MM-dd string.
 */
package com.bb.neighbor.house.model;

import com.bb.mongo.model.BasicEntry;
import com.bb.mongo.utils.DateFormat;
import com.bb.neighbor.area.model.Area;
import com.bb.neighbor.message.model.Reservation;
import com.bb.neighbor.user.model.UserInfo;
import com.google.code.morphia.annotations.Entity;
import com.google.code.morphia.annotations.Transient;

import java.util.List;

/**
 * noClassnameStored=true stops Morphia from writing a class-name field into each document, so
 * houseInfo documents carry only the mapped fields.
 */
@Entity(value="houseInfo",noClassnameStored=true)
public class HouseInfo extends BasicEntry {
	/**
	 * A fixed serialVersionUID keeps Java serialization treating recompiled versions of this class
	 * as compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String houseTitle; //标题
	private String imgSrc; //出租信息原图片地址
	private String communityName; //小区名称
	private String address; //小区地址
	private String houseType; //房屋类型
	/**
	 * floorNum and floorTotalNum are nullable and set independently, and nothing here checks that
	 * floorNum falls within floorTotalNum.
	 */
	private Integer floorNum; //几层
	private Integer floorTotalNum; //总层数
	private String style; //装修
	private String requirement; //对租住者
	/**
	 * rent is a boxed Float, so null means no rent was given, which is different from a rent of 0.
	 */
	private Float rent; //租金
	private String contactName; //联系人
	private String contactNum; //联系电话
	private Long updateTime; //更新时间
	/**
	 * The hire-type codes are kept as strings, so compare them as "0" and "1" rather than as
	 * numbers.
	 */
	private String hireType; //出租方式(0：整租，1：合租)
	private String paymentType; //付款方式
	private String roomType; //户型
	private Float rentArea; //出租面积
	private String towards; //朝向
	private Integer buildYear; //建筑年代
	private String propertyType; //楼层(哪一层)楼层分类（底层、低层、中层、高层、顶层）
	private String configuration; //配置设施（电视、冰箱、空调、网络、衣柜、暖气、热水器）
	private String discription; //小区描述
	/**
	 * houseImg and houseImgList are separate persisted lists, and nothing in this class keeps them
	 * in step with each other.
	 */
	private List<String> houseImg; //出租图片文件名
	private List<HouseImg> houseImgList; //出租图片信息
	private String targetUrl; //homeshowing信息
	private String cityName; //房屋所在城市
	private String areaInfo; //所在区域
	private Area area; //所在区域所属连接区域
	private Integer peopleNums;//入住人数
	/**
	 * Only publisherId is saved. The matching UserInfo in publisher is transient and has to be
	 * looked up and set again after every load.
	 */
	private Integer publisherId;//发布人ID
	@Transient
	private UserInfo publisher;//发布人
	private String infoFrom; //信息来源
	private Integer isImgSave; //是否采集图片
	private Integer isHasIndex; //是否创建索引
	private Integer isChecked; //是否审核
	private Integer isOnLine; //是否上线
	private Long checkInTime; //入住时间
	/**
	 * The setter accepts any Integer, including null or a number outside the listed status codes.
	 */
	private Integer rentStatus; //租房状态   0:租房中  1:已租出等待复核  2:已租出   3:失效
	private Integer reservationSms; //预约是否发送短信 0未发送，1已发送
	/**
	 * attentionId is not stored with the house; it only carries a value that a caller attaches for
	 * display.
	 */
	@Transient
	private Integer  attentionId;//attention表中记录的ID
	@Transient
	private Reservation reservation; //预约
	/**
	 * commentNum is a transient primitive, so it reads 0 after a load until a caller sets the real
	 * count.
	 */
	@Transient
	private int commentNum;//评论数
	/**
	 * Unlike commentNum, isAppraise is persisted. As a primitive int it defaults to 0 when never
	 * set, not null.
	 */
	private int isAppraise;//是否被评价过
	@Transient
	private List<UserInfo> wantRentUserList;//想租的用户
	public int getIsAppraise() {
		return isAppraise;
	}
	public void setIsAppraise(int isAppraise) {
		this.isAppraise = isAppraise;
	}
	public int getCommentNum() {
		return commentNum;
	}
	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}
	public String getHouseTitle() {
		return houseTitle;
	}
	public void setHouseTitle(String houseTitle) {
		this.houseTitle = houseTitle;
	}
	public String getImgSrc() {
		return imgSrc;
	}
	public void setImgSrc(String imgSrc) {
		this.imgSrc = imgSrc;
	}
	public String getCommunityName() {
		return communityName;
	}
	public void setCommunityName(String communityName) {
		this.communityName = communityName;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getHouseType() {
		return houseType;
	}
	public void setHouseType(String houseType) {
		this.houseType = houseType;
	}
	public Integer getFloorNum() {
		return floorNum;
	}
	public void setFloorNum(Integer floorNum) {
		this.floorNum = floorNum;
	}
	public Integer getFloorTotalNum() {
		return floorTotalNum;
	}
	public void setFloorTotalNum(Integer floorTotalNum) {
		this.floorTotalNum = floorTotalNum;
	}
	public String getStyle() {
		return style;
	}
	public void setStyle(String style) {
		this.style = style;
	}
	public String getRequirement() {
		return requirement;
	}
	public void setRequirement(String requirement) {
		this.requirement = requirement;
	}
	public Float getRent() {
		return rent;
	}
	public void setRent(Float rent) {
		this.rent = rent;
	}
	public String getContactName() {
		return contactName;
	}
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}
	public String getContactNum() {
		return contactNum;
	}
	public void setContactNum(String contactNum) {
		this.contactNum = contactNum;
	}
	public Long getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(Long updateTime) {
		this.updateTime = updateTime;
	}
	public String getHireType() {
		return hireType;
	}
	public void setHireType(String hireType) {
		this.hireType = hireType;
	}
	public String getPaymentType() {
		return paymentType;
	}
	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}
	public String getRoomType() {
		return roomType;
	}
	public void setRoomType(String roomType) {
		this.roomType = roomType;
	}
	public Float getRentArea() {
		return rentArea;
	}
	public void setRentArea(Float rentArea) {
		this.rentArea = rentArea;
	}
	public String getTowards() {
		return towards;
	}
	public void setTowards(String towards) {
		this.towards = towards;
	}
	public Integer getBuildYear() {
		return buildYear;
	}
	public void setBuildYear(Integer buildYear) {
		this.buildYear = buildYear;
	}
	public String getPropertyType() {
		return propertyType;
	}
	public void setPropertyType(String propertyType) {
		this.propertyType = propertyType;
	}
	public String getConfiguration() {
		return configuration;
	}
	public void setConfiguration(String configuration) {
		this.configuration = configuration;
	}
	public String getDiscription() {
		return discription;
	}
	public void setDiscription(String discription) {
		this.discription = discription;
	}
	public List<String> getHouseImg() {
		return houseImg;
	}
	/**
	 * The list reference is stored as passed, so later changes the caller makes to that list show
	 * up in this entity.
	 */
	public void setHouseImg(List<String> houseImg) {
		this.houseImg = houseImg;
	}
	public String getInfoFrom() {
		return infoFrom;
	}
	public void setInfoFrom(String infoFrom) {
		this.infoFrom = infoFrom;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public String getAreaInfo() {
		return areaInfo;
	}
	public void setAreaInfo(String areaInfo) {
		this.areaInfo = areaInfo;
	}
	public Area getArea() {
		return area;
	}
	public void setArea(Area area) {
		this.area = area;
	}
	public Integer getPeopleNums() {
		return peopleNums;
	}
	public void setPeopleNums(Integer peopleNums) {
		this.peopleNums = peopleNums;
	}
	public Integer getPublisherId() {
		return publisherId;
	}
	public void setPublisherId(Integer publisherId) {
		this.publisherId = publisherId;
	}
	public Integer getIsImgSave() {
		return isImgSave;
	}
	public void setIsImgSave(Integer isImgSave) {
		this.isImgSave = isImgSave;
	}
	public Integer getIsHasIndex() {
		return isHasIndex;
	}
	public void setIsHasIndex(Integer isHasIndex) {
		this.isHasIndex = isHasIndex;
	}
	public Integer getIsChecked() {
		return isChecked;
	}
	public void setIsChecked(Integer isChecked) {
		this.isChecked = isChecked;
	}
	public Integer getIsOnLine() {
		return isOnLine;
	}
	public void setIsOnLine(Integer isOnLine) {
		this.isOnLine = isOnLine;
	}
	public String getTargetUrl() {
		return targetUrl;
	}
	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}
	/**
	 * Returns the check-in time as a yyyy-MM-dd string produced by DateFormat.longToStr, even
	 * though the field itself holds a Long.
	 */
	public String getCheckInTime() {
		return DateFormat.longToStr(checkInTime, "yyyy-MM-dd");
	}
	/**
	 * The setter takes a Long while the getter returns a String. Morphia maps the field directly,
	 * so the stored value stays the Long.
	 */
	public void setCheckInTime(Long checkInTime) {
		this.checkInTime = checkInTime;
	}
	public List<HouseImg> getHouseImgList() {
		return houseImgList;
	}
	public void setHouseImgList(List<HouseImg> houseImgList) {
		this.houseImgList = houseImgList;
	}
	public Integer getRentStatus() {
		return rentStatus;
	}
	public void setRentStatus(Integer rentStatus) {
		this.rentStatus = rentStatus;
	}
	public Integer getReservationSms() {
		return reservationSms;
	}
	public void setReservationSms(Integer reservationSms) {
		this.reservationSms = reservationSms;
	}
	/**
	 * After a load this stays null unless a caller resolves publisherId and calls setPublisher.
	 */
	public UserInfo getPublisher() {
		return publisher;
	}
	
	public void setPublisher(UserInfo publisher) {
		this.publisher = publisher;
	}
	
	public Integer getAttentionId() {
		return attentionId;
	}

	public void setAttentionId(Integer attentionId) {
		this.attentionId = attentionId;
	}
	public Reservation getReservation() {
		return reservation;
	}
	public void setReservation(Reservation reservation) {
		this.reservation = reservation;
	}
	public List<UserInfo> getWantRentUserList() {
		return wantRentUserList;
	}
	public void setWantRentUserList(List<UserInfo> wantRentUserList) {
		this.wantRentUserList = wantRentUserList;
	}
	
}
