/*
 * Data access for TaskSite records on the master datastore. It adds lookup by name, bulk insert
 * and update by query to the BasicDAO base, and hands out one lazily created instance through
 * getInstance.
 */
package com.bb.neighbor.task.dao;

import com.bb.mongo.core.BasicDAO;
import com.bb.mongo.core.DBObjectConverts;
import com.bb.neighbor.task.model.TaskSite;
import com.google.code.morphia.query.Query;
import com.google.code.morphia.query.UpdateOperations;
import com.mongodb.DBObject;

import java.util.ArrayList;
import java.util.List;

public class TaskDAO extends BasicDAO<TaskSite, String> {

	private static TaskDAO dao;

	private TaskDAO() {
		// Binds this DAO to the TaskSite class and to the datastore named master.
		super(TaskSite.class, "master");
	}

	/**
	 * Creates the instance on the first call and returns that same instance on every later call.
	 */
	public static TaskDAO getInstance() {
		if (dao == null) {
			dao = new TaskDAO();
		}
		return dao;
	}

	public List<TaskSite> getByName(String name) {
		return findList(createQuery().filter("name", name));
	}

	public void insertList(List<TaskSite> tasks) {
		List<DBObject> list = new ArrayList<DBObject>();
		for (TaskSite bean : tasks) {
			// Each bean is converted to a DBObject so the whole list reaches the collection in a
			// single insert call.
			list.add(DBObjectConverts.toDBObject(bean));
		}
		getCollection().insert(list);
	}

	public void updateMulti(Query<TaskSite> query, UpdateOperations<TaskSite> ops) {
		update(query, ops);
	}
}
