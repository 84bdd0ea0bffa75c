/*
 * Turns area codes into regular expressions that narrow Morphia queries: house listings that fit a
 * Purpose, and Purpose records that fit a house plus the searcher's partner preferences. The
 * static methods only add filters to a caller's query and never run it. The instance methods read
 * keyword and cityName from the current request and resolve the city code through the injected
 * AreaHome. They then hand-build a single-quoted result string of at most ten suggestions, and
 * houseWhere tops up communities with matching areas.
 */
package com.bb.neighbor.purpose.utils;

import com.bb.neighbor.area.home.AreaHome;
import com.bb.neighbor.area.model.Area;
import com.bb.neighbor.common.constant.LevelContents;
import com.bb.neighbor.community.home.CommunityInfoHome;
import com.bb.neighbor.community.model.CommunityInfo;
import com.bb.neighbor.house.model.HouseInfo;
import com.bb.neighbor.purpose.model.Purpose;
import com.google.code.morphia.query.Query;

import java.util.List;
import java.util.regex.Pattern;

import net.paoding.rose.web.InvocationLocal;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PurposeUtils {
	/**
	 * Four more digits after a two-digit prefix, so "11" plus this covers six-digit codes
	 * beginning with "11".
	 */
	private static String REGEX = "\\d{4}";

	@Autowired
	private CommunityInfoHome communityInfoHome;

	@Autowired
	private AreaHome areaHome;

	public static void setHouseSearchParam(Purpose purpose, Query<HouseInfo> query) {
		// 根据代码查询
		String cityCode = purpose.getAreaCode().replaceAll("(00)+$", "");
		String regex = "";
		int len = cityCode.length();
		// Stripping the trailing "00" pairs leaves the significant prefix, and its length picks the
		// level. "110000" becomes "11" and matches "11" plus four digits. "110100" (or "500100")
		// becomes "1101" ("5001") plus two digits. A six-digit code is used as it stands.
		switch(len) {
			case 2: // 根據城市查詢
				regex = cityCode + REGEX;
				break;
			case 4: // 根據區域查詢
				regex = cityCode + "\\d{2}";
				break;
			case 6: // 根據街道查詢
				regex = cityCode;
				break;
		}
		Pattern pattern = Pattern.compile(regex);
		// Leaves out the purpose owner's own listings. The room count must appear in houseType
		// (roomNum 2 looks for "2室"), and rent must lie within minRent..maxRent, both ends
		// inclusive.
		query.field("publisherId").notEqual(purpose.getUserInfoId());
		query.filter("area.code", pattern);
		query.field("houseType").containsIgnoreCase(purpose.getRoomNum() + "室");
		query.filter("rent >=", purpose.getMinRent());
		query.filter("rent <=", purpose.getMaxRent());
	}

	public static void setPurposeSearchParam(Purpose purpose, HouseInfo hi, Query<Purpose> query) {
		// 根据代码查询
		String cityCode = hi.getArea().getCode().replaceAll("(00)+$", "");
		String regex = "";
		int len = cityCode.length();
		switch(len) {
			case 2:
				regex = cityCode + REGEX;
				break;
			case 4:
				// Besides codes under the house's area, this accepts purposes set at a broader
				// level: "110100" strips to "1101", giving "110000|110100|1101\d{2}".
				regex = cityCode.substring(0, 2) + "0000|" + cityCode + "00|" + cityCode + "\\d{2}";
				break;
			case 6:
				// Example: "110105" gives "110000|110100|110105", the two parent levels and the
				// exact code.
				regex = cityCode.substring(0, 2) + "0000|" + cityCode.substring(0, 4) + "00|" + cityCode;
				break;
		}
		Pattern pattern = Pattern.compile(regex);
		query.filter("areaCode", pattern);

		query.filter("purposeType", 1);
		// The house's rent must fall inside each purpose's own range, inclusive on both ends.
		query.filter("minRent <=", hi.getRent());
		query.filter("maxRent >=", hi.getRent());
		// Sex 2 accepts records with sex 1 or 0; any other value must match exactly.
		if(purpose.getSex() == 2) {
			query.filter("sex in", new Integer[]{1, 0});
		} else {
			query.filter("sex", purpose.getSex());
		}
		// 抽烟
		if(purpose.getIsSmokingPartner() == 1) {
			query.filter("isSmokingMe in", new Integer[]{1, 0});
		} else {
			query.filter("isSmokingMe", purpose.getIsSmokingPartner());
		}
		// 宠物
		if(purpose.getIsKeepingPetsPartner() == 1) {
			query.filter("isKeepingPetsMe in", new Integer[]{1, 0});
		} else {
			query.filter("isKeepingPetsMe", purpose.getIsKeepingPetsPartner());
		}
		query.filter("professionMe", purpose.getProfessionPartner());
		query.filter("userInfoId <>", purpose.getUserInfoId());
	}

	/**
	 * 获取用户填写条件搜索城市时下拉框内容
	 * @param inv
	 * @return
	 */
	public String userWhere(InvocationLocal inv) {
		String keyword = inv.getRequest().getParameter("keyword");
		String cityName = inv.getRequest().getParameter("cityName");
		// 城市名称 查询, 获取城市代码
		String cityCode = areaHome.findCodeByName(cityName, LevelContents.level_10);
		// StringUtils.replace removes every "00", not only trailing pairs as the static methods
		// do: "110000" becomes "11" and the pattern "11\d{4}".
		cityCode = StringUtils.replace(cityCode, "00", "");
		// 正則表達式
		Pattern pattern = Pattern.compile(cityCode + REGEX);
		// Single-quoted pseudo-JSON built by hand: code and name go through escapeJavaScript, and
		// the id is appended as is. No matches gives "{'results':[]}".
		StringBuilder str = new StringBuilder("{'results':[");
		// 只查询小区
		Query<CommunityInfo> queryCommunityInfo = communityInfoHome.getQuery();
		queryCommunityInfo.filter("area.code", pattern);
		queryCommunityInfo.field("name").containsIgnoreCase(keyword);
		queryCommunityInfo.offset(0).limit(10);
		List<CommunityInfo> communityInfoList = communityInfoHome.findList(queryCommunityInfo);
		for(int i = 0; i < communityInfoList.size(); i++) {
			CommunityInfo ci = communityInfoList.get(i);
			str.append("{'id':'");
			str.append(ci.getId());
			str.append("','code':'");
			str.append(StringEscapeUtils.escapeJavaScript(ci.getArea().getCode()));
			str.append("','value':'");
			str.append(StringEscapeUtils.escapeJavaScript(ci.getName()));
			str.append("','type':'1'}");
			if((i + 1) < communityInfoList.size()) {
				str.append(",");
			}
		}
		str.append("]}");
		return str.toString();
	}

	/**
	 * 获取用户填写发布房源需求时搜索城市时下拉框内容
	 * @param inv
	 * @return
	 */
	public String houseWhere(InvocationLocal inv) {
		String keyword = inv.getRequest().getParameter("keyword");
		String cityName = inv.getRequest().getParameter("cityName");
		// 城市名称 查询, 获取城市代码
		String cityCode = areaHome.findCodeByName(cityName, LevelContents.level_10);
		cityCode = StringUtils.replace(cityCode, "00", "");
		// 正則表達式
		Pattern pattern = Pattern.compile(cityCode + REGEX);
		StringBuilder str = new StringBuilder("{'results':[");
		// 先查询小区, 如果小区满10条, 返回小区结果; 当小区不满10条, 则查询省市县并去补足10条
		Query<CommunityInfo> queryCommunityInfo = communityInfoHome.getQuery();
		queryCommunityInfo.filter("area.code", pattern);
		queryCommunityInfo.field("name").containsIgnoreCase(keyword);
		queryCommunityInfo.offset(0).limit(10);
		List<CommunityInfo> communityInfoList = communityInfoHome.findList(queryCommunityInfo);
		for(int i = 0; i < communityInfoList.size(); i++) {
			CommunityInfo ci = communityInfoList.get(i);
			str.append("{'id':'");
			str.append(ci.getId());
			str.append("','code':'");
			str.append(StringEscapeUtils.escapeJavaScript(ci.getArea().getCode()));
			str.append("','value':'");
			str.append(StringEscapeUtils.escapeJavaScript(ci.getName()));
			str.append("','type':'1'}");
			// With fewer than 10 communities a comma also follows the last one, because area
			// entries are appended after it; it is dropped below when no area follows.
			if((i + 1) < communityInfoList.size() || communityInfoList.size() < 10) {
				str.append(",");
			}
		}
		// Exactly ten communities leave no room and skip the area query; three communities let up
		// to seven areas, tagged type '2', fill the list.
		int surplus = 10 - communityInfoList.size();
		if(surplus > 0) {
			Query<Area> queryArea = areaHome.getQuery();
			queryArea.filter("code", pattern);
			queryArea.field("name").containsIgnoreCase(keyword);
			queryArea.offset(0).limit(surplus);
			List<Area> areaList = queryArea.asList();
			for(int j = 0; j < areaList.size(); j++) {
				Area area = areaList.get(j);
				str.append("{'id':'");
				str.append(area.getId());
				str.append("','code':'");
				str.append(StringEscapeUtils.escapeJavaScript(area.getCode()));
				str.append("','value':'");
				str.append(StringEscapeUtils.escapeJavaScript(area.getName()));
				str.append("','type':'2'}");
				if((j + 1) < areaList.size()) {
					str.append(",");
				}
			}
		}
		// Drops the comma left after the last community when the area query adds nothing, e.g.
		// three communities and no areas. With no entries at all the last char is '[' and nothing
		// is removed.
		if(str.charAt(str.length() - 1) == ',') {
			str.deleteCharAt(str.length() - 1);
		}
		str.append("]}");
		return str.toString();
	}
}
