/*
 * Provides one shared TribeTopicDAO, a BasicDAO for TribeTopic with String keys, built on the
 * first getInstance call with "master" passed to super.
 */
package com.bb.neighbor.tribe.dao;

import com.bb.mongo.core.BasicDAO;
import com.bb.neighbor.tribe.model.TribeTopic;

public class TribeTopicDAO extends BasicDAO<TribeTopic, String> {
	private static TribeTopicDAO dao;

	public TribeTopicDAO() {
		super(TribeTopic.class,"master");
	}
	
	public static TribeTopicDAO getInstance(){
		if(dao==null)	dao = new TribeTopicDAO();
		return dao;
	}

}
