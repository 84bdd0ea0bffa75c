/*
 * Data access for CommunityInfo documents on the master connection, reached through one lazily
 * created shared instance. It adds lookup by numeric id and batch insert to the inherited base
 * DAO.
 */
package com.bb.neighbor.community.dao;

import com.bb.mongo.core.BasicDAO;
import com.bb.mongo.core.DBObjectConverts;
import com.bb.neighbor.community.model.CommunityInfo;
import com.google.code.morphia.query.Query;
import com.mongodb.DBObject;

import java.util.ArrayList;
import java.util.List;

public class CommunityDAO extends BasicDAO<CommunityInfo, String>{
	
	private static CommunityDAO dao = null;
	
	private CommunityDAO() {
		super(CommunityInfo.class, "master");
	}
	
	public static CommunityDAO getInstance() {
		if (dao == null) {
			dao = new CommunityDAO();
		}
		return dao;
	}
	
	public CommunityInfo getById(String id) {
		// The id arrives as a String but is matched as an int, so a non-numeric id throws
		// NumberFormatException before any query runs.
		Query<CommunityInfo> query = this.createQuery().field("id").equal(Integer.parseInt(id));
		return query.get();
	}
	
	public void insert(CommunityInfo communityInfo) {
		this.save(communityInfo);
	}

	public void insertList(List<CommunityInfo> infos) {
		List<DBObject> list = new ArrayList<DBObject>();
		for (CommunityInfo bean : infos) {
			list.add(DBObjectConverts.toDBObject(bean));
		}
		// Every bean is converted first, then the whole list goes out in a single insert call.
		this.getCollection().insert(list);
	}
	
}
