/*
 * Parses and formats date text with SimpleDateFormat in the China locale, with a new formatter for
 * each call. format gives a weekday character, formatNow the current time, and reformat converts a
 * date between two patterns.
 */
package com.melnozo.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text helpers. A date that does not match its pattern gives an empty string.
 */
public class DateUtils {

	/**
	 * Indexed by Calendar.DAY_OF_WEEK minus one. Sunday is 1 and maps to the first character;
	 * Saturday is 7 and maps to the last.
	 */
	private static final String WEEK_DAYS = "日一二三四五六";

	/**
	 * The day of the week of the date as its Chinese numeral, e.g. "2024-05-01 19:30" gives "三".
	 */
	public static String format(String date, String pattern) {
		try {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(date));
			return String.valueOf(WEEK_DAYS.charAt(calendar.get(Calendar.DAY_OF_WEEK) - 1));
		} catch (ParseException e) {
			return "";
		}
	}

	public static String formatNow(String pattern) {
		// Formats the device's current time in the default time zone.
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
	}

	/**
	 * The date rewritten from one pattern into another, e.g. "2024-05-01 19:30" from
	 * "yyyy-MM-dd HH:mm" to "HH:mm" gives "19:30".
	 */
	public static String reformat(String date, String fromPattern, String toPattern) {
		try {
			Date parsed = new SimpleDateFormat(fromPattern, Locale.CHINA).parse(date);
			return new SimpleDateFormat(toPattern, Locale.CHINA).format(parsed);
		} catch (ParseException e) {
			return "";
		}
	}
}
