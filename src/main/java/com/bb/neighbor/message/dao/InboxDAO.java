/*
 * Gives callers one shared InboxDAO for Inbox records, built on the first getInstace call and
 * reused afterwards.
 */
package com.bb.neighbor.message.dao;

import com.bb.mongo.core.BasicDAO;
import com.bb.neighbor.message.model.Inbox;

public class InboxDAO extends BasicDAO<Inbox, String>{

	private static InboxDAO dao;
	
	private InboxDAO(){
		super(Inbox.class,"master");
	}
	
	public static InboxDAO getInstace(){
		if(dao == null){
			dao = new InboxDAO();
		}
		return dao;
	}
	

}
