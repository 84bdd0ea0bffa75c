package com.bb.neighbor.common;

/**
 * The path is site-relative and starts at the root with a slash.
 */
public class ImgConstants {
	
	/**
	 * default small house image.
	 */
	public static final String HOUSE_DEFAULT_SMALL_HEADIMG = "/images/www/img_house_min.png";
	
}
