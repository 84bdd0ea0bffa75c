package com.bb.neighbor.message.home;

import com.bb.mongo.utils.SequenceUtil;
import com.bb.neighbor.message.dao.SystemMessageDAO;
import com.bb.neighbor.message.model.SystemMessage;
import com.google.code.morphia.query.Query;
import com.google.code.morphia.query.UpdateOperations;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * @Description: 消息通知处理类
 */
@Component
public class SystemMessageHome {
    private SystemMessageDAO systemMessageDao = SystemMessageDAO.getInstace();

    public Query<SystemMessage> getQuery() {
	return this.systemMessageDao.createQuery();
    }

    public void saveSystemMessage(SystemMessage systemMessage) {
	if (null == systemMessage.getId())
	    systemMessage.setId(SequenceUtil.getId("systemMessageId"));
	this.systemMessageDao.save(systemMessage);
    }

    public int getNotReadSystemMessageCount(Integer recipient) {
	Query<SystemMessage> query = this.systemMessageDao.createQuery();
	query.filter("isRead", 0);
	query.filter("recipient", recipient);
	return (int) this.systemMessageDao.count(query);
    }

    public int getSystemMessageCount(Integer recipient) {
	Query<SystemMessage> query = this.systemMessageDao.createQuery();
	query.filter("recipient =", recipient);
	return (int) this.systemMessageDao.count(query);
    }

    public List<SystemMessage> getSystemMessageList(Integer recipient, int pageNum, int limit) {
	Query<SystemMessage> query = this.systemMessageDao.createQuery();
	query.filter("recipient =", recipient);
	// * 时间倒序
	query.order("-sendTime");
	// * 分页处理
	query.offset((pageNum - 1) * limit).limit(limit);

	return this.systemMessageDao.findList(query);
    }

    public SystemMessage getSystemMessageById(Integer id) {
	Query<SystemMessage> query = this.systemMessageDao.createQuery();
	query.filter("id =", id);

	return this.systemMessageDao.findOne(query);
    }

    public void deleteSystemMessageById(Integer id) {
	Query<SystemMessage> query = this.systemMessageDao.createQuery();
	query.filter("id =", id);

	this.systemMessageDao.deleteByQuery(query);
    }

    public void updateSystemMessageRead(Integer id) {
	UpdateOperations<SystemMessage> ops = this.systemMessageDao.createUpdateOperations();
	ops.set("isRead", 1);
	Query<SystemMessage> query = this.systemMessageDao.createQuery();
	query.filter("id =", id);

	this.systemMessageDao.updateFirst(query, ops);
    }

    public List<SystemMessage> getNewMessage(int recipientId) {
	Query<SystemMessage> query = this.systemMessageDao.createQuery().filter("recipient", recipientId);
	query.filter("isRead", 0).order("-sendTime").limit(5);

	return this.systemMessageDao.findList(query);
    }
}
