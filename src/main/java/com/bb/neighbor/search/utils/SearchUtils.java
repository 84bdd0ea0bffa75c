package com.bb.neighbor.search.utils;

import com.bb.neighbor.house.model.HouseInfo;
import com.bb.neighbor.purpose.model.Purpose;
import com.bb.neighbor.search.model.SearchModel;
import com.google.code.morphia.query.Query;

import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class SearchUtils {

	/**
	 * Houses of the area, within the rent range and with that room count.
	 */
	public static void setHouseSearchParam(SearchModel searchModel, Query<HouseInfo> query) {
		Pattern pattern = areaPattern(searchModel.getAreaCode());
		if (pattern != null) {
			query.filter("area.code", pattern);
		}
		if (searchModel.getMinRent() != null) {
			query.filter("rent >=", searchModel.getMinRent());
		}
		if (searchModel.getMaxRent() != null) {
			query.filter("rent <=", searchModel.getMaxRent());
		}
		if (StringUtils.isNotBlank(searchModel.getRoomNum())) {
			query.field("houseType").contains(searchModel.getRoomNum() + "室");
		}
	}

	/**
	 * House purposes of the area whose own rent range meets the form's and whose room count is the
	 * form's.
	 */
	public static void setUserSearchPurposeParam(SearchModel searchModel, Query<Purpose> query) {
		query.filter("purposeType", 1);
		Pattern pattern = areaPattern(searchModel.getAreaCode());
		if (pattern != null) {
			query.filter("areaCode", pattern);
		}
		if (searchModel.getMinRent() != null) {
			query.filter("maxRent >=", searchModel.getMinRent());
		}
		if (searchModel.getMaxRent() != null) {
			query.filter("minRent <=", searchModel.getMaxRent());
		}
		if (StringUtils.isNotBlank(searchModel.getRoomNum())) {
			query.filter("roomNum", searchModel.getRoomNum());
		}
	}

	/**
	 * As PurposeUtils: with the trailing "00" pairs stripped, two digits are a city, four a
	 * district and six that one area. Null for any other code.
	 */
	private static Pattern areaPattern(String areaCode) {
		String code = StringUtils.defaultString(areaCode).replaceAll("(00)+$", "");
		switch (StringUtils.length(code)) {
			case 2:
				return Pattern.compile("^" + code + "\\d{4}");
			case 4:
				return Pattern.compile("^" + code + "\\d{2}");
			case 6:
				return Pattern.compile("^" + code);
			default:
				return null;
		}
	}
}
