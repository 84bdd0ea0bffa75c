/*
 * Lazily creates and caches a shared DAO for Blacklist entities, built with "master"; the
 * constructor is also public.
 */
package com.bb.neighbor.operation.dao;

import com.bb.mongo.core.BasicDAO;
import com.bb.neighbor.operation.model.Blacklist;

public class BlacklistDAO extends BasicDAO<Blacklist, String> {

	private static BlacklistDAO dao;

	public BlacklistDAO() {
		super(Blacklist.class, "master");
	}

	public static BlacklistDAO getInstace() {
		if (null == dao) {
			dao = new BlacklistDAO();
		}
		return dao;
	}
}
