/*
 * Stand-in for the maker's Mongo helper library (com.bb.mongo), which no registry serves: a small
 * working replacement on top of Morphia's BasicDAO, with only the members this project calls.
 */
package com.bb.mongo.core;

import com.google.code.morphia.Datastore;
import com.google.code.morphia.Morphia;
import com.google.code.morphia.query.Query;
import com.mongodb.MongoClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class BasicDAO<T, K> extends com.google.code.morphia.dao.BasicDAO<T, K> {

	static final Morphia MORPHIA = new Morphia();

	private static final Map<String, Datastore> DATASTORES = new HashMap<String, Datastore>();

	public BasicDAO(Class<T> entityClass, String spaceName) {
		super(entityClass, getDatastore(spaceName));
	}

	/**
	 * The datastore of a space, as /mongo.properties names it (space.host, space.port, space.db);
	 * a system property of the same name takes the place of a setting.
	 */
	public static synchronized Datastore getDatastore(String spaceName) {
		Datastore ds = DATASTORES.get(spaceName);
		if (ds == null) {
			Properties p = new Properties();
			try {
				InputStream in = BasicDAO.class.getResourceAsStream("/mongo.properties");
				p.load(in);
				in.close();
				String host = setting(p, spaceName + ".host");
				int port = Integer.parseInt(setting(p, spaceName + ".port"));
				ds = MORPHIA.createDatastore(new MongoClient(host, port), setting(p, spaceName + ".db"));
			} catch (IOException e) {
				throw new IllegalStateException("cannot open mongo space " + spaceName, e);
			}
			DATASTORES.put(spaceName, ds);
		}
		return ds;
	}

	private static String setting(Properties p, String name) {
		return System.getProperty(name, p.getProperty(name));
	}

	public List<T> findList(Query<T> query) {
		return find(query).asList();
	}
}
