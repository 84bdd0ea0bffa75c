/*
 * Stand-in for the maker's Mongo helper library (com.bb.mongo), which no registry serves: date
 * conversions between Date, pattern strings and milliseconds.
 */
package com.bb.mongo.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

public class DateFormat {

	/**
	 * The date cut to what the pattern holds, in milliseconds.
	 */
	public static Long dateToLong(Date date, String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		return parse(format, format.format(date));
	}

	public static String longToStr(Long time, String pattern) {
		return time == null ? null : new SimpleDateFormat(pattern).format(new Date(time));
	}

	/**
	 * Null for a null or blank string.
	 */
	public static Long stringToLong(String str, String pattern) {
		return StringUtils.isBlank(str) ? null : parse(new SimpleDateFormat(pattern), str);
	}

	/**
	 * Whole years from the birthday up to today; null for null.
	 */
	public static Integer birthdayToAge(Long birthday) {
		if (birthday == null) {
			return null;
		}
		Calendar born = Calendar.getInstance();
		born.setTimeInMillis(birthday);
		Calendar now = Calendar.getInstance();
		int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
		born.set(Calendar.YEAR, now.get(Calendar.YEAR));
		if (now.before(born)) {
			age--;
		}
		return age;
	}

	private static Long parse(SimpleDateFormat format, String str) {
		try {
			return format.parse(str).getTime();
		} catch (ParseException e) {
			throw new IllegalArgumentException(str, e);
		}
	}
}
