/*
 * Derives schedule dates as yyyy-MM-dd strings: the period boundaries between a start date and an
 * end date, and holiday shifts of a single date.
 */
package com.obbedor.algo.basicUtil;

import com.obbedor.Constant;
import com.obbedor.algo.exception.UnitException;
import com.obbedor.util.DateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 计划日期推算：周期分段和节假日调整。
 */
public class ScheduleCalculator {

	/**
	 * 未调整的周期边界：vDate 原样，再加 vDate 后第 k 个周期（yyyy-MM-dd，早于 mDate 的），最后是 mDate。
	 * 每个边界都从 vDate 推算，月末日不会漂移。
	 */
	public static List<String> CalcPeriodNoAdjustAddPaymentVF(String vDate, String mDate, int freq, String unit)
			throws UnitException, ParseException {
		if (freq <= 0)
			throw new UnitException("cycle must be positive: " + freq);
		List<String> dates = new ArrayList<String>();
		dates.add(vDate);
		Date start = DateUtil.convertStringToDate(vDate);
		Date end = DateUtil.convertStringToDate(mDate);
		// From vDate 2021-01-31 to mDate 2021-05-15, monthly, the loop adds 02-28, 03-31 and
		// 04-30, then stops at 05-31. When mDate falls on a boundary, the break keeps it from
		// being added twice.
		for (int k = 1;; k++) {
			Date next = DateUtil.addDate(start, k * freq, unit);
			if (!next.before(end))
				break;
			dates.add(DateUtils.convertDateToString(next));
		}
		dates.add(mDate);
		return dates;
	}

	/**
	 * 按规则把日期移出节假日：N（或空）不动，S 取下一工作日，P 取上一工作日，
	 * M 取下一工作日，跨月则取上一工作日。节假日列表里没有的日子都是工作日。
	 */
	public static String CalAdjustDate(String date, List<String> holidays, String rule) throws ParseException {
		// Normalised to zero-padded form because holidays are matched with List.contains, so
		// holiday strings must also be zero-padded yyyy-MM-dd.
		String day = DateUtils.convertDateToString(DateUtil.convertStringToDate(date));
		if (Constant.ASSET_INTERESTCALCRULE_S.equals(rule))
			return businessDay(day, holidays, 1);
		if (Constant.ASSET_INTERESTCALCRULE_P.equals(rule))
			return businessDay(day, holidays, -1);
		if (Constant.ASSET_INTERESTCALCRULE_M.equals(rule)) {
			String next = businessDay(day, holidays, 1);
			// With holidays 2021-04-30 and 2021-05-01, 2021-04-30 moves forward to 05-02, which is
			// in another month, so the result is 04-29.
			return next.substring(0, 7).equals(day.substring(0, 7)) ? next : businessDay(day, holidays, -1);
		}
		return day;
	}

	private static String businessDay(String day, List<String> holidays, int step) {
		while (holidays.contains(day))
			day = DateUtils.addDate(day, step);
		return day;
	}
}
