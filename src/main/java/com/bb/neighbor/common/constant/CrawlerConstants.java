/*
 * Shared crawler settings: task and list labels for the Sina and 58 crawls, a fetch batch limit,
 * image directories and size prefixes, a timeout and source tags. The only filled-in mutable state
 * is areaMap, which the static block populates once when the class loads.
 */
package com.bb.neighbor.common.constant;

import java.util.HashMap;
import java.util.Map;

public class CrawlerConstants {
	
	public static final int SLEEP_TIME = 5000;
	
	public static final String SINA_HOUSE_TASK = "新浪租房任务";		// 新浪房源任务
	public static final String SINA_HOUSE_LIST = "新浪租房列表";		// 新浪房源列表
	public static final String SINA_HOUSE_DETAIL = "新浪租房详细任务";		// 新浪房源详细
	
	public static final String SINA_COMMUNITY_TASK = "新浪小区任务";		// 新浪小区任务
	public static final String SINA_COMMUNITY_LIST = "新浪小区列表";		// 新浪小区列表
	public static final String SINA_COMMUNITY_DETAIL = "新浪小区详细任务";		// 新浪小区详细
	
	public static final String TC58_HOUSE_LIST = "58租房列表";		// 58房源列表
	public static final String TC58_HOUSE_DETAIL = "58租房详细任务";		// 58房源详细
	
	public static Map<String, String> areaMap = new HashMap<String, String>();		// 转换城市名称到拼音的Map
	
	public static final int LIMIT_MAX = 50;		// 每次获取任务的最大个数
	
	public static final String IMG_PATH = "/data/img";	// 图片存放的根目录
	public static final String IMG_TEMP_PATH = "/temp";	// 图片保存的临时目录
	
	public static final String IMG_BIG = "big_";		// 图片大图标识
	public static final String IMG_MID = "mid_";		// 图片中图标识
	public static final String IMG_SMALL = "small_";	// 图片小图标识
	
	static {
		// This is the only entry, so get for any other city name returns null.
		areaMap.put("北京", "bj");
	}
	
	/**
	 * Evaluates to 30000; it is not final, so any code can reassign it at run time.
	 */
	public static int TIMEOUT = 30 * 1000;	// 连接超时时间
	
	public static final String FORM_SINA = "sina";	// 数据来源为新浪网
	public static final String FORM_58 = "58tc";	// 数据来源为58同城
	
}
