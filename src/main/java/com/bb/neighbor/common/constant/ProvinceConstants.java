/*
 * Gives each province-level region a fixed int code, numbered 1 to 34 with no gaps or repeats. The
 * codes are plain ints rather than an enum, so a caller must check on its own that a value falls
 * within 1 to 34.
 */
package com.bb.neighbor.common.constant;

/**
 * 省份代码常量类
 **/
public class ProvinceConstants {
	
	/**
	 * Codes 1 to 4 go to the four municipalities, ahead of the provinces and autonomous regions.
	 */
	public static final int PROVINCE_BEIJING = 1;  //北京
	
	public static final int PROVINCE_SHANGHAI = 2;  //上海
	
	public static final int PROVINCE_TIANJIN = 3;  //天津

	public static final int PROVINCE_CHONGQING = 4;  //重庆

	public static final int PROVINCE_HEIBEI = 5;  //河北
	
	/**
	 * Keep this code, 6, apart from 27 further down; the two constant names differ by only one
	 * letter.
	 */
	public static final int PROVINCE_SHANXI_TAIYUAN = 6;  //山西(太原)
	
	public static final int PROVINCE_NEIMENGGU = 7;  //内蒙古
	
	public static final int PROVINCE_LIAONING = 8;  //辽宁
	
	public static final int PROVINCE_JINLIN = 9;  //吉林
	
	public static final int PROVINCE_HEILONGJIANG = 10;  //黑龙江
	
	public static final int PROVINCE_JIANGSU = 11;  //江苏
	
	public static final int PROVINCE_ZHEJIANG = 12;  //浙江
	
	public static final int PROVINCE_ANHUI = 13;  //安徽
	
	public static final int PROVINCE_FUJIANG = 14;  //福建
	
	public static final int PROVINCE_JIANGXI = 15;  //江西
	
	public static final int PROVINCE_SHANDONG = 16;  //山东
	
	public static final int PROVINCE_HENAN = 17;  //河南
	
	public static final int PROVINCE_HUBEI = 18;  //湖北
	
	public static final int PROVINCE_HUNAN = 19;  //湖南
	
	public static final int PROVINCE_GUANGDONG = 20;  //广东
	
	public static final int PROVINCE_GUANGXI = 21;  //广西
	
	public static final int PROVINCE_HAINAN = 22;  //海南
	
	public static final int PROVINCE_SICHUANG = 23;  //四川
	
	public static final int PROVINCE_GUIZHOU = 24;  //贵州
	
	public static final int PROVINCE_YUNNAN = 25;  //云南
	
	public static final int PROVINCE_XIZANG = 26;  //西藏

	public static final int PROVINCE_SHANGXI_XIAN = 27;  //陕西(西安)
	
	public static final int PROVINCE_GANSU = 28;  //甘肃
	
	public static final int PROVINCE_QINGHAI = 29;  //青海
	
	public static final int PROVINCE_NINGXIA = 30;  //宁夏
	
	public static final int PROVINCE_XINJIANG = 31;  //新疆
	
	/**
	 * Codes 32 to 34 come last, after the 31 mainland regions.
	 */
	public static final int PROVINCE_TAIWAN = 32;  //台湾
	
	public static final int PROVINCE_XIANGGANG = 33;  //香港
	
	public static final int PROVINCE_AOMEN = 34;  //澳门

}
