/*
 * Tests the credit-card paths of AssetAlgorithm. These cover building a schedule from the
 * repayment record's principal, fee and remainderday, reading it back as dto lists at twelve
 * places or at cents, and updating it after the data date moves. Each case starts from the card
 * fixture, so the expected splits follow from its 1000 principal, 30 fee and 3 instalments. The
 * instalments helper asserts that each interest row and its return row share pay date and amount,
 * so any test that reads it also checks that the two lists stay in step.
 */
package com.obbedor.asset.algorithm;

import com.obbedor.abss.entity.asset.Assetbasicinfo;
import com.obbedor.abss.entity.asset.Assetbasicinrepay;
import com.obbedor.abss.entity.asset.Assetinterestschedule;
import com.obbedor.abss.entity.asset.Assetreturnschedule;
import com.obbedor.abss.entity.asset.Assetrule2;
import com.obbedor.asset.dto.CreditcardreturnscheduleDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import static com.obbedor.asset.algorithm.Fixtures.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 14 and 15: credit-card instalment schedules, built and brought up to the data date.
 */
public class CreditCardTest {
	private final AssetAlgorithm algorithm = new AssetAlgorithm();

	/** 1000 in 3 instalments with a fee of 30, due on the 5th, posted 2021-03-01, taken up 2021-03-10. */
	private static Assetbasicinfo card(String charginmethod) {
		Assetbasicinfo asset = new Assetbasicinfo();
		asset.setId(9L);
		asset.setAssetcode("C9");
		asset.setDatadate(d("2021-03-10"));
		asset.setMaturitydate(d("2021-06-05"));
		asset.assetrule2 = new Assetrule2();
		asset.assetrule2.setFisrtpostday(d("2021-03-01"));
		asset.assetrule2.setDuepayday(5);
		asset.assetrule2.setCharginmethod(charginmethod);
		asset.assetrule2.setInstallmentnum(3);
		asset.assetrule2.setRate(bd("0.18"));
		asset.assetbasicinrepay = new Assetbasicinrepay();
		asset.assetbasicinrepay.setInitvdate(d("2021-03-10"));
		asset.assetbasicinrepay.setDatadate(d("2021-03-10"));
		asset.assetbasicinrepay.setPrincipalbal(bd("1000"));
		asset.assetbasicinrepay.setFeebal(bd("30"));
		// The tests read remainderday as the number of instalments still to come: 3 of 3 here, and
		// 3 of 6 in the fee-remainder test.
		asset.assetbasicinrepay.setRemainderday(3);
		return asset;
	}

	/** "pay principal fee" of each instalment of the asset. */
	private static List<String> instalments(Assetbasicinfo asset) {
		List<String> rows = new ArrayList<String>();
		// Indexes the return list by the interest index, so the return list must be at least as
		// long as the interest list or get throws.
		for (int i = 0; i < asset.assetinterestscheduleList.size(); i++) {
			Assetinterestschedule interest = asset.assetinterestscheduleList.get(i);
			Assetreturnschedule ret = asset.assetreturnscheduleList.get(i);
			assertEquals(s(interest.getPaydate()), s(ret.getPaydate()));
			assertEquals(interest.getBasenominal(), ret.getPayamounttotal());
			rows.add(s(interest.getPaydate()) + " " + interest.getBasenominal() + " " + interest.getPayamounttotal());
		}
		return rows;
	}

	/**
	 * Prints number, pay date, principal, fee and total, keeping each BigDecimal's scale so that
	 * twelve-place and cent lists differ in text.
	 */
	private static List<String> dtos(List<CreditcardreturnscheduleDto> list) {
		List<String> rows = new ArrayList<String>();
		for (CreditcardreturnscheduleDto dto : list)
			rows.add(dto.getInstallmentnum() + " " + s(dto.getPaydate()) + " " + dto.getPayamount() + " " + dto.getPayfee() + " "
					+ dto.getPayamounttotal());
		return rows;
	}

