/*
 * Checks AssetAlgorithm's lease, receivables and BT project schedules and its whole-asset entry
 * points. Inputs come from Fixtures, and the resulting rows are flattened into strings so that
 * each expectation is a single list comparison. The schedule helper lists return rows before
 * interest rows, so an index past the return count addresses an interest row. JUnit makes a new
 * test instance for each test method, so the algorithm field is fresh for each test. Batch
 * variants run on a second new AssetAlgorithm, and their rows are compared with the single-asset
 * result. Expected figures follow from the rule fields set in publicLoan, bankLoan, btProject,
 * card and the Fixtures mortgage.
 */
package com.obbedor.asset.algorithm;

import com.obbedor.Constant;
import com.obbedor.abss.entity.asset.Assetbasicinfo;
import com.obbedor.abss.entity.asset.Assetbasicinrepay;
import com.obbedor.abss.entity.asset.Assetinterestschedule;
import com.obbedor.abss.entity.asset.Assetreturnschedule;
import com.obbedor.abss.entity.asset.Assetrule1;
import com.obbedor.abss.entity.asset.Assetrule2;
import com.obbedor.asset.dto.MortgageLoanRepaymentWrapper;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import static com.obbedor.asset.algorithm.Fixtures.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Jobs 16 to 18: lease, receivables and BT project schedules, and scheduling whole assets by
 * main type and pay type.
 */
public class AssetScheduleTest {
	private final AssetAlgorithm algorithm = new AssetAlgorithm();

	/** "pay principal" of each return row, then "start..end pay base interest" of each interest row. */
	private static List<String> schedule(Assetbasicinfo asset) {
		List<String> rows = new ArrayList<String>();
		for (Assetreturnschedule ret : asset.assetreturnscheduleList)
			rows.add(s(ret.getPaydate()) + " " + ret.getPayamounttotal());
		// Interest rows are printed through Fixtures.periods and then suffixed, by index, with
		// their pay amount. Both lists of the asset must therefore be non-null, or the for-each
		// throws a NullPointerException.
		List<String> periods = periods(asset.assetinterestscheduleList);
		for (int i = 0; i < periods.size(); i++)
			rows.add(periods.get(i) + " " + asset.assetinterestscheduleList.get(i).getPayamounttotal());
		return rows;
	}

	/**
	 * Builds a given interest row with its pay date and base set and a pay amount of zero. It has
	 * no start or end date, which the lease schedule is expected to fill in.
	 */
	private static Assetinterestschedule payment(String paydate, String amount) {
		Assetinterestschedule interest = new Assetinterestschedule();
		interest.setPaydate(d(paydate));
		interest.setBasenominal(bd(amount));
		interest.setPayamounttotal(bd("0"));
		return interest;
	}

	@Test
	public void leaseAndReceivablesSchedulesAreCompletedFromTheGivenRows() {
		// A 900 lease is given two rows of 500 and 400. The expected return rows copy each pay
		// date and base. The interest rows chain their start dates from the value date 2021-01-10
		// through the previous pay date, and their pay amounts stay 0.
		Assetbasicinfo lease = asset("FXFB", "2021-01-10", "2021-07-10", "900");
		lease.assetinterestscheduleList = new ArrayList<Assetinterestschedule>(Arrays.asList(payment("2021-04-10", "500"),
				payment("2021-07-10", "400")));
		algorithm.toReturnInterestScheduleLease(lease);
		assertEquals(Arrays.asList("2021-04-10 500", "2021-07-10 400", "2021-01-10..2021-04-10 2021-04-10 500 0",
				"2021-04-10..2021-07-10 2021-07-10 400 0"), schedule(lease));
		// The code A7 that Fixtures.asset sets is expected on the interest rows as well.
		assertEquals("A7", lease.assetinterestscheduleList.get(1).getAssetcode());

		Assetbasicinfo receivable = asset("FXFB", "2021-01-10", "2021-07-10", "900");
		Assetreturnschedule ret = new Assetreturnschedule();
		ret.setPaydate(d("2021-07-10"));
		ret.setPayamounttotal(bd("900"));
		receivable.assetreturnscheduleList.add(ret);
		// From one return row of 900, the receivables schedule is expected to stamp the asset id 7
		// on that row and to derive a single interest period over the whole term.
		algorithm.toReturnInterestScheduleReceivables(receivable);
		assertEquals(Long.valueOf(7L), ret.getAssetid());
		assertEquals(Arrays.asList("2021-07-10 900", "2021-01-10..2021-07-10 2021-07-10 900 0"), schedule(receivable));
	}

