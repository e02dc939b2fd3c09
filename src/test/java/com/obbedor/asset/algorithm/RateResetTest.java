/*
 * Checks how AssetAlgorithm prices floating rates from benchmark yield curves and builds rate
 * reset schedules, both from an asset's own rules and from an Assetrateconfig. The floating helper
 * builds an asset with a 1% base spread and a 3-month cycle and takes the reset way as a
 * parameter. The reset helper runs getRateResetSchedule with the shared curve and the fixture
 * holidays. So most expected rates read as benchmark plus 0.01: 0.05 before June 2021 and 0.06
 * from it. Results are compared as strings of date and rate.
 */
package com.obbedor.asset.algorithm;

import com.obbedor.abss.entity.Assetrateconfig;
import com.obbedor.abss.entity.Benchmarkyieldcurve;
import com.obbedor.abss.entity.asset.Assetbasicinfo;
import com.obbedor.abss.entity.asset.Assetinterestschedule;
import com.obbedor.abss.entity.asset.Assetspreadsconfig1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import static com.obbedor.asset.algorithm.Fixtures.*;
import static org.junit.Assert.assertEquals;

/**
 * Jobs 1 to 4: rates priced from benchmark curves and the rate reset schedules built from them.
 */
public class RateResetTest {
	/**
	 * JUnit 4 makes a new test instance for each test method, so each test gets its own
	 * AssetAlgorithm.
	 */
	private final AssetAlgorithm algorithm = new AssetAlgorithm();

	/** Newest first: 4% since 2020, 5% from June 2021. */
	private final List<Benchmarkyieldcurve> curve = benches(bench("2021-06-01", "0.05"), bench("2020-01-01", "0.04"));

	/**
	 * Only the reset way varies between callers. The value and maturity dates set the span, and no
	 * test below expects a row on the maturity date itself.
	 */
	private Assetbasicinfo floating(String way, String valuedate, String maturitydate) {
		Assetbasicinfo asset = asset("FXFB", valuedate, maturitydate, "1000");
		asset.assetrule1.setRatetype("FL");
		asset.assetrule1.setBaseyieldcurvecode(CURVE);
		asset.assetrule1.setBasespread(bd("0.01"));
		asset.assetrule1.setRateadjustingway(way);
		asset.assetrule1.setRateresetcycleunit("M");
		asset.assetrule1.setRateresetcyclenumber(3);
		return asset;
	}

	private List<String> reset(Assetbasicinfo asset) {
		return rows(algorithm.getRateResetSchedule(asset, curve, holidays()));
	}

	/**
	 * For FI the expected rate is the 4.5% initial rate. For FL it is benchmark plus the 1% spread
	 * every 6 months. Tests that need a 3-month cycle change the number afterwards.
	 */
	private Assetrateconfig config(String ratetype) {
		Assetrateconfig config = new Assetrateconfig();
		config.setRatetype(ratetype);
		config.setInitialrate(bd("0.045"));
		config.setBaseyieldcurvecode(CURVE);
		config.setBasespread(bd("0.01"));
		config.setRateresetcycleunit("M");
		config.setRateresetcyclenumber(6);
		return config;
	}

	@Test
	public void calYieldCurvePricesBaseTimesOnePlusFactorPlusSpreadWithinCapAndFloor() {
		List<Benchmarkyieldcurve> list = benches(bench("2021-03-08", "0.05"), bench("2021-01-01", "0.04"));
		// read 5 days early, on 2021-03-05: the 2021-03-08 point is not in force yet
		assertAmount("0.049", algorithm.calYieldCurve(list, "2021-03-10", CURVE, bd("0.1"), bd("0.005"), 5, null, null));
		// With a null offset the 2021-03-08 point is in force on 2021-03-10, so the rate is 0.05 ×
		// (1 + 0.1) + 0.005 = 0.06. The 5-day read above gives 0.04 × 1.1 + 0.005 = 0.049.
		assertAmount("0.06", algorithm.calYieldCurve(list, "2021-03-10", CURVE, bd("0.1"), bd("0.005"), null, null, null));
		// The seventh argument caps the result: the 0.049 of the 5-day read is cut to 0.045.
		assertAmount("0.045", algorithm.calYieldCurve(list, "2021-03-10", CURVE, bd("0.1"), bd("0.005"), 5, bd("0.045"), null));
		// The eighth argument floors it: the same 0.049 is raised to 0.07.
		assertAmount("0.07", algorithm.calYieldCurve(list, "2021-03-10", CURVE, bd("0.1"), bd("0.005"), 5, null, bd("0.07")));
	}

	@Test
	public void calYieldCurveFindsNoBaseForAnotherCurveOrBeforeTheFirstPoint() {
		// With another curve code, or a date before the earliest point, only the 0.005 spread
		// remains.
		assertAmount("0.005", algorithm.calYieldCurve(curve, "2021-07-01", "SHIBOR", null, bd("0.005"), 0, null, null));
		assertAmount("0.005", algorithm.calYieldCurve(curve, "2019-07-01", CURVE, null, bd("0.005"), 0, null, null));
	}

