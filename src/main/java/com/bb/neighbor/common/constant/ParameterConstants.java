/*
 * Names the location field and keeps the range offsets as strings, so callers must parse them
 * before doing arithmetic.
 */
package com.bb.neighbor.common.constant;

public class ParameterConstants {
	
	public static final String FIELD_LOCATION = "location";

	// 计算经纬度范围的纬度变量
	public static final String LOCATION_LAT = "0.05";
	
	// 计算经纬度范围的经度变量
	public static final String LOCATION_LNG = "0.005";
}
