/*
 * SMS gateway stand-in: no SMS gateway can be reached from here, so each message is written to the
 * log with its number and text instead of being sent.
 */
package com.bb.neighbor.sms.gateway;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SmsGateway {

	private static Log log = LogFactory.getLog(SmsGateway.class);

	public static void send(String mobile, String text) {
		log.info("SMS to " + mobile + ": " + text);
	}
}
