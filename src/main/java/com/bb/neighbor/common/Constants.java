package com.bb.neighbor.common;

public class Constants {

	/**
	 * The user that sends system notices.
	 */
	public static final Integer SYSTEM_MANAGER_ID = 1;
}