	/**
	 * Four 3-month stages from the first pay day 2021-03-15, with a balance of 10000 against a
	 * finance amount of 120000. The one-level type passed in selects which of the two repayment
	 * forms the test expects.
	 */
	private static Assetbasicinfo btProject(String oneleveltype) {
		Assetbasicinfo asset = asset("DEBX", "2021-01-01", "2021-12-15", "120000");
		asset.setOneleveltype(oneleveltype);
		asset.assetbasicinrepay.setPrincipalbal(bd("10000"));
		asset.assetrule1.setRstagesnumbe(4);
		asset.assetrule1.setRstagescyclenumber(3);
		asset.assetrule1.setRstagescycleunit("M");
		asset.assetrule1.setPayday(d("2021-03-15"));
		return asset;
	}

	/**
	 * Each wrapper row prints as start..pay principal interest total, with the BigDecimal scales
	 * left as computed, so the expectations also pin each scale.
	 */
	private static List<String> bt(List<MortgageLoanRepaymentWrapper> rows) {
		List<String> list = new ArrayList<String>();
		for (MortgageLoanRepaymentWrapper w : rows)
			list.add(s(w.getStartdate()) + ".." + s(w.getPaydate()) + " " + w.getPayamountp() + " " + w.getPayamounti() + " "
					+ w.getPayamounttotal());
		return list;
	}

	/**
	 * In the second case principal is 10000 / 4 = 2500 a row. Interest is the balance before the
	 * row times the rate at its pay date: 10000 × 0.005 = 50, 7500 × 0.005 = 37.5, 5000 × 0.006 =
	 * 30 and 2500 × 0.006 = 15.
	 */
	@Test
	public void btProjectPaysEachPeriodAtTheRateInForceOnItsPayDate() {
		// Type 1 rows pay principal only. The rate list, given newest first, moves from 0.005 to
		// 0.006 on 2021-07-01, so the rows paid on 2021-09-15 and 2021-12-15 rise from 2400 to
		// 2880, the 6 to 5 ratio of the rates.
		assertEquals(Arrays.asList("2021-01-01..2021-03-15 2400.0000 0 2400.0000", "2021-03-16..2021-06-15 2400.0000 0 2400.0000",
				"2021-06-16..2021-09-15 2880.0000 0 2880.0000", "2021-09-16..2021-12-15 2880.0000 0 2880.0000"),
				bt(algorithm.toMortgateLoanRepaymentBtSchedule(btProject("1"),
						rates(rate("2021-07-01", "0.006"), rate("2021-01-01", "0.005")))));
		// other projects repay equal principal with interest on the balance
		assertEquals(Arrays.asList("2021-01-01..2021-03-15 2500.0000 50.000 2550.0000", "2021-03-16..2021-06-15 2500.0000 37.5000000 2537.5000000",
				"2021-06-16..2021-09-15 2500.0000 30.0000000 2530.0000000", "2021-09-16..2021-12-15 2500.0000 15.0000000 2515.0000000"),
				bt(algorithm.toMortgateLoanRepaymentBtSchedule(btProject("2"),
						rates(rate("2021-01-01", "0.005"), rate("2021-07-01", "0.006")))));
	}