	@Test
	public void getRateResetScheduleResetsEveryCycleAtTheBenchmarkInForce() {
		// ZD steps three months from the value date. It prices 0.04 + 0.01 until the June
		// benchmark and 0.05 + 0.01 from the July reset, and the maturity date gives no row.
		assertEquals(Arrays.asList("2021-01-15 0.05", "2021-04-15 0.05", "2021-07-15 0.06", "2021-10-15 0.06"),
				reset(floating("ZD", "2021-01-15", "2022-01-15")));
	}

	@Test
	public void fixedRateGivesOneRowAndVariableRateNone() {
		Assetbasicinfo fixed = floating("ZD", "2021-01-15", "2022-01-15");
		fixed.assetrule1.setRatetype("FI");
		fixed.assetrule1.setInitialrate(bd("0.045"));
		// FI gives one row at the initial rate on the value date, whatever the curve holds.
		assertEquals(Arrays.asList("2021-01-15 0.045"), reset(fixed));
		fixed.assetrule1.setRatetype("FV");
		// FV gives an empty schedule even with benchmarks and a cycle set.
		assertEquals(Collections.emptyList(), reset(fixed));
	}

	@Test
	public void calendarWaysAnchorOnTheMonthQuarterOrYearStart() {
		// AY adds a row on the first of every month after the value-date row, one month apart even
		// though the cycle number is 3.
		assertEquals(Arrays.asList("2021-05-17 0.05", "2021-06-01 0.06", "2021-07-01 0.06", "2021-08-01 0.06", "2021-09-01 0.06"),
				reset(floating("AY", "2021-05-17", "2021-09-10")));
		// January and February belong to the quarter that starts the previous December
		assertEquals(Arrays.asList("2021-02-10 0.05", "2021-03-01 0.05", "2021-06-01 0.06", "2021-09-01 0.06", "2021-12-01 0.06"),
				reset(floating("AJ", "2021-02-10", "2022-01-15")));
		// AN resets each 1 January; 2023-01-01 still falls before the 2023-03-01 maturity.
		assertEquals(Arrays.asList("2021-05-17 0.05", "2022-01-01 0.06", "2023-01-01 0.06"),
				reset(floating("AN", "2021-05-17", "2023-03-01")));
		// MN expects the same 1 January anchors, here from a 2020 value date whose row already
		// carries 0.05.
		assertEquals(Arrays.asList("2020-03-10 0.05", "2021-01-01 0.05", "2022-01-01 0.06", "2023-01-01 0.06"),
				reset(floating("MN", "2020-03-10", "2023-03-10")));
		// BT keeps only the value-date row across the whole year.
		assertEquals(Arrays.asList("2021-01-15 0.05"), reset(floating("BT", "2021-01-15", "2022-01-15")));
	}

	@Test
	public void benchmarkWaysResetOnTheBenchmarkDateOrOneCycleAfterIt() {
		// ST resets on the date the benchmark itself moves, 2021-06-01, not on a cycle date.
		assertEquals(Arrays.asList("2021-01-15 0.05", "2021-06-01 0.06"), reset(floating("ST", "2021-01-15", "2022-01-15")));
		// GD prices each row at its date less one cycle, so the change of June takes effect in September
		assertEquals(Arrays.asList("2021-01-15 0.05", "2021-09-01 0.06"), reset(floating("GD", "2021-01-15", "2022-01-15")));
	}

	@Test
	public void stageResetFollowsTheInterestStartsOfAPublicLoan() {
		Assetbasicinfo asset = floating("JX", "2021-01-15", "2022-01-15");
		asset.assetinterestscheduleList = new ArrayList<Assetinterestschedule>();
		for (String start : new String[] { "2020-12-01", "2021-01-15", "2021-07-15" }) {
			Assetinterestschedule interest = new Assetinterestschedule();
			interest.setStartdate(d(start));
			asset.assetinterestscheduleList.add(interest);
		}
		// The 2020-12-01 start falls before the value date and gives no row. The 2021-01-15 and
		// 2021-07-15 starts each reset at the benchmark then in force.
		assertEquals(Arrays.asList("2021-01-15 0.05", "2021-07-15 0.06"), reset(asset));
		// without an interest schedule or holidays, the starts of its 6-month periods
		asset.assetinterestscheduleList = null;
		asset.assetrule1.setRstagescycleunit("M");
		asset.assetrule1.setRstagescyclenumber(6);
		asset.assetrule1.setInterestcycleunit("M");
		asset.assetrule1.setInterestcyclenumber(6);
		assertEquals(Arrays.asList("2021-01-15 0.05", "2021-07-15 0.06"), rows(algorithm.getRateResetSchedule(asset, curve, null)));
		// an equal-instalment loan repaid at maturity resets once
		asset = floating("JX", "2021-01-15", "2022-01-15");
		asset.assetrule1.setPaytype("DEBX");
		asset.assetrule1.setRstagescycleunit("T");
		assertEquals(Arrays.asList("2021-01-15 0.05"), reset(asset));
	}

