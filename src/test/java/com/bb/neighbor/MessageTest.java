/*
 * Checks the message homes: paging, counting, reading and deleting inbox and outbox entries,
 * system messages created through MessageUtils, and the invitation lifecycle of reply, refusal,
 * re-invitation, ignoring and deletion together with its input checks. The inbox helper saves an
 * unread message and is reused by ReservationTest, while invitation only builds one for the caller
 * to save.
 */
package com.bb.neighbor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bb.neighbor.common.model.MessageInfo;
import com.bb.neighbor.message.home.InboxHome;
import com.bb.neighbor.message.home.InvitationHome;
import com.bb.neighbor.message.home.OutboxHome;
import com.bb.neighbor.message.home.SystemMessageHome;
import com.bb.neighbor.message.model.Inbox;
import com.bb.neighbor.message.model.Invitation;
import com.bb.neighbor.message.model.Outbox;
import com.bb.neighbor.message.model.SystemMessage;
import com.bb.neighbor.message.utils.MessageUtils;
import com.bb.neighbor.tribe.model.Tribe;
import com.bb.neighbor.user.model.UserInfo;

import java.util.List;

import org.junit.Test;

public class MessageTest extends ServiceTestBase {

	/**
	 * Saves an unread message and returns the same object that was passed to saveInbox.
	 */
	static Inbox inbox(Integer sender, Integer recipient, long sendTime) {
		Inbox inbox = new Inbox();
		inbox.setSender(sender);
		inbox.setRecipient(recipient);
		inbox.setIsRead(0);
		inbox.setSendTime(sendTime);
		bean(InboxHome.class).saveInbox(inbox);
		return inbox;
	}

	static Invitation invitation(int senderId, int recipientId, int houseId) {
		Invitation invitation = new Invitation();
		invitation.setSenderId(senderId);
		invitation.setRecipientId(recipientId);
		invitation.setHouseId(houseId);
		return invitation;
	}

	@Test
	public void inboxAndOutbox() {
		InboxHome inboxHome = bean(InboxHome.class);
		OutboxHome outboxHome = bean(OutboxHome.class);
		UserInfo alice = HouseTest.user("alice");
		UserInfo bob = HouseTest.user("bob");
		// For i from 1 to 7 recipient 9 gets a message at send time i, from Alice when i is even
		// and Bob when odd; user 9 also sends seven outbox messages, to Alice only for i = 1 and
		// to Bob otherwise.
		for (int i = 1; i <= 7; i++) {
			inbox(i % 2 == 0 ? alice.getId() : bob.getId(), 9, i);
			Outbox outbox = new Outbox();
			outbox.setSender(9);
			outbox.setRecipient(i == 1 ? alice.getId() : bob.getId());
			outbox.setSendTime((long) i);
			outboxHome.saveOutbox(outbox);
		}
		// Sender 999 has no saved user, and its message at time 8 is the newest.
		inbox(999, 9, 8);

		assertEquals(8, inboxHome.getInboxCount(9));
		// Newest first in pages of 3: times 8, 7, 6 then 5, 4, 3, so page 2 starts with time 5.
		List<Inbox> page = inboxHome.getInboxList(9, 2, 3);
		assertEquals(Long.valueOf(5), page.get(0).getSendTime());
		// Page 2 holds senders Bob, Alice, Bob, which give two users, so repeats are collapsed.
		assertEquals(2, inboxHome.getUserListByInboxList(page).size());
		// a sender without a user counts but is not listed
		MessageInfo unread = inboxHome.getNotReadInboxCount(9);
		assertEquals(8, unread.getTotal());
		// All 8 are unread, but the sender list has one entry per unread message from a saved
		// user, 7 in all, led by Bob, who sent the newest of those at time 7.
		assertEquals(7, unread.getSenderList().size());
		assertEquals("bob", unread.getSenderList().get(0).getUserName());
		assertNull(unread.getSenderList().get(0).getMobile());

		List<Inbox> newest = inboxHome.getNewMessage(9);
		// The five newest unread messages are times 8 to 4; the one from 999 carries a sender
		// object with no user name, and Bob's at time 7 follows.
		assertEquals(5, newest.size());
		assertNull(newest.get(0).getSenderInfo().getUserName());
		assertEquals("bob", newest.get(1).getSenderInfo().getUserName());

		// Marking the time-5 message read lowers the unread total from 8 to 7.
		inboxHome.updateInboxRead(page.get(0).getId());
		assertEquals(Integer.valueOf(1), inboxHome.getInboxById(page.get(0).getId()).getIsRead());
		assertEquals(7, inboxHome.getNotReadInboxCount(9).getTotal());
		inboxHome.deleteInboxById(page.get(0).getId());
		assertNull(inboxHome.getInboxById(page.get(0).getId()));

		assertEquals(7, outboxHome.getOutboxCount(9));
		// The outbox is newest first too: times 7 to 1 in pages of 3 leave only time 1 for page 3,
		// the message to Alice.
		List<Outbox> sent = outboxHome.getOutboxList(9, 3, 3);
		assertEquals(1, sent.size());
		assertEquals("alice", outboxHome.getUserListByOutboxList(sent).get(0).getUserName());
		outboxHome.deleteOutboxById(sent.get(0).getId());
		assertNull(outboxHome.getOutboxById(sent.get(0).getId()));
		assertEquals(6, outboxHome.getOutboxCount(9));
	}