	@Test
	public void scheduleCreditCardWritesTheInstalmentsIntoTheAsset() {
		Assetbasicinfo asset = card("FT");
		// 1000 / 3 at cents is 333.33 twice with 333.34 last, and the 30 fee gives 10.00 each.
		algorithm.scheduleCreditCard(asset, holidays(), false);
		// taken up after the 5th: first due the next month; the last instalment takes the remainder
		assertEquals(Arrays.asList("2021-04-05 333.33 10.00", "2021-05-05 333.33 10.00", "2021-06-05 333.34 10.00"), instalments(asset));
		// Interest periods start at the first post day 2021-03-01 rather than the 2021-03-10
		// take-up, then chain from each pay date.
		assertEquals(Arrays.asList("2021-03-01..2021-04-05 2021-04-05 333.33", "2021-04-05..2021-05-05 2021-05-05 333.33",
				"2021-05-05..2021-06-05 2021-06-05 333.34"), periods(asset.assetinterestscheduleList));
		// The card rate 0.18 is expected as one curve row from the first post day.
		assertEquals(Arrays.asList("2021-03-01 0.18"), rows(asset.assetyieldcurveList));
		assertEquals(Long.valueOf(9L), asset.assetreturnscheduleList.get(0).getAssetid());
		// Each dto total is principal plus fee, for example 333.33 + 10.00 = 343.33.
		assertEquals(Arrays.asList("1 2021-04-05 333.33 10.00 343.33", "2 2021-05-05 333.33 10.00 343.33", "3 2021-06-05 333.34 10.00 343.34"),
				dtos(algorithm.toRepaymentScheduleOfCard(asset)));
	}

	@Test
	public void aBankCardStartsOnItsFirstPostDayAndAOneOffFeeFallsOnTheFirstInstalment() {
		Assetbasicinfo asset = card("YC");
		// With the flag true, the first instalment falls on 2021-03-05, the first due day after
		// the first post day. Under YC the whole 30 fee sits on that instalment.
		algorithm.toReturnInterestScheduleOfCard(asset, true);
		assertEquals(Arrays.asList("2021-03-05 333.33 30", "2021-04-05 333.33 0", "2021-05-05 333.34 0"), instalments(asset));
	}

	@Test
	public void aCardWithoutARepaymentRecordIsLeftAlone() {
		Assetbasicinfo asset = card("FT");
		asset.assetbasicinrepay = null;
		// Without a repayment record nothing is built, and the three lists stay null as the
		// fixture left them.
		algorithm.scheduleCreditCard(asset, holidays(), false);
		assertNull(asset.assetinterestscheduleList);
		assertNull(asset.assetreturnscheduleList);
		assertNull(asset.assetyieldcurveList);
		assertNull(algorithm.getCreditCardreturnschedule(null));
	}

	@Test
	public void cardScheduleStartsFromTheDataDate() {
		Assetbasicinfo asset = card("FT");
		// A data date of 2021-04-02, before the due day 5, still gives a first instalment on
		// 2021-04-05.
		asset.setDatadate(d("2021-04-02"));
		algorithm.toReturnInterestScheduleOfCard1(asset);
		assertEquals(Arrays.asList("2021-04-05 333.33 10.00", "2021-05-05 333.33 10.00", "2021-06-05 333.34 10.00"), instalments(asset));
		asset = card("FT");
		asset.setDatadate(d("2021-04-02"));
		algorithm.toReturnInterestScheduleOfCard(asset, false);
		assertEquals("2021-04-05", s(asset.assetinterestscheduleList.get(0).getPaydate()));
	}

