/*
 * Handles house reservations from a sender to a recipient through the shared ReservationDAO, with
 * user and house lookups through UserDAO, HouseDAO and a per-call UserHome. handleStatus is 0
 * while a reservation is unhandled and 1 once accepted; isDelete 1 marks a soft delete that most
 * queries filter out. Received lists and counts filter on recipient, accepted ones on sender, and
 * the paged lists have counts with matching filters. Reservation numbers are looked up per house
 * among live reservations.
 */
package com.bb.neighbor.message.home;

import com.bb.mongo.utils.SequenceUtil;
import com.bb.neighbor.common.model.MessageInfo;
import com.bb.neighbor.house.dao.HouseDAO;
import com.bb.neighbor.house.model.HouseInfo;
import com.bb.neighbor.message.dao.ReservationDAO;
import com.bb.neighbor.message.model.Reservation;
import com.bb.neighbor.user.dao.UserDAO;
import com.bb.neighbor.user.home.UserHome;
import com.bb.neighbor.user.model.UserInfo;
import com.google.code.morphia.query.Query;
import com.google.code.morphia.query.UpdateOperations;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ReservationHome
{
    
    /**
     * The DAO singletons are fetched when this object is constructed; UserHome is instead created
     * inside each method that needs one.
     */
    private ReservationDAO reservationDao = ReservationDAO.getInstace();
    private UserDAO userDao = UserDAO.getInstance();
    private HouseDAO houseDao = HouseDAO.getInstance();
    
    /**
     * 预约列表
     * @param userId
     * @param pageNum
     * @param limit
     */
    public List<Reservation> getReservationList(Integer userId, int pageNum, int limit)
    {
        Query<Reservation> query = reservationDao.createQuery().filter("isDelete", 0);
        // Covers every live reservation the user received, whatever its handleStatus; pageNum 2
        // with limit 10 skips 10. The sort runs with the query, so it is applied before the skip.
        query.filter("recipient", userId).offset((pageNum - 1) * limit).limit(limit).order("-sendTime");
        return reservationDao.findList(query);
    }
    
    /**
     * 已被同意的申请预约列表
     * @param userId
     * @param pageNum
     * @param limit
     */
    public List<Reservation> getAcceptReservationList(Integer userId, int pageNum, int limit)
    {
        // Reservations the user sent that were accepted; countAcceptByUserId uses the same
        // filters.
        Query<Reservation> query = reservationDao.createQuery().filter("sender", userId).filter("handleStatus",
                1);
        query.filter("isDelete", 0).offset((pageNum - 1) * limit).limit(limit).order("-sendTime");
        return reservationDao.findList(query);
    }
    
    public long countGetReservationList(Integer userId)
    {
        // Same filters as getReservationList, giving the total for its pages.
        Query<Reservation> query = reservationDao.createQuery().filter("isDelete", 0);
        query.filter("recipient", userId);
        return reservationDao.count(query);
    }
    
    /**
     * 获取未处理的预约总数量
     * @param userId 用户ID
     */
    public MessageInfo countUnhandledReservation(Integer userId)
    {
        UserHome userHome = new UserHome();
        MessageInfo messageInfo = new MessageInfo();
        // Only sender is loaded. total counts live unhandled reservations received; one sender
        // entry per reservation is added, whatever getMessageInfoById returns.
        Query<Reservation> query = reservationDao.createQuery().filter("isDelete", 0).retrievedFields(true, "sender");
        query.filter("recipient", userId).filter("handleStatus", 0).order("-sendTime");
        List<Reservation> list = reservationDao.findList(query);
        messageInfo.setTotal(list.size());
        for (Reservation reservation : list)
        {
            messageInfo.getSenderList().add(userHome.getMessageInfoById(reservation.getSender()));
        }
        return messageInfo;
    }
    
    /**
     * 预约列表中的用户列表
     * @param reservationList
     */
    public List<UserInfo> getUserListByReservationList(List<Reservation> reservationList)
    {
        // A null list gives null, while an empty list gives an empty id array that matches no
        // user.
        if (reservationList == null)
        {
            return null;
        }
        Integer[] userIds = new Integer[reservationList.size()];
        for (int i = 0; i < reservationList.size(); i++)
        {
            userIds[i] = reservationList.get(i).getSender();
        }
        Query<UserInfo> query = userDao.createQuery();
        // The id-in query returns each matching user once in database order, so the result does
        // not line up index by index with the reservations.
        query.filter("id in", userIds);
        return userDao.findList(query);
    }
    
    public List<HouseInfo> getHouseInfoByReservationList(List<Reservation> reservationList)
    {
        // Same shape as getUserListByReservationList, collecting house ids instead of sender ids.
        if (reservationList == null)
        {
            return null;
        }
        Integer[] houseIds = new Integer[reservationList.size()];
        for (int i = 0; i < reservationList.size(); i++)
        {
            houseIds[i] = reservationList.get(i).getHouseId();
        }
        Query<HouseInfo> query = houseDao.createQuery();
        query.filter("id in", houseIds);
        return houseDao.findList(query);
    }
    
    /**
     * 保存预约
     * @param reservation
     */
    public Reservation saveReservation(Reservation reservation)
    {
        if (reservation.getId() == null)
        {
            reservation.setId(SequenceUtil.getId("reservationId"));
        }
        // sendTime is reset to now on every save, including when an existing reservation is saved
        // again.
        reservation.setSendTime(System.currentTimeMillis());
        reservationDao.save(reservation);
        return reservation;
    }
    
    /**
     * 删除预约
     * @param reservationId
     */
    public void deleteReservationById(Integer reservationId)
    {
        Query<Reservation> query = reservationDao.createQuery().filter("id", reservationId);
        // Soft delete: the record stays but gets isDelete 1 and a handledTime, so queries
        // filtering on isDelete 0 skip it.
        UpdateOperations<Reservation> ops = reservationDao.createUpdateOperations().set("isDelete", 1).set(
                "handledTime",
                System.currentTimeMillis());
        reservationDao.update(query, ops);
    }
    
    public void deleteReservationByHouseId(Integer houseId)
    {
        // Marks the reservations of that house deleted in one update call on the houseId query.
        Query<Reservation> query = reservationDao.createQuery().filter("houseId", houseId);
        UpdateOperations<Reservation> ops = reservationDao.createUpdateOperations().set("isDelete", 1).set(
                "handledTime",
                System.currentTimeMillis());
        reservationDao.update(query, ops);
    }
    
    public Reservation getReservationById(Integer reservationId)
    {
        Query<Reservation> query = reservationDao.createQuery();
        query.filter("id", reservationId).filter("isDelete", 0);
        return reservationDao.findOne(query);
    }
    
    /**
     * 获取房源当前最大的预约编号，没有预约时为0
     * @param houseId
     */
    public Integer getMaxReservationNumberById(Integer houseId)
    {
        // Sorting by reservationNumber descending and taking the first gives the highest: live
        // numbers 1, 2 and 5 give 5. Deleted reservations are skipped, so deleting number 5 makes
        // the result 2.
        Query<Reservation> query = reservationDao.createQuery().filter("isDelete", 0);
        query.filter("houseId", houseId);
        query.order("-reservationNumber");
        Reservation r = reservationDao.findOne(query);
        return r == null ? 0 : r.getReservationNumber();
    }
    
    /**
     * 该用户本次提交是否有预约编号
     * @param reservationNumber
     * @param houseId
     */
    public Reservation isHaveReservationNumber(Integer reservationNumber, Integer houseId)
    {
        // Finds the live, still unhandled reservation holding that number for the house, or null;
        // an accepted one with the same number is not returned.
        Query<Reservation> query = reservationDao.createQuery().filter("isDelete", 0);
        query.field("reservationNumber").equal(reservationNumber);
        query.filter("houseId", houseId);
        query.filter("handleStatus", 0);
        return reservationDao.findOne(query);
    }
    
    public Reservation getReservation(Integer senderId, Integer recipientId, Integer houseId)
    {
        // Matches any live reservation for this sender, recipient and house regardless of
        // handleStatus; findOne returns a single one if several exist.
        Query<Reservation> query = reservationDao.createQuery().filter("sender", senderId).filter("recipient",
                recipientId).filter("houseId", houseId);
        query.filter("isDelete", 0);
        return reservationDao.findOne(query);
    }
    
    /**
     *处理中的预约 
     * @param userId
     */
    public int countByUserId(Integer userId)
    {
        // Counts live unhandled reservations the user received, the same set
        // countUnhandledReservation totals.
        Query<Reservation> query = reservationDao.createQuery().filter("recipient", userId).filter("handleStatus",
                0);
        query.filter("isDelete", 0);
        return (int)reservationDao.count(query);
    }
    
    /**
     * 通过同意
     * @param userId
     */
    public int countAcceptByUserId(Integer userId)
    {
        Query<Reservation> query = reservationDao.createQuery().filter("sender", userId).filter("handleStatus",
                1);
        query.filter("isDelete", 0);
        return (int)reservationDao.count(query);
    }
    
    /**
     * 通过同意
     * @param userId
     * @param houseId
     */
    public int commentRight(Integer userId, Integer houseId)
    {
        // A result above 0 means the user has a live accepted reservation for this house.
        Query<Reservation> query = reservationDao.createQuery().filter("sender", userId).filter("houseId", houseId);
        query.filter("handleStatus", 1).filter("isDelete", 0);
        return (int)reservationDao.count(query);
    }


    public List<Reservation> getNewMessage(Integer userId)
    {
        UserHome userHome = new UserHome();
        Query<Reservation> query = reservationDao.createQuery().filter("isDelete", 0).filter("recipient", userId);
        // The five newest unhandled reservations received; an unknown sender becomes an empty
        // UserInfo so senderInfo is never null.
        query.filter("handleStatus", 0).order("-sendTime").limit(5);
        List<Reservation> list = reservationDao.findList(query);
        for (Reservation reservation : list)
        {
            UserInfo user = userHome.getUserInfoByUserId(reservation.getSender());
            reservation.setSenderInfo(user == null ? new UserInfo() : user);
        }
        return list;
    }
    
    public List<Reservation> getReservationListByHouseId(Integer houseId, Integer userInfoId)
    {
        // Filters only on house and on a sender not equal to userInfoId, returning up to the four
        // newest.
        Query<Reservation> query = reservationDao.createQuery();
        query.order("-sendTime");
        query.filter("houseId", houseId);
        query.filter("sender <>", userInfoId);
        query.offset(0).limit(4);
        return reservationDao.findList(query);
    }
    
    public List<Integer> getAcceptHouseIdList(Integer userId){
        List<Integer> list = new ArrayList<Integer>();
        Query<Reservation> query = reservationDao.createQuery().filter("sender", userId).filter("handleStatus", 1);
        // Only houseId is loaded and results are read straight from the query iterator; a house
        // appears once per accepted reservation, so ids can repeat.
        query.filter("isDelete", 0).retrievedFields(true, "houseId");
        Iterator<Reservation> iterator = query.iterator();
        while (iterator.hasNext())
        {
            Reservation reservation = iterator.next();
            list.add(reservation.getHouseId());
        }
        return list;
    }

}
