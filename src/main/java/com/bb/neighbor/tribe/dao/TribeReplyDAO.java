/*
 * Provides one shared TribeReplyDAO, a BasicDAO for the Reply entity with String keys, built on
 * the first getInstance call with "master" passed to super.
 */
package com.bb.neighbor.tribe.dao;

import com.bb.mongo.core.BasicDAO;
import com.bb.neighbor.tribe.model.Reply;

public class TribeReplyDAO extends BasicDAO<Reply, String> {
	private static TribeReplyDAO dao;

	public TribeReplyDAO() {
		super(Reply.class,"master");
	}
	
	public static TribeReplyDAO getInstance(){
		if(dao==null)	dao = new TribeReplyDAO();
		return dao;
	}

}
