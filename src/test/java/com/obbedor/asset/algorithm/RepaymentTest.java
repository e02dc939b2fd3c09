/*
 * Exercises AssetAlgorithm's amortising schedules: equal instalments (DEBX) and equal principal
 * (DEBJ) built from the fixture mortgage. It covers prepayment plans, rate changes inside the
 * term, writing the schedule into the asset's return and interest lists, and reading it back. It
 * also checks the per-period instalment and accrual arithmetic. Schedules are compared through
 * row, which joins cycle, period, pay date, principal, interest, total and outstanding into one
 * string. The mortgage figures fit 12000 over twelve monthly periods with 60.00 first-month
 * interest, that is 0.5% a month. The arithmetic tests use a 1000 loan at 1% a period.
 */
package com.obbedor.asset.algorithm;

import com.obbedor.Constant;
import com.obbedor.abss.entity.asset.Assetbasicinfo;
import com.obbedor.abss.entity.asset.Assetinterestschedule;
import com.obbedor.abss.entity.asset.Assetreturnschedule;
import com.obbedor.abss.entity.asset.Lnsacctrpyplan;
import com.obbedor.asset.dto.MortgageLoanRepaymentWrapper;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import static com.obbedor.asset.algorithm.Fixtures.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Jobs 9 to 13: equal-instalment and equal-principal repayment, rate changes, writing the
 * schedule into the asset, and the payment arithmetic.
 */
public class RepaymentTest {
	private final AssetAlgorithm algorithm = new AssetAlgorithm();

	/** "cycle start..end pay principal interest total outstanding" of one row. */
	private static String row(MortgageLoanRepaymentWrapper w) {
		return w.getCycle() + " " + s(w.getStartdate()) + ".." + s(w.getEnddate()) + " " + s(w.getPaydate()) + " "
				+ w.getPayamountp() + " " + w.getPayamounti() + " " + w.getPayamounttotal() + " " + w.getOutstandingp();
	}

	/**
	 * Summing principal checks that a schedule repays exactly the amount lent, whatever rounding
	 * the last row absorbs.
	 */
	private static BigDecimal principal(List<MortgageLoanRepaymentWrapper> rows) {
		BigDecimal sum = BigDecimal.ZERO;
		for (MortgageLoanRepaymentWrapper w : rows)
			sum = sum.add(w.getPayamountp());
		return sum;
	}

	/** A prepayment made on the day it is owed, at the start of a period. */
	private static Lnsacctrpyplan plan(String start, String amount) {
		// Setting the interest, owed and term dates to one day makes the prepayment immediate; the
		// deferred test below moves only the term date.
		Lnsacctrpyplan plan = new Lnsacctrpyplan();
		plan.setRepayintbdate(d(start));
		plan.setRepayownedate(d(start));
		plan.setTermretdate(d(start));
		plan.setPayamount(bd(amount));
		return plan;
	}

	@Test
	public void fixedRepaymentPaysEqualInstalmentsAndTheLastPeriodTakesTheRest() {
		List<MortgageLoanRepaymentWrapper> rows = algorithm.fixedRepayment(mortgage("DEBX"), holidays());
		assertEquals(12, rows.size());
		// Every row pays the same 1032.80. Row 1 interest is 12000 × 0.5% = 60.00, and its
		// principal is the rest, 972.80.
		assertEquals("1 2021-01-15..2021-02-15 2021-02-15 972.80 60.00 1032.80 11027.20", row(rows.get(0)));
		// The rounding left over lands in the last row, whose 1027.65 principal brings the balance
		// to exactly 0.00.
		assertEquals("12 2021-12-15..2022-01-15 2022-01-15 1027.65 5.15 1032.80 0.00", row(rows.get(11)));
		assertAmount("12000", principal(rows));
		// The running total on the last row is 12 × 1032.80 = 12393.60.
		assertAmount("12393.60", rows.get(11).getTotalrepayment());
	}

	@Test
	public void fixedRepaymentByInterestTakesInterestFromTheOutstandingPrincipal() {
		List<MortgageLoanRepaymentWrapper> rows = algorithm.fixedRepayment(mortgage("DEBX"), holidays(), Constant.NUM_2, null);
		// In this mode interest is charged on the balance before the row: 9066.99 × 0.5% = 45.33,
		// leaving 987.47 of principal. The last row splits 1027.64 and 5.16, one cent apart from
		// the default mode.
		assertEquals("4 2021-04-15..2021-05-15 2021-05-15 987.47 45.33 1032.80 8079.52", row(rows.get(3)));
		assertEquals("12 2021-12-15..2022-01-15 2022-01-15 1027.64 5.16 1032.80 0.00", row(rows.get(11)));
		assertAmount("12000", principal(rows));
	}

