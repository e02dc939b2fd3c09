/*
 * Strict date parsing and unit-checked date shifting for the algorithms. It calls DateUtils for
 * the arithmetic, while DateUtils calls back here for parsing.
 */
package com.obbedor.algo.basicUtil;

import com.obbedor.algo.exception.UnitException;
import com.obbedor.util.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 计算用日期工具：解析失败抛 ParseException，周期单位只认 D、M、Y。日期运算交给 DateUtils。
 */
public class DateUtil {

	/**
	 * 解析 "yyyy-MM-dd"，月日可不补零；日超过当月天数时取当月最后一天，如 "2023-2-30" 为 2023-02-28。
	 */
	public static Date convertStringToDate(String date) throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// Non-lenient, so an impossible date such as month 13 fails instead of rolling into the
		// next year.
		format.setLenient(false);
		try {
			return format.parse(date);
		} catch (ParseException e) {
			// matches() needs the whole text to fit, so only days 29 to 31 get the month-end
			// fallback. For example, 2024-2-30 becomes 2024-02-29 and 2021-4-31 becomes
			// 2021-04-30, while day 32 rethrows.
			Matcher monthEnd = Pattern.compile("(\\d+-\\d+)-(29|30|31)").matcher(date);
			if (!monthEnd.matches())
				throw e;
			// 下月一日的前一天
			return DateUtils.addDate(DateUtils.addMonthDate(format.parse(monthEnd.group(1) + "-1"), 1), -1);
		}
	}

	public static int getBetweenDayNumber(String date1, String date2) {
		return DateUtils.getBetweenDayNumber(date1, date2);
	}

	public static String addDate(String date, int number, String unit) throws ParseException, UnitException {
		return DateUtils.convertDateToString(addDate(convertStringToDate(date), number, unit));
	}

	public static Date addDate(Date date, int number, String unit) throws ParseException, UnitException {
		// Checked here because DateUtils.addDate returns other units unshifted instead of failing.
		if (!"D".equals(unit) && !"M".equals(unit) && !"Y".equals(unit))
			throw new UnitException("unknown cycle unit: " + unit);
		return DateUtils.addDate(date, number, unit);
	}

	public static int compareDate(String date1, String date2) {
		return DateUtils.CompareDate(date1, date2);
	}
}
