/*
 * Provides one shared TribeManageLogDAO, a BasicDAO for TribeManageLog with String keys, created
 * on the first getInstance call and given "master" as the second constructor argument.
 */
package com.bb.neighbor.tribe.dao;

import com.bb.mongo.core.BasicDAO;
import com.bb.neighbor.tribe.model.TribeManageLog;

public class TribeManageLogDAO extends BasicDAO<TribeManageLog, String> {
	private static TribeManageLogDAO dao;

	public TribeManageLogDAO() {
		super(TribeManageLog.class,"master");
	}
	
	public static TribeManageLogDAO getInstance(){
		if(dao==null)dao = new TribeManageLogDAO();
		return dao;
	}

}