	@Test
	public void btProjectWithoutARateOnAPayDateHasNoSchedule() {
		// The first pay date 2021-03-15 falls before the only rate, effective 2021-04-01, so no
		// rate is in force and the whole schedule is expected to be null.
		assertNull(algorithm.toMortgateLoanRepaymentBtSchedule(btProject("1"), rates(rate("2021-04-01", "0.005"))));
		MortgageLoanRepaymentWrapper row = new MortgageLoanRepaymentWrapper();
		row.setPaydate(d("2021-06-30"));
		assertAmount("0.005", algorithm.getAssetyieldcurve(rates(rate("2021-04-01", "0.005")), row));
		// The expected pick is the latest rate effective on or before the row's pay date. For
		// 2021-06-30 that is 0.004 from 2021-01-01, not 0.005 from 2021-07-01.
		assertAmount("0.004", algorithm.getAssetyieldcurve(rates(rate("2021-01-01", "0.004"), rate("2021-07-01", "0.005")), row));
		row.setPaydate(d("2020-12-31"));
		// A pay date before every effective date finds no rate.
		assertNull(algorithm.getAssetyieldcurve(rates(rate("2021-01-01", "0.004"), rate("2021-07-01", "0.005")), row));
	}

	/** 1000 at a fixed 3.65% on 365 days, interest every 3 months, principal at maturity. */
	private static Assetbasicinfo publicLoan() {
		Assetbasicinfo asset = asset("FXFB", "2021-01-01", "2021-12-31", "1000");
		Assetrule1 rule = asset.assetrule1;
		rule.setRatetype("FI");
		rule.setInitialrate(bd("0.0365"));
		rule.setRateadjustingway("BT");
		rule.setBasis("365");
		rule.setInterestrepayway("ZQ");
		rule.setInterestcyclenumber(3);
		rule.setInterestcycleunit("M");
		rule.setReturncycleunit("T");
		// With no return rows given, scheduling is expected to build them. Under return unit T
		// this is one row of the full 1000 at maturity, 2021-12-31.
		asset.assetreturnscheduleList = null;
		return asset;
	}

	/**
	 * Pay amounts are rounded to four places HALF_UP and keyed by period end, so the comparison
	 * does not depend on the scale the computation leaves.
	 */
	private static List<String> rounded(Assetbasicinfo asset) {
		List<String> rows = new ArrayList<String>();
		for (Assetinterestschedule interest : asset.assetinterestscheduleList)
			rows.add(s(interest.getEnddate()) + " " + interest.getPayamounttotal().setScale(4, RoundingMode.HALF_UP));
		return rows;
	}

	@Test
	public void schedulePublicFillsReturnsInterestAndRatesThenPricesEachPeriod() {
		Assetbasicinfo asset = publicLoan();
		algorithm.scheduleAssetbasicinfo(asset, holidays(), benches(), Constant.ASSET_ASSETMAINTYPE_THEPUBLIC);
		assertEquals(Arrays.asList("2021-12-31 1000"), schedule(asset).subList(0, 1));
		// At 0.0365 on a 365-day basis, 1000 earns 0.1 a day. Periods of 90, 91, 92 and 91 days
		// therefore give 9.0, 9.1, 9.2 and 9.1.
		assertEquals(Arrays.asList("2021-04-01 9.0000", "2021-07-01 9.1000", "2021-10-01 9.2000", "2021-12-31 9.1000"), rounded(asset));
		// The fixed rate is expected as a single curve row on the value date.
		assertEquals(Arrays.asList("2021-01-01 0.0365"), rows(asset.assetyieldcurveList));
	}

	@Test
	public void aPublicLoanOutsideTheBankReturnsItsPrincipalBalance() {
		Assetbasicinfo asset = publicLoan();
		asset.assetbasicinrepay.setPrincipalbal(bd("800"));
		asset.assetbasicinrepay.setInitvdate(d("2021-01-01"));
		// Outside the bank (last argument false), the single return row carries the principal
		// balance of 800, not the finance amount of 1000.
		algorithm.schedulePublicOrRetail(asset, holidays(), benches(), Constant.NUM_2, false);
		assertEquals("2021-12-31 800", schedule(asset).get(0));
	}

