/*
 * Lazily creates and caches a shared DAO for Purpose entities, built with "master" and reached
 * through getInstance.
 */
package com.bb.neighbor.purpose.dao;

import com.bb.mongo.core.BasicDAO;
import com.bb.neighbor.purpose.model.Purpose;

public class PurposeDAO extends BasicDAO<Purpose, String> {
	
	private static PurposeDAO dao;

	public PurposeDAO() {
		super(Purpose.class, "master");
	}
	
	public static PurposeDAO getInstance() {
		if (null == dao) {
			dao = new PurposeDAO();
		}
		return dao;
	}
}
