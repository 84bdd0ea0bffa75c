/*
 * Manages invitations from a sender to a recipient about a house, through the shared
 * InvitationDAO. status starts at 0, becomes 1 through reply or 2 through refuse or ignoreByIds,
 * and reInvite sets it back to 0. isDelete and isIgnore are soft flags that the list and count
 * queries filter on. State changes stamp handledTime, except reInvite, which stamps sendTime
 * instead.
 */
package com.bb.neighbor.message.home;

import com.bb.mongo.utils.SequenceUtil;
import com.bb.neighbor.common.model.MessageInfo;
import com.bb.neighbor.message.dao.InvitationDAO;
import com.bb.neighbor.message.model.Invitation;
import com.bb.neighbor.user.home.UserHome;
import com.google.code.morphia.query.Query;
import com.google.code.morphia.query.UpdateOperations;

import java.util.Collection;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Component;

@Component
public class InvitationHome
{
    
    private InvitationDAO dao = InvitationDAO.getInstace();
    
    /**
     * Returns the negative code from validate without saving, otherwise the invitation id;
     * sendTime is always reset to now, even when an id was already set.
     */
    public int save(Invitation invitation)
    {
        int result = validate(invitation);
        if (result < 0)
        {
            return result;
        }
        if (invitation.getId() == null)
        {
            invitation.setId(SequenceUtil.getId("invitationId"));
        }
        invitation.setSendTime(System.currentTimeMillis());
        dao.save(invitation);
        return invitation.getId();
    }
    
    /**
     * @return -1 if sender, recipient or house is missing, -2 if an identical invitation exists, otherwise 0
     */
    public int validate(Invitation invitation)
    {
        // A zero sender, recipient or house id ends the check before any query runs.
        if (invitation.getSenderId() == 0 || invitation.getRecipientId() == 0 || invitation.getHouseId() == 0)
        {
            return -1;
        }
        Query<Invitation> query = dao.createQuery().filter("senderId", invitation.getSenderId()).filter(
                "recipientId",
                invitation.getRecipientId()).filter("houseId", invitation.getHouseId());
        // Only a live, not deleted invitation with the same sender, recipient and house counts as
        // a duplicate, so a deleted one can be sent again.
        query.filter("isDelete", 0);
        if (dao.count(query) > 0)
        {
            return -2;
        }
        return 0;
    }
    
    public int countByReceiverId(Integer userId)
    {
        // Ignored and deleted invitations are left out, matching getReceiveInvitationsList, so the
        // two serve as total and page.
        Query<Invitation> query = dao.createQuery().filter("recipientId", userId).filter("isIgnore", 0).filter("isDelete",
                0);
        return (int)dao.count(query);
    }
    
    public int countBySenderId(Integer userId)
    {
        // Senders still see invitations the recipient ignored; only deleted ones are dropped,
        // matching getSendReservationList.
        Query<Invitation> query = dao.createQuery().filter("senderId", userId).filter("isDelete", 0);
        return (int)dao.count(query);
    }
    
    public List<Invitation> getReceiveInvitationsList(Integer userId, int pageNum, int limit)
    {
        Query<Invitation> query = dao.createQuery().filter("recipientId", userId).order("-sendTime").filter("isIgnore",
                0).filter("isDelete", 0);
        // pageNum is 1-based: pageNum 2 with limit 5 skips 5 and returns up to 5.
        query.offset((pageNum - 1) * limit).limit(limit);
        return dao.findList(query);
    }
    
    public List<Invitation> getAllByUserIdList(Collection<Integer> userId)
    {
        Query<Invitation> query = dao.createQuery().filter("recipientId in", userId).filter("isIgnore", 0).filter(
                "isDelete", 0);
        return dao.findList(query);
    }
    
    public List<Invitation> getSendReservationList(Integer userId, int pageNum, int limit)
    {
        Query<Invitation> query = dao.createQuery().filter("senderId", userId).order("-sendTime").filter("isDelete", 0);
        query.offset((pageNum - 1) * limit).limit(limit);
        return dao.findList(query);
    }
    
