package com.bb.neighbor.common.model;

import com.bb.neighbor.user.model.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A count of unread or unhandled messages and their senders, kept in the session.
 */
public class MessageInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int total;

	private List<UserInfo> senderList = new ArrayList<UserInfo>();

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List<UserInfo> getSenderList() {
		return senderList;
	}
}
