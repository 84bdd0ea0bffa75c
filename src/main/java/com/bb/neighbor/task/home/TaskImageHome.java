/*
 * Saves TaskImage records through the shared TaskImageDAO and does nothing when given null.
 */
package com.bb.neighbor.task.home;

import com.bb.neighbor.task.dao.TaskImageDAO;
import com.bb.neighbor.task.model.TaskImage;

import org.springframework.stereotype.Component;

@Component
public class TaskImageHome {
	
	private TaskImageDAO taskImageDao = TaskImageDAO.getInstance();
	
	public void save (TaskImage taskImage ) {
		if (null != taskImage) {
			taskImageDao.save(taskImage);
		}
	}

}
