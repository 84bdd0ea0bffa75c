/*
 * Stand-in for the maker's Mongo helper library (com.bb.mongo), which no registry serves: turns an
 * entity into the document that Morphia maps it to.
 */
package com.bb.mongo.core;

import com.mongodb.DBObject;

public class DBObjectConverts {

	public static DBObject toDBObject(Object entity) {
		return BasicDAO.MORPHIA.toDBObject(entity);
	}
}
