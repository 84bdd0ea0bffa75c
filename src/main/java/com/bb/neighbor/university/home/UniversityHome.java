/*
 * A Spring component that wraps the UniversityDAO singleton. It passes queries, updates and
 * inserts straight through and adds two lookups by province.
 */
package com.bb.neighbor.university.home;

import com.bb.neighbor.university.dao.UniversityDAO;
import com.bb.neighbor.university.model.University;
import com.google.code.morphia.query.Query;
import com.google.code.morphia.query.UpdateOperations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class UniversityHome {
	private UniversityDAO dao = UniversityDAO.getInstance();

	public Query<University> getQuery() {
		return dao.createQuery();
	}

	public UpdateOperations<University> getUpdateOps() {
		return dao.createUpdateOperations();
	}

	public List<University> findList(Query<University> query) {
		return dao.findList(query);
	}

	public void insert(University university) {
		dao.save(university);
	}
	
	public void insertList(List<University> universitys) {
		dao.insertList(universitys);
	}
	
	/*
	 * 按省份编号获取大学名称列表
	 * */
	public Map<Integer, List<String>> getUniversityMap() {
		Map<Integer, List<String>> universityMap = new HashMap<Integer, List<String>>();
		// Runs one query for each province number from 0 through 34 and fetches only name and
		// provinceNum. Every key gets a list even when it is empty, so the map always has 35
		// entries, and universities whose provinceNum falls outside that range are left out.
		for (int i = 0; i < 35; i++) {
			Query<University> query = dao.createQuery().retrievedFields(true,
					"name", "provinceNum");
			query.field("provinceNum").equal(i);
			List<University> universityList = query.asList();
			List<String> universityNameList = new ArrayList<String>();
			for (University university : universityList) {
				universityNameList.add(university.getName());
			}
			universityMap.put(i, universityNameList);
		}
		return universityMap;
	}
	
	/**
	 * 根据省份获取大学列表
	 * */
	public List<University> getUniversityListByProvince(String province) {
		Query<University> query = dao.createQuery();
		// Matches the province string field exactly, whereas getUniversityMap uses the numeric
		// provinceNum field.
		query.field("province").equal(province);
		return dao.findList(query);
	}

}
