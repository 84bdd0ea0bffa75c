/*
 * Provides one shared TribeMemberDAO, a BasicDAO for TribeMember with String keys, built on the
 * first getInstance call with "master" passed to super.
 */
package com.bb.neighbor.tribe.dao;

import com.bb.mongo.core.BasicDAO;
import com.bb.neighbor.tribe.model.TribeMember;

public class TribeMemberDAO extends BasicDAO<TribeMember, String> {
	private static TribeMemberDAO dao;

	public TribeMemberDAO() {
		super(TribeMember.class,"master");
	}
	
	public static TribeMemberDAO getInstance(){
		if(dao==null)dao = new TribeMemberDAO();
		return dao;
	}

}
