/*
 * Exercises the tribe, member, topic, reply, join-request and manage-log homes, plus the login
 * hook that joins users to university tribes. Each test runs against the database that
 * ServiceTestBase empties before it, and builds all its own data, so no test depends on the run
 * order of another. Small helpers create and save entities with chosen fields. member() and
 * topic() derive their time fields from other arguments, so the expected sort orders follow from
 * the arguments alone.
 */
package com.bb.neighbor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bb.neighbor.message.home.SystemMessageHome;
import com.bb.neighbor.tribe.home.TribeHome;
import com.bb.neighbor.tribe.home.TribeJoinRequestHome;
import com.bb.neighbor.tribe.home.TribeManageLogHome;
import com.bb.neighbor.tribe.home.TribeMemberHome;
import com.bb.neighbor.tribe.home.TribeReplyHome;
import com.bb.neighbor.tribe.home.TribeTopicHome;
import com.bb.neighbor.tribe.model.Reply;
import com.bb.neighbor.tribe.model.Tribe;
import com.bb.neighbor.tribe.model.TribeJoinRequest;
import com.bb.neighbor.tribe.model.TribeManageLog;
import com.bb.neighbor.tribe.model.TribeMember;
import com.bb.neighbor.tribe.model.TribeTopic;
import com.bb.neighbor.tribe.utils.TribeUtils;
import com.bb.neighbor.user.model.UniversityInfo;
import com.bb.neighbor.user.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TribeTest extends ServiceTestBase {

	/**
	 * Resolved from the shared context each time JUnit creates a test instance.
	 */
	private TribeHome tribeHome = bean(TribeHome.class);

	private TribeMemberHome memberHome = bean(TribeMemberHome.class);

	private TribeTopicHome topicHome = bean(TribeTopicHome.class);

	private Tribe tribe(String name) {
		Tribe tribe = new Tribe();
		tribe.setName(name);
		tribe.setTopicNum(0);
		return tribeHome.createTribe(tribe);
	}

	private static List<String> names(List<Tribe> tribes) {
		List<String> names = new ArrayList<String>();
		for (Tribe tribe : tribes) {
			names.add(tribe.getName());
		}
		return names;
	}

	private TribeMember member(int userId, int tribeId, int role) {
		TribeMember member = new TribeMember();
		member.setMember(userId);
		member.setTribeId(tribeId);
		member.setRole(role);
		// Join time equals the user id, so a higher id always means a later join.
		member.setJoinTime((long) userId);
		memberHome.save(member);
		return member;
	}

	private TribeTopic topic(int tribeId, int type, long replyNum, int releaserId) {
		TribeTopic topic = new TribeTopic();
		topic.setTribeId(tribeId);
		topic.setType(type);
		topic.setReplyNum(replyNum);
		topic.setReleaserId(releaserId);
		// Release and last-reply times equal the reply count, so more replies also means newer.
		// With counts 5, 9 and 1, newest-first order is 9, 5, 1.
		topic.setReleaseTime(replyNum);
		topic.setLastReplyTime(replyNum);
		topicHome.save(topic);
		return topic;
	}

	@Test
	public void tribesCreatedSearchedAndListed() {
		Tribe hiking = tribe("Hiking Club");
		Tribe music = tribe("音乐(部落)");
		Tribe reading = tribe("读书");
		// The test expects createTribe to store verify 2 on a new tribe.
		assertEquals(Integer.valueOf(2), hiking.getVerify());
		// The search matches a case-insensitive part of the name, and the "(" in the second query
		// counts as a plain character.
		assertEquals(Arrays.asList("Hiking Club"), names(tribeHome.searchByName("hiking")));
		assertEquals(Arrays.asList("音乐(部落)"), names(tribeHome.searchByName("(部落")));
		assertTrue(tribeHome.whetherTribeByName("读书"));
		// The name check is exact, so the lower-cased name is not found.
		assertFalse(tribeHome.whetherTribeByName("hiking club"));
		assertEquals(reading.getId(), tribeHome.getTribeByName("读书").getId());
		assertEquals(3, tribeHome.getAllTribes().size());
		assertEquals(3, tribeHome.getNewCreateTribes().size());
		assertEquals("音乐(部落)", tribeHome.getTribeById(music.getId()).getName());
		assertEquals(2, tribeHome.getTribeByIds(Arrays.asList(hiking.getId(), music.getId())).size());

		// only verified tribes are hot, most topics first
		tribeHome.updateTribe(tribeHome.getQuery(), tribeHome.getUpdateOps().set("verify", 1));
		tribeHome.updateTribeTopicNum(reading.getId());
		tribeHome.updateTribeTopicNum(reading.getId());
		tribeHome.updateTribeTopicNum(music.getId());
		// The topic counts are now 读书 2, 音乐(部落) 1 and Hiking Club 0, so the top two come back in
		// that order.
		assertEquals(Arrays.asList("读书", "音乐(部落)"), names(tribeHome.getHotTribeList(2)));
		assertEquals(Integer.valueOf(2), tribeHome.getTribeById(reading.getId()).getTopicNum());

		member(7, hiking.getId(), 0);
		member(7, music.getId(), 0);
		TribeMember screened = member(7, reading.getId(), 0);
		screened.setIsScreen(1);
		memberHome.save(screened);
		// The screened membership in 读书 is left out, which keeps two of user 7's three tribes.
		assertEquals(Arrays.asList("Hiking Club", "音乐(部落)"), names(tribeHome.getJoinTribeList(7)));
	}

	@Test
	public void tribeMembers() {
		Tribe tribe = tribe("读书");
		// The two-argument save makes user 1 the creator. isCreater is false both for plain member
		// 3 and for non-member 9.
		memberHome.save(1, tribe.getId());
		for (int userId = 2; userId <= 5; userId++) {
			// User 2 gets role 2 and users 3 to 5 get role 0. With creator 1 that makes five
			// records, but the member count below expects three and the manager list two.
			member(userId, tribe.getId(), userId == 2 ? 2 : 0);
		}
		assertEquals(1, memberHome.countCreateTribeNum(1));
		assertEquals(1, memberHome.getCreateTribeList(1).size());
		assertEquals(tribe.getId(), memberHome.getCreateTribeIds(1).get(0).getTribeId());
		assertTrue(memberHome.isCreater(1, tribe.getId()));
		assertFalse(memberHome.isCreater(3, tribe.getId()));
		assertFalse(memberHome.isCreater(9, tribe.getId()));
		assertTrue(memberHome.whetherTribeMemberByUserId(4, tribe.getId()));
		assertEquals(3, memberHome.countNumberById(tribe.getId()));
		List<TribeMember> page = memberHome.getMembersById(tribe.getId(), 2, 2);
		assertEquals(1, page.size());
		// Join times equal user ids, so user 3 is the earliest joiner among the role-0 users 3 to
		// 5.
		assertEquals(Integer.valueOf(3), page.get(0).getMember());
		assertEquals(2, memberHome.getManagersById(tribe.getId()).size());
		// Only users 1 and 3 are asked for, both belong, and the single-entry page holds user 1.
		assertEquals(2, memberHome.countNumberByUserIds(tribe.getId(), Arrays.asList(1, 3)));
		assertEquals(Integer.valueOf(1), memberHome.getMembersByUserIds(tribe.getId(), Arrays.asList(1, 3), 1, 1).get(0).getMember());

		memberHome.drop(4, tribe.getId());
		assertFalse(memberHome.whetherTribeMemberByUserId(4, tribe.getId()));
		// Dropping user 4 takes the count from 3 to 2.
		assertEquals(2, memberHome.countNumberById(tribe.getId()));
	}

	@Test
	public void topicsAndReplies() {
		topic(1, 1, 5, 7);
		TribeTopic essence = topic(1, 2, 9, 7);
		topic(1, 1, 1, 8);
		TribeTopic deleted = topic(2, 1, 20, 7);
		// Only the tribe-2 topic is marked deleted. So tribe 2 counts zero topics, and its 20
		// replies never put it at the head of the hot list.
		topicHome.update(topicHome.getQuery().filter("id", deleted.getId()), topicHome.getUpdateOps().set("isDelete", 1));

		// Both null and 0 leave the type open. With null all three tribe-1 topics come back, and
		// with 0 the newest one, essence with 9 replies, comes first.
		assertEquals(3, topicHome.getTribeTopicByList(1, 1, 10, null).size());
		assertEquals(essence.getId(), topicHome.getTribeTopicByList(1, 1, 1, 0).get(0).getId());
		assertEquals(2, topicHome.getTribeTopicByList(1, 1, 10, 1).size());
		// The type-1 topics in tribe 1 have 5 and 1 replies, so the second page of size one holds
		// the 1-reply topic.
		assertEquals(Long.valueOf(1), topicHome.getTribeTopicByList(1, 2, 1, 1).get(0).getReplyNum());
		assertEquals(1, topicHome.countGetTribeTopicByList(1, 2));
		assertEquals(0, topicHome.countGetTribeTopicByList(2, null));
		assertEquals(essence.getId(), topicHome.getTribeTopicById(essence.getId()).getId());
		assertEquals(essence.getId(), topicHome.getHotTopicList(1).get(0).getId());
		// The two non-deleted topics with the most replies have 9 and 5, both released by user 7,
		// so the second entry has 5.
		assertEquals(Long.valueOf(5), topicHome.getHotTopicList(7, 2).get(1).getReplyNum());
		// a pinned topic leads its tribe's list over newer replies
		TribeTopic pinned = topic(3, 1, 1, 7);
		topicHome.update(topicHome.getQuery().filter("id", pinned.getId()), topicHome.getUpdateOps().set("isTop", 1));
		topic(3, 1, 5, 7);
		assertEquals(pinned.getId(), topicHome.getTribeTopicByList(3, 1, 10, null).get(0).getId());

		TribeReplyHome replyHome = bean(TribeReplyHome.class);
		for (int i = 0; i < 2; i++) {
			Reply reply = new Reply();
			reply.setTopicID(essence.getId());
			reply.setContent("回复" + i);
			// Replies are saved without a release time, and the assertion below expects save to
			// stamp one.
			replyHome.save(reply);
		}
		List<Reply> replies = replyHome.getTopicReplyById(essence.getId());
		assertEquals(2, replies.size());
		assertTrue(replies.get(0).getReleaseTime() > 0);
	}

	@Test
	public void joinRequestsAndManageLogs() {
		TribeJoinRequest request = new TribeJoinRequest();
		// A bare request is saved, and the test expects a return of 1 and verify 2 on the stored
		// record.
		assertEquals(1, bean(TribeJoinRequestHome.class).saveTribeJoinRequest(request));
		// getQuery().get() reads the only request in the emptied database.
		assertEquals(Integer.valueOf(2), bean(TribeJoinRequestHome.class).getQuery().get().getVerify());

		TribeManageLogHome logHome = bean(TribeManageLogHome.class);
		TribeManageLog log = new TribeManageLog();
		log.setTribeId(3);
		log.setModifyContent("修改了名称");
		logHome.createLog(log);
		assertEquals("修改了名称", logHome.getLogs(3).get(0).getModifyContent());
		// createLog stamps the operate time, and getLogs filters by tribe id, so tribe 4 has no
		// logs.
		assertTrue(logHome.getLogs(3).get(0).getOperateTime() > 0);
		assertEquals(0, logHome.getLogs(4).size());
	}

	@Test
	public void loginJoinsOneTribePerUniversityOnce() {
		UserInfo user = HouseTest.user("student");
		UniversityInfo pku = new UniversityInfo();
		pku.setName("北京大学");
		UniversityInfo thu = new UniversityInfo();
		thu.setName("清华大学");
		user.setUniversityInfo(Arrays.asList(pku, thu));
		Tribe existing = tribe("清华大学");
		TribeUtils utils = bean(TribeUtils.class);

		// The second call must add nothing. 北京大学's tribe is created once and 清华大学 reuses the
		// existing tribe, so two tribes, two memberships and two system messages remain.
		utils.saveTribeAboutInfoByLogin(user);
		utils.saveTribeAboutInfoByLogin(user);
		assertEquals(2, tribeHome.getAllTribes().size());
		assertTrue(memberHome.whetherTribeMemberByUserId(user.getId(), existing.getId()));
		assertEquals(2, tribeHome.getJoinTribeList(user.getId()).size());
		assertEquals(2, bean(SystemMessageHome.class).getSystemMessageCount(user.getId()));
		// Message id 1 is the first one drawn since the database was emptied, which makes it the
		// 北京大学 join notice.
		assertEquals("您加入了北京大学部落", bean(SystemMessageHome.class).getSystemMessageById(1).getTitle());

		// With no university info the hook runs again, and it must send no further message.
		user.setUniversityInfo(null);
		utils.saveTribeAboutInfoByLogin(user);
		assertEquals(2, bean(SystemMessageHome.class).getSystemMessageCount(user.getId()));
	}
}
