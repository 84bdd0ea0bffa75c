/*
 * A shared UserInfo DAO over the master space, built at the first getInstance call; UserHome holds
 * it.
 */
package com.bb.neighbor.user.dao;

import com.bb.mongo.core.BasicDAO;
import com.bb.neighbor.user.model.UserInfo;

public class UserDAO extends BasicDAO<UserInfo, String> {

	private static UserDAO dao;

	private UserDAO() {
		super(UserInfo.class, "master");
	}

	public static UserDAO getInstance() {
		if (dao == null) {
			dao = new UserDAO();
		}
		return dao;
	}
}
