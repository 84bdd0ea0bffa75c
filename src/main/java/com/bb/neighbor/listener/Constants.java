/*
 * Loads domain settings once, when the class is first initialized, from the classpath file
 * /domain.properties. It exposes them as public static final values together with a fixed
 * four-city list and a university map. The static block fills the private statics first. The
 * public constants declared after it copy those values, which only works because Java runs static
 * initializers in textual order.
 */
package com.bb.neighbor.listener;

import com.bb.neighbor.university.home.UniversityHome;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Constants {
	private static Log log = LogFactory.getLog(Constants.class);
	private static UniversityHome universityHome = new UniversityHome();
	private static String ROOT_DOMAIN;
	private static String STATIC_DOMAIN;
	private static String FMN_DOMAIN;
	private static String RENREN_DOMAIN;
	private static String APP_RENREN;
	//城市列表
	private static List<String> P_CITY_LIST;
	//大学列表
	private static Map<Integer, List<String>> T_UNIVERSITY_MAP;

	static {
		String path = "/domain.properties";
		Properties p = new Properties();
		try (InputStream in = Constants.class.getResourceAsStream(path)) {
			p.load(in);
			// trimToNull turns a blank value into null, so an empty entry is logged as missing
			// just like an absent key.
			ROOT_DOMAIN = StringUtils.trimToNull(p.getProperty("root_domain"));
			STATIC_DOMAIN = StringUtils.trimToNull(p.getProperty("static_domain"));
			FMN_DOMAIN = StringUtils.trimToNull(p.getProperty("fmn_domain"));
			RENREN_DOMAIN = StringUtils.trimToNull(p.getProperty("app_domain"));
			APP_RENREN= StringUtils.trimToNull(p.getProperty("app_renren"));
			if(ROOT_DOMAIN==null)
				log.error("not found config named 'root_domain'");
			if(STATIC_DOMAIN==null)
				log.error("not found config named 'static_domain'");
			if(FMN_DOMAIN==null)
				log.error("not found config named 'fmn_domain'");
			if(RENREN_DOMAIN==null)
				log.error("not found config named 'app_domain'");
			if(APP_RENREN==null)
				log.error("not found config named 'app_renren'");
			//初始化城市列表
			P_CITY_LIST=new ArrayList<String>();
			P_CITY_LIST.add("北京");
			P_CITY_LIST.add("上海");
			P_CITY_LIST.add("广州");
			P_CITY_LIST.add("深圳");
			T_UNIVERSITY_MAP=universityHome.getUniversityMap();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	public static final String DOMAIN = ROOT_DOMAIN;
	public static final String URL_STATIC = "http://" + STATIC_DOMAIN;
	public static final String URL_IMG = "http://" + FMN_DOMAIN;
	public static final String APP_DOMAIN = "http://" + RENREN_DOMAIN;
	public static final String DEFAULT_ENCODE ="UTF-8";
	public static final String APP_RENREN_DOMAIN=APP_RENREN;
	public static final List<String> CITY_LIST=P_CITY_LIST;
	public static final Map<Integer, List<String>> UNIVERSITY_MAP=T_UNIVERSITY_MAP;
	
}
