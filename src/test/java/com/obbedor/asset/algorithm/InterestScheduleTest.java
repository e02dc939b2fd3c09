/*
 * Tests how AssetAlgorithm lays out interest periods for public loans and amortising loans, and
 * how it splits principal returns. Results are compared as start..end pay base strings from
 * Fixtures.periods. Most cases start from publicLoan, a 1000 FXFB asset with a 3-month interest
 * cycle, and vary one thing at a time: repay way, cycle unit, reckon method, calc and pay rules,
 * or the holidays given. The last tests cover the return schedule split by days and the static
 * CalcReturnPayment date list.
 */
package com.obbedor.asset.algorithm;

import com.obbedor.abss.entity.asset.Assetbasicinfo;
import com.obbedor.abss.entity.asset.Assetinterestschedule;
import com.obbedor.abss.entity.asset.Assetreturnschedule;
import com.obbedor.algo.exception.UnitException;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import static com.obbedor.asset.algorithm.Fixtures.*;
import static org.junit.Assert.assertEquals;

/**
 * Jobs 5 to 8: interest periods of public and amortising loans, and principal returns.
 */
public class InterestScheduleTest {
	private final AssetAlgorithm algorithm = new AssetAlgorithm();

	private Assetbasicinfo publicLoan(String repayway, String valuedate, String maturitydate) {
		Assetbasicinfo asset = asset("FXFB", valuedate, maturitydate, "1000");
		asset.assetrule1.setInterestrepayway(repayway);
		asset.assetrule1.setInterestcyclenumber(3);
		asset.assetrule1.setInterestcycleunit("M");
		return asset;
	}

	/**
	 * Appends a principal return row whose return date and pay date are equal to the list created
	 * by Fixtures.asset.
	 */
	private void returns(Assetbasicinfo asset, String date, String amount) {
		Assetreturnschedule ret = new Assetreturnschedule();
		ret.setReturndate(d(date));
		ret.setPaydate(d(date));
		ret.setPayamounttotal(bd(amount));
		asset.assetreturnscheduleList.add(ret);
	}

	@Test
	public void generateSchedulePaysOnThe21stAndCutsTheBaseByReturns() {
		Assetbasicinfo asset = publicLoan("AY", "2021-05-25", "2021-09-30");
		// The 400 returned on 2021-07-05 is expected as its own piece, 2021-06-21..2021-07-05,
		// paid with the 2021-07-21 period. The remaining 600 runs through that full period and
		// each later one.
		returns(asset, "2021-07-05", "400");
		// a stub to the first 21st; the period holding the return gets a piece for the returned 400
		assertEquals(Arrays.asList("2021-05-25..2021-06-21 2021-06-21 1000", "2021-06-21..2021-07-05 2021-07-21 400",
				"2021-06-21..2021-07-21 2021-07-21 600", "2021-07-21..2021-08-21 2021-08-21 600",
				"2021-08-21..2021-09-21 2021-09-21 600", "2021-09-21..2021-09-30 2021-09-30 600"),
				periods(algorithm.generateSchedule(asset, holidays())));
	}

	@Test
	public void publicFirstInterestDateIsTheNext21stOfTheQuarterOrYear() {
		// Each case is repay way, value date and expected first period end. AJ lands on the 21st
		// of the next March, June, September or December after the value date, even across a year
		// end; AN lands on the next 21 December.
		String[][] cases = { { "AJ", "2021-04-10", "2021-06-21" }, { "AJ", "2021-12-25", "2022-03-21" },
				{ "AJ", "2021-02-01", "2021-03-21" }, { "AN", "2021-12-25", "2022-12-21" }, { "AN", "2021-03-02", "2021-12-21" } };
		for (String[] c : cases) {
			Assetbasicinfo asset = publicLoan(c[0], c[1], "2023-06-30");
			assertEquals(c[0] + " " + c[1], c[2], s(algorithm.generateScheduleFQHK(asset, holidays()).get(0).getEnddate()));
		}
	}

	@Test
	public void periodicInterestStepsFromTheValueDateAndLonelyDaysJoinTheLastPeriod() {
		Assetbasicinfo asset = publicLoan("ZQ", "2021-01-15", "2021-08-01");
		// From 2021-01-15, every 3 months gives 04-15 and 07-15, then a 17-day stub to maturity on
		// 2021-08-01.
		assertEquals(Arrays.asList("2021-01-15..2021-04-15 2021-04-15 1000", "2021-04-15..2021-07-15 2021-07-15 1000",
				"2021-07-15..2021-08-01 2021-08-01 1000"), periods(algorithm.generateSchedule(asset, holidays())));
		// Lonely-days adjust P folds that stub into the period before it.
		asset.assetrule1.setLonelydaysadjust("P");
		assertEquals(Arrays.asList("2021-01-15..2021-04-15 2021-04-15 1000", "2021-04-15..2021-08-01 2021-08-01 1000"),
				periods(algorithm.generateSchedule(asset, holidays())));
	}

