package com.bb.neighbor.user.home;

import com.bb.mongo.utils.SequenceUtil;
import com.bb.neighbor.user.dao.UserDAO;
import com.bb.neighbor.user.model.UserInfo;
import com.google.code.morphia.query.Query;

import org.springframework.stereotype.Component;

@Component
public class UserHome {

	private UserDAO dao = UserDAO.getInstance();

	/**
	 * The user, or null.
	 */
	public UserInfo getUserInfoByUserId(Integer userId) {
		Query<UserInfo> query = dao.createQuery().filter("id", userId);
		return dao.findOne(query);
	}

	/**
	 * The user with only the fields that a message list shows, or null.
	 */
	public UserInfo getMessageInfoById(Integer userId) {
		Query<UserInfo> query = dao.createQuery().filter("id", userId)
				.retrievedFields(true, "userName", "headUrl", "tinyUrl");
		return dao.findOne(query);
	}

	/**
	 * True when a user already holds this auth code.
	 */
	public boolean authCodeIsHave(int authCode) {
		Query<UserInfo> query = dao.createQuery().filter("authCode", authCode);
		return dao.count(query) > 0;
	}

	/**
	 * A "userInfoId" sequence id is drawn only when none is set. Returns the same user with its id.
	 */
	public UserInfo save(UserInfo userInfo) {
		if (userInfo.getId() == null) {
			userInfo.setId(SequenceUtil.getId("userInfoId"));
		}
		dao.save(userInfo);
		return userInfo;
	}
}
