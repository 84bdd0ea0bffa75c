/*
 * Data access for HouseComment records on BasicDAO with space name "master"; getInstance builds
 * one shared instance on its first call and returns it afterward.
 */
package com.bb.neighbor.house.dao;

import com.bb.mongo.core.BasicDAO;
import com.bb.neighbor.house.model.HouseComment;

public class HouseCommentDAO extends BasicDAO<HouseComment, String> {
    private final static String SPACE_NAME = "master";
    private static HouseCommentDAO dao = null;

    private HouseCommentDAO() {
		super(HouseComment.class, SPACE_NAME);
	}

	public static HouseCommentDAO getInstance() {
		if (dao == null) {
			dao = new HouseCommentDAO();
		}
		return dao;
	}
}