	@Test
	public void fixedRepaymentWithAPrepaymentAtTheStartReschedulesTheRest() {
		Assetbasicinfo asset = mortgage("DEBX");
		List<MortgageLoanRepaymentWrapper> rows = algorithm.fixedRepayment(asset,
				Arrays.asList(plan("2021-01-15", "2000")), holidays(), Constant.NUM_1);
		// The prepayment is written back into the asset, so its finance amount drops from 12000 to
		// 10000 and the instalment is recomputed on that.
		assertAmount("10000", asset.getFinanceamount());
		assertAmount("860.66", rows.get(0).getPayamounttotal());
		assertAmount("10000", principal(rows));
	}

	@Test
	public void hsScheduleNumbersTheCyclesOfTheEqualInstalments() {
		Assetbasicinfo asset = mortgage("DEBX");
		// A data date inside the term does not shorten this schedule: all 12 cycles come back,
		// numbered from 1, with the same figures as the by-interest mode.
		asset.setDatadate(d("2021-03-01"));
		List<MortgageLoanRepaymentWrapper> rows = algorithm.toMortgateLoanRepaymentScheduleHS(asset, holidays(),
				asset.assetyieldcurveList, Constant.NUM_2);
		assertEquals(12, rows.size());
		assertEquals("1 2021-01-15..2021-02-15 2021-02-15 972.80 60.00 1032.80 11027.20", row(rows.get(0)));
		assertEquals("12 2021-12-15..2022-01-15 2022-01-15 1027.64 5.16 1032.80 0.00", row(rows.get(11)));
		// the asset handed in is not changed
		assertNull(asset.assetbasicinrepay.getInitvdate());
		// a type that is neither DEBX nor DEBJ has no instalments
		assertEquals(0, algorithm.toMortgateLoanRepaymentScheduleHS(mortgage("FXFB"), holidays(), asset.assetyieldcurveList, Constant.NUM_2).size());
	}

	@Test
	public void averageRepaymentPaysEqualPrincipalAndInterestOnTheOutstanding() {
		List<MortgageLoanRepaymentWrapper> rows = algorithm.averageRepayment(mortgage("DEBJ"), holidays());
		// Principal is 12000 / 12 = 1000 in each row. Interest is the balance before the row at
		// 0.5%: 60.00 first, and 5.00 on the last 1000.
		assertEquals("1 2021-01-15..2021-02-15 2021-02-15 1000.00 60.00 1060.00 11000.00", row(rows.get(0)));
		assertEquals("12 2021-12-15..2022-01-15 2022-01-15 1000.00 5.00 1005.00 0.00", row(rows.get(11)));
	}

	@Test
	public void averageRepaymentSpreadsWhatIsLeftAfterAPrepaymentOverTheRemainingPeriods() {
		List<MortgageLoanRepaymentWrapper> rows = algorithm.averageRepayment(mortgage("DEBJ"),
				Arrays.asList(plan("2021-04-15", "3000")), holidays());
		// Before row 4 the balance is 9000, and the 3000 prepaid at its start leaves 6000. That is
		// spread over nine periods as 666.67, with 6000 × 0.5% = 30.00 interest.
		assertEquals("4 2021-04-15..2021-05-15 2021-05-15 666.67 30.00 696.67 5333.33", row(rows.get(3)));
		// The last row takes the rounding, 6000 − 8 × 666.67 = 666.64, with about 3.33 of interest
		// on it.
		assertEquals("12 2021-12-15..2022-01-15 2022-01-15 666.64 3.33 669.97 0.00", row(rows.get(11)));
	}