	@Test
	public void spreadLadderAddsItsDatesAndPricesOnTheBenchmark() {
		Assetbasicinfo asset = floating("ZD", "2021-01-15", "2022-01-15");
		asset.assetrule1.setAssetspreadsconfig1list(new ArrayList<Assetspreadsconfig1>());
		for (String[] step : new String[][] { { "2021-05-01", "0.02" }, { "2021-01-15", "0.01" } }) {
			Assetspreadsconfig1 spread = new Assetspreadsconfig1();
			spread.setResetdate(d(step[0]));
			spread.setBasespread(bd(step[1]));
			asset.assetrule1.getAssetspreadsconfig1list().add(spread);
		}
		// The ladder step on 2021-01-15 adds a second row on the value date. From the 2021-05-01
		// step the 0.02 spread takes the place of the 0.01 base spread: 0.04 + 0.02 = 0.06, and
		// after June 0.05 + 0.02 = 0.07.
		assertEquals(Arrays.asList("2021-01-15 0.05", "2021-01-15 0.05", "2021-04-15 0.05", "2021-05-01 0.06",
				"2021-07-15 0.07", "2021-10-15 0.07"), reset(asset));
		// a single reset date keeps the value date, with no spread before the first step
		asset.assetrule1.setRateadjustingway("BT");
		asset.assetrule1.getAssetspreadsconfig1list().get(0).setResetdate(d("2021-05-01"));
		asset.assetrule1.getAssetspreadsconfig1list().get(1).setResetdate(d("2021-08-01"));
		// The expected rates are 0.04 with no spread, then 0.04 + 0.01 on 2021-05-01 and 0.05 +
		// 0.02 on 2021-08-01.
		assertEquals(Arrays.asList("2021-01-15 0.04", "2021-05-01 0.05", "2021-08-01 0.07"), reset(asset));
	}

	@Test
	public void rateConfigResetsFromTheFirstResetDateAfterAStubAtTheValueDate() {
		// The expected rows are a stub at the value date, then the first reset date, then 6-month
		// steps from it. 2021-09-01 sees the June benchmark, and 2022-03-01 is the maturity and
		// gives no row.
		assertEquals(Arrays.asList("2021-01-15 0.05", "2021-03-01 0.05", "2021-09-01 0.06"),
				rows(algorithm.getRateResetSchedule(withFirstReset(config("FL")), d("2021-01-15"), d("2022-03-01"), curve)));
		// without benchmarks only the spread is left
		assertEquals(Arrays.asList("2021-01-15 0.01", "2021-03-01 0.01", "2021-09-01 0.01"),
				rows(algorithm.getRateResetSchedule(withFirstReset(config("FL")), d("2021-01-15"), d("2022-03-01"))));
		// FI again yields only the 0.045 initial rate on the value date.
		assertEquals(Arrays.asList("2021-01-15 0.045"),
				rows(algorithm.getRateResetSchedule(config("FI"), d("2021-01-15"), d("2022-03-01"), curve)));
	}

	private Assetrateconfig withFirstReset(Assetrateconfig config) {
		config.setFirstresetdate(d("2021-03-01"));
		return config;
	}

	@Test
	public void fixedDayRepricingFollowsEachBenchmarkChangeOneCycleLater() {
		Assetrateconfig config = config("FL");
		config.setRateresetcyclenumber(3);
		List<Benchmarkyieldcurve> three = benches(bench("2021-09-01", "0.06"), bench("2021-06-01", "0.05"), bench("2020-01-01", "0.04"));
		// With a 3-month cycle each benchmark change shows up one cycle later, each plus the 0.01
		// spread. June's 0.05 appears on 2021-09-01 and September's 0.06 on 2021-12-01.
		assertEquals(Arrays.asList("2021-01-15 0.05", "2021-09-01 0.06", "2021-12-01 0.07"),
				rows(algorithm.getRateResetScheduleGD(config, d("2021-01-15"), d("2022-01-15"), three)));
		// Without a curve GD gives just the spread on the value date and no later reset.
		assertEquals(Arrays.asList("2021-01-15 0.01"), rows(algorithm.getRateResetScheduleGD(config, d("2021-01-15"), d("2022-01-15"))));
	}

	@Test
	public void fixedDayRepricingReadsTheOldestPairOfTwoBenchmarks() {
		Assetrateconfig config = config("FL");
		config.setRateresetcyclenumber(3);
		// With the two-point curve only the June change appears, again one cycle later on
		// 2021-09-01.
		assertEquals(Arrays.asList("2021-01-15 0.05", "2021-09-01 0.06"),
				rows(algorithm.getRateResetScheduleGD(config, d("2021-01-15"), d("2022-01-15"), curve)));
		// one benchmark after the value date gives the same reset
		assertEquals(Arrays.asList("2021-01-15 0.01", "2021-09-01 0.06"),
				rows(algorithm.getRateResetScheduleGD(config, d("2021-01-15"), d("2022-01-15"), benches(bench("2021-06-01", "0.05")))));
	}
}
