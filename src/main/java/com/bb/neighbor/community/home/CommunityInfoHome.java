/*
 * Spring component that wraps the shared CommunityDAO instance and forwards counts, lookups,
 * inserts, updates and deletes on CommunityInfo to it. Callers can get a raw Query or
 * UpdateOperations, fill it in, and pass it back to count, findList, delete or updateMulti.
 */
package com.bb.neighbor.community.home;

import com.bb.neighbor.area.model.Area;
import com.bb.neighbor.community.dao.CommunityDAO;
import com.bb.neighbor.community.model.CommunityInfo;
import com.google.code.morphia.query.Query;
import com.google.code.morphia.query.UpdateOperations;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 小区信息
 *
 */
@Component
public class CommunityInfoHome {

	private CommunityDAO dao = CommunityDAO.getInstance();

	public Query<CommunityInfo> getQuery() {
		return dao.createQuery();
	}

	public UpdateOperations<CommunityInfo> getUpdateOps() {
		return dao.createUpdateOperations();
	}

	public int count() {
		// The long count is cast to int, so a total above Integer.MAX_VALUE wraps around.
		return (int) dao.count();
	}

	public int count(Query<CommunityInfo> q) {
		return (int) dao.count(q);
	}

	public void delete(Query<CommunityInfo> query) {
		dao.deleteByQuery(query);
	}
	
	public void deleteById(int id) {
		Query<CommunityInfo> query = dao.createQuery().field("id").equal(id);
		this.delete(query);
	}

	public void deleteById(String id) {
		// A non-numeric id throws NumberFormatException.
		this.deleteById(Integer.parseInt(id));
	}

	public List<CommunityInfo> findAll() {
		return this.findList(dao.createQuery());
	}

	public List<CommunityInfo> findList(Query<CommunityInfo> query) {
		return dao.findList(query);
	}
	
	public Area findAreaByName(String name) {
		// Loads only the area field of a community with this exact name. Returns null when no
		// community matches, and the area itself may also be null.
		Query<CommunityInfo> q = dao.createQuery().field("name").equal(name).retrievedFields(true, "area");
		CommunityInfo info = q.get();
		if (info == null) {
			return null;
		}
		return info.getArea();
	}

	public CommunityInfo getById(String id) {
		return dao.getById(id);
	}

	public void insert(CommunityInfo communityInfo) {
		dao.insert(communityInfo);
	}
	
	public void insertList(List<CommunityInfo> tasks) {
		dao.insertList(tasks);
	}
	
	public void updateMulti(Query<CommunityInfo> query, UpdateOperations<CommunityInfo> ops) {
		dao.update(query, ops);	
	}

	public CommunityInfo getCommunityInfoByAreaCode(String areaCode) {
		Query<CommunityInfo> query = dao.createQuery();
		// Filters on the nested code inside area, so it yields a single community even if several
		// share the area.
		query.field("area.code").equal(areaCode);
		return dao.findOne(query);
	}

	public CommunityInfo getCommunityInfoByName(String name) {
		Query<CommunityInfo> query = dao.createQuery();
		query.field("name").equal(name);
		return dao.findOne(query);
	}

}
