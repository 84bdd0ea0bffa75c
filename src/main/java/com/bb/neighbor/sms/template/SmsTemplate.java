/*
 * Builds Chinese text messages about viewing reservations and hands each one to SmsGateway.send
 * with the phone number that receives it.
 */
package com.bb.neighbor.sms.template;

import com.bb.neighbor.sms.gateway.SmsGateway;

import org.springframework.stereotype.Component;

/**
 * @Description: 看房预约短信
 */
@Component
public class SmsTemplate {

	/**
	 * 通知房东有新的看房预约
	 */
	public void smsToLessorHaveReservation(String userName, int authCode, String contactNum, Integer reservationNumber) {
		// Sent to contactNum. The number and code are joined by string concatenation, so a null
		// reservationNumber prints as "null".
		SmsGateway.send(contactNum, userName + "预约看您的房子，预约编号" + reservationNumber + "，验证码" + authCode + "。");
	}

	/**
	 * 通知租客预约已被接受
	 */
	public void smsToLenderByReservation(String lessorPhone, String lenderPhone) {
		// Goes to the tenant's phone and carries the landlord's number.
		SmsGateway.send(lenderPhone, "房东已接受您的看房预约，房东电话" + lessorPhone + "。");
	}

	/**
	 * 通知房东租客的电话
	 */
	public void smsToLessorByReservation(String lenderPhone, String lessorPhone) {
		// The reverse of the message above: the landlord's phone receives the tenant's number.
		SmsGateway.send(lessorPhone, "您已接受看房预约，租客电话" + lenderPhone + "。");
	}
}
