/*
 * Stand-in for the maker's Mongo helper library (com.bb.mongo), which no registry serves: named
 * counters kept in the "sequence" collection of the master space.
 */
package com.bb.mongo.utils;

import com.bb.mongo.core.BasicDAO;
import com.mongodb.BasicDBObject;
import com.mongodb.DBObject;

public class SequenceUtil {

	/**
	 * The next value (1, 2, 3 ...) of the named counter, drawn by one atomic increment.
	 */
	public static int getId(String name) {
		DBObject counter = BasicDAO.getDatastore("master").getDB().getCollection("sequence").findAndModify(
				new BasicDBObject("_id", name), null, null, false,
				new BasicDBObject("$inc", new BasicDBObject("seq", 1)), true, true);
		return ((Number) counter.get("seq")).intValue();
	}
}
