/*
 * Runs each service test against a real Spring context whose "master" Mongo space points at an
 * in-memory server that is started once per JVM. The static block must set master.host and
 * master.port before the context is built. BasicDAO.getDatastore lets those system properties
 * override /mongo.properties, and it caches each space's datastore on first use. Subclasses fetch
 * beans through bean(). invocation() hands controllers a proxy whose addModel calls land in the
 * per-test model map.
 */
package com.bb.neighbor;

import com.bb.mongo.core.BasicDAO;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import net.paoding.rose.web.InvocationLocal;

import org.junit.Before;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.mock.web.MockHttpServletRequest;

/**
 * Starts the in-memory MongoDB stand-in on a free port (stopped when the test JVM ends) and the
 * web app's Spring context on it; every test starts from an empty database.
 */
public abstract class ServiceTestBase {

	protected static final ClassPathXmlApplicationContext CONTEXT;

	static {
		final MongoServer server = new MongoServer(new MemoryBackend());
		InetSocketAddress address = server.bind();
		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run() {
				server.shutdownNow();
			}
		});
		// Set before CONTEXT is created, because a datastore opened earlier would keep the file's
		// host and port.
		System.setProperty("master.host", address.getHostString());
		System.setProperty("master.port", String.valueOf(address.getPort()));
		CONTEXT = new ClassPathXmlApplicationContext("applicationContext.xml");
	}

	/**
	 * JUnit makes a new test instance for each method, so this map starts empty in every test.
	 */
	protected final Map<String, Object> model = new HashMap<String, Object>();

	@Before
	public void emptyDatabase() {
		// Dropping the whole database also clears SequenceUtil's "sequence" counters, so drawn ids
		// restart at 1 in every test.
		BasicDAO.getDatastore("master").getDB().dropDatabase();
	}

	protected static <T> T bean(Class<T> type) {
		return CONTEXT.getBean(type);
	}

	/**
	 * The calling controller's InvocationLocal: the request, its parameters and the model.
	 */
	protected InvocationLocal invocation(final MockHttpServletRequest request) {
		return (InvocationLocal) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { InvocationLocal.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						if (method.getName().equals("getRequest")) {
							return request;
						}
						if (method.getName().equals("getParameter")) {
							return request.getParameter((String) args[0]);
						}
						if (method.getName().equals("addModel")) {
							model.put((String) args[0], args[1]);
							return null;
						}
						// Dispatch is by method name only, so every other call on the proxy
						// throws, including toString, equals and hashCode.
						throw new UnsupportedOperationException(method.getName());
					}
				});
	}
}
