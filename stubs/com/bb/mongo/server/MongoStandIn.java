/*
 * MongoDB stand-in: no MongoDB server runs on these machines, so this starts the served in-memory
 * MongoDB-protocol server (mongo-java-server) on the host and port of the master space in
 * /mongo.properties, and keeps it running until it is stopped. Its data lives only as long as it.
 */
package com.bb.mongo.server;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.util.Properties;

public class MongoStandIn {

	public static void main(String[] args) throws Exception {
		Properties p = new Properties();
		p.load(MongoStandIn.class.getResourceAsStream("/mongo.properties"));
		String host = p.getProperty("master.host");
		int port = Integer.parseInt(p.getProperty("master.port"));
		MongoServer server = new MongoServer(new MemoryBackend());
		server.bind(host, port);
		System.out.println("MongoDB stand-in listening on " + host + ":" + port + ", Ctrl-C stops it");
		Thread.currentThread().join();
	}
}
