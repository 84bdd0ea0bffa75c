/*
 * Checks blacklist saving rules, site parameters looked up by name, crawler task creation and bulk
 * updates, and the conversion of a Renren profile in JSON into a UserInfo. Each test stands alone
 * and uses its own home from bean().
 */
package com.bb.neighbor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.bb.mongo.utils.DateFormat;
import com.bb.neighbor.operation.home.BlacklistHome;
import com.bb.neighbor.operation.model.Blacklist;
import com.bb.neighbor.parameter.home.ParameterHome;
import com.bb.neighbor.parameter.model.Parameter;
import com.bb.neighbor.renren.utils.RenrenUtils;
import com.bb.neighbor.task.home.TaskHome;
import com.bb.neighbor.task.home.TaskImageHome;
import com.bb.neighbor.task.model.TaskImage;
import com.bb.neighbor.task.model.TaskSite;
import com.bb.neighbor.user.model.UserInfo;

import java.util.Calendar;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.junit.Test;

public class OperationTaskRenrenTest extends ServiceTestBase {

	private static Blacklist blacklist(int fromId, int toId, String type) {
		Blacklist blacklist = new Blacklist();
		blacklist.setFromId(fromId);
		blacklist.setToId(toId);
		blacklist.setType(type);
		return blacklist;
	}

	@Test
	public void blacklistChecks() {
		BlacklistHome home = bean(BlacklistHome.class);
		// save returns the new id; the same from, to and type again gives -2, while a different
		// type for the same pair is a new entry with id 2.
		assertEquals(1, home.save(blacklist(1, 2, "user")));
		assertEquals(-2, home.save(blacklist(1, 2, "user")));
		assertEquals(2, home.save(blacklist(1, 2, "house")));
		// A zero from or to id gives -1, and so does a type made only of whitespace.
		assertEquals(-1, home.save(blacklist(0, 2, "user")));
		assertEquals(-1, home.save(blacklist(1, 0, "user")));
		assertEquals(-1, home.save(blacklist(1, 2, " ")));
	}

	@Test
	public void siteParameters() {
		ParameterHome home = bean(ParameterHome.class);
		Parameter parameter = new Parameter();
		parameter.setName("pageSize");
		parameter.setValue("10");
		home.save(parameter);
		assertEquals("10", home.findByName("pageSize"));
		// An unknown name gives an empty string, not null.
		assertEquals("", home.findByName("unknown"));
		home.updateMulti(home.getQuery().filter("name", "pageSize"), home.getUpdateOps().set("value", "20"));
		assertEquals("20", home.findList(home.getQuery()).get(0).getValue());
	}

	@Test
	public void crawlerTasks() {
		TaskHome home = bean(TaskHome.class);
		home.addTask("列表", 1, 3, "http://list/");
		home.addTask("列表", 3, 2, "http://list/");
		home.addTask("列表", 0, 0, "http://list/");
		home.addTask("列表", 1, 2, " ");
		assertEquals(3, home.count());
		assertEquals(3, home.findByName("列表").size());
		assertEquals(3, home.getByName("列表").size());
		TaskSite second = home.findByUrl("http://list/2").get(0);
		// New tasks start with isComplete 0.
		assertEquals(Integer.valueOf(0), second.getIsComplete());
		assertEquals(second.getId(), home.findOne(home.getQuery().filter("targetUrl", "http://list/2")).getId());

		// Marks every task of that name complete in one update; all 3 then match isComplete 1.
		home.updateMulti(home.getQuery().filter("name", "列表"), home.getUpdateOps().set("isComplete", 1));
		assertEquals(3, home.count(home.getQuery().filter("isComplete", 1)));
		home.deleteById(second.getId());
		assertEquals(2, home.count());
		// A task built with just a name and saved with an explicit id of 99.
		TaskSite single = new TaskSite("详细");
		single.setId(99);
		home.save(single);
		assertEquals(1, home.findByName("详细").size());

		TaskImage image = new TaskImage();
		image.setId(1);
		bean(TaskImageHome.class).save(image);
		// Saving null must not throw.
		bean(TaskImageHome.class).save(null);
	}

	@Test
	public void renrenProfileFillsANewUserOnly() {
		JSONObject renren = (JSONObject) JSONValue.parse("{\"uid\":42,\"name\":\"张三\",\"sex\":1,\"zidou\":0,\"vip\":1,"
				+ "\"headurl\":\"h\",\"tinyurl\":\"t\",\"mainurl\":\"m\",\"star\":1,\"birthday\":\"1990-01-01\","
				+ "\"hometown_location\":{\"province\":\"北京\",\"city\":\"海淀\"},"
				+ "\"work_history\":[{\"company_name\":\"公司\",\"description\":\"d\",\"start_date\":\"2012-07\",\"end_date\":\"\"}],"
				+ "\"university_history\":[{\"department\":\"计算机\",\"name\":\"北京大学\",\"year\":2008}],"
				+ "\"hs_history\":[{\"grad_year\":2008,\"name\":\"一中\"}]}");
		// Given null for the user, a new one is filled from the profile: uid 42 becomes the Renren
		// user id as a Long, and the account starts with isActivate 0.
		UserInfo user = RenrenUtils.assemblyUserInfo(renren, null);
		assertEquals(Long.valueOf(42), user.getRenrenUserId());
		assertEquals("张三", user.getUserName());
		assertEquals(Integer.valueOf(0), user.getIsActivate());
		assertEquals(Long.valueOf(1), user.getStar());
		// Birthday is parsed with yyyy-MM-dd into a long, and age is the current year minus 1990,
		// with no adjustment for whether the birthday has passed this year.
		assertEquals(DateFormat.stringToLong("1990-01-01", "yyyy-MM-dd"), user.getBirthday());
		assertEquals(Integer.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1990), user.getAge());
		assertEquals("海淀", user.getHometown().getCity());
		assertEquals("公司", user.getWorkHistory().get(0).getCompanyName());
		// An empty end_date becomes null rather than a parsed date.
		assertNull(user.getWorkHistory().get(0).getEndDate());
		// The numeric university year 2008 is parsed with the yyyy pattern.
		assertEquals(DateFormat.stringToLong("2008", "yyyy"), user.getUniversityInfo().get(0).getYear());
		assertEquals("一中", user.getHsInfo().get(0).getName());

		UserInfo activated = new UserInfo();
		activated.setIsActivate(1);
		activated.setUserName("李四");
		// A user with isActivate 1 is returned as the same object and left unchanged: the name
		// stays and no high-school data is added.
		assertSame(activated, RenrenUtils.assemblyUserInfo(renren, activated));
		assertEquals("李四", activated.getUserName());
		assertNull(activated.getHsInfo());
	}
}
