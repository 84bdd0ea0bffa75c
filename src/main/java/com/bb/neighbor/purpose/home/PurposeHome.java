/*
 * Reads and saves Purpose records and uses them to search houses and users. Lookups of a user's
 * latest purpose sort by updateTime descending and take the first hit. Each search method builds
 * its filters through PurposeUtils and pages them with offset and limit; its count companion
 * rebuilds the same filters without paging. The purpose, house and user DAOs are shared instances
 * taken when the component is created. Callers may also build their own queries and update
 * operations via getQuery and getOps and apply them through update.
 */
package com.bb.neighbor.purpose.home;

import com.bb.mongo.utils.SequenceUtil;
import com.bb.neighbor.house.dao.HouseDAO;
import com.bb.neighbor.house.model.HouseInfo;
import com.bb.neighbor.purpose.dao.PurposeDAO;
import com.bb.neighbor.purpose.model.Purpose;
import com.bb.neighbor.purpose.utils.PurposeUtils;
import com.bb.neighbor.user.dao.UserDAO;
import com.bb.neighbor.user.model.UserInfo;
import com.google.code.morphia.query.Query;
import com.google.code.morphia.query.UpdateOperations;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PurposeHome {

	private PurposeDAO purposeDao = PurposeDAO.getInstance();
	
	private HouseDAO houseDao = HouseDAO.getInstance();
	
	private UserDAO userDao = UserDAO.getInstance();
	
	public Query<Purpose> getQuery() {
		return purposeDao.createQuery();
	}
	
	public UpdateOperations<Purpose> getOps() {
		return purposeDao.createUpdateOperations();
	}
	
	/**
	 * 查找当前用户最后编辑的一条意向
	 * @param userInfoId
	 * @return
	 */
	public Purpose getLastUpdatePurpose(Integer userInfoId) {
		Query<Purpose> query = purposeDao.createQuery();
		// The "userInfoId = " form is an equality filter, the same as the bare field name used in
		// the methods below.
		query.filter("userInfoId = ", userInfoId);
		// Descending updateTime makes findOne return the most recently saved purpose of any type.
		query.order("-updateTime");
		return purposeDao.findOne(query);
	}
	
	/**
	 * 查找当前用户最后编辑的房屋意向
	 * @param userInfoId
	 * @return
	 */
	public Purpose getLastUpdateHousePurpose(Integer userInfoId) {
		// purposeType 1 is a house purpose and 2 a person purpose, per the model's field comment.
		Query<Purpose> query = purposeDao.createQuery().filter("userInfoId", userInfoId).filter("purposeType", 1);
		query.order("-updateTime");
		return purposeDao.findOne(query);
	}
	
	/**
	 * 查找当前用户最后编辑的人物意向
	 * @param userInfoId
	 * @return
	 */
	public Purpose getLastUpdatePersonPurpose(Integer userInfoId) {
		Query<Purpose> query = purposeDao.createQuery().filter("userInfoId", userInfoId).filter("purposeType", 2);
		query.order("-updateTime");
		return purposeDao.findOne(query);
	}
	/**
	 * 查询指定用户指定类型的意向
	 */
	public Purpose getUserPurpose(Integer userInfoId, Integer purposeType){
		Query<Purpose> query = purposeDao.createQuery();
		query.filter("userInfoId", userInfoId);
		query.filter("purposeType", purposeType);
		// No order is set, so if a user has several purposes of this type, findOne returns
		// whichever the store yields first.
		return purposeDao.findOne(query);
	}
	/**
	 * 保存意向
	 * @param purpose
	 */
	public void save(Purpose purpose) {
		// An existing id is kept, so saving a loaded purpose writes over it instead of adding a
		// new one.
		if (null == purpose.getId()) {
			purpose.setId(SequenceUtil.getId("purposeId"));
		}
		// Only updateTime is refreshed here; createTime is left as the caller set it.
		purpose.setUpdateTime(System.currentTimeMillis());
		purposeDao.save(purpose);
	}
	
	/**
	 * 按求租人意向找房屋
	 * @return
	 */
	public List<HouseInfo> getHouseInfoList(Purpose purpose, int pageNum, int limit, String sortCol) {
		
		//搜找房屋
		Query<HouseInfo> query = houseDao.createQuery();
		PurposeUtils.setHouseSearchParam(purpose, query);
		// Pages count from 1: pageNum 3 with limit 10 skips 20 houses and returns houses 21 to 30.
		query.offset((pageNum-1) * limit).limit(limit);//分页
		
		// sortCol must not be null, since equals is called on it; a value other than "time" or
		// "rent" leaves the results unordered.
		if(sortCol.equals("time")) {
			query.order("-updateTime");
		}
		if(sortCol.equals("rent")) {
			query.order("-rent");
		}
		return houseDao.findList(query);
	}
	
	/**
	 * 统计上个方法查询条件下的结果条数
	 * @param purpose
	 * @param sortCol
	 * @return
	 */
	public int countGetHouseInfoList(Purpose purpose, String sortCol) {
		//搜找房屋
		Query<HouseInfo> query = houseDao.createQuery();
		PurposeUtils.setHouseSearchParam(purpose, query);
		if(sortCol.equals("time")) {
			query.order("-updateTime");
		}
		if(sortCol.equals("rent")) {
			query.order("-rent");
		}
		// Gives the total across all pages for the same filters as getHouseInfoList, narrowed from
		// long to int.
		return (int) query.countAll();
		
	}
	
	/**
	 * 按房主意向找求租人
	 * @param purpose
	 * @return
	 */
	public List<Purpose> getPurposeListByPurpose(Purpose purpose, int pageNum, int limit) {
		Query<Purpose> query = purposeDao.createQuery();
		// A null purpose or houseId returns null rather than an empty list; the count method
		// returns 0 in the same case.
		if(purpose==null || purpose.getHouseId()==null){
			return null;
		}
		HouseInfo hi = houseDao.findById(purpose.getHouseId());
		// The stored house and the purpose together shape the query inside PurposeUtils.
		PurposeUtils.setPurposeSearchParam(purpose, hi, query);
		query.offset((pageNum-1) * limit).limit(limit);
		return purposeDao.findList(query);
	}
	
	public int countGetPurposeListByPurpose(Purpose purpose) {
		Query<Purpose> query = purposeDao.createQuery();
		if(purpose==null || purpose.getHouseId()==null){
			return 0;
		}
		HouseInfo hi = houseDao.findById(purpose.getHouseId());
		PurposeUtils.setPurposeSearchParam(purpose, hi, query);
		return (int)query.countAll();
	}
	
	/**
	 * 根据意向列表查用户
	 * @param purposeList
	 * @return
	 */
	public List<UserInfo> getUserInfoListByPurposeList (List<Purpose> purposeList) {
		// A null or empty list gives null. Repeated user ids still match each user once, and the
		// result order need not follow purposeList.
		if(null!=purposeList && purposeList.size()>0) {
			Query<UserInfo> query = userDao.createQuery();
			Integer[] userIds = new Integer[purposeList.size()];
			for(int i=0;i < purposeList.size();i++) {
				userIds[i] = purposeList.get(i).getUserInfoId();
			}
			query.filter("id in", userIds);
			return userDao.findList(query);
		}
		return null;	
	}
	
	/**
	 * 查询同一区域内其他用户的房屋意向
	 * @param areaCode
	 * @return
	 */
	public List<Purpose> getPurposeAboutUserList(String areaCode, Integer userInfoId) {
		Query<Purpose> query = purposeDao.createQuery();
		//按区域查
		query.field("areaCode").equal(areaCode);
		// Only house purposes in the same area are returned, and the "<>" filter drops the
		// caller's own.
		query.filter("purposeType =", 1);
		
		//排除自己的意向
		query.filter("userInfoId <>", userInfoId);
		
		return purposeDao.findList(query);
	}
	
	public void update(Query<Purpose> query, UpdateOperations<Purpose> ops) {
		purposeDao.update(query, ops);
	}

	public List<Purpose> getPurposeListByUserList(List<UserInfo> userInfoList) {
		// A null userInfoList throws NullPointerException here.
		Integer[] ids = new Integer[userInfoList.size()];
		for(int i=0;i<userInfoList.size();i++){
			ids[i] = userInfoList.get(i).getId();
		}
		Query<Purpose> query = purposeDao.createQuery();
		query.filter("purposeType =", 1);
		query.filter("userInfoId in", ids);
		return purposeDao.findList(query);
	}
}
