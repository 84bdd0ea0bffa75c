/*
 * Data access for HouseAttention records on BasicDAO with space name "master"; getInstance builds
 * one shared instance on its first call and returns it afterward.
 */
package com.bb.neighbor.house.dao;

import com.bb.mongo.core.BasicDAO;
import com.bb.neighbor.house.model.HouseAttention;

public class HouseAttentionDAO extends BasicDAO<HouseAttention, String> {
	private final static String SPACE_NAME = "master";
	private static HouseAttentionDAO dao = null;

	private HouseAttentionDAO() {
		super(HouseAttention.class, SPACE_NAME);
	}

	public static HouseAttentionDAO getInstance() {
		if (dao == null) {
			dao = new HouseAttentionDAO();
		}
		return dao;
	}
}
