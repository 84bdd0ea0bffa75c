/*
 * Text constant for describing a change; its value is the Chinese word for "modified".
 */
package com.bb.neighbor.tribe.utils;

public class ManageLogConstants {
	// 修改了
	public static final String OPT_MODIFY = "修改了";
}