    public int reply(Integer id, String replyMessage)
    {
        Query<Invitation> query = dao.createQuery().filter("id", id);
        if (dao.count(query) == 0)
        {
            return 0;
        }
        UpdateOperations<Invitation> ops = dao.createUpdateOperations().set("status", 1);
        // A null, empty or whitespace-only reply leaves any stored replyMessage as it was.
        if (StringUtils.isNotBlank(replyMessage))
        {
            ops.set("replyMessage", replyMessage);
        }
        ops.set("handledTime", System.currentTimeMillis());
        dao.update(query, ops);
        // Returns the id here, or 0 above when no invitation has that id.
        return id;
    }
    
    public int refuse(Integer id)
    {
        Query<Invitation> query = dao.createQuery().filter("id", id);
        if (dao.count(query) == 0)
        {
            return 0;
        }
        UpdateOperations<Invitation> ops = dao.createUpdateOperations().set("status", 2).set(
                "handledTime",
                System.currentTimeMillis());
        dao.update(query, ops);
        return id;
    }
    
    public int deleteByIds(Integer[] idArray)
    {
        // Deletion is soft: matching invitations get isDelete 1 and drop out of every query that
        // filters on it. The result is 1 if any id matched, else 0, not a count.
        Query<Invitation> query = dao.createQuery().filter("id in", idArray);
        if (dao.count(query) == 0)
        {
            return 0;
        }
        UpdateOperations<Invitation> ops = dao.createUpdateOperations().set("isDelete", 1);
        ops.set("handledTime", System.currentTimeMillis());
        dao.update(query, ops);
        return 1;
    }
    
    public int ignoreByIds(Integer[] idArray)
    {
        Query<Invitation> query = dao.createQuery().filter("id in", idArray);
        if (dao.count(query) == 0)
        {
            return 0;
        }
        // Ignoring also sets status 2, the value refuse uses, so ignored invitations leave the
        // unhandled count as well as the receiver lists.
        UpdateOperations<Invitation> ops = dao.createUpdateOperations().set("isIgnore", 1).set("status",
                2);
        ops.set("handledTime", System.currentTimeMillis());
        dao.update(query, ops);
        return 1;
    }
    
    public int reInvite(Integer id)
    {
        Query<Invitation> query = dao.createQuery().filter("id", id);
        if (dao.count(query) == 0)
        {
            return 0;
        }
        // Resetting status to 0 and sendTime to now puts the invitation back among the unhandled
        // ones and at the top of the newest-first lists.
        UpdateOperations<Invitation> ops = dao.createUpdateOperations().set("status", 0).set(
                "sendTime",
                System.currentTimeMillis());
        dao.update(query, ops);
        return 1;
    }
    
    /**
     *  获取未处理的合租请求用户总数量
     * @param userId 用户ID
     */
    public MessageInfo countUnhandledInvitation(Integer userId)
    {
        UserHome userHome = new UserHome();
        MessageInfo messageInfo = new MessageInfo();
        // Only senderId is loaded. One sender entry is added per invitation, so a user can appear
        // several times, and whatever getUserInfoByUserId returns is added unchecked.
        Query<Invitation> query = dao.createQuery().filter("isDelete", 0).retrievedFields(true, "senderId");
        query.filter("recipientId", userId).filter("status", 0).order("-sendTime");
        List<Invitation> list = dao.findList(query);
        messageInfo.setTotal(list.size());
        for (Invitation invitation : list)
        {
            messageInfo.getSenderList().add(userHome.getUserInfoByUserId(invitation.getSenderId()));
        }
        return messageInfo;
    }

    
    public List<Invitation> getNewMessage(Integer userId)
    {
        UserHome userHome = new UserHome();
        Query<Invitation> query = dao.createQuery().filter("isDelete", 0).filter("recipientId", userId);
        // At most the five newest unhandled invitations, each with its sender profile attached.
        query.filter("status", 0).order("-sendTime").limit(5);
        List<Invitation> list = dao.findList(query);
        for (Invitation invitation : list)
        {
            invitation.setSender(userHome.getUserInfoByUserId(invitation.getSenderId()));
        }
        return list;
    }
    
    public Invitation getInvitationById(Integer id){
        // A deleted invitation is not returned.
        Query<Invitation> query = dao.createQuery().filter("id", id).filter("isDelete", 0);
        return dao.findOne(query);
    }
        
}
