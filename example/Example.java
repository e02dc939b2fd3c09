/*
 * Builds one loan record with its rule, runs AssetAlgorithm.scheduleAssetbasicinfo on it, then
 * prints the return and interest schedule lists side by side. The scheduler gets empty holiday and
 * benchmark-curve lists, so it has no holiday dates or curve points to work with. The printing
 * pairs the two lists row by row, so the interest list must be at least as long as the return
 * list.
 */
import com.obbedor.Constant;
import com.obbedor.abss.entity.Benchmarkyieldcurve;
import com.obbedor.abss.entity.Holidayconfig;
import com.obbedor.abss.entity.asset.Assetbasicinfo;
import com.obbedor.abss.entity.asset.Assetinterestschedule;
import com.obbedor.abss.entity.asset.Assetreturnschedule;
import com.obbedor.abss.entity.asset.Assetrule1;
import com.obbedor.asset.algorithm.AssetAlgorithm;
import com.obbedor.util.DateUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Schedules a 12-month equal-instalment (DEBX) loan of 12000 at a fixed 6% and prints the return
 * and interest rows that AssetAlgorithm writes into it. See the README for how to run it.
 */
public class Example {
	public static void main(String[] args) {
		Assetbasicinfo loan = new Assetbasicinfo();
		loan.setId(1L);
		loan.setAssetcode("LOAN-1");
		// The value date and the first payday (2021-02-15) are one month apart, which matches the
		// one-month stage cycle set below.
		loan.setValuedate(DateUtils.convertStringToDate("2021-01-15"));
		loan.setMaturitydate(DateUtils.convertStringToDate("2022-01-15"));
		loan.setFinanceamount(new BigDecimal("12000"));

		Assetrule1 rule = new Assetrule1();
		rule.setPaytype(Constant.ASSET_PAYTYPE_DEBX);
		rule.setRatetype(Constant.ASSET_RATETYPE_FI);
		rule.setInitialrate(new BigDecimal("0.06"));
		rule.setRateadjustingway(Constant.ASSET_RATEADJUSTINGWAY_BT);
		rule.setRstagesnumbe(12);
		rule.setRstagescyclenumber(1);
		rule.setRstagescycleunit(Constant.ASSET_CYCLEUNIT_M);
		rule.setInterestcyclenumber(1);
		rule.setInterestcycleunit(Constant.ASSET_CYCLEUNIT_M);
		rule.setPayday(DateUtils.convertStringToDate("2021-02-15"));
		// The rule goes in through the public field, since Assetbasicinfo has no setter for it.
		loan.assetrule1 = rule;

		new AssetAlgorithm().scheduleAssetbasicinfo(loan, new ArrayList<Holidayconfig>(),
				new ArrayList<Benchmarkyieldcurve>(), Constant.ASSET_ASSETMAINTYPE_THERETAIL);

		System.out.println("pay date    principal  interest period           base      interest");
		for (int i = 0; i < loan.assetreturnscheduleList.size(); i++) {
			Assetreturnschedule ret = loan.assetreturnscheduleList.get(i);
			Assetinterestschedule interest = loan.assetinterestscheduleList.get(i);
			// Amounts print through %s, so each BigDecimal shows its own scale rather than a fixed
			// number of decimals.
			System.out.printf("%s %10s  %s..%s %9s %9s%n", DateUtils.convertDateToString(ret.getPaydate()),
					ret.getPayamounttotal(), DateUtils.convertDateToString(interest.getStartdate()),
					DateUtils.convertDateToString(interest.getEnddate()), interest.getBasenominal(), interest.getPayamounttotal());
		}
	}
}
