/*
 * At login, gives the user a tribe for each university listed on their profile and makes them a
 * member of it. For each university name, it either creates a tribe through TribeHome or fetches
 * the existing one. If TribeMemberHome then reports no membership, it saves a TribeMember and
 * sends a join message under the system manager id through MessageUtils.
 */
package com.bb.neighbor.tribe.utils;

import com.bb.mongo.utils.DateFormat;
import com.bb.neighbor.common.Constants;
import com.bb.neighbor.message.utils.MessageUtils;
import com.bb.neighbor.tribe.home.TribeHome;
import com.bb.neighbor.tribe.home.TribeMemberHome;
import com.bb.neighbor.tribe.model.Tribe;
import com.bb.neighbor.tribe.model.TribeMember;
import com.bb.neighbor.user.model.UniversityInfo;
import com.bb.neighbor.user.model.UserInfo;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TribeUtils {

	@Autowired
	private TribeHome tribeHome;

	@Autowired
	private TribeMemberHome tribeMemberHome;

	@Autowired
	private MessageUtils messageUtils;

	/**
	 * 登录时保存用户相关部落信息
	 * 
	 * @param user
	 */
	public void saveTribeAboutInfoByLogin(UserInfo user) {

		List<UniversityInfo> universityInfo = user.getUniversityInfo();

		// A null or empty university list does nothing, and a null user throws a
		// NullPointerException in getUniversityInfo.
		if (null != universityInfo && universityInfo.size() > 0) {
			for (UniversityInfo ui : universityInfo) {
				Tribe tribe = null;
				if (!tribeHome.whetherTribeByName(ui.getName())) {
					tribe = new Tribe();
					tribe.setName(ui.getName());
					tribe.setVerify(1);
					tribe.setJoinType(1);
					tribe.setCreateTime(DateFormat.dateToLong(new Date(), "yyyy-MM-dd HH:mm:ss"));
					tribe.setAreaCode("010000");
					tribe.setTopicNum(0);
					// The tribe is replaced by the object that createTribe returns, and the
					// membership check below reads the id from that object.
					tribe = tribeHome.createTribe(tribe);
				} else {
					tribe = tribeHome.getTribeByName(ui.getName());
				}

				if (!tribeMemberHome.whetherTribeMemberByUserId(user.getId(), tribe.getId())) {

					TribeMember tribeMember = new TribeMember();
					tribeMember.setTribeId(tribe.getId());

					tribeMember.setMember(user.getId());
					// Membership is saved with isCreater 1 and role 1, whether the tribe was just
					// created or already existed.
					tribeMember.setIsCreater(1);
					tribeMember.setRole(1);
					tribeMember.setIsScreen(0);
					tribeMember.setJoinTime(DateFormat.dateToLong(new Date(), "yyyy-MM-dd HH:mm:ss"));

					tribeMemberHome.save(tribeMember);

					// 保存系统发提示消息
					messageUtils.systemMessageTemplateByJoinTribe(tribe, user, Constants.SYSTEM_MANAGER_ID);
				}

			}
		}

	}
}