	@Test
	public void unitTGivesOnePeriodOnTheRemainingPrincipalPaidOnAdjustedMaturity() {
		Assetbasicinfo asset = publicLoan("ZQ", "2021-01-15", "2021-08-01");
		// Unit T with pay rule S gives one period on the 800 balance rather than the 1000 finance
		// amount. It ends at maturity 2021-08-01, a holiday, and is paid on the next day,
		// 2021-08-02.
		asset.assetrule1.setInterestcycleunit("T");
		asset.assetrule1.setInterestpayrule("S");
		asset.assetbasicinrepay.setPrincipalbal(bd("800"));
		assertEquals(Arrays.asList("2021-01-15..2021-08-01 2021-08-02 800"),
				periods(algorithm.generateSchedule(asset, holidays("2021-08-01"))));
		assertEquals(Arrays.asList("2021-01-15..2021-08-01 2021-08-02 800"),
				periods(algorithm.generateSchedulebyisIshuishang(asset, holidays("2021-08-01"))));
	}

	@Test
	public void onlyPublicPayTypesGetAnInterestSchedule() {
		Assetbasicinfo asset = publicLoan("ZQ", "2021-01-15", "2021-08-01");
		// Pay type DEBX is expected to give empty lists from both generators.
		asset.assetrule1.setPaytype("DEBX");
		assertEquals(Collections.emptyList(), algorithm.generateSchedule(asset, holidays()));
		assertEquals(Collections.emptyList(), algorithm.generateSchedulebyisIshuishang(asset, holidays()));
	}

	@Test
	public void reckonMethodFDAloneOpensAStubPeriod() {
		Assetbasicinfo asset = publicLoan("AY", "2021-05-25", "2021-08-10");
		// Under FD the monthly AY periods keep to the 21st after a stub from the value date. Under
		// JD they step from the value date, so the periods end on the 25th.
		asset.assetrule1.setReckonmethod("FD");
		assertEquals(Arrays.asList("2021-05-25..2021-06-21 2021-06-21 1000", "2021-06-21..2021-07-21 2021-07-21 1000",
				"2021-07-21..2021-08-10 2021-08-10 1000"), periods(algorithm.generateSchedulebyisIshuishang(asset, holidays())));
		asset = publicLoan("AY", "2021-05-25", "2021-08-10");
		asset.assetrule1.setReckonmethod("JD");
		assertEquals(Arrays.asList("2021-05-25..2021-06-25 2021-06-25 1000", "2021-06-25..2021-07-25 2021-07-25 1000",
				"2021-07-25..2021-08-10 2021-08-10 1000"), periods(algorithm.generateSchedulebyisIshuishang(asset, holidays())));
		// quarterly under the reckon method starts on the value date itself
		asset = publicLoan("AJ", "2021-05-25", "2021-10-10");
		asset.assetrule1.setReckonmethod("FD");
		assertEquals(Arrays.asList("2021-05-25..2021-08-25 2021-08-25 1000", "2021-08-25..2021-10-10 2021-10-10 1000"),
				periods(algorithm.generateScheduleFQHKbyisIshuishang(asset, holidays())));
	}

	@Test
	public void generateScheduleMortgageOpensAStubToTheFirstInterestDate() {
		Assetbasicinfo asset = mortgage("DEBX");
		asset.setMaturitydate(d("2021-05-15"));
		// A first interest date of 2021-02-01 opens a 17-day stub from 2021-01-15. Later monthly
		// periods fall on the 1st, and a last stub runs 2021-05-01..2021-05-15.
		asset.assetrule1.setFirstinterestdate(d("2021-02-01"));
		assertEquals(Arrays.asList("2021-01-15..2021-02-01 2021-02-01", "2021-02-01..2021-03-01 2021-03-01",
				"2021-03-01..2021-04-01 2021-04-01", "2021-04-01..2021-05-01 2021-05-01", "2021-05-01..2021-05-15 2021-05-15"),
				noBase(algorithm.generateScheduleMortgage(asset, holidays())));
		// Stage unit T gives one period across the whole term.
		asset.assetrule1.setRstagescycleunit("T");
		assertEquals(Arrays.asList("2021-01-15..2021-05-15 2021-05-15"), noBase(algorithm.generateScheduleMortgage(asset, holidays())));
	}

	/**
	 * Clears basenominal in place on the list passed in, so periods prints dates only.
	 */
	private List<String> noBase(List<Assetinterestschedule> schedule) {
		for (Assetinterestschedule period : schedule)
			period.setBasenominal(null);
		return periods(schedule);
	}