	@Test
	public void systemMessages() {
		SystemMessageHome home = bean(SystemMessageHome.class);
		MessageUtils messageUtils = bean(MessageUtils.class);
		// Creates system message 1 from sender 1 to user 9.
		messageUtils.sendMessage(1, 9, "标题", "内容");
		Tribe tribe = new Tribe();
		tribe.setName("北京大学");
		UserInfo user = new UserInfo();
		user.setId(9);
		// Creates system message 2 for user 9, titled from the tribe name and sent by 1; only the
		// id is set on the user.
		messageUtils.systemMessageTemplateByJoinTribe(tribe, user, 1);

		assertEquals(2, home.getSystemMessageCount(9));
		assertEquals(2, home.getNotReadSystemMessageCount(9));
		List<SystemMessage> page = home.getSystemMessageList(9, 1, 10);
		assertEquals(2, page.size());
		SystemMessage joined = home.getSystemMessageById(2);
		assertEquals("您加入了北京大学部落", joined.getTitle());
		assertEquals(Integer.valueOf(1), joined.getSender());
		assertEquals(2, home.getNewMessage(9).size());

		home.updateSystemMessageRead(2);
		assertEquals(1, home.getNotReadSystemMessageCount(9));
		// With message 2 read, message 1, still unread, comes first.
		assertEquals("标题", home.getNewMessage(9).get(0).getTitle());
		home.deleteSystemMessageById(1);
		assertEquals(1, home.getSystemMessageCount(9));
		// Deleting the unread message 1 leaves one read message, so the unread count is 0.
		assertEquals(0, home.getNotReadSystemMessageCount(9));

		// more than five unread: the five newest, newest first
		for (long t = 1; t <= 8; t++) {
			SystemMessage notice = new SystemMessage();
			notice.setRecipient(9);
			notice.setIsRead(0);
			notice.setSendTime(t);
			home.saveSystemMessage(notice);
		}
		List<SystemMessage> newest = home.getNewMessage(9);
		assertEquals(5, newest.size());
		assertEquals(Long.valueOf(8), newest.get(0).getSendTime());
		assertEquals(Long.valueOf(4), newest.get(4).getSendTime());
	}

	@Test
	public void invitations() {
		InvitationHome home = bean(InvitationHome.class);
		UserInfo alice = HouseTest.user("alice");
		// Alice invites user 9 to houses 1, 2 and 3; save returns each new id.
		int first = home.save(invitation(alice.getId(), 9, 1));
		int second = home.save(invitation(alice.getId(), 9, 2));
		int third = home.save(invitation(alice.getId(), 9, 3));
		assertEquals(3, home.countByReceiverId(9));
		assertEquals(3, home.countBySenderId(alice.getId()));
		// Pages of 2 over three invitations: page 1 holds 2 and page 2 holds 1, for received and
		// sent alike.
		assertEquals(2, home.getReceiveInvitationsList(9, 1, 2).size());
		assertEquals(1, home.getSendReservationList(alice.getId(), 2, 2).size());

		// reply returns the invitation id, stores the reply text and sets status 1.
		assertEquals(first, home.reply(first, "好的"));
		assertEquals("好的", home.getInvitationById(first).getReplyMessage());
		assertEquals(1, home.getInvitationById(first).getStatus());
		// refuse also returns the id, and sets status 2.
		assertEquals(second, home.refuse(second));
		assertEquals(2, home.getInvitationById(second).getStatus());

		MessageInfo unhandled = home.countUnhandledInvitation(9);
		// Only the third invitation is still unhandled, and its sender is listed.
		assertEquals(1, unhandled.getTotal());
		assertEquals("alice", unhandled.getSenderList().get(0).getUserName());
		assertEquals("alice", home.getNewMessage(9).get(0).getSender().getUserName());

		// reInvite returns 1 and puts the refused invitation back among the unhandled ones,
		// raising the total to 2.
		assertEquals(1, home.reInvite(second));
		assertEquals(2, home.countUnhandledInvitation(9).getTotal());
		// Ignoring hides the invitation from its recipient but not its sender: the receiver count
		// falls to 2 while the sender count stays 3.
		assertEquals(1, home.ignoreByIds(new Integer[] { third }));
		assertEquals(2, home.countByReceiverId(9));
		assertEquals(3, home.countBySenderId(alice.getId()));
		assertEquals(1, home.deleteByIds(new Integer[] { first }));
		assertNull(home.getInvitationById(first));
		// With the first deleted and the third ignored, only the second is left for recipient 9.
		assertEquals(1, home.getAllByUserIdList(java.util.Arrays.asList(9)).size());
	}

	@Test
	public void invitationChecksAndMissingIds() {
		InvitationHome home = bean(InvitationHome.class);
		// Any zero sender, recipient or house id is rejected with -1.
		assertEquals(-1, home.save(invitation(0, 9, 1)));
		assertEquals(-1, home.save(invitation(1, 0, 1)));
		assertEquals(-1, home.save(invitation(1, 9, 0)));
		int id = home.save(invitation(1, 9, 1));
		// The same sender, recipient and house a second time is refused with -2.
		assertEquals(-2, home.save(invitation(1, 9, 1)));
		home.deleteByIds(new Integer[] { id });
		// a deleted invitation does not block a new one
		assertTrue(home.save(invitation(1, 9, 1)) > id);

		// For an id that does not exist, reply, refuse, reInvite and ignoreByIds return 0, as does
		// deleting an empty array.
		assertEquals(0, home.reply(99, "x"));
		assertEquals(0, home.refuse(99));
		assertEquals(0, home.reInvite(99));
		assertEquals(0, home.ignoreByIds(new Integer[] { 99 }));
		assertEquals(0, home.deleteByIds(new Integer[0]));
	}
}
