/*
 * Checks how rental purposes, the wishes users save, are matched to houses and to each other, the
 * autocomplete of places within a city, and the search form over houses and purposes. A purpose of
 * type 1 describes the house a renter wants and type 2 a person; the helpers renter and houses
 * build the shared fixtures, with house data from HouseTest.house. A purpose or form area code
 * ending in zeros covers the codes under it, as the asserted results show.
 */
package com.bb.neighbor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bb.neighbor.area.home.AreaHome;
import com.bb.neighbor.community.home.CommunityInfoHome;
import com.bb.neighbor.house.home.HouseInfoHome;
import com.bb.neighbor.house.model.HouseInfo;
import com.bb.neighbor.purpose.home.PurposeHome;
import com.bb.neighbor.purpose.model.Purpose;
import com.bb.neighbor.purpose.utils.PurposeUtils;
import com.bb.neighbor.search.home.SearchHome;
import com.bb.neighbor.search.model.SearchModel;
import com.bb.neighbor.user.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class PurposeSearchTest extends ServiceTestBase {

	private PurposeHome purposeHome = bean(PurposeHome.class);

	private HouseInfoHome houseHome = bean(HouseInfoHome.class);

	/**
	 * A renter's house purpose: 2 rooms in the area, 1000 to 3000, no smoking, no pets.
	 */
	private Purpose renter(UserInfo user, String areaCode) {
		Purpose purpose = new Purpose();
		purpose.setPurposeType(1);
		purpose.setUserInfoId(user.getId());
		purpose.setAreaCode(areaCode);
		purpose.setRoomNum("2");
		purpose.setMinRent(1000f);
		purpose.setMaxRent(3000f);
		purpose.setSex(1);
		purpose.setIsSmokingMe(0);
		purpose.setIsKeepingPetsMe(0);
		purpose.setProfessionMe(3);
		purposeHome.save(purpose);
		return purpose;
	}

	/**
	 * House 1: 2000, 110105, two rooms. House 2: 2500, 110108, two rooms. House 3: 2500, 110105,
	 * one room. House 4: 5000, 110105, two rooms. House 5: 2200, 120105, two rooms.
	 */
	private void houses() {
		houseHome.insert(HouseTest.house(1, 2000f, "110105", "2室1厅"));
		houseHome.insert(HouseTest.house(2, 2500f, "110108", "2室1厅"));
		houseHome.insert(HouseTest.house(3, 2500f, "110105", "1室1厅"));
		houseHome.insert(HouseTest.house(4, 5000f, "110105", "2室1厅"));
		houseHome.insert(HouseTest.house(5, 2200f, "120105", "2室1厅"));
	}

	@Test
	public void purposesOfAUserAndHousesMatchingARenter() {
		houses();
		UserInfo renter = HouseTest.user("renter");
		Purpose city = renter(renter, "110000");
		Purpose person = new Purpose();
		person.setPurposeType(2);
		person.setUserInfoId(renter.getId());
		purposeHome.save(person);

		// The person purpose, saved last, is the latest overall, while the type-specific lookups
		// return the purpose of their own type.
		assertEquals(person.getId(), purposeHome.getLastUpdatePurpose(renter.getId()).getId());
		assertEquals(city.getId(), purposeHome.getLastUpdateHousePurpose(renter.getId()).getId());
		assertEquals(person.getId(), purposeHome.getLastUpdatePersonPurpose(renter.getId()).getId());
		assertEquals(city.getId(), purposeHome.getUserPurpose(renter.getId(), 1).getId());

		// in the city, 2 rooms, rent 1000 to 3000
		assertEquals(Arrays.asList(2, 1), HouseTest.ids(purposeHome.getHouseInfoList(city, 1, 10, "rent")));
		// By time the order is also 2, 1, since update time equals id, so page 2 of size 1 is
		// house 1.
		assertEquals(Arrays.asList(1), HouseTest.ids(purposeHome.getHouseInfoList(city, 2, 1, "time")));
		assertEquals(2, purposeHome.countGetHouseInfoList(city, "time"));
		city.setAreaCode("110100");
		// 110100 still covers both 110105 and 110108.
		assertEquals(2, purposeHome.countGetHouseInfoList(city, "rent"));
		city.setAreaCode("110105");
		// Only house 1 remains at 110105, and an unknown sort name still returns results.
		assertEquals(Arrays.asList(1), HouseTest.ids(purposeHome.getHouseInfoList(city, 1, 10, "none")));
		// a municipality's city code keeps its inner zeros: "500100" is not Sichuan's "51"
		houseHome.insert(HouseTest.house(6, 2000f, "500103", "2室1厅"));
		houseHome.insert(HouseTest.house(7, 2000f, "510104", "2室1厅"));
		city.setAreaCode("500100");
		assertEquals(Arrays.asList(6), HouseTest.ids(purposeHome.getHouseInfoList(city, 1, 10, "none")));

		// Updates only the maximum rent, through a query and an update operation.
		purposeHome.update(purposeHome.getQuery().filter("id", city.getId()), purposeHome.getOps().set("maxRent", 1500f));
		assertEquals(Float.valueOf(1500f), purposeHome.getUserPurpose(renter.getId(), 1).getMaxRent());
	}

	@Test
	public void rentersMatchingALandlordsHouse() {
		houses();
		UserInfo landlord = HouseTest.user("landlord");
		UserInfo near = HouseTest.user("near");
		UserInfo smoker = HouseTest.user("smoker");
		UserInfo far = HouseTest.user("far");
		renter(near, "110105");
		// The smoker's purpose is saved again after the change; the counts below show it is
		// updated, not duplicated.
		Purpose smoking = renter(smoker, "110000");
		smoking.setIsSmokingMe(1);
		purposeHome.save(smoking);
		// A purpose at 120000, outside every area of house 1.
		renter(far, "120000");
		// The landlord's wish for house 1, with partner conditions of sex 1, no smoking, no pets
		// and profession 3.
		Purpose wish = new Purpose();
		wish.setUserInfoId(landlord.getId());
		wish.setHouseId(1);
		wish.setSex(1);
		wish.setIsSmokingPartner(0);
		wish.setIsKeepingPetsPartner(0);
		wish.setProfessionPartner(3);

		List<Purpose> renters = purposeHome.getPurposeListByPurpose(wish, 1, 10);
		// The smoker is excluded because the wish disallows smoking, and the far renter by area.
		assertEquals(1, renters.size());
		assertEquals("near", purposeHome.getUserInfoListByPurposeList(renters).get(0).getUserName());
		wish.setIsSmokingPartner(1);
		// Allowing smoking admits the smoker as well as the non-smoker, giving 2.
		assertEquals(2, purposeHome.countGetPurposeListByPurpose(wish));
		// A wish without a house id gives null, a null wish a count of 0, and an empty purpose
		// list a null user list.
		assertNull(purposeHome.getPurposeListByPurpose(new Purpose(), 1, 10));
		assertEquals(0, purposeHome.countGetPurposeListByPurpose(null));
		assertNull(purposeHome.getUserInfoListByPurposeList(new ArrayList<Purpose>()));

		// a district-level house matches the renters of its city and district only
		houseHome.insert(HouseTest.house(6, 2000f, "110100", "2室1厅"));
		wish.setHouseId(6);
		assertEquals(2, purposeHome.countGetPurposeListByPurpose(wish));

		// Near's purpose is the only one at 110105; when near asks, their own is left out, giving
		// 0.
		assertEquals(1, purposeHome.getPurposeAboutUserList("110105", landlord.getId()).size());
		assertEquals(0, purposeHome.getPurposeAboutUserList("110105", near.getId()).size());
		assertEquals(2, purposeHome.getPurposeListByUserList(Arrays.asList(near, far)).size());
	}

	@Test
	public void whereAutocompleteOfACity() {
		AreaHome areaHome = bean(AreaHome.class);
		areaHome.insertList(Arrays.asList(AreaCommunityUniversityTest.area(1, "110000", "北京", 10),
				AreaCommunityUniversityTest.area(2, "110105", "朝阳", 12),
				AreaCommunityUniversityTest.area(3, "120105", "朝阳区", 12)));
		CommunityInfoHome communityHome = bean(CommunityInfoHome.class);
		// Community 7 lies in area 110105 and community 8 in 120105; community 8's name contains
		// an apostrophe.
		communityHome.insert(AreaCommunityUniversityTest.community(7, "朝阳小区", areaHome.getAreaByCode("110105")));
		communityHome.insert(AreaCommunityUniversityTest.community(8, "朝阳'花园", areaHome.getAreaByCode("120105")));
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setParameter("keyword", "朝阳");
		request.setParameter("cityName", "北京");
		PurposeUtils utils = bean(PurposeUtils.class);

		assertEquals("{'results':[{'id':'7','code':'110105','value':'\\u671D\\u9633\\u5C0F\\u533A','type':'1'}]}",
				utils.userWhere(invocation(request)));
		// houseWhere also lists the matching area itself, marked type 2.
		assertEquals("{'results':[{'id':'7','code':'110105','value':'\\u671D\\u9633\\u5C0F\\u533A','type':'1'},"
				+ "{'id':'2','code':'110105','value':'\\u671D\\u9633','type':'2'}]}", utils.houseWhere(invocation(request)));
		request.setParameter("cityName", "天津");
		// The city's own area is inserted before the call; community 8 is then found, with its
		// apostrophe escaped as \'.
		areaHome.insert(AreaCommunityUniversityTest.area(4, "120000", "天津", 10));
		assertEquals("{'results':[{'id':'8','code':'120105','value':'\\u671D\\u9633\\'\\u82B1\\u56ED','type':'1'}]}",
				utils.userWhere(invocation(request)));
	}

	@Test
	public void searchHousesAndCoRenters() {
		houses();
		SearchHome searchHome = bean(SearchHome.class);
		UserInfo renter = HouseTest.user("renter");
		renter(renter, "110105");
		renter(HouseTest.user("other"), "120105");
		SearchModel form = new SearchModel();
		// An empty form applies no filters and counts all 5 houses and both purposes.
		assertEquals(5, searchHome.countGetHouseInfoList(form));
		assertEquals(2, searchHome.countGetPurposeList(form));
		form.setAreaCode("110000");
		form.setRoomNum("2");
		form.setMinRent(1500f);
		form.setMaxRent(2600f);

		List<HouseInfo> houses = searchHome.getHouseInfoList(form, 1, 10);
		// Houses 3, 4 and 5 fail on rooms, rent and area; house 2 comes ahead of house 1.
		assertEquals(Arrays.asList(2, 1), HouseTest.ids(houses));
		assertEquals(Arrays.asList(1), HouseTest.ids(searchHome.getHouseInfoList(form, 2, 1)));
		assertEquals(2, searchHome.countGetHouseInfoList(form));
		List<Purpose> purposes = searchHome.getPurposeList(form, 1, 10);
		// The renter's range 1000 to 3000 overlaps 1500 to 2600; the other purpose is at 120105.
		assertEquals(1, searchHome.countGetPurposeList(form));
		assertEquals("renter", searchHome.getUserInfoListByPurposeList(purposes).get(0).getUserName());
		// rent ranges that only touch still meet
		form.setMinRent(3000f);
		form.setMaxRent(null);
		// With no maximum the form range is 3000 upward, which touches the renter's maximum of
		// 3000.
		assertEquals(1, searchHome.countGetPurposeList(form));
		form.setAreaCode("110108");
		assertEquals(0, searchHome.countGetPurposeList(form));
		houseHome.insert(HouseTest.house(6, 3500f, "500103", "2室1厅"));
		houseHome.insert(HouseTest.house(7, 3500f, "510104", "2室1厅"));
		form.setAreaCode("500100");
		// Houses 6 and 7 rent at 3500, above the 3000 minimum; only 500103 lies under 500100.
		assertEquals(Arrays.asList(6), HouseTest.ids(searchHome.getHouseInfoList(form, 1, 10)));

		UserInfo publisher = new UserInfo();
		publisher.setId(101);
		publisher.setUserName("publisher");
		bean(com.bb.neighbor.user.home.UserHome.class).save(publisher);
		// User 101 publishes house 1 (100 + 1); house 2's publisher 102 has no user, so this is
		// the only entry.
		assertEquals("publisher", searchHome.getPublisherListByHouseInfoList(houses).get(0).getUserName());
		houses.get(0).setPublisherId(null);
		houses.get(1).setPublisherId(null);
		// Houses without publisher ids give null rather than an empty list.
		assertNull(searchHome.getPublisherListByHouseInfoList(houses));
	}
}
