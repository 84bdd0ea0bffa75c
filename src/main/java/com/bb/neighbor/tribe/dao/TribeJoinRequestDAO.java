/*
 * Provides one shared TribeJoinRequestDAO, a BasicDAO for TribeJoinRequest with String keys,
 * created on the first getInstance call and given "master" as the second constructor argument.
 */
package com.bb.neighbor.tribe.dao;

import com.bb.mongo.core.BasicDAO;
import com.bb.neighbor.tribe.model.TribeJoinRequest;

public class TribeJoinRequestDAO extends BasicDAO<TribeJoinRequest, String> {
	private static TribeJoinRequestDAO dao;

	public TribeJoinRequestDAO() {
		super(TribeJoinRequest.class,"master");
	}
	
	public static TribeJoinRequestDAO getInstance(){
		if(dao==null)dao = new TribeJoinRequestDAO();
		return dao;
	}

}
