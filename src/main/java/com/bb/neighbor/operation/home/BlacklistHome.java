/*
 * Stores blacklist entries only after validation: validate rejects entries missing fromId, toId or
 * type, and entries that duplicate a non-deleted one. For entries that pass, save assigns a
 * sequence id and timestamps.
 */
package com.bb.neighbor.operation.home;

import com.bb.mongo.utils.SequenceUtil;
import com.bb.neighbor.operation.dao.BlacklistDAO;
import com.bb.neighbor.operation.model.Blacklist;
import com.google.code.morphia.query.Query;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Component;

@Component
public class BlacklistHome {

	private BlacklistDAO dao = BlacklistDAO.getInstace();
	
	public int save(Blacklist blacklist) {
		// Negative codes from validate (-1 missing field, -2 duplicate) are returned in place of
		// an id.
		int result = validate(blacklist);
		if(result<0){
			return result;
		}
		if (null == blacklist.getId()) {
			blacklist.setId(SequenceUtil.getId("blacklistId"));
		}
		blacklist.setCreateTime(System.currentTimeMillis());
		blacklist.setLasetUpdateTime(blacklist.getCreateTime());
		dao.save(blacklist);
		return blacklist.getId();
	}
	
	public int validate(Blacklist blacklist){
		//必要参数验证
		if(blacklist.getFromId()==0 || blacklist.getToId()==0
				|| StringUtils.isBlank(blacklist.getType())){
			return -1;
		}
		
		//验证重复加入黑名单
		Query<Blacklist> query = dao.createQuery()
				.filter("fromId", blacklist.getFromId())
				.filter("toId", blacklist.getToId())
				.filter("type", blacklist.getType());
		// Only rows with isDelete 0 count, so a pair marked deleted can be blacklisted again.
		query.filter("isDelete", 0);
		if(dao.count(query)>0){
			return -2;
		}
		return 0;
	}
}
