/*
 * Runs paged searches over house listings and purposes, with matching counts, and loads the users
 * who published a result page. Filters come from SearchUtils, so a list and its count use the same
 * criteria. The DAOs are singletons fetched when the component is built.
 */
package com.bb.neighbor.search.home;

import com.bb.neighbor.house.dao.HouseDAO;
import com.bb.neighbor.house.model.HouseInfo;
import com.bb.neighbor.purpose.dao.PurposeDAO;
import com.bb.neighbor.purpose.model.Purpose;
import com.bb.neighbor.search.model.SearchModel;
import com.bb.neighbor.search.utils.SearchUtils;
import com.bb.neighbor.user.dao.UserDAO;
import com.bb.neighbor.user.model.UserInfo;
import com.google.code.morphia.query.Query;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class SearchHome {

	private PurposeDAO purposeDao;

	private HouseDAO houseDao = HouseDAO.getInstance();

	private UserDAO userDao;

	public SearchHome() {
		purposeDao = PurposeDAO.getInstance();
		userDao = UserDAO.getInstance();
	}

	/**
	 * 查询房主发布的出租信息列表
	 * @param searchModel
	 * @param pageNum
	 * @param limit
	 * @return
	 */
	public List<HouseInfo> getHouseInfoList(SearchModel searchModel, int pageNum, int limit) {
		Query<HouseInfo> query = houseDao.createQuery();
		SearchUtils.setHouseSearchParam(searchModel, query);
		// pageNum starts at 1: page 3 with limit 10 skips 20 records. Newest updateTime comes
		// first.
		query.offset((pageNum - 1) * limit).limit(limit);
		query.order("-updateTime");
		return houseDao.findList(query);
	}

	/**
	 * 查询房主发布的出租信息列表总数
	 * @param searchModel
	 * @return
	 */
	public int countGetHouseInfoList(SearchModel searchModel) {
		Query<HouseInfo> query = houseDao.createQuery();
		SearchUtils.setHouseSearchParam(searchModel, query);
		// Same filters without offset or limit; the long count is narrowed to int.
		return (int)query.countAll();
	}

	/**
	 * 查询合租人发布的出租信息列表
	 * @param searchModel
	 * @param pageNum
	 * @param limit
	 * @return
	 */
	public List<Purpose> getPurposeList(SearchModel searchModel, int pageNum, int limit) {
		Query<Purpose> query = purposeDao.createQuery();
		SearchUtils.setUserSearchPurposeParam(searchModel, query);
		// Unlike the house list, no sort order is set here.
		query.offset((pageNum - 1) * limit).limit(limit);
		return purposeDao.findList(query);
	}

	/**
	 * 查询合租人发布的出租信息列表总数
	 * @param searchModel
	 * @return
	 */
	public int countGetPurposeList(SearchModel searchModel) {
		Query<Purpose> query = purposeDao.createQuery();
		SearchUtils.setUserSearchPurposeParam(searchModel, query);
		return (int)query.countAll();
	}

	/**
	 * 获取发布者信息列表
	 * @param purposeList 意向信息列表
	 * @return
	 */
	public List<UserInfo> getUserInfoListByPurposeList(List<Purpose> purposeList) {
		// One id per purpose, duplicates included. The "id in" query returns each matching user
		// once, so the result can be shorter than the input and need not follow its order.
		Integer[] ids = new Integer[purposeList.size()];
		for(int i = 0; i < purposeList.size(); i++) {
			ids[i] = purposeList.get(i).getUserInfoId();
		}
		Query<UserInfo> query = userDao.createQuery();
		query.filter("id in", ids);
		return userDao.findList(query);
	}

	public List<UserInfo> getPublisherListByHouseInfoList(List<HouseInfo> houseInfoList) {
		int count = 0;
		// A first pass counts non-null publisher ids so the array can be sized exactly; the second
		// pass fills it.
		for(int i = 0; i < houseInfoList.size(); i++) {
			if(null != houseInfoList.get(i).getPublisherId()) {
				count++;
			}
		}
		if(count > 0) {
			Integer[] publisherIds = new Integer[count];
			int index = 0;
			for(int i = 0; i < houseInfoList.size(); i++) {
				if(null != houseInfoList.get(i).getPublisherId()) {
					publisherIds[index++] = houseInfoList.get(i).getPublisherId();
				}
			}
			Query<UserInfo> query = userDao.createQuery();
			query.filter("id in", publisherIds);
			return userDao.findList(query);
		}
		// When no listing has a publisher id, including an empty input list, null is returned
		// rather than an empty list.
		return null;
	}
}
