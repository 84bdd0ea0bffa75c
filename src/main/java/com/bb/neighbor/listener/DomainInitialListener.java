/*
 * Runs at web-app startup and copies the Constants values, plus two image-size values built from
 * ImageSize, into servlet context attributes so pages can read them by name. Reading Constants
 * here triggers its static loading if that has not happened yet.
 */
package com.bb.neighbor.listener;

import com.bb.neighbor.common.ImageSize;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DomainInitialListener implements ServletContextListener {
	public static Log logger = LogFactory.getLog(DomainInitialListener.class);
	
	public void contextInitialized(ServletContextEvent servletCntEvt) {
		ServletContext cnt = servletCntEvt.getServletContext();
		cnt.setAttribute("rootDomain", Constants.DOMAIN);
		cnt.setAttribute("urlStatic", Constants.URL_STATIC);
		cnt.setAttribute("urlImg", Constants.URL_IMG);
		cnt.setAttribute("appDomain", Constants.APP_DOMAIN);
		cnt.setAttribute("appRenren",Constants.APP_RENREN_DOMAIN);
		// The list and map are stored by reference, so the context holds the same objects as
		// Constants.
		cnt.setAttribute("cityList",Constants.CITY_LIST);
		cnt.setAttribute("universityMap",Constants.UNIVERSITY_MAP);
		cnt.setAttribute("houseSmall", ImageSize.HOUSE_IMAGE_SMALL_WIDTH + ImageSize.CONNECTOR + ImageSize.HOUSE_IMAGE_SMALL_HEIGHT);
		cnt.setAttribute("houseMedium", ImageSize.HOUSE_IMAGE_MEDIUM_WIDTH + ImageSize.CONNECTOR + ImageSize.HOUSE_IMAGE_MEDIUM_HEIGHT);
		logger.info("----------------Domain initial end");
		}

	/**
	 * Nothing is removed on shutdown; the attributes last as long as the context.
	 */
	public void contextDestroyed(ServletContextEvent event) {
	}

}
