/*
 * Stores and reads sent messages by sender through the shared OutboxDAO, with counts and
 * newest-first pages that use the same sender filter, and resolves recipient profiles through
 * UserDAO.
 */
package com.bb.neighbor.message.home;

import com.bb.mongo.utils.SequenceUtil;
import com.bb.neighbor.message.dao.OutboxDAO;
import com.bb.neighbor.message.model.Outbox;
import com.bb.neighbor.user.dao.UserDAO;
import com.bb.neighbor.user.model.UserInfo;
import com.google.code.morphia.query.Query;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class OutboxHome {
	private OutboxDAO outboxDao = OutboxDAO.getInstace();
	private UserDAO userDao = UserDAO.getInstance();
	
	public Query<Outbox> getQuery(){
		return outboxDao.createQuery();
	}
	
	public void saveOutbox(Outbox outbox){
		// A new id comes from the outboxId sequence only when none is set.
		if(null == outbox.getId()){
		    outbox.setId(SequenceUtil.getId("outboxId"));
		}
		outboxDao.save(outbox);
	}
	
	public long getOutboxCount(Integer sender){
		Query<Outbox> query = outboxDao.createQuery();
		query.filter("sender =", sender);
		return outboxDao.count(query);
	}
	
	public List<Outbox> getOutboxList(Integer sender, int pageNum, int limit){
		Query<Outbox> query = outboxDao.createQuery();
		query.filter("sender =", sender);
		query.order("-sendTime");
		// pageNum is 1-based: page 1 skips nothing, page 2 with limit 10 skips 10.
		query.offset((pageNum-1)*limit).limit(limit);
		return outboxDao.findList(query);
	}
	
	public Outbox getOutboxById(Integer id){
		Query<Outbox> query = outboxDao.createQuery();
		query.filter("id =", id);
		return outboxDao.findOne(query);
	}
	
	public void deleteOutboxById(Integer id){
		Query<Outbox> query = outboxDao.createQuery();
		query.filter("id =", id);
		outboxDao.deleteByQuery(query);
	}
	
	public List<UserInfo> getUserListByOutboxList(List<Outbox> outboxList){
		Query<UserInfo> query = userDao.createQuery();
		Integer[] userIds = new Integer[outboxList.size()];
		for(int i = 0; i < outboxList.size(); i++){
			// Collects recipients rather than senders; the id-in query returns each matching user
			// once, in database order.
			userIds[i] = outboxList.get(i).getRecipient();
		}
		query.filter("id in", userIds);
		return userDao.findList(query);
	}

}
