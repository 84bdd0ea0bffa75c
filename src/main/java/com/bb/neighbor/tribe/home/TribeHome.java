/*
 * Creates, finds and updates tribes through TribeDAO, and reads TribeMember records through
 * TribeMemberDAO only to work out which tribes a user has joined. createTribe fills in defaults
 * before saving. The lookups filter or sort on name, id, createTime, topicNum or verify.
 * updateTribeTopicNum and updateTribe change tribes already stored; for updateTribe, callers get
 * blank objects from getQuery and getUpdateOps, fill them, and pass them back.
 */
package com.bb.neighbor.tribe.home;

import com.bb.mongo.utils.SequenceUtil;
import com.bb.neighbor.tribe.dao.TribeDAO;
import com.bb.neighbor.tribe.dao.TribeMemberDAO;
import com.bb.neighbor.tribe.model.Tribe;
import com.bb.neighbor.tribe.model.TribeMember;
import com.google.code.morphia.query.Query;
import com.google.code.morphia.query.UpdateOperations;

import java.util.List;
import java.util.regex.Pattern;

import org.springframework.stereotype.Component;

@Component
public class TribeHome {
	
	private TribeDAO tribeDao=TribeDAO.getInstance();
	private TribeMemberDAO tribeMemberDao = TribeMemberDAO.getInstance();
	
	public Query<Tribe> getQuery(){
		return tribeDao.createQuery();
	}
	public UpdateOperations<Tribe> getUpdateOps(){
		return tribeDao.createUpdateOperations();
	}
	
	/**
	 * Keeps an id the caller has already set and draws one from the "tribeId" sequence only when
	 * none is set. verify is always set to 2, joinType to 1 and createTime to now, replacing any
	 * values passed in. Returns the same object after saving it.
	 */
	public Tribe createTribe(Tribe tribe){
		if(tribe.getId()==null){
			tribe.setId(SequenceUtil.getId("tribeId"));
		}
		tribe.setVerify(2);
		tribe.setJoinType(1);
		tribe.setCreateTime(System.currentTimeMillis());
		tribeDao.save(tribe);
		return tribe;
	}
	
	public List<Tribe> searchByName(String tribeName){
		// the name is matched literally, not as a regular expression
	    Pattern pattern = Pattern.compile(".*"+Pattern.quote(String.valueOf(tribeName))+".*$", Pattern.CASE_INSENSITIVE);  
		Query<Tribe> q = tribeDao.createQuery().filter("name", pattern);

		
		return tribeDao.findList(q);
	}

	public boolean whetherTribeByName(String name) {
		Query<Tribe> query = tribeDao.createQuery();
		query.field("name").equal(name);
		// Returns true when at least one tribe has exactly this name; unlike searchByName, this
		// match is case-sensitive and whole-string.
		if(query.countAll() == 0){
			return false;
		}else{
			return true;
		}
	}

	/**
	 * 获取所有小镇创建时间倒序列表
	 * @return
	 */
	public List<Tribe> getAllTribes() {
		// The minus sign sorts by createTime descending.
		Query<Tribe> query = tribeDao.createQuery().order("-createTime");
		return tribeDao.findList(query);
	}
	
	/**
	 * 获取最新兴趣小镇列表(6条)
	 * @return
	 */
	public List<Tribe> getNewCreateTribes(){
		// Same order as getAllTribes, but stops after six results.
		Query<Tribe> query = tribeDao.createQuery().order("-createTime").limit(6);
		return tribeDao.findList(query);
	}
	
	/**
	 * 根据小镇名称获取小镇详情
	 * 
	 * @return
	 */
	public Tribe getTribeByName(String name){
		Query<Tribe> query=tribeDao.createQuery();
		query.field("name").equal(name);
		return tribeDao.findOne(query);
	}
	
	/**
	 * 根据会员Id获取加入的小镇列表
	 * 
	 * @return
	 */
	public List<Tribe> getJoinTribeList(Integer userId){
		
		// Runs in two steps: first it collects the user's memberships that are not deleted
		// (isDelete 0) and not screened (isScreen other than 1), then it loads the tribes whose id
		// is in those tribeIds.
		Query<TribeMember> tribeMemberQuery=tribeMemberDao.createQuery().filter("isDelete", 0);
		tribeMemberQuery.filter("member",userId);
		tribeMemberQuery.filter("isScreen !=",1);
		tribeMemberQuery.order("-joinTime");
		List<TribeMember> tribeMemberList=tribeMemberDao.findList(tribeMemberQuery);
		// A user with no memberships gives an empty array, and a MongoDB "in" filter on an empty
		// array matches nothing, so the result is an empty list.
		Integer tribeIds[]=new Integer[tribeMemberList.size()];
		for (int i = 0; i < tribeMemberList.size(); i++) {
			tribeIds[i]=tribeMemberList.get(i).getTribeId();
		}
		Query<Tribe> tribeQuery = tribeDao.createQuery();
		tribeQuery.filter("id in", tribeIds);
		return tribeDao.findList(tribeQuery);
	}
	
	/**
	 * 获取热门小镇列表
	 */
	public List<Tribe> getHotTribeList(int limit){
		Query<Tribe> query=tribeDao.createQuery();
		// Lists only tribes whose verify is 1, those with the most topics first, returning at most
		// 'limit' of them.
		query.filter("verify =", 1);
		query.order("-topicNum");
		query.offset(0).limit(limit);
		return tribeDao.findList(query);
	}
	
	/**
	 * 获取Id获取小镇
	 */
	public Tribe getTribeById(Integer tribeId){
		Query<Tribe> query=tribeDao.createQuery();
		query.filter("id =", tribeId);
		return tribeDao.findOne(query);
	}
	
	/**
	 * 根据ids获取小镇列表
	 */
	public List<Tribe> getTribeByIds(List<Integer> tribeIds){
		Query<Tribe> query=tribeDao.createQuery();
		query.filter("id in", tribeIds);
		return tribeDao.findList(query);
	}
	
	/**
	 * 更新小镇话题数
	 * 
	 * @param tribeId
	 */
	public void updateTribeTopicNum(Integer tribeId){
		Query<Tribe> query=tribeDao.createQuery();
		query.filter("id", tribeId);
		UpdateOperations<Tribe> opt = tribeDao.createUpdateOperations();
		// inc with no amount adds 1 to topicNum on the server, so concurrent calls each count
		// rather than overwriting one another.
		opt.inc("topicNum");
		tribeDao.update(query, opt);
	}
	
	public void updateTribe(Query<Tribe> query,UpdateOperations<Tribe> ops){
		// Applies the caller's update operations to the tribes matched by the caller's query.
		tribeDao.update(query, ops);
	}
}
