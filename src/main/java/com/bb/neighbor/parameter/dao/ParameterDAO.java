/*
 * Lazily creates and caches the Parameter DAO, built with "master"; the private constructor leaves
 * getInstace as the only way to obtain it.
 */
package com.bb.neighbor.parameter.dao;

import com.bb.mongo.core.BasicDAO;
import com.bb.neighbor.parameter.model.Parameter;

public class ParameterDAO extends BasicDAO<Parameter, String> {

	private static ParameterDAO dao;
	
	private ParameterDAO() {
		super(Parameter.class, "master");
	}

	public static ParameterDAO getInstace() {
		if (null == dao) {
			dao = new ParameterDAO();
		}
		return dao;
	}
}
