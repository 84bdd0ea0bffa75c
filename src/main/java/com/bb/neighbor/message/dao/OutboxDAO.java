/*
 * Gives callers one shared OutboxDAO for Outbox records, built on the first getInstace call and
 * reused afterwards.
 */
package com.bb.neighbor.message.dao;

import com.bb.mongo.core.BasicDAO;
import com.bb.neighbor.message.model.Outbox;

public class OutboxDAO extends BasicDAO<Outbox, String>{
	private static OutboxDAO dao;
	
	private OutboxDAO(){
		super(Outbox.class,"master");
	}
	
	public static OutboxDAO getInstace(){
		if(dao == null){
			dao = new OutboxDAO();
		}
		return dao;
	}

}
