/*
 * Writes tribe management log entries and reads them back per tribe through the shared
 * TribeManageLogDAO.
 */
package com.bb.neighbor.tribe.home;

import com.bb.mongo.utils.SequenceUtil;
import com.bb.neighbor.tribe.dao.TribeManageLogDAO;
import com.bb.neighbor.tribe.model.TribeManageLog;
import com.google.code.morphia.query.Query;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class TribeManageLogHome {
	
	private TribeManageLogDAO dao = TribeManageLogDAO.getInstance();

	/**
	 * 创建日志
	 * @param managelog
	 */
	public void createLog(TribeManageLog managelog){
		// Keeps an id already set, otherwise draws one from the "tribeManageLogId" sequence;
		// operateTime is always replaced with the current time in milliseconds.
		if(managelog.getId() == null){
			managelog.setId(SequenceUtil.getId("tribeManageLogId"));
		}
		managelog.setOperateTime(System.currentTimeMillis());
		dao.save(managelog);
	}
	
	public List<TribeManageLog> getLogs(int tribeId){
		// Returns every log entry for the tribe, with no paging and no sort order set by this
		// query.
		Query<TribeManageLog> query = dao.createQuery().filter("tribeId", tribeId);
		return dao.findList(query);
	}
	

}