	@Test
	public void aDeferredPrepaymentIsSpreadOverThePeriodsLeftAndEndsWithTheCall() {
		Lnsacctrpyplan deferred = plan("2021-04-15", "3000");
		deferred.setTermretdate(d("2021-05-15"));
		List<MortgageLoanRepaymentWrapper> rows = algorithm.averageRepayment(mortgage("DEBJ"), Arrays.asList(deferred), holidays());
		// Row 4 still runs on 9000: 45.00 interest and 1000 principal. The 3000 comes off at the
		// 2021-05-15 term date, so row 5 starts from 5000 and pays 5000 / 8 = 625.00 over the
		// eight periods left.
		assertEquals("4 2021-04-15..2021-05-15 2021-05-15 1000.00 45.00 1045.00 8000.00", row(rows.get(3)));
		assertEquals("5 2021-05-15..2021-06-15 2021-06-15 625.00 25.00 650.00 4375.00", row(rows.get(4)));
		// 3.13 is 625 × 0.5% = 3.125 rounded up.
		assertEquals("12 2021-12-15..2022-01-15 2022-01-15 625.00 3.13 628.13 0.00", row(rows.get(11)));
		// deferred from the last period, it does not reach the next loan
		deferred = plan("2021-12-15", "500");
		deferred.setTermretdate(d("2022-01-15"));
		algorithm.averageRepayment(mortgage("DEBJ"), Arrays.asList(deferred), holidays());
		// A later call without plans on the same instance still starts from the full 12000
		// balance.
		assertEquals("1 2021-01-15..2021-02-15 2021-02-15 1000.00 60.00 1060.00 11000.00",
				row(algorithm.averageRepayment(mortgage("DEBJ"), holidays()).get(0)));
	}

	@Test
	public void repaymentIsSplitWhereTheRateChanges() {
		Assetbasicinfo asset = mortgage("DEBX");
		List<MortgageLoanRepaymentWrapper> rows = algorithm.toMortgateLoanRepaymentSchedule(asset, holidays(),
				rates(rate("2021-01-15", "0.06"), rate("2021-07-01", "0.12")));
		assertEquals(12, rows.size());
		// Row 5 falls before the change and still pays the original 1032.80, with 8079.52 × 0.5% =
		// 40.40 interest.
		assertEquals("5 2021-05-15..2021-06-15 2021-06-15 992.40 40.40 1032.80 7087.12", row(rows.get(4)));
		// the period in which the rate changes starts the new instalment on the balance left
		assertEquals("6 2021-06-15..2021-07-15 2021-07-15 982.48 70.87 1053.35 6104.64", row(rows.get(5)));
		// Row 6 interest is 7087.12 × 1% = 70.87, the 12% rate over the whole
		// 2021-06-15..2021-07-15 period although the change date is 2021-07-01. The new 1053.35
		// then holds to the end.
		assertEquals("12 2021-12-15..2022-01-15 2022-01-15 1042.89 10.46 1053.35 0.00", row(rows.get(11)));
		assertAmount("12000", principal(rows));
		// The rate change leaves the asset's finance amount at 12000, unlike the prepayment above.
		assertAmount("12000", asset.getFinanceamount());
	}

	@Test
	public void equalPrincipalIsSplitWhereTheRateChangesToo() {
		List<MortgageLoanRepaymentWrapper> rows = algorithm.toMortgateLoanRepaymentSchedule(mortgage("DEBJ"), holidays(),
				rates(rate("2021-01-15", "0.06"), rate("2021-07-01", "0.12")));
		// Principal stays 1000 and only interest follows the rate: 8000 × 0.5% = 40.00 in row 5,
		// and 7000 × 1% = 70.00 in row 6.
		assertEquals("5 2021-05-15..2021-06-15 2021-06-15 1000.00 40.00 1040.00 7000.00", row(rows.get(4)));
		assertEquals("6 2021-06-15..2021-07-15 2021-07-15 1000.00 70.00 1070.00 6000.00", row(rows.get(5)));
	}

	@Test
	public void repaymentWithPlansAndFromTheDataDate() {
		Assetbasicinfo asset = mortgage("DEBX");
		// Null plans with mode NUM_2 give the same last row as fixedRepayment by interest.
		List<MortgageLoanRepaymentWrapper> rows = algorithm.toMortgateLoanRepaymentSchedule(asset, null, holidays(),
				asset.assetyieldcurveList, Constant.NUM_2, null);
		assertEquals("12 2021-12-15..2022-01-15 2022-01-15 1027.64 5.16 1032.80 0.00", row(rows.get(11)));

		// from the data date, on the principal balance, first due on the pay day of that month
		asset.setDatadate(d("2021-07-10"));
		asset.assetbasicinrepay.setPrincipalbal(bd("6000"));
		// The PL variant restarts on the 6000 principal balance from the data date and gives seven
		// rows. The first is a short 2021-07-10..2021-07-15 period that still charges 6000 × 0.5%
		// = 30.00.
		rows = new AssetAlgorithm().toMortgateLoanRepaymentSchedulePL(asset, null, holidays(), asset.assetyieldcurveList, Constant.NUM_2);
		assertEquals(7, rows.size());
		assertEquals("1 2021-07-10..2021-07-15 2021-07-15 844.37 30.00 874.37 5155.63", row(rows.get(0)));
		assertEquals("7 2021-12-15..2022-01-15 2022-01-15 870.04 4.33 874.37 0.00", row(rows.get(6)));
	}

