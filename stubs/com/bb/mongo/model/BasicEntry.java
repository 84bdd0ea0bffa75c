/*
 * Stand-in for the maker's Mongo helper library (com.bb.mongo), which no registry serves: the base
 * of every entity, whose int id is stored as _id and queried as "id".
 */
package com.bb.mongo.model;

import com.google.code.morphia.annotations.Id;

import java.io.Serializable;

public class BasicEntry implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	private Integer id;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
}
