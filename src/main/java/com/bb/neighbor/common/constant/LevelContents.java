/*
 * Three int constants whose values match their name suffixes: 10, 11 and 12.
 */
package com.bb.neighbor.common.constant;

public class LevelContents {
	
	public static final int level_10 = 10;
	
	public static final int level_11 = 11;
	
	public static final int level_12 = 12;

}
