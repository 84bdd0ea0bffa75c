/*
 * Saves tribe replies and reads back all replies of a topic through the shared TribeReplyDAO.
 */
package com.bb.neighbor.tribe.home;

import com.bb.mongo.utils.DateFormat;
import com.bb.mongo.utils.SequenceUtil;
import com.bb.neighbor.tribe.dao.TribeReplyDAO;
import com.bb.neighbor.tribe.model.Reply;
import com.google.code.morphia.query.Query;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class TribeReplyHome {
	private TribeReplyDAO replyDao = TribeReplyDAO.getInstance();
	
	/**
	 * 保存回复
	 * @param reply
	 */
	public void save(Reply reply){
		
		// Keeps an id already set, otherwise draws one from the "tribeReplyId" sequence.
		if(reply.getId() == null ){
			reply.setId(SequenceUtil.getId("tribeReplyId"));
		}
		// releaseTime is replaced on every save with the current time, converted to a long by
		// DateFormat.dateToLong using this pattern.
		reply.setReleaseTime(DateFormat.dateToLong(new Date(),"yyyy-MM-dd HH:mm:ss"));
		replyDao.save(reply);
	}
	
	
	public List<Reply> getTopicReplyById(Integer id){
		List<Reply> list = new ArrayList<Reply>();
		// The filter field is spelled "topicID" with a capital D; a query on any other spelling
		// would match no replies.
		Query<Reply> query = replyDao.createQuery().filter("topicID", id);
		// Walks the query's iterator and copies every matching reply into a new list, with no
		// limit and no sort order.
		Iterator<Reply> iterator = query.iterator();
		while(iterator.hasNext()){
			list.add(iterator.next());
		}
		return list;
	}
}
