package com.bb.neighbor.message.utils;

import com.bb.mongo.utils.DateFormat;
import com.bb.neighbor.common.Page;
import com.bb.neighbor.house.home.HouseAttentionHome;
import com.bb.neighbor.house.home.HouseCommentHome;
import com.bb.neighbor.house.home.HouseInfoHome;
import com.bb.neighbor.house.model.HouseAttention;
import com.bb.neighbor.house.model.HouseComment;
import com.bb.neighbor.house.model.HouseInfo;
import com.bb.neighbor.message.home.ReservationHome;
import com.bb.neighbor.message.model.Reservation;
import com.bb.neighbor.purpose.home.PurposeHome;
import com.bb.neighbor.purpose.model.Purpose;
import com.bb.neighbor.sms.template.SmsTemplate;
import com.bb.neighbor.user.home.UserHome;
import com.bb.neighbor.user.model.UserInfo;
import com.google.code.morphia.query.Query;
import com.google.code.morphia.query.UpdateOperations;

import java.security.SecureRandom;
import java.util.Date;
import java.util.List;

import net.paoding.rose.web.InvocationLocal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @Description: 约看
 */
@Component
public class ReservationUtils {

    @Autowired
    private ReservationHome reservationHome;
    @Autowired
    private HouseAttentionHome houseAttentionHome;
    @Autowired
    private HouseInfoHome houseInfoHome;
    @Autowired
    private SmsTemplate smsTemplate;
    @Autowired
    private UserHome userHome;
    @Autowired
    private PurposeHome purposeHome;
    @Autowired
    private HouseCommentHome houseCommentHome;

    public void reservationHome(InvocationLocal inv) {
        // * 取当前user的所有预约看房信息
        UserInfo userInfo = (UserInfo) inv.getRequest().getSession().getAttribute("sessionUser");
        int pageIndex = inv.getParameter("page") != null ? Integer.parseInt(inv.getParameter("page")) : 1;
        int total = (int) this.reservationHome.countGetReservationList(userInfo.getId());
        List<Reservation> reservationList = this.reservationHome.getReservationList(userInfo.getId(), pageIndex, 10);

        // * 获取分页信息
        Page<Reservation> page = new Page<Reservation>(total, 10, pageIndex, reservationList);

        // * 信息提交
        List<UserInfo> senderList = this.reservationHome.getUserListByReservationList(reservationList);
        List<HouseInfo> houseList = this.reservationHome.getHouseInfoByReservationList(reservationList);
        inv.addModel("page", page);
        inv.addModel("reservationList", reservationList);
        inv.addModel("senderList", senderList);
        inv.addModel("houseList", houseList);
    }

    public void reservationHomewww(InvocationLocal inv) {
        // * 取当前user的所有预约看房信息
        UserInfo userInfo = (UserInfo) inv.getRequest().getSession().getAttribute("sessionUser");
        int pageIndex = inv.getParameter("page") != null ? Integer.parseInt(inv.getParameter("page")) : 1;
        int total = (int) this.reservationHome.countGetReservationList(userInfo.getId());
        List<Reservation> reservationList = this.reservationHome.getReservationList(userInfo.getId(), pageIndex, 10);

        // * 获取分页信息
        Page<Reservation> page = new Page<Reservation>(total, 10, pageIndex, reservationList);

        // * 信息提交
        List<UserInfo> senderList = this.reservationHome.getUserListByReservationList(reservationList);
        List<Purpose> purposeList = this.purposeHome.getPurposeListByUserList(senderList);
        HouseInfo houseInfo = this.houseInfoHome.getHouseInfoByPublisherId(userInfo.getId());
        List<HouseComment> commentList = this.houseCommentHome.getCommentListByHouseId(houseInfo.getId());
        List<UserInfo> commentUserList = this.houseCommentHome.getCommenterListByCommentList(commentList);
        inv.addModel("page", page);
        inv.addModel("reservationList", reservationList);
        inv.addModel("senderList", senderList);
        inv.addModel("purposeList", purposeList);
        inv.addModel("houseInfo", houseInfo);
        inv.addModel("commentList", commentList);
        inv.addModel("commentUserList", commentUserList);
    }

