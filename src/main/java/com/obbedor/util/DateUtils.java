/*
 * Date helpers shared by the schedule code. Parsing goes through DateUtil.convertStringToDate,
 * which in turn calls back here for arithmetic. Dates built here are set at local midnight in the
 * system default time zone. Comparisons and differences go through LocalDate, so the time of day
 * never counts.
 */
package com.obbedor.util;

import com.obbedor.algo.basicUtil.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;

/**
 * 日期工具：日期与 "yyyy-MM-dd" 字符串互转，按日比较，按日、月、年加减，计算间隔。
 * 字符串可不补零，如 "2021-5-1"。
 */
public class DateUtils {

	public static String convertDateToString(Date date) {
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe; the
		// output is always zero-padded.
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}

	/**
	 * 不是日期的文本返回 null。
	 */
	public static Date convertStringToDate(String date) {
		try {
			return DateUtil.convertStringToDate(date);
		} catch (ParseException e) {
			// Unlike getYear, getMonth and getDay, which let the ParseException through.
			return null;
		}
	}

	public static int getYear(String date) throws ParseException {
		return toLocalDate(DateUtil.convertStringToDate(date)).getYear();
	}

	public static int getMonth(String date) throws ParseException {
		return toLocalDate(DateUtil.convertStringToDate(date)).getMonthValue();
	}

	public static int getDay(String date) throws ParseException {
		return toLocalDate(DateUtil.convertStringToDate(date)).getDayOfMonth();
	}

	/**
	 * 第一个日期晚于、等于、早于第二个日期时分别返回 1、0、-1；按日比较，null 早于任何日期。
	 */
	public static int CompareDate(Date date1, Date date2) {
		if (date1 == null || date2 == null)
			return date1 == date2 ? 0 : (date1 == null ? -1 : 1);
		// Integer.signum folds whatever signed int LocalDate.compareTo returns into -1, 0 or 1.
		return Integer.signum(toLocalDate(date1).compareTo(toLocalDate(date2)));
	}

	public static int CompareDate(String date1, String date2) {
		return CompareDate(convertStringToDate(date1), convertStringToDate(date2));
	}

	public static String addDate(String date, int days) {
		return convertDateToString(addDate(convertStringToDate(date), days));
	}

	public static Date addDate(Date date, int days) {
		return addDate(date, days, "D");
	}

	/**
	 * 按单位 D（日）、M（月）、Y（年）加减；月、年遇月末取当月最后一天。其他单位原样返回。
	 */
	public static Date addDate(Date date, int number, String unit) {
		// plusMonths and plusYears clamp to month end: 2021-01-31 plus one M is 2021-02-28, and
		// 2020-02-29 plus one Y is 2021-02-28. An unknown unit keeps the day but still drops the
		// time of day.
		LocalDate day = toLocalDate(date);
		if ("D".equals(unit))
			day = day.plusDays(number);
		else if ("M".equals(unit))
			day = day.plusMonths(number);
		else if ("Y".equals(unit))
			day = day.plusYears(number);
		return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
	}

	public static String addMonthDate(String date, int months) {
		return convertDateToString(addMonthDate(convertStringToDate(date), months));
	}

	public static Date addMonthDate(Date date, int months) {
		return addDate(date, months, "M");
	}

	public static Date addYear(Date date, int years) {
		return addDate(date, years, "Y");
	}

	/**
	 * 两个日期相隔的天数，不分先后。
	 */
	public static int getBetweenDayNumber(String date1, String date2) {
		// Text that does not parse turns into null here and then fails with NullPointerException
		// in toLocalDate.
		return getBetweenDayNumber(convertStringToDate(date1), convertStringToDate(date2));
	}

	public static int getBetweenDayNumber(Date date1, Date date2) {
		return (int) Math.abs(ChronoUnit.DAYS.between(toLocalDate(date1), toLocalDate(date2)));
	}

	/**
	 * 两个日期相隔的月数，只看年月、不分先后，如 2021-03-22 到 2022-01-20 为 10。
	 */
	public static int getBetweenMountNumber(Date date1, Date date2) {
		LocalDate day1 = toLocalDate(date1);
		LocalDate day2 = toLocalDate(date2);
		return Math.abs((day1.getYear() - day2.getYear()) * 12 + day1.getMonthValue() - day2.getMonthValue());
	}

	// 经 java.sql.Date 取本地日期，数据库读出的 java.sql.Date 也适用
	private static LocalDate toLocalDate(Date date) {
		// java.util.Date has no toLocalDate, but java.sql.Date's version reads the local fields in
		// the default time zone, which matches how addDate builds its results.
		return new java.sql.Date(date.getTime()).toLocalDate();
	}
}
