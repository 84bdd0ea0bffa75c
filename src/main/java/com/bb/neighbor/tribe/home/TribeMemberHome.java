/*
 * Saves and queries TribeMember records, each linking a user (member) to a tribe (tribeId) with a
 * creator flag, a role, a screen flag and a join time. Removal is soft: drop sets isDelete to 1,
 * and every query here filters on isDelete 0, so dropped links drop out of all counts and lists.
 * getMembersById and countNumberById select role 0, while getManagersById selects roles 1 and 2.
 * save(userId, tribeId) writes the creator's link with role 1.
 */
package com.bb.neighbor.tribe.home;

import com.bb.mongo.utils.SequenceUtil;
import com.bb.neighbor.tribe.dao.TribeMemberDAO;
import com.bb.neighbor.tribe.model.TribeMember;
import com.google.code.morphia.query.Query;
import com.google.code.morphia.query.UpdateOperations;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class TribeMemberHome {
	
	private TribeMemberDAO dao = TribeMemberDAO.getInstance();
	/**
	 * Counts the user's links that are not deleted and have isCreater set to 1.
	 */
	public int countCreateTribeNum(int userId){
		Query<TribeMember> query = dao.createQuery().filter("member", userId).filter("isCreater", 1)
				.filter("isDelete", 0);
		
		return (int)dao.count(query);
	}
	
	public void save(TribeMember tribeMember){
		// Keeps an id already set, otherwise draws one from the "tribeMemberId" sequence.
		if(null==tribeMember.getId()){
			tribeMember.setId(SequenceUtil.getId("tribeMemberId"));
		}
		dao.save(tribeMember);
	}
	
	/**
	 * Builds a creator link with isCreater 1, role 1, isScreen 0 and joinTime set to now, always
	 * with a new id, so calling it twice gives two records.
	 */
	public void save(int userId ,int tribeId ){
		TribeMember tribeMember = new TribeMember();
		tribeMember.setId(SequenceUtil.getId("tribeMemberId"));
		tribeMember.setMember(userId);
		tribeMember.setTribeId(tribeId);
		tribeMember.setIsCreater(1);
		tribeMember.setRole(1);
		tribeMember.setIsScreen(0);
		tribeMember.setJoinTime(System.currentTimeMillis());
		dao.save(tribeMember);
	}
	
	public boolean whetherTribeMemberByUserId(Integer userId,Integer tribeId){
		Query<TribeMember> query= dao.createQuery().filter("member", userId)
						.filter("tribeId", tribeId)
						.filter("isDelete", 0);
		// Returns true when at least one link that is not deleted exists for this user and tribe;
		// duplicate links still give true.
		if(query.countAll() == 0){
			return false;
		}else{
			return true;
		}
	}
	
	/**
	 * 获取用户创建的小镇列表
	 * @param userId
	 * @return
	 */
	public List<TribeMember> getCreateTribeList(Integer userId){
		
		Query<TribeMember> tribeQuery=dao.createQuery().filter("member", userId)
				.filter("isCreater", 1)
				.filter("isDelete", 0);
		return dao.findList(tribeQuery);
	}
	/**
	 * 获取已创建的小镇ids
	 * @param userId
	 * @return
	 */
	public List<TribeMember> getCreateTribeIds(Integer userId){
		// retrievedFields(true, "tribeId") fetches only tribeId (plus the database key), so the
		// other fields of the returned objects are left unset.
		Query<TribeMember> tribeQuery=dao.createQuery().filter("member", userId)
											.filter("isCreater", 1)
											.retrievedFields(true, "tribeId")
											.filter("isDelete",0);
		return dao.findList(tribeQuery);
	}
	
	/**
	 * 判断是否为小镇管理员
	 * @param userId
	 * @return
	 */
	public boolean isCreater(Integer userId, Integer tribeId){
		boolean isCreate = false;
		Query<TribeMember> tribeQuery = dao.createQuery().filter("member", userId)
				 				.filter("tribeId", tribeId)
				 				.filter("isDelete",0);
		TribeMember bean = dao.findOne(tribeQuery);
		// Returns false when no link exists, or the link is deleted, or isCreater is anything
		// other than 1.
		if(bean != null && bean.getIsCreater()==1){
			isCreate = true;
		}
		return isCreate;
	}
	
	/**
	 * 解除会员与小镇的关联关系
	 * @param userId
	 * @param tribeId
	 */
	public void drop(Integer userId,Integer tribeId){
		 Query<TribeMember> tribeQuery=dao.createQuery().filter("member", userId)
															.filter("tribeId", tribeId)
															.filter("isDelete", 0);
		// Soft delete: sets isDelete to 1 on the matching links instead of removing them, which
		// hides them from every isDelete 0 query in this class.
		UpdateOperations<TribeMember> ops=dao.createUpdateOperations().set("isDelete", 1);
		dao.update(tribeQuery, ops);
		
	}
	
	public List<TribeMember> getMembersById(Integer tribeId,int pageNum,int limit){

		
		Query<TribeMember> query=dao.createQuery().filter("tribeId", tribeId)
													.filter("isDelete", 0);
		
		// pageNum starts at 1, so page 3 with limit 20 skips 40 records and returns up to 20, most
		// recent joins first.
		query.offset((pageNum-1)*limit).limit(limit).order("-joinTime");
		query.filter("role",0);
		return dao.findList(query);
	}
	
	public List<TribeMember>  getManagersById(Integer tribeId){

		Query<TribeMember> query=dao.createQuery().filter("tribeId", tribeId)
													.filter("isDelete", 0);
		// The or keeps links whose role is 1 or 2; limit 3 returns at most three, and this query
		// sets no sort order.
		query.or(query.criteria("role").equal(1),query.criteria("role").equal(2));
		query.limit(3);
		return dao.findList(query);
	}
	
	public int countNumberById(Integer tribeId){
		Query<TribeMember> query=dao.createQuery().filter("tribeId", tribeId)
													.filter("isDelete", 0);
		query.filter("role",0);
		// Counts role 0 only, the same filter getMembersById uses, so it gives the total for that
		// method's pages.
		return (int) dao.count(query);
	}
	
	public int countNumberByUserIds(int tribeId,List<Integer> userIds){
		Query<TribeMember> query=dao.createQuery().filter("member in", userIds)
				.filter("tribeId", tribeId)
				.filter("isDelete", 0);
		// Counts links of the listed users in this tribe across all roles, unlike countNumberById.
		return (int) dao.count(query);
	}
	
	public List<TribeMember> getMembersByUserIds(int tribeId,List<Integer> userIds,int pageNum,int limit){
		Query<TribeMember> query=dao.createQuery().filter("member in", userIds)
													.filter("tribeId", tribeId)
													.filter("isDelete", 0);
		// Pages the same way as getMembersById, but with no role filter, so managers are included.
		query.offset((pageNum-1)*limit).limit(limit).order("-joinTime");
		return dao.findList(query);
	}
}