    /**
     * 预约看房
     * @param reservation
     */
    public synchronized void saveReservation(Reservation reservation, InvocationLocal inv) {

        // * 修改租客的关注状态
        UserInfo userInfo = (UserInfo) inv.getRequest().getSession().getAttribute("sessionUser");
        HouseAttention houseAttention =
                this.houseAttentionHome.getHouseAttention(reservation.getHouseId(), userInfo.getId());

        if (null == houseAttention) {
            houseAttention = new HouseAttention();
            houseAttention.setHouseId(reservation.getHouseId());
            houseAttention.setUserId(userInfo.getId());
            houseAttention.setCreateTime(DateFormat.dateToLong(new Date(), "yyyy-MM-dd HH:mm:ss"));
        }

        houseAttention.setReservationStatus(1);// 预约状态 (1 已预约 2 已接受 3 已拒绝 4 已下定 )
        this.houseAttentionHome.save(houseAttention);
        // * 验证信息保存
        HouseInfo houseInfo = this.houseInfoHome.getById(reservation.getHouseId());
        // * 房源是否由本站用户发布
        boolean isAppPublish =
                houseInfo.getInfoFrom().equals("bangnizu") && (houseInfo.getPublisherId() != null);
        int authCode;
        do {
            authCode = this.randomAuthCode();
        } while (this.userHome.authCodeIsHave(authCode));

        UserInfo lessorUser = null;
        if (isAppPublish) {
            lessorUser = this.userHome.getUserInfoByUserId(houseInfo.getPublisherId());
        } else {
            lessorUser = new UserInfo();
            lessorUser.setMobile(houseInfo.getContactNum());
            lessorUser.setIsActivate(0);
        }
        lessorUser.setAuthCode(authCode);
        // * 保存room主信息
        UserInfo saveUser = this.userHome.save(lessorUser);
        // * 将user.id赋给houseInfo
        if (!isAppPublish) {
            UpdateOperations<HouseInfo> ops = this.houseInfoHome.getUpdateOps();
            ops.set("publisherId", saveUser.getId());
            Query<HouseInfo> query = this.houseInfoHome.getQuery();
            query.filter("id =", houseInfo.getId());
            this.houseInfoHome.updateMulti(query, ops);
        }

        // * 预约信息保存
        reservation.setSender(userInfo.getId());
        reservation.setSendTime(DateFormat.dateToLong(new Date(), "yyyy-MM-dd HH:mm:ss"));
        reservation.setHandledTime(DateFormat.dateToLong(new Date(), "yyyy-MM-dd HH:mm:ss"));
        reservation.setHandleStatus(0);// 待回复
        reservation.setRecipient(lessorUser.getId());
        reservation.setIsDelete(0);
        // * reservationNumber自增 保存
        reservation.setReservationNumber(this.reservationHome.getMaxReservationNumberById(reservation.getHouseId()) + 1);
        this.reservationHome.saveReservation(reservation);

        // * 预约确认短信
        if (houseInfo.getReservationSms() == null || houseInfo.getReservationSms() == 1) {
            this.smsTemplate.smsToLessorHaveReservation(userInfo.getUserName(), authCode,
                    houseInfo.getContactNum(), reservation.getReservationNumber());
        }
    }

    protected int randomAuthCode() {
        return new SecureRandom().nextInt(10000);
    }

    /**
     * 接受预约
     * @param reservationId
     */
    public void acceptReservation(Integer reservationId) {
        Reservation reservation = this.reservationHome.getReservationById(reservationId);
        HouseInfo houseInfo = this.houseInfoHome.getById(reservation.getHouseId());
        reservation.setHandleStatus(1);
        reservation.setHandledTime(DateFormat.dateToLong(new Date(), "yyyy-MM-dd HH:mm:ss"));
        this.reservationHome.saveReservation(reservation);

        HouseAttention houseAttention =
                this.houseAttentionHome.getHouseAttention(reservation.getHouseId(), reservation.getSender());
        if (houseAttention != null) {
            houseAttention.setReservationStatus(2);
            this.houseAttentionHome.save(houseAttention);
        }

        this.smsTemplate.smsToLenderByReservation(houseInfo.getContactNum(), reservation.getSenderPhone());
        this.smsTemplate.smsToLessorByReservation(reservation.getSenderPhone(), houseInfo.getContactNum());
    }

    /**
     * 拒绝预约
     * @param reservationId
     */
    public void refuseReservation(Integer reservationId) {
        Reservation reservation = this.reservationHome.getReservationById(reservationId);
        reservation.setHandleStatus(2);
        reservation.setHandledTime(DateFormat.dateToLong(new Date(), "yyyy-MM-dd HH:mm:ss"));
        this.reservationHome.saveReservation(reservation);

        HouseAttention houseAttention =
                this.houseAttentionHome.getHouseAttention(reservation.getHouseId(), reservation.getSender());
        houseAttention.setReservationStatus(3);
        this.houseAttentionHome.save(houseAttention);
    }

    /**
     * 批量删除Reservation
     * @param idArray
     */
    public void batchDeleteReservation(Integer[] idArray) {
        for (Integer id : idArray) {
            Reservation reservation = this.reservationHome.getReservationById(id);
            this.reservationHome.deleteReservationById(id);

            HouseAttention houseAttention =
                    this.houseAttentionHome.getHouseAttention(reservation.getHouseId(), reservation.getSender());

            if (houseAttention != null) {
                houseAttention.setReservationStatus(3);
                this.houseAttentionHome.save(houseAttention);
            }
        }
    }

    /**
     * 下定
     * @param reservationId
     */
    public void rentReservation(Integer reservationId) {
        Reservation reservation = this.reservationHome.getReservationById(reservationId);
        UpdateOperations<HouseInfo> ops = this.houseInfoHome.getUpdateOps();
        ops.set("rentStatus", 1);
        Query<HouseInfo> query = this.houseInfoHome.getQuery();
        query.filter("id =", reservation.getHouseId());
        this.houseInfoHome.updateMulti(query, ops);

        HouseAttention houseAttention =
                this.houseAttentionHome.getHouseAttention(reservation.getHouseId(), reservation.getSender());
        houseAttention.setReservationStatus(4);
        this.houseAttentionHome.save(houseAttention);

        this.reservationHome.deleteReservationByHouseId(reservation.getHouseId());
    }

    /**
     * 不再接受短信提醒
     * @param reservationId
     */
    public void noMoreNoticeReservation(Integer reservationId) {
        Reservation reservation = this.reservationHome.getReservationById(reservationId);
        UpdateOperations<HouseInfo> ops = this.houseInfoHome.getUpdateOps();
        ops.set("reservationSms", 0);
        Query<HouseInfo> query = this.houseInfoHome.getQuery();
        query.filter("id =", reservation.getHouseId());
        this.houseInfoHome.updateMulti(query, ops);

        this.acceptReservation(reservationId);
    }
}