	@Test
	public void cardListsAreExactToTwelvePlacesOrToCents() {
		Assetbasicinfo asset = card("FT");
		// At twelve places 1000 / 3 is 333.333333333333, and the last instalment takes 1000 − 2 ×
		// 333.333333333333 = 333.333333333334. The fee, 30 / 3, also keeps scale 12.
		assertEquals(Arrays.asList("1 2021-04-05 333.333333333333 10.000000000000 343.333333333333",
				"2 2021-05-05 333.333333333333 10.000000000000 343.333333333333",
				"3 2021-06-05 333.333333333334 10.000000000000 343.333333333334"), dtos(algorithm.getCreditCardreturnschedule(asset)));
		// With the flag true the list starts one month earlier, on 2021-03-05.
		assertEquals("1 2021-03-05 333.333333333333 10.000000000000 343.333333333333",
				dtos(algorithm.getCreditCardreturnschedule(asset, true)).get(0));
		// Once the repayment record's data date is 2021-03-04, before the 5th, the cent list is
		// expected to begin on 2021-03-05.
		asset.assetbasicinrepay.setDatadate(d("2021-03-04"));
		assertEquals(Arrays.asList("1 2021-03-05 333.33 10.00 343.33", "2 2021-04-05 333.33 10.00 343.33", "3 2021-05-05 333.34 10.00 343.34"),
				dtos(algorithm.getCreditCardreturnschedule1(asset)));
	}

	@Test
	public void theFeeRemainderFallsOnTheLastInstalmentLeft() {
		Assetbasicinfo asset = card("FT");
		// 3 of 6 instalments left
		asset.assetrule2.setInstallmentnum(6);
		asset.assetbasicinrepay.setFeebal(bd("10"));
		algorithm.toReturnInterestScheduleOfCard(asset, false);
		assertEquals(Arrays.asList("2021-04-05 333.33 3.33", "2021-05-05 333.33 3.33", "2021-06-05 333.34 3.34"), instalments(asset));
		asset.assetinterestscheduleList = null;
		asset.assetreturnscheduleList = null;
		algorithm.toReturnInterestScheduleOfCard1(asset);
		assertEquals("2021-06-05 333.34 3.34", instalments(asset).get(2));
		// At twelve places the last fee is 10 − 2 × 3.333333333333 = 3.333333333334, so the total
		// is 333.333333333334 + 3.333333333334 = 336.666666666668. At cents it is 333.34 + 3.34 =
		// 336.68.
		assertEquals("3 2021-06-05 333.333333333334 3.333333333334 336.666666666668", dtos(algorithm.getCreditCardreturnschedule(asset)).get(2));
		assertEquals("3 2021-06-05 333.34 3.34 336.68", dtos(algorithm.getCreditCardreturnschedule1(asset)).get(2));
	}

	/**
	 * Builds the FT schedule from the original card, then moves the data date and overwrites the
	 * balances, leaving the built rows in place for the update methods to read.
	 */
	private Assetbasicinfo scheduledCard(String datadate, String principal, String fee) {
		Assetbasicinfo asset = card("FT");
		algorithm.scheduleCreditCard(asset, holidays(), false);
		asset.setDatadate(d(datadate));
		asset.assetbasicinrepay.setPrincipalbal(bd(principal));
		asset.assetbasicinrepay.setFeebal(bd(fee));
		return asset;
	}

	@Test
	public void updateSpreadsTheBalancesOverTheLastInstalmentsFirstAndKeepsPayDateOrder() {
		Assetbasicinfo asset = scheduledCard("2021-04-20", "500", "15");
		// After 2021-04-20 the 2021-04-05 row drops. The last instalment keeps 333.34 and 10.00,
		// and the earlier one takes the rest: 500 − 333.34 = 166.66 and 15 − 10 = 5.00.
		algorithm.updateScheduleCreditCard(asset, holidays());
		assertEquals(Arrays.asList("2021-05-05 166.66 5.00", "2021-06-05 333.34 10.00"), instalments(asset));
		assertEquals("1 2021-05-05 166.66 5.00 171.66", dtos(algorithm.toRepaymentScheduleOfCard(asset)).get(0));
		// a second update reads the last instalment as the final pay date and rebuilds nothing
		asset.setDatadate(d("2021-05-20"));
		asset.assetbasicinrepay.setPrincipalbal(bd("333.34"));
		asset.assetbasicinrepay.setFeebal(bd("10"));
		algorithm.updateScheduleCreditCard(asset, holidays());
		assertEquals(Arrays.asList("2021-06-05 333.34 10.00"), instalments(asset));
		// what is left after the future instalments goes onto the earliest of them
		asset = scheduledCard("2021-04-20", "800", "15");
		// 800 − 333.34 = 466.66 lands on 2021-05-05. The method returns true here, and false in
		// the later cases that leave the schedule untouched.
		assertTrue(algorithm.updateReturnInterestScheduleOfCard(asset));
		assertEquals(Arrays.asList("2021-05-05 466.66 5.00", "2021-06-05 333.34 10.00"), instalments(asset));
	}

