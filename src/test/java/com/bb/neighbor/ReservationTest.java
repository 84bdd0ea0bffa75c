/*
 * Checks the reservation flow driven through ReservationUtils: a tenant books a house, the
 * landlord is found or created, and acceptance, refusal, renting and deletion move the tenant's
 * attention record through its statuses and send text messages. SMS output is captured from the
 * log4j logger of SmsGateway into texts, so the tests assert each message and its position. The
 * last test checks how MessageUtils puts five kinds of message counts into the session.
 */
package com.bb.neighbor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.bb.neighbor.common.Page;
import com.bb.neighbor.common.model.MessageInfo;
import com.bb.neighbor.house.home.HouseAttentionHome;
import com.bb.neighbor.house.home.HouseInfoHome;
import com.bb.neighbor.house.model.HouseInfo;
import com.bb.neighbor.message.home.InvitationHome;
import com.bb.neighbor.message.home.ReservationHome;
import com.bb.neighbor.message.home.SystemMessageHome;
import com.bb.neighbor.message.model.Reservation;
import com.bb.neighbor.message.utils.MessageUtils;
import com.bb.neighbor.message.utils.ReservationUtils;
import com.bb.neighbor.sms.gateway.SmsGateway;
import com.bb.neighbor.user.home.UserHome;
import com.bb.neighbor.user.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpSession;

