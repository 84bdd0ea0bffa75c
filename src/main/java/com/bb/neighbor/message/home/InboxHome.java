/*
 * Reads and writes inbox messages through the shared InboxDAO and resolves sender profiles through
 * UserDAO or a UserHome created inside each method that needs one. Messages are filtered by
 * recipient and ordered newest first by sendTime. isRead stays 0 until updateInboxRead sets it to
 * 1, and the unread queries depend on that value. Paged reads pair with getInboxCount for their
 * totals.
 */
package com.bb.neighbor.message.home;

import com.bb.mongo.utils.SequenceUtil;
import com.bb.neighbor.common.model.MessageInfo;
import com.bb.neighbor.message.dao.InboxDAO;
import com.bb.neighbor.message.model.Inbox;
import com.bb.neighbor.user.dao.UserDAO;
import com.bb.neighbor.user.home.UserHome;
import com.bb.neighbor.user.model.UserInfo;
import com.google.code.morphia.query.Query;
import com.google.code.morphia.query.UpdateOperations;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class InboxHome {
	private InboxDAO inboxDao = InboxDAO.getInstace();
	private UserDAO userDao = UserDAO.getInstance();
	
	public Query<Inbox> getQuery(){
		return inboxDao.createQuery();
	}
	
	/**
	 * Only a null id draws a new number from the inboxId sequence; a preset id is kept, so saving
	 * a loaded message writes to the same id.
	 */
	public void saveInbox(Inbox inbox){
		if(null == inbox.getId()){
			inbox.setId(SequenceUtil.getId("inboxId"));
		}
		inboxDao.save(inbox);
	}
	public MessageInfo getNotReadInboxCount(Integer recipient){
	    UserHome userHome = new UserHome();
	    MessageInfo messageInfo = new MessageInfo();
	    // Only the sender field is loaded. total counts every unread message, while senderList
	    // gets one entry per message whose sender resolves, so it can be shorter than total and
	    // can repeat a user.
	    Query<Inbox> query = inboxDao.createQuery().retrievedFields(true, "sender");
		query.filter("isRead", 0).filter("recipient", recipient).order("-sendTime");
		List<Inbox> inboxList = inboxDao.findList(query);
		messageInfo.setTotal(inboxList.size());
		for(Inbox inbox:inboxList){
	        UserInfo userInfo = userHome.getMessageInfoById(inbox.getSender());
	        if(userInfo!=null){
	            messageInfo.getSenderList().add(userInfo);
	        }
		}
		return messageInfo;
	}
	
	public long getInboxCount(Integer recipient){
		Query<Inbox> query = inboxDao.createQuery();
		query.filter("recipient =", recipient);
		return inboxDao.count(query);
	}
	
	
	public List<Inbox> getInboxList(Integer recipient, int pageNum, int limit){
		Query<Inbox> query = inboxDao.createQuery();
		query.filter("recipient =", recipient);
		query.order("-sendTime");
		// pageNum starts at 1: pageNum 3 with limit 10 skips 20 messages and returns up to 10.
		query.offset((pageNum-1)*limit).limit(limit);
		return inboxDao.findList(query);
	}
	
	public Inbox getInboxById(Integer id){
		Query<Inbox> query = inboxDao.createQuery();
		query.filter("id", id);
		return inboxDao.findOne(query);
	}
	
	public void deleteInboxById(Integer id){
		Query<Inbox> query = inboxDao.createQuery();
		query.filter("id", id);
		inboxDao.deleteByQuery(query);
	}
	
	public void updateInboxRead(Integer id){
		UpdateOperations<Inbox> ops = inboxDao.createUpdateOperations();
		ops.set("isRead", 1);
		Query<Inbox> query = inboxDao.createQuery();
		query.filter("id =", id);
		inboxDao.updateFirst(query, ops);
	}
	
	public List<UserInfo> getUserListByInboxList(List<Inbox> inboxList){
		Query<UserInfo> query = userDao.createQuery();
		Integer[] userIds = new Integer[inboxList.size()];
		for(int i = 0; i < inboxList.size(); i++){
			userIds[i] = inboxList.get(i).getSender();
		}
		// The id-in query returns each matching user once, in database order rather than inbox
		// order; an empty inbox list gives an empty array that matches no user.
		query.filter("id in", userIds);
		return userDao.findList(query);
	}
	
	public List<Inbox> getNewMessage(int recipientId){
		UserHome userHome = new UserHome();
	    Query<Inbox> query = inboxDao.createQuery().filter("isRead", 0);
	    query.filter("recipient", recipientId).order("-sendTime").limit(5);
	    List<Inbox> list = inboxDao.findList(query);
	    for (Inbox inbox : list)
	    {
	        UserInfo user = userHome.getUserInfoByUserId(inbox.getSender());
	        // A missing sender becomes an empty UserInfo, so callers can read senderInfo without a
	        // null check.
	        inbox.setSenderInfo(user == null ? new UserInfo() : user);
	    }
		return list;
	}
	

}