	@Test
	public void repaymentScheduleIsWrittenIntoTheAssetAndReadBack() {
		Assetbasicinfo asset = mortgage("DEBX");
		// This overload fills the asset's return and interest schedule lists with one entry per
		// period.
		algorithm.toMortgateLoanRepaymentSchedule(asset, holidays());
		assertEquals(12, asset.assetreturnscheduleList.size());
		Assetreturnschedule ret = asset.assetreturnscheduleList.get(0);
		Assetinterestschedule interest = asset.assetinterestscheduleList.get(0);
		// Generated return rows carry Long.MIN_VALUE as their id.
		assertEquals(Long.valueOf(Long.MIN_VALUE), ret.getId());
		assertEquals("2021-02-15", s(ret.getReturndate()));
		// The return row total holds only the 972.80 principal. The matching interest period holds
		// the 60.00 interest on its 12000 balance.
		assertAmount("972.80", ret.getPayamounttotal());
		assertEquals(Arrays.asList("2021-01-15..2021-02-15 2021-02-15 12000"), periods(Arrays.asList(interest)));
		assertAmount("60.00", interest.getPayamounttotal());

		// Reading back rebuilds the rows from those lists. The last outstanding prints as 0 rather
		// than 0.00, so it comes back at another scale.
		List<MortgageLoanRepaymentWrapper> rows = algorithm.toRepaymentSchedule(asset);
		assertEquals("1 2021-01-15..2021-02-15 2021-02-15 972.80 60.00 1032.80 11027.20", row(rows.get(0)));
		assertEquals("12 2021-12-15..2022-01-15 2022-01-15 1027.64 5.16 1032.80 0", row(rows.get(11)));
		assertAmount("12393.60", rows.get(11).getTotalrepayment());

		Assetbasicinfo copy = mortgage("DEBX");
		// Writing the read-back rows into a fresh asset reproduces the same interest periods and
		// stamps the return rows with the asset's code.
		algorithm.toReturnInterestSchedule(copy, rows);
		assertEquals(periods(asset.assetinterestscheduleList), periods(copy.assetinterestscheduleList));
		assertEquals("A7", copy.assetreturnscheduleList.get(11).getAssetcode());
	}

	@Test
	public void repaymentScheduleNeedsItsStagesAndOnlyAmortisingTypesFillIt() {
		Assetbasicinfo asset = mortgage("DEBX");
		// With the stage count cleared the schedule is not built, and the null return list is left
		// as it is.
		asset.assetrule1.setRstagesnumbe(null);
		asset.assetreturnscheduleList = null;
		algorithm.toMortgateLoanRepaymentSchedule(asset, holidays(), Constant.NUM_2);
		assertNull(asset.assetreturnscheduleList);
		asset = mortgage("FXFB");
		// For a type that does not amortise, the existing entry is dropped and both lists end up
		// empty.
		asset.assetreturnscheduleList.add(new Assetreturnschedule());
		algorithm.toMortgateLoanRepaymentSchedule(asset, holidays(), Constant.NUM_2);
		assertEquals(0, asset.assetreturnscheduleList.size());
		assertEquals(0, asset.assetinterestscheduleList.size());
	}

	@Test
	public void instalmentPrincipalAndAccrualArithmetic() {
		// A 1000 loan at 1% over 12 periods repays 88.85 each period. Period 1 principal is 88.85
		// − 10.00 = 78.85, and the last principal plus its 1% interest makes up the whole
		// instalment.
		assertEquals(88.85, algorithm.repaymentByPaperIr(1000, 0.01, 12), 0.005);
		assertEquals(78.85, algorithm.repaymentReturnByPaperIr(88.85, 0.01, 1, 12), 0.005);
		assertEquals(88.85, algorithm.repaymentReturnByPaperIr(88.85, 0.01, 12, 12) * 1.01, 0.005);
		// the split form prices the principal at the last rate in the period
		assertEquals(78.85, algorithm.repaymentReturnByPaperIr(88.85, 1, 12, "2021-01-01", "2021-02-01", "2021-02-01",
				new String[] { "2020-01-01", "2021-01-20" }, new double[] { 0.05, 0.01 }, "S"), 0.005);
		// 2021-01-01 to 2021-01-31 is 30 days: 30 × 0.0365 / 365 = 0.003, and 30 × 0.03 / 360 =
		// 0.0025.
		assertEquals(0.003, algorithm.accureirByPaperIr("2021-01-01", "2021-01-31", 0.0365, "365"), 1e-12);
		assertEquals(0.0025, algorithm.accureirByPaperIr("2021-01-01", "2021-01-31", 0.03, "360"), 1e-12);
	}