	@Test
	public void holidayRulesMoveEndsAndPayDates() {
		// 2021-02-26 to 2021-03-01 and 2021-03-28 are holidays
		String[][] cases = { { "S", "2021-03-02", "2021-03-29" }, { "P", "2021-02-25", "2021-03-27" },
				{ "M", "2021-02-25", "2021-03-29" }, { "N", "2021-02-28", "2021-03-28" } };
		// The nominal ends are 2021-02-28 and 2021-03-28, both holidays. S moves forward, past
		// 03-01 to 03-02 and from 03-28 to 03-29. P moves back, to 02-25 and 03-27. M moves back
		// only where moving forward would leave the month, giving 02-25 and then 03-29. N keeps
		// both. The second end counts from the 28th, not from the moved first end.
		for (String[] c : cases) {
			Assetbasicinfo asset = publicLoan("ZQ", "2021-01-28", "2021-05-10");
			asset.assetrule1.setInterestcyclenumber(1);
			asset.assetrule1.setInterestcalcrule(c[0]);
			// The pay rule equals the calc rule, so each pay date is expected to match its end.
			asset.assetrule1.setInterestpayrule(c[0]);
			List<String> rows = periods(algorithm.generateScheduleMortgage(asset,
					holidays("2021-02-26", "2021-02-27", "2021-02-28", "2021-03-01", "2021-03-28")));
			assertEquals(c[0], "2021-01-28.." + c[1] + " " + c[1] + " 1000", rows.get(0));
			assertEquals(c[0], c[1] + ".." + c[2] + " " + c[2] + " 1000", rows.get(1));
		}
	}

	@Test
	public void endsFollowTheCalcRulePaysThePayRuleAndNoCalcRuleMeansNoMove() {
		Assetbasicinfo asset = publicLoan("ZQ", "2021-01-28", "2021-04-10");
		asset.assetrule1.setInterestcyclenumber(1);
		asset.assetrule1.setInterestcalcrule("N");
		asset.assetrule1.setInterestpayrule("S");
		// Calc rule N keeps the end on the holiday 2021-02-28, while pay rule S pays on
		// 2021-03-01.
		assertEquals("2021-01-28..2021-02-28 2021-03-01 1000",
				periods(algorithm.generateScheduleMortgage(asset, holidays("2021-02-28"))).get(0));
		// With no calc rule, the pay date is expected on 2021-02-28 too, although the pay rule is
		// still S.
		asset.assetrule1.setInterestcalcrule(null);
		assertEquals("2021-01-28..2021-02-28 2021-02-28 1000",
				periods(algorithm.generateScheduleMortgage(asset, holidays("2021-02-28"))).get(0));
	}

	@Test
	public void returnScheduleSplitsTheAmountByDaysAndTheLastTakesTheRest() {
		Assetbasicinfo asset = asset("FXFB", "2021-01-01", "2021-12-31", "1000000");
		asset.assetrule1.setReturncyclenumber(3);
		asset.assetrule1.setReturncycleunit("M");
		// The quarters are 90, 91, 92 and 91 days out of 364. 90 / 364 = 0.247253 gives 247300,
		// and 92 / 364 = 0.252747 gives 252700, which matches shares rounded to four places. The
		// last row takes 1000000 less the others, 250000.
		List<Assetreturnschedule> schedule = algorithm.returnSchedule(asset, holidays());
		String[][] expected = { { "2021-04-01", "247300" }, { "2021-07-01", "250000" }, { "2021-10-01", "252700" },
				{ "2021-12-31", "250000" } };
		assertEquals(expected.length, schedule.size());
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i][0], s(schedule.get(i).getReturndate()));
			assertAmount(expected[i][1], schedule.get(i).getPayamounttotal());
		}
		asset.assetrule1.setReturncycleunit("T");
		// This overload takes the amount and start date. Under unit T, one row pays the given 600
		// at maturity.
		schedule = algorithm.returnSchedule(asset, holidays(), bd("600"), asset.getValuedate());
		assertEquals(1, schedule.size());
		assertEquals("2021-12-31", s(schedule.get(0).getPaydate()));
		assertAmount("600", schedule.get(0).getPayamounttotal());
	}

	@Test
	public void calcReturnPaymentListsTheDatesAfterTheStartThroughMaturity() throws Exception {
		// Steps 3 months from 2020-12-31: first 2021-03-31, then 2021-06-30 because June has 30
		// days. The next step passes maturity and is replaced by 2021-08-15 itself.
		assertEquals(Arrays.asList("2021-03-31", "2021-06-30", "2021-08-15"),
				AssetAlgorithm.CalcReturnPayment("2020-12-31", "2021-08-15", 3, "M"));
	}

	@Test(expected = UnitException.class)
	public void calcReturnPaymentTurnsAwayAnUnknownUnit() throws Exception {
		// Unit W is not accepted and is expected to throw UnitException.
		AssetAlgorithm.CalcReturnPayment("2020-12-31", "2021-08-15", 3, "W");
	}
}
