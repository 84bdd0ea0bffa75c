/*
 * Tests the area, community and university homes against the store set up by ServiceTestBase. Each
 * test inserts a few records with fixed ids, then checks lookups by name, code, city, location, id
 * and province. The static helpers build the records, and area() derives each latitude from the id
 * so findNearBy sees a spread of positions.
 */
package com.bb.neighbor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bb.neighbor.area.home.AreaHome;
import com.bb.neighbor.area.model.Area;
import com.bb.neighbor.area.model.Location;
import com.bb.neighbor.community.home.CommunityInfoHome;
import com.bb.neighbor.community.model.CommunityInfo;
import com.bb.neighbor.university.home.UniversityHome;
import com.bb.neighbor.university.model.University;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class AreaCommunityUniversityTest extends ServiceTestBase {

	/**
	 * Fetched from the context through bean() in ServiceTestBase when the test instance is
	 * created.
	 */
	private AreaHome areaHome = bean(AreaHome.class);

	static Area area(int id, String code, String name, int level) {
		Area area = new Area();
		area.setId(id);
		area.setCode(code);
		area.setName(name);
		area.setLevel(level);
		Location location = new Location();
		// Latitude is 39.9 plus id/100, so ids 1, 2, 3, 4 and 30 sit at about 39.91, 39.92, 39.93,
		// 39.94 and 40.2, all at longitude 116.4.
		location.setLat(39.9f + id / 100f);
		location.setLng(116.4f);
		area.setLocation(location);
		return area;
	}

	static CommunityInfo community(int id, String name, Area area) {
		CommunityInfo info = new CommunityInfo();
		info.setId(id);
		info.setName(name);
		info.setArea(area);
		return info;
	}

	static University university(int id, String name, int provinceNum) {
		University u = new University();
		u.setId(id);
		u.setName(name);
		u.setProvinceNum(provinceNum);
		return u;
	}

	/**
	 * Reduces areas to their codes so assertions can compare both content and order with list
	 * equality.
	 */
	private static List<String> codes(List<Area> areas) {
		List<String> codes = new ArrayList<String>();
		for (Area area : areas) {
			codes.add(area.getCode());
		}
		return codes;
	}

	@Test
	public void areasByNameCodeCityAndLocation() {
		// Area 4 has code 010101, outside city 11, yet lies next to area 3, so findNearBy can only
		// include it by position.
		areaHome.insert(area(1, "110000", "北京", 10));
		areaHome.insertList(Arrays.asList(area(2, "110100", "北京市辖区", 11), area(3, "110105", "朝阳", 12),
				area(4, "010101", "测试", 12), area(30, "110108", "海淀", 12)));

		assertEquals("110105", areaHome.findCodeByName("朝阳", 12));
		// A name matches only at the given level; 朝阳 is level 12, so level 11 gives an empty
		// string, while findByName gives null.
		assertEquals("", areaHome.findCodeByName("朝阳", 11));
		assertEquals("110105", areaHome.findByName("朝阳", 12).getCode());
		assertNull(areaHome.findByName("朝阳", 10));
		assertEquals("朝阳", areaHome.getAreaByCode("110105").getName());
		// Code 110105 resolves to 北京, the name of the level-10 area 110000.
		assertEquals("北京", areaHome.getCityNameByCode("110105"));
		// An unknown code yields an empty string, not null.
		assertEquals("", areaHome.getCityNameByCode("990105"));
		// the city itself (level 10) is left out
		assertEquals(Arrays.asList("110100"), codes(areaHome.getAreaListByCityCode("110000")));
		// level 12 only, within the box around the location
		Location here = area(3, "", "", 12).getLocation();
		// Around latitude 39.93, area 4 at 39.94 falls inside and area 30 at 40.2 falls outside;
		// areas 1 and 2 are close by but are not level 12.
		assertEquals(Arrays.asList("110105", "010101"), codes(areaHome.findNearBy(here, 0.015f, 0.005f)));

		// The next two assertions pin which areas saveParams touches: 010101 gets p1 and 110105
		// keeps null.
		areaHome.saveParams("p1");
		assertEquals("p1", areaHome.getAreaByCode("010101").getParameter());
		assertNull(areaHome.getAreaByCode("110105").getParameter());
	}

	@Test
	public void communitiesByIdNameAndArea() {
		CommunityInfoHome home = bean(CommunityInfoHome.class);
		// Each community embeds a copy of its Area, so later queries can filter on area.code.
		home.insert(community(1, "阳光小区", area(3, "110105", "朝阳", 12)));
		home.insertList(Arrays.asList(community(2, "花园小区", area(30, "110108", "海淀", 12)),
				community(3, "湖景小区", area(3, "110105", "朝阳", 12))));

		assertEquals(3, home.count());
		// getById takes the id as a String, while setId takes an int.
		assertEquals("花园小区", home.getById("2").getName());
		assertEquals(Integer.valueOf(3), home.getCommunityInfoByName("湖景小区").getId());
		assertEquals("海淀", home.getCommunityInfoByAreaCode("110108").getArea().getName());
		assertEquals("110105", home.findAreaByName("阳光小区").getCode());
		// An unknown community name gives null rather than an exception.
		assertNull(home.findAreaByName("无名小区"));

		home.deleteById("1");
		assertNull(home.getById("1"));
		// After community 1 is deleted, only community 3 still carries area 110105.
		assertEquals(1, home.count(home.getQuery().filter("area.code", "110105")));
	}

	@Test
	public void universitiesByProvince() {
		UniversityHome home = bean(UniversityHome.class);
		University pku = university(1, "北京大学", 1);
		pku.setProvince("北京");
		home.insert(pku);
		University fudan = university(2, "复旦大学", 2);
		fudan.setProvince("上海");
		home.insertList(Arrays.asList(fudan));

		// This lookup matches on the province name string, not on provinceNum.
		assertEquals("复旦大学", home.getUniversityListByProvince("上海").get(0).getName());
		// getUniversityMap keys lists of names by provinceNum.
		assertEquals(Arrays.asList("北京大学"), home.getUniversityMap().get(1));
		assertEquals(Arrays.asList("复旦大学"), home.getUniversityMap().get(2));
		// A province with no university maps to an empty list, not null.
		assertEquals(0, home.getUniversityMap().get(3).size());
	}
}