	@Test
	public void theBankSchedulesAPublicLoanFromItsLastPayDate() throws Exception {
		Assetbasicinfo asset = publicLoan();
		asset.assetbasicinrepay.setPrincipalbal(bd("600"));
		// On 2021-05-20 the expected initvdate is 2021-04-01, and the finance amount is reset to
		// the 600 balance. The first interest row ends 2021-04-01 with 5.4, which is 90 days of
		// 600 at 0.06 a day.
		algorithm.scheduleRetailBank(asset, holidays(), benches(), d("2021-05-20"), Constant.NUM_2);
		assertEquals("2021-04-01", s(asset.assetbasicinrepay.getInitvdate()));
		assertAmount("600", asset.getFinanceamount());
		assertEquals("2021-12-31 600", schedule(asset).get(0));
		assertEquals("2021-04-01 5.4000", rounded(asset).get(0));
	}

	/** The public loan with its principal returned every 6 months and, as at a bank, no initvdate. */
	private static Assetbasicinfo bankLoan() {
		Assetbasicinfo asset = publicLoan();
		asset.assetrule1.setReturncyclenumber(6);
		asset.assetrule1.setReturncycleunit("M");
		return asset;
	}

	@Test
	public void aBatchHandsTheBankFlagOnToEachPublicLoan() {
		Assetbasicinfo one = bankLoan();
		algorithm.scheduleAssetbasicinfo(one, holidays(), benches(), Constant.ASSET_ASSETMAINTYPE_THEPUBLIC, Constant.NUM_2, true);
		Assetbasicinfo batch = bankLoan();
		new AssetAlgorithm().scheduleAssetbasicinfo(Arrays.asList(batch), holidays(), benches(), Constant.ASSET_ASSETMAINTYPE_THEPUBLIC,
				Constant.NUM_2, true);
		assertEquals(schedule(one), schedule(batch));
		// 2021-01-01 to 2021-07-01 is 181 of the 364 days to 2021-12-31. 181 / 364 = 0.497253,
		// which is 0.4973 to four places, giving 497.3 of the 1000.
		assertEquals("2021-07-01 497.3000", schedule(batch).get(0));
	}

	@Test
	public void theFirstReturnDateReturnsNothingAndStartsTheSplit() {
		Assetbasicinfo asset = bankLoan();
		// From the first return date 2021-04-01, which returns 0, there are 274 days to maturity.
		// The 183 days to 2021-10-01 give 0.6679, so 667.9 is returned there, and the last row
		// takes the rest, 332.1.
		asset.assetrule1.setFirstreturndate(d("2021-04-01"));
		algorithm.schedulePublic(asset, holidays(), benches(), true);
		assertEquals(Arrays.asList("2021-04-01 0", "2021-10-01 667.9000", "2021-12-31 332.1000"), schedule(asset).subList(0, 3));
		// Interest runs on 1000 up to the 2021-10-01 return. The last 91 days accrue on the 332.1
		// left: 332.1 × 0.0001 × 91 = 3.0221.
		assertEquals(Arrays.asList("2021-04-01 9.0000", "2021-07-01 9.1000", "2021-10-01 9.2000", "2021-12-31 3.0221"), rounded(asset));
	}

	@Test
	public void oneRetailLoanIsScheduledAsTheSameLoanInABatch() {
		Assetbasicinfo one = mortgage("DEBX");
		// A single mortgage and the same mortgage passed in a list are expected to give identical
		// rows. Index 3 is the fourth return row, paid 2021-05-15.
		algorithm.scheduleAssetbasicinfo(one, holidays(), benches(), Constant.ASSET_ASSETMAINTYPE_THERETAIL);
		Assetbasicinfo batch = mortgage("DEBX");
		new AssetAlgorithm().scheduleAssetbasicinfo(Arrays.asList(batch), holidays(), benches(), Constant.ASSET_ASSETMAINTYPE_THERETAIL);
		assertEquals(schedule(batch), schedule(one));
		assertEquals("2021-05-15 987.47", schedule(one).get(3));
	}

