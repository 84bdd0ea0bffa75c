/*
 * Checks the house side of the service layer through homes obtained with bean(): looking up,
 * paging, sorting, updating and deleting house listings, counting accepted reservations still
 * awaiting an appraisal, following and commenting on houses, and rating them. The static helpers
 * house, user and ids are shared with the other test classes, which build their fixtures with
 * them. Assertions such as an appraisal save returning 1 expect the first record of its kind in a
 * test to get id 1, so each test relies on starting from an empty store.
 */
package com.bb.neighbor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bb.neighbor.house.compare.ComparatorHouseInfo;
import com.bb.neighbor.house.home.AppreciationHome;
import com.bb.neighbor.house.home.HouseAttentionHome;
import com.bb.neighbor.house.home.HouseCommentHome;
import com.bb.neighbor.house.home.HouseInfoHome;
import com.bb.neighbor.house.model.AppraiseInfo;
import com.bb.neighbor.house.model.Appreciation;
import com.bb.neighbor.house.model.HouseAttention;
import com.bb.neighbor.house.model.HouseComment;
import com.bb.neighbor.house.model.HouseImg;
import com.bb.neighbor.house.model.HouseInfo;
import com.bb.neighbor.message.home.ReservationHome;
import com.bb.neighbor.message.model.Reservation;
import com.bb.neighbor.user.home.UserHome;
import com.bb.neighbor.user.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class HouseTest extends ServiceTestBase {

	private HouseInfoHome houseHome = bean(HouseInfoHome.class);

	static HouseInfo house(int id, float rent, String code, String houseType) {
		HouseInfo house = new HouseInfo();
		house.setId(id);
		house.setRent(rent);
		house.setArea(AreaCommunityUniversityTest.area(id, code, "区" + id, 12));
		house.setHouseType(houseType);
		house.setRoomType("一室一厅");
		house.setFloorNum(3);
		house.setFloorTotalNum(6);
		house.setRentArea(30f);
		house.setTowards("南");
		house.setCheckInTime(0L);
		house.setDiscription("近地铁");
		house.setContactNum("1380000000" + id);
		house.setTargetUrl("http://house/" + id);
		house.setPublisherId(100 + id);
		house.setUpdateTime((long) id);
		house.setRentStatus(0);
		house.setInfoFrom("bangnizu");
		return house;
	}

	/**
	 * Saves a user carrying only a name and returns what UserHome.save hands back; callers read
	 * getId() from the result, so the save must assign the id.
	 */
	static UserInfo user(String name) {
		UserInfo user = new UserInfo();
		user.setUserName(name);
		return bean(UserHome.class).save(user);
	}

	/**
	 * Keeps list order, so a test can assert both which houses came back and in what sequence.
	 */
	static List<Integer> ids(List<HouseInfo> houses) {
		List<Integer> ids = new ArrayList<Integer>();
		for (HouseInfo house : houses) {
			ids.add(house.getId());
		}
		return ids;
	}

	@Test
	public void housesFoundPagedUpdatedAndDeleted() {
		houseHome.insert(house(1, 1000f, "110105", "2室1厅"));
		houseHome.insert(house(2, 2000f, "110105", "1室1厅"));
		houseHome.insert(house(3, 5000f, "110108", "3室2厅"));

		assertEquals(Integer.valueOf(2), houseHome.findById(2).getId());
		assertEquals(Integer.valueOf(3), houseHome.findByUrl("http://house/3").getId());
		assertEquals(Integer.valueOf(1), houseHome.findByPublisherId(101).getId());
		assertEquals(Integer.valueOf(2), houseHome.getHouseInfoByContactNum("13800000002").getId());
		// rent 2000 spans 1000 to 3000, one house a page
		assertEquals(2, houseHome.getByRentTotal(2000f));
		assertEquals(Integer.valueOf(2), houseHome.getByRent(2000f, 2).getId());
		assertNull(houseHome.getByRent(2000f, 3));

		List<Integer> all = Arrays.asList(1, 2, 3);
		assertEquals(3, houseHome.countByIds(all));
		// With no sort field the houses come back 3, 2, 1, the reverse of both id and update time.
		assertEquals(Arrays.asList(3, 2, 1), ids(houseHome.findByIds(all, 1, 10)));
		// Sorting by rent with direction 1 is ascending: rents 1000, 2000 and 5000 give 1, 2, 3.
		assertEquals(Arrays.asList(1, 2, 3), ids(houseHome.findByIds(all, 1, 10, "rent", 1)));
		// Descending rent gives 3, 2, 1; page 2 of size 2 skips the first two and holds only house
		// 1.
		assertEquals(Arrays.asList(1), ids(houseHome.findByIds(all, 2, 2, "rent", -1)));

		// The replacement differs from house 1 in rent, area, check-in time and image.
		HouseInfo changed = house(1, 1200f, "110108", "2室1厅");
		changed.setCheckInTime(86400000L * 365);
		changed.setHouseImgList(Arrays.asList(new HouseImg()));
		changed.getHouseImgList().get(0).setFileName("b.jpg");
		HouseInfo first = houseHome.findById(1);
		first.setHouseImgList(Arrays.asList(new HouseImg()));
		first.getHouseImgList().get(0).setFileName("a.jpg");
		// Inserting a record whose id already exists overwrites it rather than adding a second
		// one; the count of 2 after deleting house 3 confirms no duplicate was made.
		houseHome.insert(first);
		houseHome.update(changed);
		HouseInfo stored = houseHome.findById(1);
		assertEquals(Float.valueOf(1200f), stored.getRent());
		assertEquals("110108", stored.getArea().getCode());
		// After update the first stored image is b.jpg from the replacement, not the a.jpg written
		// just before.
		assertEquals("b.jpg", stored.getHouseImgList().get(0).getFileName());
		assertEquals("http://house/1", stored.getTargetUrl());
		// 86400000 ms is one day, so 365 days after the epoch is 31,536,000,000 ms, which falls on
		// 1971-01-01 because 1970 is not a leap year; the getter returns the date as text.
		assertEquals("1971-01-01", stored.getCheckInTime());

		// Delete takes the id as a String.
		houseHome.deleteById("3");
		assertNull(houseHome.findById(3));
		assertEquals(2, houseHome.count());
	}

	@Test
	public void unappraisedHousesAreTheAcceptedOnesNotYetAppraised() {
		houseHome.insert(house(1, 1000f, "110105", "2室1厅"));
		houseHome.insert(house(2, 2000f, "110105", "1室1厅"));
		ReservationHome reservationHome = bean(ReservationHome.class);
		// Counts reservations sent by user 7 with handle status 1 (accepted) that are not yet
		// appraised; nothing is saved yet, so it is 0.
		assertEquals(0, houseHome.countUnappraiseHouse(7));
		for (int houseId = 1; houseId <= 2; houseId++) {
			Reservation reservation = new Reservation();
			reservation.setSender(7);
			reservation.setHouseId(houseId);
			reservation.setHandleStatus(1);
			reservationHome.saveReservation(reservation);
		}
		assertEquals(2, houseHome.countUnappraiseHouse(7));
		// Marking with argument 1 drops the count from 2 to 1, and the list for ids 1 and 2 then
		// holds only house 2.
		houseHome.updateIsAppraise(1);
		assertEquals(1, houseHome.countUnappraiseHouse(7));
		assertEquals(Arrays.asList(2), ids(houseHome.getUnappraiseHouseList(Arrays.asList(1, 2))));
	}

	@Test
	public void comparatorSortsByRent() {
		List<HouseInfo> houses = new ArrayList<HouseInfo>(Arrays.asList(house(1, 3000f, "", ""),
				house(2, 1000f, "", ""), house(3, 2000f, "", "")));
		// Rents 3000, 1000 and 2000 sort ascending to houses 2, 3, 1; the empty area code and
		// house type play no part.
		Collections.sort(houses, new ComparatorHouseInfo());
		assertEquals(Arrays.asList(2, 3, 1), ids(houses));
	}

	@Test
	public void followingAHouse() {
		HouseAttentionHome home = bean(HouseAttentionHome.class);
		UserInfo alice = user("alice");
		UserInfo bob = user("bob");
		// Alice follows houses 1 to 3 with creation times 1 to 3; Bob follows house 1 only, with
		// no creation time.
		for (int i = 1; i <= 3; i++) {
			HouseAttention attention = new HouseAttention();
			attention.setHouseId(i);
			attention.setUserId(alice.getId());
			attention.setCreateTime((long) i);
			home.save(attention);
		}
		HouseAttention bobs = new HouseAttention();
		bobs.setHouseId(1);
		bobs.setUserId(bob.getId());
		home.save(bobs);

		assertTrue(home.isAttention(2, alice.getId()));
		assertFalse(home.isAttention(2, bob.getId()));
		assertEquals(3, home.countByUserId(alice.getId()));
		assertEquals(3, home.getByUserId(alice.getId()).size());
		assertEquals(3, home.getListByUserId(alice.getId()).size());
		// Paging is newest first: page 1 of size 2 starts with house 3, and page 2 holds only
		// house 1.
		assertEquals(Integer.valueOf(3), home.getListByUserId(alice.getId(), 1, 2).get(0).getHouseId());
		assertEquals(Integer.valueOf(1), home.getListByUserId(alice.getId(), 2, 2).get(0).getHouseId());
		assertEquals(1, home.getListByUserId(alice.getId(), 2, 2).size());
		// the followers of house 1 other than alice
		assertEquals("bob", home.getAttentionUserList(1, 10, alice.getId()).get(0).getUserName());
		// Counts the other followers of house 1, so Alice herself is excluded and only Bob is
		// left.
		assertEquals(1, home.countGetAttentionUserList(1, alice.getId()));
		// An unfiltered query counts every attention record of both users: 3 for Alice plus 1 for
		// Bob.
		assertEquals(4, home.count(home.getQuery()));

		// deleteByIds takes attention record ids, not house ids; removing Alice's house 1 record
		// leaves her 2.
		home.deleteByIds(new Integer[] { home.getHouseAttention(1, alice.getId()).getId(), bobs.getId() });
		assertNull(home.getHouseAttention(1, bob.getId()));
		assertEquals(2, home.countByUserId(alice.getId()));
	}

	@Test
	public void commentingAHouse() {
		HouseCommentHome home = bean(HouseCommentHome.class);
		UserInfo alice = user("alice");
		UserInfo bob = user("bob");
		for (int i = 1; i <= 3; i++) {
			HouseComment comment = new HouseComment();
			comment.setHouseId(1);
			// Comments 1 and 3 are Alice's and comment 2 is Bob's, with creation times 1 to 3.
			comment.setCommenter(i == 2 ? bob.getId() : alice.getId());
			comment.setCreateTime((long) i);
			home.save(comment);
		}
		List<HouseComment> comments = home.getCommentListByHouseId(1);
		// The list is newest first, so creation time 3 leads.
		assertEquals(Long.valueOf(3), comments.get(0).getCreateTime());
		assertEquals(3, home.countByHouseId(1));
		// Three comments by two people give two commenters, so a repeated commenter appears once;
		// null input gives null.
		assertEquals(2, home.getCommenterListByCommentList(comments).size());
		assertNull(home.getCommenterListByCommentList(null));
	}

	private static Appreciation appreciation(int commenterId, int houseId, int status) {
		Appreciation appreciation = new Appreciation();
		appreciation.setCommenterId(commenterId);
		appreciation.setHouseId(houseId);
		appreciation.setStatus(status);
		return appreciation;
	}

	@Test
	public void appraisingAHouse() {
		AppreciationHome home = bean(AppreciationHome.class);
		// save returns the new record's id, 1, 2 and 3 in turn.
		assertEquals(1, home.save(appreciation(1, 9, 1)));
		assertEquals(2, home.save(appreciation(2, 9, 1)));
		assertEquals(3, home.save(appreciation(3, 9, 3)));
		assertEquals(3, home.countByHouseId(9));
		assertEquals(3, home.getAppreciationList(9).size());

		AppraiseInfo info = home.getAppraiseInfo(9);
		assertEquals(3, info.getTotalNum());
		// Statuses 1, 1 and 3 out of 3: status 1 counts toward very good as 2/3, about 66.7, shown
		// as "67", and status 3 toward normal as 1/3, shown as "33"; the percentages are
		// whole-number strings, rounded rather than truncated.
		assertEquals("67", info.getVeryGood());
		assertEquals("0", info.getGood());
		assertEquals("33", info.getNormal());
		// A house with no appraisals reports "0" instead of failing on a zero total.
		assertEquals("0", home.getAppraiseInfo(8).getVeryBad());
	}

	@Test
	public void appraisalChecks() {
		AppreciationHome home = bean(AppreciationHome.class);
		// A zero commenter or zero house id is rejected with -1.
		assertEquals(-1, home.save(appreciation(0, 9, 1)));
		assertEquals(-1, home.save(appreciation(1, 0, 1)));
		home.save(appreciation(1, 9, 1));
		// A second appraisal by the same commenter of the same house is refused with -2 and not
		// stored.
		assertEquals(-2, home.save(appreciation(1, 9, 2)));
		assertEquals(1, home.countByHouseId(9));
		Appreciation deleted = appreciation(2, 9, 5);
		deleted.setIsDelete(1);
		// An appraisal saved with isDelete 1 is left out of the count.
		home.save(deleted);
		assertEquals(1, home.countByHouseId(9));
		// a deleted appraisal does not block a new one
		assertTrue(home.save(appreciation(2, 9, 5)) > 0);
	}
}
