/*
 * Copies a Renren user profile, held as a json-simple JSONObject, onto a UserInfo, creating one
 * when none is given. Basic fields, birthday and age, hometown, and the work, university and
 * high-school histories are filled in. Profile fields are written only while isActivate is 0, so
 * an activated user is returned untouched.
 */
package com.bb.neighbor.renren.utils;

import com.bb.mongo.utils.DateFormat;
import com.bb.neighbor.user.model.Hometown;
import com.bb.neighbor.user.model.HsInfo;
import com.bb.neighbor.user.model.UniversityInfo;
import com.bb.neighbor.user.model.UserInfo;
import com.bb.neighbor.user.model.WorkHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class RenrenUtils {

	public static UserInfo assemblyUserInfo(JSONObject currentUser, UserInfo u) {
		// A new user, or one whose isActivate is null, is treated as not yet activated so the
		// profile is copied in.
		if(null == u) {
			u = new UserInfo();
			u.setIsActivate(0);
		}
		if(null == u.getIsActivate()) {
			u.setIsActivate(0);
		}
		if(u.getIsActivate() == 0) {
			// json-simple parses JSON integers as Long, hence the Long casts for uid, sex, star,
			// zidou and vip.
			u.setRenrenUserId((Long)currentUser.get("uid"));
			u.setUserName((String)currentUser.get("name"));
			u.setHeadUrl((String)currentUser.get("headurl"));
			u.setSex((Long)currentUser.get("sex"));
			u.setTinyUrl((String)currentUser.get("tinyurl"));
			u.setMainUrl((String)currentUser.get("mainurl"));
			u.setStar((Long)currentUser.get("star"));
			u.setZidou((Long)currentUser.get("zidou"));
			u.setVip((Long)currentUser.get("vip"));
			u.setBirthday(DateFormat.stringToLong((String)currentUser.get("birthday"), "yyyy-MM-dd"));
			// Age is derived from the same yyyy-MM-dd birthday, parsed a second time to a long
			// value.
			u.setAge(DateFormat.birthdayToAge(DateFormat.stringToLong((String)currentUser.get("birthday"), "yyyy-MM-dd")));
			Hometown hometown = new Hometown();
			@SuppressWarnings("unchecked")
			Map<String, String> hometownMap = (Map<String, String>)currentUser.get("hometown_location");
			hometown.setProvince(hometownMap.get("province"));
			hometown.setCity(hometownMap.get("city"));
			u.setHometown(hometown);
			// 工作经历
			JSONArray workArray = (JSONArray)currentUser.get("work_history");
			// Each history list is rebuilt from its JSON array and replaces the previous one on
			// the user.
			List<WorkHistory> workList = new ArrayList<WorkHistory>();
			for(int i = 0; i < workArray.size(); i++) {
				JSONObject work = (JSONObject)workArray.get(i);
				WorkHistory wh = new WorkHistory();
				wh.setCompanyName((String)work.get("company_name"));
				wh.setDescription((String)work.get("description"));
				// Work dates carry only year and month and are parsed with the yyyy-MM pattern.
				wh.setStartDate(DateFormat.stringToLong((String)work.get("start_date"), "yyyy-MM"));
				wh.setEndDate(DateFormat.stringToLong((String)work.get("end_date"), "yyyy-MM"));
				workList.add(wh);
			}
			u.setWorkHistory(workList);
			// 大学经历
			JSONArray uiArray = (JSONArray)currentUser.get("university_history");
			List<UniversityInfo> uiList = new ArrayList<UniversityInfo>();
			for(int i = 0; i < uiArray.size(); i++) {
				JSONObject uiObj = (JSONObject)uiArray.get(i);
				UniversityInfo ui = new UniversityInfo();
				ui.setDepartment((String)uiObj.get("department"));
				ui.setName((String)uiObj.get("name"));
				// The university year arrives as a Long number, so it is turned into a string and
				// parsed with pattern yyyy; grad_year below is handled the same way.
				ui.setYear(DateFormat.stringToLong(((Long)uiObj.get("year")).toString(), "yyyy"));
				uiList.add(ui);
			}
			u.setUniversityInfo(uiList);
			// 高中经历
			JSONArray hsArray = (JSONArray)currentUser.get("hs_history");
			List<HsInfo> hsList = new ArrayList<HsInfo>();
			for(int i = 0; i < hsArray.size(); i++) {
				JSONObject hsObj = (JSONObject)hsArray.get(i);
				HsInfo hsInfo = new HsInfo();
				hsInfo.setGradYear(DateFormat.stringToLong(((Long)hsObj.get("grad_year")).toString(), "yyyy"));
				hsInfo.setName((String)hsObj.get("name"));
				hsList.add(hsInfo);
			}
			u.setHsInfo(hsList);
		}
		return u;
	}
}
