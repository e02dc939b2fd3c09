package com.obbedor.algo.basicUtil;

import com.obbedor.algo.exception.UnitException;
import com.obbedor.util.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 计算用日期工具：解析失败抛 ParseException，周期单位只认 D、M、Y。日期运算交给 DateUtils。
 */
public class DateUtil {

	/**
	 * 解析 "yyyy-MM-dd"，月日可不补零。
	 */
	public static Date convertStringToDate(String date) throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		format.setLenient(false);
		return format.parse(date);
	}

	public static int getBetweenDayNumber(String date1, String date2) {
		return DateUtils.getBetweenDayNumber(date1, date2);
	}

	public static String addDate(String date, int number, String unit) throws ParseException, UnitException {
		return DateUtils.convertDateToString(addDate(convertStringToDate(date), number, unit));
	}

	public static Date addDate(Date date, int number, String unit) throws ParseException, UnitException {
		if (!"D".equals(unit) && !"M".equals(unit) && !"Y".equals(unit))
			throw new UnitException("unknown cycle unit: " + unit);
		return DateUtils.addDate(date, number, unit);
	}

	public static int compareDate(String date1, String date2) {
		return DateUtils.CompareDate(date1, date2);
	}
}
