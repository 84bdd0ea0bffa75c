/*
 * Saves requests to join a tribe through the shared TribeJoinRequestDAO; getQuery and getUpdateOps
 * give callers blank objects for their own filters and updates.
 */
package com.bb.neighbor.tribe.home;

import com.bb.mongo.utils.SequenceUtil;
import com.bb.neighbor.tribe.dao.TribeJoinRequestDAO;
import com.bb.neighbor.tribe.model.TribeJoinRequest;
import com.google.code.morphia.query.Query;
import com.google.code.morphia.query.UpdateOperations;

import org.springframework.stereotype.Component;

@Component
public class TribeJoinRequestHome {
	
	private TribeJoinRequestDAO dao = TribeJoinRequestDAO.getInstance();
	
	public Query<TribeJoinRequest> getQuery(){
		return dao.createQuery();
	}
	public UpdateOperations<TribeJoinRequest> getUpdateOps(){
		return dao.createUpdateOperations();
	}
	
	/**
	 * Keeps an id already set, otherwise draws one from the "tribeJoinRequestId" sequence. verify
	 * is always set to 2 and applyTime to the current milliseconds before saving, and the id is
	 * returned as an int.
	 */
	public int saveTribeJoinRequest(TribeJoinRequest bean){
		if(bean.getId()==null){
			bean.setId(SequenceUtil.getId("tribeJoinRequestId"));
		}
		bean.setVerify(2);
		bean.setApplyTime(System.currentTimeMillis());
		dao.save(bean);
		return bean.getId();
	}
	


}
