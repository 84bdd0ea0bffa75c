package com.bb.neighbor.message.utils;

import com.bb.mongo.utils.DateFormat;
import com.bb.neighbor.common.model.MessageInfo;
import com.bb.neighbor.house.home.HouseInfoHome;
import com.bb.neighbor.message.home.InboxHome;
import com.bb.neighbor.message.home.InvitationHome;
import com.bb.neighbor.message.home.ReservationHome;
import com.bb.neighbor.message.home.SystemMessageHome;
import com.bb.neighbor.message.model.SystemMessage;
import com.bb.neighbor.tribe.model.Tribe;
import com.bb.neighbor.user.model.UserInfo;

import java.util.Date;

import javax.servlet.http.HttpSession;

import net.paoding.rose.web.InvocationLocal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @Description: Utils
 */
@Component
public class MessageUtils {
	@Autowired
	private SystemMessageHome systemMessageHome;
	@Autowired
	private InboxHome inboxHome;
	@Autowired
	private ReservationHome reservationHome;
	@Autowired
	private InvitationHome invitationHome;
	@Autowired
	private HouseInfoHome houseInfoHome;

	/**
	 * 1.系统消息 2.私信 3.预约看房 4.约看通知
	 * @param inv
	 */
	public void getMessageCount(InvocationLocal inv) {
		UserInfo userInfo = (UserInfo) inv.getRequest().getSession().getAttribute("sessionUser");
		int systemMessageCount = this.systemMessageHome.getNotReadSystemMessageCount(userInfo.getId());//系统消息
		MessageInfo inboxMessage = this.inboxHome.getNotReadInboxCount(userInfo.getId());//私信
		MessageInfo reservationMessage = this.reservationHome.countUnhandledReservation(userInfo.getId());//预约看房
		MessageInfo invitationMessage = this.invitationHome.countUnhandledInvitation(userInfo.getId());//约看通知
		int appraiseMessage = this.houseInfoHome.countUnappraiseHouse(userInfo.getId());
		int totalCount = systemMessageCount
			+ inboxMessage.getTotal()
			+ reservationMessage.getTotal()
			+ invitationMessage.getTotal()
			+ appraiseMessage;
		HttpSession session = inv.getRequest().getSession();
		session.setAttribute("systemMessageCount", systemMessageCount);
		session.setAttribute("inboxMessage", inboxMessage);
		session.setAttribute("reservationMessage", reservationMessage);
		session.setAttribute("invitationMessage", invitationMessage);
		session.setAttribute("appraiseMessage", appraiseMessage);
		session.setAttribute("totalCount", totalCount);
	}

	public void getMessageCountUpdate(InvocationLocal inv) {
		UserInfo userInfo = (UserInfo) inv.getRequest().getSession().getAttribute("sessionUser");
		int systemMessageCount = this.systemMessageHome.getNotReadSystemMessageCount(userInfo.getId());//系统消息
		HttpSession session = inv.getRequest().getSession();
		session.setAttribute("systemMessageCount", systemMessageCount);
	}

	/**
	 * 加入部落时候的通知模板
	 * @param tribe
	 * @param user
	 */
	public void systemMessageTemplateByJoinTribe(Tribe tribe, UserInfo user, Integer sender) {
		String title = "您加入了" + tribe.getName() + "部落";
		String content = "您加入了" + tribe.getName() + "部落";
		SystemMessage sm = new SystemMessage();
		sm.setTitle(title);
		sm.setContent(content);
		sm.setIsRead(0);
		sm.setSender(sender);
		sm.setRecipient(user.getId());
		sm.setSendTime(DateFormat.dateToLong(new Date(), "yyyy-MM-dd HH:mm:ss"));

		this.systemMessageHome.saveSystemMessage(sm);
	}

	public void sendMessage(Integer senderId, Integer recipientId, String title, String content) {
		SystemMessage sm = new SystemMessage();
		sm.setTitle(title);
		sm.setContent(content);
		sm.setIsRead(0);
		sm.setSender(senderId);
		sm.setRecipient(recipientId);
		sm.setSendTime(DateFormat.dateToLong(new Date(), "yyyy-MM-dd HH:mm:ss"));

		this.systemMessageHome.saveSystemMessage(sm);
	}

	public static int countTotalMessage(InvocationLocal inv) {
		HttpSession session = inv.getRequest().getSession();
		Integer systemMessageCount = (Integer) session.getAttribute("systemMessageCount");//系统消息
		MessageInfo inboxMessage = (MessageInfo) session.getAttribute("inboxMessage");//私信
		MessageInfo reservationMessage = (MessageInfo) session.getAttribute("reservationMessage");//预约看房
		MessageInfo invitationMessage = (MessageInfo) session.getAttribute("invitationMessage");//约看通知
		Integer appraiseMessage = (Integer) session.getAttribute("appraiseMessage");
		int totalCount = systemMessageCount
			+ inboxMessage.getTotal()
			+ reservationMessage.getTotal()
			+ invitationMessage.getTotal()
			+ appraiseMessage;
		session.setAttribute("totalCount", totalCount);
		return totalCount;
	}
}
