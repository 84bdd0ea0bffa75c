/*
 * Saves, pages, counts and updates tribe topics through the shared TribeTopicDAO.
 * getTribeTopicByList and countGetTribeTopicByList use the same filters, so a page and its total
 * agree. getQuery and getUpdateOps give callers blank objects to fill and pass to update.
 */
package com.bb.neighbor.tribe.home;

import com.bb.mongo.utils.SequenceUtil;
import com.bb.neighbor.tribe.dao.TribeTopicDAO;
import com.bb.neighbor.tribe.model.TribeTopic;
import com.google.code.morphia.query.Query;
import com.google.code.morphia.query.UpdateOperations;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class TribeTopicHome {

	private TribeTopicDAO tribeTopicDao = TribeTopicDAO.getInstance();

	public Query<TribeTopic> getQuery() {
		return tribeTopicDao.createQuery();
	}

	public UpdateOperations<TribeTopic> getUpdateOps() {
		return tribeTopicDao.createUpdateOperations();
	}

	public void save(TribeTopic tribeTopic) {
		if (tribeTopic.getId() == null) {
			// Keeps an id already set, otherwise draws one from the "tribeTopicId" sequence.
			tribeTopic.setId(SequenceUtil.getId("tribeTopicId"));
		}
		tribeTopicDao.save(tribeTopic);
	}

	/**
	 * 根据爱好分类删选出指定的话题信息
	 * @param tribeId
	 * @param pageNum
	 * @param limit
	 * @param type 只有1或2时按类型过滤
	 * @return
	 */
	public List<TribeTopic> getTribeTopicByList(Integer tribeId, int pageNum,
			int limit, Integer type) {


		Query<TribeTopic> query = tribeTopicDao.createQuery().filter("isDelete", 0);
		query.filter("tribeId", tribeId);
		if (null != type) {
			// A null type, or any value other than 1 or 2 (for example 0), leaves off the type
			// filter and returns every topic of the tribe that is not deleted.
			if (type == 1 || type == 2) {
				query.filter("type", type);
				 
			}
		}
		// Pinned (isTop) topics first, then by lastReplyTime, newest first. pageNum starts at 1,
		// so page 2 with limit 10 skips 10.
		query.order("-isTop,-lastReplyTime");
		query.offset((pageNum - 1) * limit).limit(limit);
		return tribeTopicDao.findList(query);
	}

	public TribeTopic getTribeTopicById(Integer id) {
		Query<TribeTopic> query = tribeTopicDao.createQuery().filter("id", id);
		return tribeTopicDao.findOne(query);
	}
	/**
	 * 获取分类下的全部的话题 或者精华帖子的数目
	 * @param tribeId
	 * @param type 只有1或2时按类型过滤
	 * @return
	 */
	public int countGetTribeTopicByList(Integer tribeId , Integer type) {
		// Counts what getTribeTopicByList lists: deleted topics are left out.
		Query<TribeTopic> query = tribeTopicDao.createQuery().filter("isDelete", 0);
		query.filter("tribeId", tribeId);
		if (null != type) {
			// Uses the same type rule as getTribeTopicByList, so the count covers every page of
			// that method.
			if (type == 1 || type == 2) {
				query.filter("type", type);
				 
			}
		}
		return (int) query.countAll();
	}
	
	public void update(Query<TribeTopic> query ,UpdateOperations<TribeTopic> ops){
		// updateFirst changes only the first matching topic, even when the query matches several.
		tribeTopicDao.updateFirst(query, ops);
	}
	
	public List<TribeTopic> getHotTopicList(int limit){
		Query<TribeTopic> query=tribeTopicDao.createQuery().filter("isDelete", 0);
		// Lists topics that are not deleted, across all tribes, with the most replies first, up to
		// 'limit'.
		query.order("-replyNum").limit(limit);
		return tribeTopicDao.findList(query);
	}
	
	public List<TribeTopic> getHotTopicList(Integer releaserId,int limit){
		Query<TribeTopic> query=tribeTopicDao.createQuery().filter("releaserId", releaserId)
																	.filter("isDelete", 0);
		// Returns one user's topics that are not deleted, newest releaseTime first, up to 'limit'.
		query.order("-releaseTime").limit(limit);
		return tribeTopicDao.findList(query);
	}
}
