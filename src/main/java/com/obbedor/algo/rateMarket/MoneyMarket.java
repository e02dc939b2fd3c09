/*
 * Accrues interest per unit of principal over rate segments cut at reset dates. All dates are
 * compared as strings, so they must be zero-padded yyyy-MM-dd for text order to match date order.
 * resetDate must be ascending, and couponRate needs an entry for each reset date.
 */
package com.obbedor.algo.rateMarket;

import com.obbedor.algo.basicUtil.BasisDays;
import com.obbedor.algo.basicUtil.DateUtil;
import com.obbedor.algo.sec.model.AlgInterScheduleBond;

import java.util.ArrayList;
import java.util.List;

/**
 * 货币市场计息。
 */
public class MoneyMarket {

	/**
	 * 每单位本金从 issueDate 到 cDate 的应计利息。couponRate[i] 是自 resetDate[i] 起的年利率，
	 * 按重定价日切段，每段为 利率 × 天数 / 年天数；type 为 "S" 时各段相加，否则按 (1+各段) 连乘再减 1。
	 * cDate 不晚于 issueDate 或晚于 endDate 时为 0。日期均为 yyyy-MM-dd。
	 */
	public static double accureirByPaperIr(String issueDate, String endDate, String cDate,
			String[] resetDate, double[] couponRate, String basis, String type) {
		if (cDate.compareTo(issueDate) <= 0 || cDate.compareTo(endDate) > 0)
			return 0.0;
		List<AlgInterScheduleBond> segments = new ArrayList<AlgInterScheduleBond>();
		int last = resetDate.length - 1;
		// Worked example: issue 2021-01-01, end 2021-12-31, cDate 2021-07-01, resets 2021-01-01
		// and 2021-04-01 at 0.03 and 0.04, on a 360-day basis. This gives 90 days at 0.03 (0.0075)
		// and 91 days at 0.04 (about 0.010111). The result is 0.017611 for S, or about 0.017687
		// compounded.
		for (int i = 0; i < last && cDate.compareTo(resetDate[i]) > 0; i++) {
			if (issueDate.compareTo(resetDate[i + 1]) > 0 || endDate.compareTo(resetDate[i]) < 0)
				continue;
			AlgInterScheduleBond segment = new AlgInterScheduleBond();
			segment.setInterestStartDay(issueDate.compareTo(resetDate[i]) >= 0 ? issueDate : resetDate[i]);
			if (cDate.compareTo(resetDate[i + 1]) <= 0)
				segment.setInterestEndDay(cDate);
			else
				segment.setInterestEndDay(endDate.compareTo(resetDate[i + 1]) <= 0 ? endDate : resetDate[i + 1]);
			segment.setCoupon(couponRate[i]);
			segments.add(segment);
		}
		if (resetDate[last].compareTo(cDate) < 0) {
			AlgInterScheduleBond segment = new AlgInterScheduleBond();
			// With a single reset date, or when issueDate falls after every reset date, no earlier
			// segment exists and accrual starts at issueDate.
			segment.setInterestStartDay(segments.isEmpty() ? issueDate : resetDate[last]);
			segment.setInterestEndDay(cDate);
			segment.setCoupon(couponRate[last]);
			segments.add(segment);
		}
		double yearDays = BasisDays.calBasisDays(basis);
		double sum = 0.0;
		double product = 1.0;
		for (AlgInterScheduleBond segment : segments) {
			double accrue = segment.getCoupon()
					* DateUtil.getBetweenDayNumber(segment.getInterestStartDay(), segment.getInterestEndDay()) / yearDays;
			sum += accrue;
			product *= 1 + accrue;
		}
		return "S".equals(type) ? sum : product - 1;
	}
}