import net.paoding.rose.web.InvocationLocal;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class ReservationTest extends ServiceTestBase {

	private ReservationUtils utils = bean(ReservationUtils.class);

	private ReservationHome reservationHome = bean(ReservationHome.class);

	private HouseAttentionHome attentionHome = bean(HouseAttentionHome.class);

	/**
	 * Filled by the appender added in listenToSms, in the order messages are logged; JUnit makes a
	 * new instance, and so a new list, for each test.
	 */
	private final List<String> texts = new ArrayList<String>();

	/**
	 * The utils read the acting user from the session attribute sessionUser, so the user is stored
	 * there before the request is wrapped.
	 */
	private InvocationLocal session(UserInfo user) {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.getSession().setAttribute("sessionUser", user);
		return invocation(request);
	}

	/**
	 * The reservation object itself is filled in by saveReservation, so callers read its
	 * recipient, number and id afterward.
	 */
	private Reservation book(UserInfo tenant, int houseId) {
		Reservation reservation = new Reservation();
		reservation.setHouseId(houseId);
		reservation.setSenderPhone("13911112222");
		utils.saveReservation(reservation, session(tenant));
		return reservation;
	}

	private void listenToSms() {
		// requiresLayout returns false, so each event's rendered message is stored as is; close
		// has nothing to release.
		Logger.getLogger(SmsGateway.class).addAppender(new AppenderSkeleton() {
			protected void append(LoggingEvent event) {
				texts.add(event.getRenderedMessage());
			}

			public void close() {
			}

			public boolean requiresLayout() {
				return false;
			}
		});
	}

	@Test
	@SuppressWarnings("unchecked")
	public void bookAcceptRentAndTheLandlordPages() {
		listenToSms();
		HouseInfoHome houseHome = bean(HouseInfoHome.class);
		// A crawled house with no publisher, so booking must supply a landlord.
		HouseInfo crawled = HouseTest.house(1, 2000f, "110105", "2室1厅");
		crawled.setInfoFrom("58tc");
		crawled.setPublisherId(null);
		houseHome.insert(crawled);
		UserInfo tenant = HouseTest.user("tenant");

		Reservation first = book(tenant, 1);
		// Booking created a landlord from the house's contact number, stored it as the publisher,
		// and left it inactive.
		Integer landlordId = houseHome.findById(1).getPublisherId();
		UserInfo landlord = bean(UserHome.class).getUserInfoByUserId(landlordId);
		assertEquals("13800000001", landlord.getMobile());
		assertEquals(Integer.valueOf(0), landlord.getIsActivate());
		assertEquals(landlordId, first.getRecipient());
		// The first booking of a house gets reservation number 1, and the tenant's attention
		// status for the house becomes 1.
		assertEquals(Integer.valueOf(1), first.getReservationNumber());
		assertEquals(Integer.valueOf(1), attentionHome.getHouseAttention(1, tenant.getId()).getReservationStatus());
		// The landlord's text carries the tenant's name, the reservation number and the landlord's
		// auth code.
		assertEquals("SMS to 13800000001: tenant预约看您的房子，预约编号1，验证码" + landlord.getAuthCode() + "。", texts.get(0));

		assertEquals(1, reservationHome.countByUserId(landlordId));
		assertEquals(1, reservationHome.getNewMessage(landlordId).size());
		assertEquals(first.getId(), reservationHome.isHaveReservationNumber(1, 1).getId());
		assertEquals(first.getId(), reservationHome.getReservation(tenant.getId(), landlordId, 1).getId());
		// Lists the house's reservations except the given user's own, so the tenant's booking is
		// not included.
		assertEquals(0, reservationHome.getReservationListByHouseId(1, tenant.getId()).size());

		// reservationHome fills model with a page of reservations, their senders and their houses.
		utils.reservationHome(session(landlord));
		assertEquals(1, ((Page<?>) model.get("page")).getTotal());
		assertEquals("tenant", ((List<UserInfo>) model.get("senderList")).get(0).getUserName());
		assertEquals(1, ((List<?>) model.get("houseList")).size());
		utils.reservationHomewww(session(landlord));
		assertEquals(Integer.valueOf(1), ((HouseInfo) model.get("houseInfo")).getId());

		utils.acceptReservation(first.getId());
		assertEquals(Integer.valueOf(1), reservationHome.getReservationById(first.getId()).getHandleStatus());
		// Accepting sets handle status 1 and attention status 2, then texts the tenant the
		// landlord's number and the landlord the tenant's phone, in that order.
		assertEquals(Integer.valueOf(2), attentionHome.getHouseAttention(1, tenant.getId()).getReservationStatus());
		assertEquals("SMS to 13911112222: 房东已接受您的看房预约，房东电话13800000001。", texts.get(1));
		assertEquals("SMS to 13800000001: 您已接受看房预约，租客电话13911112222。", texts.get(2));
		assertEquals(1, reservationHome.countAcceptByUserId(tenant.getId()));
		assertEquals(1, reservationHome.commentRight(tenant.getId(), 1));
		assertEquals(1, reservationHome.getAcceptReservationList(tenant.getId(), 1, 10).size());

		// Renting marks the house rented and sets attention status 4; the landlord then has no
		// reservation to list.
		utils.rentReservation(first.getId());
		assertEquals(Integer.valueOf(1), houseHome.findById(1).getRentStatus());
		assertEquals(Integer.valueOf(4), attentionHome.getHouseAttention(1, tenant.getId()).getReservationStatus());
		assertEquals(0, reservationHome.countGetReservationList(landlordId));
	}

	@Test
	public void appPublishedHouseRefuseNoMoreSmsAndBatchDelete() {
		listenToSms();
		HouseInfoHome houseHome = bean(HouseInfoHome.class);
		// Publisher 101 is saved as an active user before booking.
		houseHome.insert(HouseTest.house(1, 2000f, "110105", "2室1厅"));
		UserInfo publisher = new UserInfo();
		publisher.setId(101);
		publisher.setUserName("landlord");
		publisher.setIsActivate(1);
		bean(UserHome.class).save(publisher);
		UserInfo tenant = HouseTest.user("tenant");

		Reservation first = book(tenant, 1);
		assertEquals(Integer.valueOf(101), first.getRecipient());
		UserInfo landlord = bean(UserHome.class).getUserInfoByUserId(101);
		// Booking still gives the existing landlord an auth code.
		assertNotNull(landlord.getAuthCode());
		// the site's own landlord keeps the account active
		assertEquals(Integer.valueOf(1), landlord.getIsActivate());
		// By the end of this call three texts have been sent in all, and reservationSms on the
		// house is 0.
		utils.noMoreNoticeReservation(first.getId());
		assertEquals(Integer.valueOf(0), houseHome.findById(1).getReservationSms());
		assertEquals(3, texts.size());
		UserInfo other = HouseTest.user("other");
		Reservation second = book(other, 1);
		// With reservationSms at 0 the second booking sends no text, though it still goes to 101
		// and takes the next number, 2.
		assertEquals(3, texts.size());
		assertEquals(Integer.valueOf(101), second.getRecipient());
		assertEquals(Integer.valueOf(2), second.getReservationNumber());
		// The listing leaves out the tenant's own booking, keeping the other user's.
		assertEquals(1, reservationHome.getReservationListByHouseId(1, tenant.getId()).size());
		utils.refuseReservation(second.getId());
		assertEquals(Integer.valueOf(2), reservationHome.getReservationById(second.getId()).getHandleStatus());
		// Refusing sets handle status 2 and the other user's attention status 3.
		assertEquals(Integer.valueOf(3), attentionHome.getHouseAttention(1, other.getId()).getReservationStatus());
		assertEquals(0, reservationHome.countByUserId(101));

		utils.batchDeleteReservation(new Integer[] { first.getId() });
		assertNull(reservationHome.getReservationById(first.getId()));
		// Deleting the tenant's reservation sets its attention status to 3, the same as a refusal.
		assertEquals(Integer.valueOf(3), attentionHome.getHouseAttention(1, tenant.getId()).getReservationStatus());
		assertEquals(Integer.valueOf(0), reservationHome.getMaxReservationNumberById(2));
	}

	@Test
	public void sessionCountersOfAllFiveKinds() {
		UserInfo me = HouseTest.user("me");
		UserInfo tenant = HouseTest.user("tenant");
		MessageUtils messageUtils = bean(MessageUtils.class);
		// One message of each kind for me: a system message, an inbox message, an invitation and a
		// pending reservation, the last three from the tenant.
		messageUtils.sendMessage(1, me.getId(), "t", "c");
		MessageTest.inbox(tenant.getId(), me.getId(), 1);
		bean(InvitationHome.class).save(MessageTest.invitation(tenant.getId(), me.getId(), 5));
		Reservation pending = new Reservation();
		pending.setSender(tenant.getId());
		pending.setRecipient(me.getId());
		pending.setHouseId(5);
		pending.setHandleStatus(0);
		reservationHome.saveReservation(pending);
		// An accepted reservation sent by me, which counts as a house awaiting my appraisal.
		Reservation accepted = new Reservation();
		accepted.setSender(me.getId());
		accepted.setHouseId(6);
		accepted.setHandleStatus(1);
		reservationHome.saveReservation(accepted);
		bean(HouseInfoHome.class).insert(HouseTest.house(6, 2000f, "110105", "2室1厅"));

		InvocationLocal inv = session(me);
		// getMessageCount stores each count in the session plus their sum: 1 + 1 + 1 + 1 + 1 = 5.
		messageUtils.getMessageCount(inv);
		HttpSession session = inv.getRequest().getSession();
		assertEquals(1, session.getAttribute("systemMessageCount"));
		assertEquals(1, ((MessageInfo) session.getAttribute("inboxMessage")).getTotal());
		assertEquals("tenant", ((MessageInfo) session.getAttribute("reservationMessage")).getSenderList().get(0).getUserName());
		assertEquals(1, ((MessageInfo) session.getAttribute("invitationMessage")).getTotal());
		assertEquals(1, session.getAttribute("appraiseMessage"));
		assertEquals(5, session.getAttribute("totalCount"));

		bean(SystemMessageHome.class).updateSystemMessageRead(1);
		// After the system message is read, the update call recomputes the counts: 0 + 1 + 1 + 1 +
		// 1 = 4, which countTotalMessage also returns.
		messageUtils.getMessageCountUpdate(inv);
		assertEquals(0, session.getAttribute("systemMessageCount"));
		assertEquals(4, MessageUtils.countTotalMessage(inv));
		assertEquals(4, session.getAttribute("totalCount"));
	}
}
