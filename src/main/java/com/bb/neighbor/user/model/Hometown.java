/*
 * Province and city of a user's hometown, embedded in the user document rather than kept in a
 * collection of its own.
 */
package com.bb.neighbor.user.model;

import java.io.Serializable;

/**
 * 家乡, kept inside the user's document.
 */
public class Hometown implements Serializable {

	private static final long serialVersionUID = 1L;

	private String province;	// 省
	private String city;	// 城市

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}
}