	@Test
	public void calcAccurePerAccruesEachRateForItsDays() {
		String[] resets = { "2021-01-01", "2021-04-01" };
		// Coupons pair with resets by index as annual rates: 1000 × (90 × 0.0365 + 91 × 0.073) /
		// 365 = 9 + 18.2 = 27.2.
		double[] coupons = { 0.0365, 0.073 };
		// 90 days at 3.65% and 91 days at 7.3% on a 365-day year
		assertAmount("27.2", algorithm.calcAccurePer("365", bd("1000"), d("2021-01-01"), d("2021-07-01"), resets, coupons)
				.setScale(6, BigDecimal.ROUND_HALF_UP));
		// A start equal to the end accrues nothing.
		assertAmount("0", algorithm.calcAccurePer("365", bd("1000"), d("2021-07-01"), d("2021-07-01"), resets, coupons));
	}

	@Test
	public void calcAccureWeighsEachPeriodRateByItsDays() {
		String[] resets = { "2021-01-01", "2021-01-20" };
		// Here the coupons are period rates weighted by days: 1000 × (5 × 0.005 + 26 × 0.006) / 31
		// = 5.84.
		double[] coupons = { 0.005, 0.006 };
		// 5 of 31 days at the old rate, 26 at the new one
		assertAmount("5.84", algorithm.calcAccure("360", bd("1000"), d("2021-01-15"), d("2021-02-15"), resets, coupons)
				.setScale(2, BigDecimal.ROUND_HALF_UP));
		// equal principal: 14 of 28 days at 6%, 14 at 12%
		Assetbasicinfo loan = mortgage("DEBJ");
		loan.assetyieldcurveList = rates(rate("2021-01-15", "0.06"), rate("2021-03-01", "0.12"));
		// Row 2 spans 28 days, half at 0.5% and half at 1% a month, so its interest is 11000 ×
		// 0.0075 = 82.50.
		assertEquals("2 2021-02-15..2021-03-15 2021-03-15 1000.00 82.50 1082.50 10000.00",
				row(algorithm.averageRepayment(loan, holidays()).get(1)));
		// after a schedule with prepayment plans, 5 of 30 days at the old rate, the rest at the new one
		Assetbasicinfo asset = mortgage("DEBX");
		algorithm.toMortgateLoanRepaymentSchedule(asset, null, holidays(), asset.assetyieldcurveList, Constant.NUM_2, null);
		// 1000 × (5 × 0.005 + 25 × 0.006) / 30 = 5.83, one cent below the 31-day figure on the
		// same dates and arrays.
		assertAmount("5.83", algorithm.calcAccure("360", bd("1000"), d("2021-01-15"), d("2021-02-15"), resets, coupons)
				.setScale(2, BigDecimal.ROUND_HALF_UP));
	}

	@Test
	public void anInstalmentIsSplitFromItsPrincipalOrFromItsInterest() {
		String[] resets = { "2021-01-01" };
		double[] coupons = { 0.01 };
		MortgageLoanRepaymentWrapper byReturn = instalment();
		// By return, the principal is the cycle-1 figure for 1000 at 1% over 12 periods, and the
		// interest is what the 88.85 total leaves: 10.00.
		algorithm.calcReturnInterestByReturn(byReturn, bd("88.85"), resets, coupons, 12);
		assertEquals("78.85 10.00", byReturn.getPayamountp() + " " + byReturn.getPayamounti());

		Assetbasicinfo asset = asset("DEBX", "2021-01-01", "2022-01-01", "1000");
		MortgageLoanRepaymentWrapper byInterest = instalment();
		// By interest, the expected 8.00 equals (1000 − 200) × 1%, and principal takes the
		// remaining 80.85 of the total.
		algorithm.calcReturnInterestByInterest(byInterest, asset, resets, coupons, bd("200"));
		assertEquals("80.85 8.00", byInterest.getPayamountp() + " " + byInterest.getPayamounti());
	}

	private static MortgageLoanRepaymentWrapper instalment() {
		// Cycle 1 over one month, with the 88.85 instalment of a 1000 loan at 1% over 12 periods.
		MortgageLoanRepaymentWrapper w = new MortgageLoanRepaymentWrapper();
		w.setCycle(1);
		w.setStartdate(d("2021-01-01"));
		w.setEnddate(d("2021-02-01"));
		w.setPayamounttotal(bd("88.85"));
		return w;
	}
}