	@Test
	public void scheduleRetailRepaysFromTheRatesItBuildsWhenTheAssetHasNone() {
		Assetbasicinfo asset = mortgage("DEBX");
		// With the curve list cleared, scheduleRetail is expected to rebuild it from the rule's
		// fixed initial rate of 0.06 at the value date.
		asset.assetyieldcurveList = null;
		algorithm.scheduleRetail(asset, holidays(), benches());
		assertEquals(Arrays.asList("2021-01-15 0.06"), rows(asset.assetyieldcurveList));
		// 12000 at 0.06 / 12 = 0.005 a month gives a first interest of 60.00. With principal
		// 972.80 this sums to 1032.80, the level payment of a 12-month annuity at that rate.
		assertEquals("2021-02-15 972.80", schedule(asset).get(0));
		// The list holds 12 return rows first, so index 12 is the first interest row and index 11
		// is the last return row.
		assertEquals("2021-01-15..2021-02-15 2021-02-15 12000 60.00", schedule(asset).get(12));
		assertEquals("2022-01-15 1027.64", schedule(asset).get(11));
	}

	@Test
	public void measureReplacesTheRatesAndSplitsByPrincipal() {
		Assetbasicinfo asset = mortgage("DEBX");
		asset.assetyieldcurveList = rates(rate("2021-01-15", "0.12"));
		// The given 0.12 curve is expected to be replaced by the rule's 0.06 initial rate. This
		// entry point takes benches before holidays, the reverse of the other calls here.
		algorithm.scheduleAssetbasicinfoForMeasure(asset, benches(), holidays());
		assertEquals(Arrays.asList("2021-01-15 0.06"), rows(asset.assetyieldcurveList));
		// This is the same loan as in the retail test, yet row 3 is expected as 987.46 here
		// against 987.47 there.
		assertEquals("2021-05-15 987.46", schedule(asset).get(3));
	}

	@Test
	public void retailFromTheDataDateAndAtTheBank() throws Exception {
		Assetbasicinfo asset = mortgage("DEBX");
		asset.setDatadate(d("2021-07-10"));
		asset.assetbasicinrepay.setPrincipalbal(bd("6000"));
		// From the data date 2021-07-10 on a 6000 balance, pay dates run 2021-07-15 through
		// 2022-01-15. That is 7 return rows and 7 interest rows, 14 in all.
		algorithm.scheduleRetailByDatadate(asset, holidays(), benches(), Constant.NUM_2);
		assertEquals("2021-07-15 844.37", schedule(asset).get(0));
		assertEquals(14, schedule(asset).size());

		asset = mortgage("DEBX");
		asset.assetbasicinrepay.setPrincipalbal(bd("6000"));
		// At the bank on 2021-07-20, the data date is expected to move back to the last pay date,
		// 2021-07-15, and the interest way to become ZQ.
		algorithm.scheduleRetailBank(asset, null, holidays(), benches(), d("2021-07-20"), Constant.NUM_2);
		assertEquals("2021-07-15", s(asset.getDatadate()));
		assertEquals("ZQ", asset.assetrule1.getInterestrepayway());
		// monthly from the last pay date, the lonely last month joined to the one before
		assertEquals("2021-08-15 1188.06", schedule(asset).get(0));
		// Returns fall on 08-15, 09-15, 10-15, 11-15 and 2022-01-15, giving 5 return rows and 5
		// interest rows. Index 9 is therefore the last interest row, on 1212, with 1212 × 0.005 =
		// 6.06.
		assertEquals(10, schedule(asset).size());
		assertEquals("2021-11-15..2022-01-15 2022-01-15 1212 6.06", schedule(asset).get(9));
	}