	@Test
	public void aDueDayPastTheMonthEndFallsOnItsLastDay() {
		Assetbasicinfo asset = card("FT");
		asset.setDatadate(d("2023-02-14"));
		asset.assetrule2.setDuepayday(30);
		asset.assetbasicinrepay.setPrincipalbal(bd("900"));
		asset.assetbasicinrepay.setFeebal(null);
		// Due day 30 in February 2023 gives 2023-02-28, and later months keep the 28th. With a
		// null fee balance the fee is 0, and 900 / 3 = 300.00.
		algorithm.scheduleCreditCard(asset, holidays(), false);
		assertEquals(Arrays.asList("2023-02-28 300.00 0", "2023-03-28 300.00 0", "2023-04-28 300.00 0"), instalments(asset));
		asset.setDatadate(d("2023-04-14"));
		asset.assetrule2.setDuepayday(31);
		// Due day 31 from the data date 2023-04-14 falls on 2023-04-30, the last day of April.
		assertEquals("1 2023-04-30 300.000000000000 0 300.000000000000", dtos(algorithm.getCreditCardreturnschedule(asset)).get(0));
	}

	@Test
	public void updateLastSpreadsTheBalancesOverTheNextInstalmentsFirst() {
		Assetbasicinfo asset = scheduledCard("2021-04-20", "500", "15");
		// The Last variant fills the nearer instalment first: 333.33 on 2021-05-05, then 500 −
		// 333.33 = 166.67 on 2021-06-05, with fees of 10.00 and 5.00.
		assertTrue(algorithm.updateReturnInterestScheduleOfCardLast(asset));
		assertEquals(Arrays.asList("2021-05-05 333.33 10.00", "2021-06-05 166.67 5.00"), instalments(asset));
	}

	@Test
	public void aCardPastItsLastInstalmentIsRescheduledFromTheDataDate() {
		Assetbasicinfo asset = scheduledCard("2021-07-10", "300", "6");
		// The data date 2021-07-10 is past the last instalment, 2021-06-05. Three new monthly
		// instalments from 2021-08-05 each take 300 / 3 = 100.00 and 6 / 3 = 2.00.
		assertTrue(algorithm.updateReturnInterestScheduleOfCard(asset));
		assertEquals(Arrays.asList("2021-08-05 100.00 2.00", "2021-09-05 100.00 2.00", "2021-10-05 100.00 2.00"), instalments(asset));
		asset = scheduledCard("2021-07-10", "300", "6");
		assertTrue(algorithm.updateReturnInterestScheduleOfCardLast(asset));
		assertEquals("2021-08-05 100.00 2.00", instalments(asset).get(0));
	}

	@Test
	public void updatesTurnAwayACardInItsTermOrWithoutInstalments() {
		Assetbasicinfo asset = scheduledCard("2021-04-20", "500", "15");
		// A curter of 2 is expected to stop both updates and leave the built rows as they were.
		asset.assetbasicinrepay.setCurter(2);
		assertFalse(algorithm.updateReturnInterestScheduleOfCard(asset));
		assertFalse(algorithm.updateReturnInterestScheduleOfCardLast(asset));
		assertEquals("2021-04-05 333.33 10.00", instalments(asset).get(0));
		asset.assetbasicinrepay.setCurter(null);
		// With curter cleared but no interest rows, the Last variant still returns false.
		asset.assetinterestscheduleList.clear();
		assertFalse(algorithm.updateReturnInterestScheduleOfCardLast(asset));
	}
}
