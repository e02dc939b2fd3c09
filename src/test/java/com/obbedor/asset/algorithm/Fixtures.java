/*
 * Builds the dates, amounts, rate and holiday lists and asset graphs that the algorithm tests pass
 * in, and flattens rate and interest rows into strings for list comparison. Dates go through
 * DateUtils in both directions, so expected strings use the same text the tests write. asset gives
 * each test the same id 7 and code A7, which tests assert on. mortgage adds a fixed-rate rule on
 * top of it, and callers then change single rule fields for each case.
 */
package com.obbedor.asset.algorithm;

import com.obbedor.abss.entity.Benchmarkyieldcurve;
import com.obbedor.abss.entity.Holidayconfig;
import com.obbedor.abss.entity.asset.Assetbasicinfo;
import com.obbedor.abss.entity.asset.Assetbasicinrepay;
import com.obbedor.abss.entity.asset.Assetinterestschedule;
import com.obbedor.abss.entity.asset.Assetrule1;
import com.obbedor.abss.entity.asset.Assetyieldcurve;
import com.obbedor.util.DateUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Inputs the tests build, as a caller of AssetAlgorithm would.
 */
final class Fixtures {
	/**
	 * The curve code set on each bench row. initialRatesStartOnTheInitialValueDate sets the same
	 * code as the asset's base curve.
	 */
	static final String CURVE = "LPR1Y";

	private Fixtures() {
	}

	static Date d(String date) {
		return DateUtils.convertStringToDate(date);
	}

	static String s(Date date) {
		return DateUtils.convertDateToString(date);
	}

	static BigDecimal bd(String value) {
		return new BigDecimal(value);
	}

	/** Equal in value, whatever the scale. */
	static void assertAmount(String expected, BigDecimal actual) {
		// compareTo ignores scale, so 600 matches 600.00, and the message shows both values when
		// they differ.
		assertEquals(expected + " <> " + actual, 0, bd(expected).compareTo(actual));
	}

	static Benchmarkyieldcurve bench(String date, String rate) {
		Benchmarkyieldcurve curve = new Benchmarkyieldcurve();
		curve.setCurvecode(CURVE);
		curve.setEffectivedate(d(date));
		curve.setRate(bd(rate));
		return curve;
	}

	static List<Benchmarkyieldcurve> benches(Benchmarkyieldcurve... curves) {
		// Wrapped in an ArrayList because Arrays.asList is fixed-size, which leaves the list open
		// to adds and removes.
		return new ArrayList<Benchmarkyieldcurve>(Arrays.asList(curves));
	}

	/**
	 * With no dates the list is empty; this is the usual holidays() argument.
	 */
	static List<Holidayconfig> holidays(String... dates) {
		List<Holidayconfig> list = new ArrayList<Holidayconfig>();
		for (String date : dates) {
			Holidayconfig holiday = new Holidayconfig();
			holiday.setThedate(d(date));
			list.add(holiday);
		}
		return list;
	}

	static Assetyieldcurve rate(String date, String rate) {
		Assetyieldcurve curve = new Assetyieldcurve();
		curve.setEffectivedate(d(date));
		curve.setRate(bd(rate));
		return curve;
	}

	static List<Assetyieldcurve> rates(Assetyieldcurve... curves) {
		// Wrapped the same way as benches, so the list stays mutable.
		return new ArrayList<Assetyieldcurve>(Arrays.asList(curves));
	}

	/** Each rate row as "yyyy-MM-dd rate". */
	static List<String> rows(List<Assetyieldcurve> curves) {
		List<String> rows = new ArrayList<String>();
		for (Assetyieldcurve curve : curves)
			rows.add(s(curve.getEffectivedate()) + " " + curve.getRate().stripTrailingZeros().toPlainString());
		return rows;
	}

	/** Each interest period as "start..end pay base". */
	static List<String> periods(List<Assetinterestschedule> schedule) {
		List<String> rows = new ArrayList<String>();
		for (Assetinterestschedule period : schedule)
			rows.add(s(period.getStartdate()) + ".." + s(period.getEnddate()) + " " + s(period.getPaydate())
					+ (period.getBasenominal() == null ? "" : " " + period.getBasenominal().stripTrailingZeros().toPlainString()));
		return rows;
	}

	/** An asset with a rule of the given pay type, a repayment record and empty schedule lists. */
	static Assetbasicinfo asset(String paytype, String valuedate, String maturitydate, String amount) {
		Assetbasicinfo asset = new Assetbasicinfo();
		asset.setId(7L);
		asset.setAssetcode("A7");
		asset.setValuedate(d(valuedate));
		asset.setMaturitydate(d(maturitydate));
		asset.setFinanceamount(bd(amount));
		// The data date starts equal to the value date; tests that schedule from a later data date
		// overwrite it.
		asset.setDatadate(d(valuedate));
		asset.assetrule1 = new Assetrule1();
		asset.assetrule1.setPaytype(paytype);
		// Day basis 360 unless a test sets another, as publicLoan sets 365.
		asset.assetrule1.setBasis("360");
		asset.assetbasicinrepay = new Assetbasicinrepay();
		asset.assetbasicinrepay.setPrincipalbal(bd(amount));
		// Only the return list is created here; the interest and yield curve lists keep whatever
		// the entity starts them with.
		asset.assetreturnscheduleList = new ArrayList<>();
		return asset;
	}

	/** A 12-month equal-instalment (or equal-principal) loan of 12000 at a fixed 6%, paid on the 15th. */
	static Assetbasicinfo mortgage(String paytype) {
		Assetbasicinfo asset = asset(paytype, "2021-01-15", "2022-01-15", "12000");
		Assetrule1 rule = asset.assetrule1;
		rule.setRatetype("FI");
		rule.setInitialrate(bd("0.06"));
		rule.setRateadjustingway("BT");
		rule.setRstagesnumbe(12);
		rule.setRstagescyclenumber(1);
		rule.setRstagescycleunit("M");
		rule.setInterestcyclenumber(1);
		rule.setInterestcycleunit("M");
		// The first pay day is one month after the value date, and 12 monthly stages reach
		// maturity on 2022-01-15.
		rule.setPayday(d("2021-02-15"));
		// A preset curve row matching the initial rate; the retail tests clear or replace it.
		asset.assetyieldcurveList = rates(rate("2021-01-15", "0.06"));
		return asset;
	}
}
