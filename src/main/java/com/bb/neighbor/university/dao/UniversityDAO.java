/*
 * A lazily created singleton DAO for University documents, built with "master". It adds a batch
 * insert that converts each bean to a DBObject and sends all of them in one insert call.
 */
package com.bb.neighbor.university.dao;

import com.bb.mongo.core.BasicDAO;
import com.bb.mongo.core.DBObjectConverts;
import com.bb.neighbor.university.model.University;
import com.mongodb.DBObject;

import java.util.ArrayList;
import java.util.List;

public class UniversityDAO extends BasicDAO<University, String> {
	private static UniversityDAO dao;

	private UniversityDAO() {
		super(University.class, "master");
	}

	public static UniversityDAO getInstance() {
		if (dao == null) {
			dao = new UniversityDAO();
		}
		return dao;
	}

	public void insertList(List<University> universitys) {

		List<DBObject> list = new ArrayList<DBObject>();
		// A null list throws a NullPointerException here, before anything is inserted.
		for (University bean : universitys) {
			list.add(DBObjectConverts.toDBObject(bean));
		}
		this.getCollection().insert(list);
	}
	
}
