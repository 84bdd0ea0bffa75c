/*
 * Data access for house records on BasicDAO, shared through one instance built on the first
 * getInstance call. Lookups match the numeric "id" field or "targetUrl", while insert and
 * updateMulti pass straight to the base save and update.
 */
package com.bb.neighbor.house.dao;

import com.bb.mongo.core.BasicDAO;
import com.bb.neighbor.house.model.HouseInfo;
import com.google.code.morphia.query.Query;
import com.google.code.morphia.query.UpdateOperations;

import java.util.List;

public class HouseDAO extends BasicDAO<HouseInfo, String> {
	private final static String SPACE_NAME = "master";
	private static HouseDAO dao = null;

	private HouseDAO() {
		super(HouseInfo.class, SPACE_NAME);
	}

	public static HouseDAO getInstance() {
		if (dao == null) {
			dao = new HouseDAO();
		}
		return dao;
	}

	/**
	 * The string is parsed to an Integer before matching, so a non-numeric id throws
	 * NumberFormatException; get returns the first match.
	 */
	public HouseInfo findById(String id) {
		Query<HouseInfo> query = createQuery().field("id").equal(Integer.parseInt(id));
		return query.get();
	}

	public HouseInfo findById(Integer id) {
		Query<HouseInfo> query = createQuery().field("id").equal(id);
		return query.get();
	}

	public List<HouseInfo> findByUrl(String url) {
		Query<HouseInfo> q = dao.createQuery().field("targetUrl").equal(url);
		return dao.findList(q);
	}
	public void insert(HouseInfo info) {
		save(info);
	}
	public void updateMulti(Query<HouseInfo> query, UpdateOperations<HouseInfo> ops) {
		update(query, ops);
	}
}
