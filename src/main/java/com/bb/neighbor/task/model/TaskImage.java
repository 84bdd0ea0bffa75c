package com.bb.neighbor.task.model;

import com.bb.mongo.model.BasicEntry;
import com.google.code.morphia.annotations.Entity;

/**
 * A crawler task's saved image. Declares no fields of its own.
 */
@Entity(value = "taskImage", noClassnameStored = true)
public class TaskImage extends BasicEntry {

	private static final long serialVersionUID = 1L;

}
