/*
 * Data access for Appreciation records on BasicDAO with space name "master"; getInstance builds
 * one shared instance on its first call and returns it afterward.
 */
package com.bb.neighbor.house.dao;

import com.bb.mongo.core.BasicDAO;
import com.bb.neighbor.house.model.Appreciation;

public class AppreciationDAO extends BasicDAO<Appreciation, String> {
	private final static String SPACE_NAME = "master";
	private static AppreciationDAO dao = null;

	private AppreciationDAO() {
		super(Appreciation.class, SPACE_NAME);
	}

	public static AppreciationDAO getInstance() {
		if (dao == null) {
			dao = new AppreciationDAO();
		}
		return dao;
	}

}