	@Test
	public void initialRatesStartOnTheInitialValueDate() {
		Assetbasicinfo asset = asset("FXFB", "2021-01-15", "2022-01-15", "1000");
		asset.assetrule1.setRatetype("FL");
		asset.assetrule1.setBaseyieldcurvecode(CURVE);
		asset.assetrule1.setBasespread(bd("0.01"));
		asset.assetrule1.setRateadjustingway("ZD");
		asset.assetrule1.setRateresetcycleunit("M");
		asset.assetrule1.setRateresetcyclenumber(3);
		asset.assetbasicinrepay.setInitvdate(d("2021-03-01"));
		algorithm.AssetyieldcurveInitVdate(asset, holidays(), benches(bench("2021-06-01", "0.05"), bench("2020-01-01", "0.04")));
		// Reset dates step 3 months from the value date 2021-01-15 (04-15, 07-15, 10-15), after a
		// first row on initvdate 2021-03-01. Each rate is the bench in force plus the 0.01 spread:
		// 0.04 + 0.01 before 2021-06-01 and 0.05 + 0.01 after it, even though the benches are
		// given newest first.
		assertEquals(Arrays.asList("2021-03-01 0.05", "2021-04-15 0.05", "2021-07-15 0.06", "2021-10-15 0.06"), rows(asset.assetyieldcurveList));
	}

	/**
	 * A card with only a first post day, the YC charge method, 100 of principal and remainderday
	 * 1. No due day or instalment count is set.
	 */
	private static Assetbasicinfo card() {
		Assetbasicinfo asset = new Assetbasicinfo();
		asset.setDatadate(d("2021-03-10"));
		asset.assetrule2 = new Assetrule2();
		asset.assetrule2.setFisrtpostday(d("2021-03-01"));
		asset.assetrule2.setCharginmethod("YC");
		asset.assetbasicinrepay = new Assetbasicinrepay();
		asset.assetbasicinrepay.setInitvdate(d("2021-03-10"));
		asset.assetbasicinrepay.setPrincipalbal(bd("100"));
		asset.assetbasicinrepay.setRemainderday(1);
		return asset;
	}

	@Test
	public void mainTypeChoosesTheSchedule() {
		Assetbasicinfo single = card();
		// With NUM_2 and false, the first return row is expected on 2021-04-05, one month later
		// than with the shorter forms below.
		algorithm.scheduleAssetbasicinfo(single, holidays(), benches(), Constant.ASSET_ASSETMAINTYPE_THECREDIT, Constant.NUM_2, false);
		assertEquals("2021-04-05 100", schedule(single).get(0));
		// by default cards are scheduled as the bank's, from the first post day
		single = card();
		algorithm.scheduleAssetbasicinfo(single, holidays(), benches(), Constant.ASSET_ASSETMAINTYPE_THECREDIT);
		assertEquals("2021-03-05 100", schedule(single).get(0));
		Assetbasicinfo inBatch = card();
		algorithm.scheduleAssetbasicinfo(Arrays.asList(inBatch), holidays(), benches(), Constant.ASSET_ASSETMAINTYPE_THECREDIT);
		assertEquals("2021-03-05 100", schedule(inBatch).get(0));

		Assetbasicinfo lease = publicLoan();
		algorithm.scheduleAssetbasicinfo(Arrays.asList(lease), holidays(), benches(), Constant.ASSET_ASSETMAINTYPE_THELEASE,
				Constant.NUM_2, true);
		// A lease given in a list with NUM_2 and true gets four interest rows, as many as
		// publicLoan has quarterly periods in 2021.
		assertEquals(4, lease.assetinterestscheduleList.size());
		Assetbasicinfo other = publicLoan();
		algorithm.scheduleAssetbasicinfo(other, holidays(), benches(), Constant.ASSET_ASSETMAINTYPE_THELEASE);
		algorithm.scheduleAssetbasicinfo(Arrays.asList(other), holidays(), benches(), Constant.ASSET_ASSETMAINTYPE_THEBTPROJECT);
		// Neither the single lease call without the flags nor the BT project list call is expected
		// to build interest rows, so the list stays null as Fixtures.asset left it.
		assertNull(other.assetinterestscheduleList);
	}
}
