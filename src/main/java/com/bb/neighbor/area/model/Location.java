/*
 * Holds a latitude and longitude as floats; it is serializable so it can be stored inside an
 * area's document.
 */
package com.bb.neighbor.area.model;

import java.io.Serializable;

/**
 * 经纬度, kept inside an area.
 */
public class Location implements Serializable {

	private static final long serialVersionUID = 1L;

	private float lat;	// 纬度
	private float lng;	// 经度

	public float getLat() {
		return lat;
	}

	public void setLat(float lat) {
		this.lat = lat;
	}

	public float getLng() {
		return lng;
	}

	public void setLng(float lng) {
		this.lng = lng;
	}
}
