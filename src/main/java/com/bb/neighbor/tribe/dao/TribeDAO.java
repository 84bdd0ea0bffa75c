/*
 * Provides one shared TribeDAO, a BasicDAO for Tribe with String keys, created on the first
 * getInstance call with "master" passed to the base constructor.
 */
package com.bb.neighbor.tribe.dao;

import com.bb.mongo.core.BasicDAO;
import com.bb.neighbor.tribe.model.Tribe;

public class TribeDAO extends BasicDAO<Tribe, String> {
	private static TribeDAO dao;

	public TribeDAO() {
		super(Tribe.class,"master");
	}
	
	public static TribeDAO getInstance(){
		// Later calls return the object already held in the static field.
		if(dao==null) dao = new TribeDAO();
		return dao;
	}

}
