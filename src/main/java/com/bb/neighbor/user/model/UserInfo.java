/*
 * A site user stored in the userInfo collection. It holds contact data, a reservation auth code,
 * activation state, Renren profile fields and avatar URLs, plus an embedded hometown and lists of
 * work, university and high-school history. All nested objects live inside this one document, so
 * loading a user brings them all back unless the query limits the fields.
 * UserHome.getMessageInfoById limits them to userName, headUrl and tinyUrl.
 */
package com.bb.neighbor.user.model;

import com.bb.mongo.model.BasicEntry;
import com.google.code.morphia.annotations.Entity;

import java.util.List;

/**
 * A user of the site, filled from Renren at login; the history lists are kept inside the user's document.
 */
@Entity(value = "userInfo", noClassnameStored = true)
public class UserInfo extends BasicEntry {

	private static final long serialVersionUID = 1L;

	private String userName;	// 用户名
	private String mobile;	// 手机号码
	/**
	 * UserHome.authCodeIsHave counts the users that already hold a given code, which lets a caller
	 * keep codes distinct.
	 */
	private Integer authCode;	// 预约验证码
	/**
	 * 0 means not activated and 1 means activated; it is null when never set.
	 */
	private Integer isActivate;	// 是否激活 0否 1是
	/**
	 * The Renren id is a Long and separate from the integer site id, which UserHome.save draws
	 * from the userInfoId sequence when none is set.
	 */
	private Long renrenUserId;	// 人人网用户Id
	/**
	 * sex, zidou, vip and star are stored as Long rather than boolean, so they are compared as
	 * numbers.
	 */
	private Long sex;	// 性别
	private Long zidou;	// 是否紫豆
	private Long vip;	// 是否vip
	/**
	 * The three avatar sizes are stored separately; the message-list query loads only headUrl and
	 * tinyUrl.
	 */
	private String headUrl;	// 头像
	private String tinyUrl;	// 小头像
	private String mainUrl;	// 大头像
	private Long star;	// 是否星级用户
	/**
	 * Nothing here derives age from birthday, so each must be set on its own.
	 */
	private Long birthday;	// 生日
	private Integer age;	// 年龄
	private Hometown hometown;	// 家乡
	/**
	 * These lists stay null when never set, so code that reads them should check before iterating.
	 */
	private List<WorkHistory> workHistory;	// 工作经历
	private List<UniversityInfo> universityInfo;	// 大学经历
	private List<HsInfo> hsInfo;	// 高中经历

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public Integer getAuthCode() {
		return authCode;
	}

	public void setAuthCode(Integer authCode) {
		this.authCode = authCode;
	}

	public Integer getIsActivate() {
		return isActivate;
	}

	public void setIsActivate(Integer isActivate) {
		this.isActivate = isActivate;
	}

	public Long getRenrenUserId() {
		return renrenUserId;
	}

	public void setRenrenUserId(Long renrenUserId) {
		this.renrenUserId = renrenUserId;
	}

	public Long getSex() {
		return sex;
	}

	public void setSex(Long sex) {
		this.sex = sex;
	}

	public Long getZidou() {
		return zidou;
	}

	public void setZidou(Long zidou) {
		this.zidou = zidou;
	}

	public Long getVip() {
		return vip;
	}

	public void setVip(Long vip) {
		this.vip = vip;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public String getTinyUrl() {
		return tinyUrl;
	}

	public void setTinyUrl(String tinyUrl) {
		this.tinyUrl = tinyUrl;
	}

	public String getMainUrl() {
		return mainUrl;
	}

	public void setMainUrl(String mainUrl) {
		this.mainUrl = mainUrl;
	}

	public Long getStar() {
		return star;
	}

	public void setStar(Long star) {
		this.star = star;
	}

	public Long getBirthday() {
		return birthday;
	}

	public void setBirthday(Long birthday) {
		this.birthday = birthday;
	}

	public Integer getAge() {
		return age;
	}

	public void setAge(Integer age) {
		this.age = age;
	}

	public Hometown getHometown() {
		return hometown;
	}

	public void setHometown(Hometown hometown) {
		this.hometown = hometown;
	}

	public List<WorkHistory> getWorkHistory() {
		return workHistory;
	}

	public void setWorkHistory(List<WorkHistory> workHistory) {
		this.workHistory = workHistory;
	}

	public List<UniversityInfo> getUniversityInfo() {
		return universityInfo;
	}

	public void setUniversityInfo(List<UniversityInfo> universityInfo) {
		this.universityInfo = universityInfo;
	}

	public List<HsInfo> getHsInfo() {
		return hsInfo;
	}

	public void setHsInfo(List<HsInfo> hsInfo) {
		this.hsInfo = hsInfo;
	}
}
