package com.bb.neighbor.common;

public class ImageSize {
	public static final String CONNECTOR = "x" ;
	/**
	 * small house image size.
	 */
	public static final int HOUSE_IMAGE_SMALL_WIDTH=96;
	/**
	 * Both sizes keep a 4:3 width-to-height ratio, 96x72 and 400x300.
	 */
	public static final int HOUSE_IMAGE_SMALL_HEIGHT=72;

	/**
	 * medium house image size.
	 */
	public static final int HOUSE_IMAGE_MEDIUM_WIDTH=400;
	public static final int HOUSE_IMAGE_MEDIUM_HEIGHT=300;
}
