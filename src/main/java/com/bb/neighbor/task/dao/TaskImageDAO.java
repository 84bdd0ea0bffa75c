/*
 * Hands out a shared TaskImage DAO on the master space, built on the first getInstance call, then
 * reused.
 */
package com.bb.neighbor.task.dao;

import com.bb.mongo.core.BasicDAO;
import com.bb.neighbor.task.model.TaskImage;

public class TaskImageDAO extends BasicDAO<TaskImage, String> {

	private static TaskImageDAO dao;

	private TaskImageDAO() {
		super(TaskImage.class, "master");
	}

	public static TaskImageDAO getInstance() {
		if (dao == null) {
			dao = new TaskImageDAO();
		}
		return dao;
	}
}
