/*
 * A site setting stored as a name and a string value in the parameter collection; callers must
 * parse the value themselves when it is not text.
 */
package com.bb.neighbor.parameter.model;

import com.bb.mongo.model.BasicEntry;
import com.google.code.morphia.annotations.Entity;

/**
 * 网站参数
 */
@Entity(value = "parameter", noClassnameStored = true)
public class Parameter extends BasicEntry {

	private static final long serialVersionUID = 1L;

	private String name;	// 参数名称
	private String value;	// 参数值

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
