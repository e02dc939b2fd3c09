package com.obbedor.asset.algorithm;

import com.obbedor.Constant;
import com.obbedor.abss.entity.Holidayconfig;
import com.obbedor.abss.entity.asset.Assetbasicinfo;
import com.obbedor.abss.entity.asset.Assetinterestschedule;
import com.obbedor.abss.entity.asset.Assetreturnschedule;
import com.obbedor.abss.entity.asset.Assetyieldcurve;
import com.obbedor.algo.basicUtil.DateUtil;
import com.obbedor.algo.basicUtil.ScheduleCalculator;
import com.obbedor.algo.exception.UnitException;
import com.obbedor.asset.dto.MortgageLoanRepaymentWrapper;
import com.obbedor.asset.dto.SpliteInterest;
import com.obbedor.util.DateUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds interest, return and repayment schedules for an asset.
 */
public class AssetAlgorithm {
	String fixedrepayment = Constant.NUM_2;
	
	/**
	 * Builds the interest periods from the value date (or the first interest date) to maturity,
	 * with start, end and pay dates moved off holidays. For amortizing pay types, it also sets
	 * each period's base nominal and inserts split periods that end on principal return dates.
	 */
	public List<Assetinterestschedule> generateScheduleMortgage(Assetbasicinfo assetbasicinfo, List<Holidayconfig> holidayList1) {
		List<String> holidays = new ArrayList<String>();
		String jxyyrzz = assetbasicinfo.assetrule1.getInterestcalcrule();
		String fxyyrzz = assetbasicinfo.assetrule1.getInterestpayrule();
		// When no calculation rule is set, both the calculation rule and the pay rule fall back to
		// N, even if a pay rule was configured.
		if(jxyyrzz == null || jxyyrzz.length()<=0){
			jxyyrzz = Constant.ASSET_INTERESTCALCRULE_N;
			fxyyrzz = Constant.ASSET_INTERESTCALCRULE_N;
		}
		List<Assetinterestschedule> schelist = new ArrayList<Assetinterestschedule>();
		// Unit T means one period covering the whole term, with no holiday adjustment and no base
		// nominal.
		if("T".equals(assetbasicinfo.assetrule1.getRstagescycleunit())){
			Assetinterestschedule sche = new Assetinterestschedule();
			sche.setStartdate(assetbasicinfo.getValuedate());
			sche.setEnddate(assetbasicinfo.getMaturitydate());
			sche.setPaydate(assetbasicinfo.getMaturitydate());
			schelist.add(sche);
			return schelist;
		}
		// only holidays within 30 days around the asset's term are relevant
		Date fdate = DateUtils.addDate(assetbasicinfo.getValuedate(), -30);
		Date tdate = DateUtils.addDate(assetbasicinfo.getMaturitydate(), 30);
		List<Holidayconfig> holidayList = new ArrayList<Holidayconfig>();
		for(Holidayconfig hc : holidayList1){
			// Both bounds are inclusive.
			if (DateUtils.CompareDate(hc.getThedate(), tdate) <= 0 && DateUtils.CompareDate(hc.getThedate(), fdate) >= 0) 
				holidayList.add(hc);
		}
		for (Holidayconfig holidayconfig : holidayList) {
			holidays.add(DateUtils.convertDateToString(holidayconfig.getThedate()));
		}
		Date sdate = assetbasicinfo.getValuedate();
		// A stub period from the value date to the first interest date is added only if that date
		// lies strictly between the value date and maturity. Regular periods then start from it.
		if(assetbasicinfo.assetrule1.getFirstinterestdate() != null
				&& assetbasicinfo.assetrule1.getFirstinterestdate().after(assetbasicinfo.getValuedate())
				&& assetbasicinfo.getMaturitydate().after(assetbasicinfo.assetrule1.getFirstinterestdate())){
			sdate = assetbasicinfo.assetrule1.getFirstinterestdate();
			Assetinterestschedule sche = new Assetinterestschedule();
			sche.setStartdate(assetbasicinfo.getValuedate());
			sche.setEnddate(sdate);
			sche.setPaydate(sdate);
			schelist.add(sche);
		}
		String vdate = DateUtils.convertDateToString(sdate);
		String mdate = DateUtils.convertDateToString(assetbasicinfo.getMaturitydate());
		int interestfrequency = 0;
		if(assetbasicinfo.assetrule1.getInterestcyclenumber()!=null)
			interestfrequency = assetbasicinfo.assetrule1.getInterestcyclenumber();
		String fxzqLx = "";
		if(assetbasicinfo.assetrule1.getInterestcycleunit()!=null)
			fxzqLx = assetbasicinfo.assetrule1.getInterestcycleunit();
		List<String> listFullSche = null;
		try {
			listFullSche = ScheduleCalculator.CalcPeriodNoAdjustAddPaymentVF(vdate,mdate,interestfrequency,fxzqLx);
			String payDate = "" ;
			// The calculator returns boundary dates, so n dates give n-1 periods.
			for(int i=0; i< listFullSche.size()-1 ; i++){
				Assetinterestschedule sche = new Assetinterestschedule();
				sche.setStartdate(DateUtils.convertStringToDate(listFullSche.get(i)));
				// The final period ends on the unadjusted maturity date; only its pay date follows
				// the pay rule.
				if(i==(listFullSche.size()-2)){
					sche.setEnddate(DateUtils.convertStringToDate(mdate));
					payDate = ScheduleCalculator.CalAdjustDate(mdate,holidays,fxyyrzz);
				}else{
					// End dates follow the calculation rule and pay dates follow the pay rule, so
					// the two can differ for the same boundary.
					String date = ScheduleCalculator.CalAdjustDate(listFullSche.get(i+1),holidays,jxyyrzz);
					sche.setEnddate(DateUtils.convertStringToDate(date));
					payDate = ScheduleCalculator.CalAdjustDate(listFullSche.get(i+1),holidays,fxyyrzz);
				}
				sche.setPaydate(DateUtils.convertStringToDate(payDate));
				Date preEndDate = DateUtils.convertStringToDate(listFullSche.get(i));
				// A start on the value date itself stays unadjusted; any later start is moved with
				// the calculation rule.
				if (assetbasicinfo.getValuedate().before(preEndDate)) {
					String startDay = ScheduleCalculator.CalAdjustDate(listFullSche.get(i),holidays,jxyyrzz);
					sche.setStartdate(DateUtils.convertStringToDate(startDay));
				}
				schelist.add(sche);
			}
			// Rule P folds the last period into the one before it, taking over its end and pay
			// dates. At least one period is always kept.
			if("P".equals(assetbasicinfo.assetrule1.getLonelydaysadjust())
					&& schelist.size()>1){
				Assetinterestschedule lastP = schelist.get(schelist.size()-1);
				schelist.remove(lastP);
				Assetinterestschedule last = schelist.get(schelist.size()-1);
				last.setEnddate(lastP.getEnddate());
				last.setPaydate(lastP.getPaydate());
			}
			List<SpliteInterest> spliteInterests = new ArrayList<SpliteInterest>();
			for(Assetinterestschedule interest : schelist){
				Date splitedate = interest.getStartdate();
				BigDecimal nominalAmt = assetbasicinfo.getFinanceamount();
				//合同类型为等额本息和等额本金的将计划中的本金计算为提前还款后的本金
				if((assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_FXFB)
						|| assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_FXDB)
						|| assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DXDB))
						&& assetbasicinfo.assetreturnscheduleList != null){
					// The break assumes returns are in ascending return-date order. A return dated
					// on or after this period's end stops the scan, so only earlier returns reduce
					// the base nominal.
					for(Assetreturnschedule ret : assetbasicinfo.assetreturnscheduleList){
						if(interest.getEnddate().compareTo(ret.getReturndate())<=0 ){
							break;
						}
						if(splitedate.compareTo(ret.getReturndate())<=0
								&& interest.getEnddate().compareTo(ret.getReturndate())>0){
							SpliteInterest splite = new SpliteInterest();
							splite.setStartdate(interest.getStartdate());
							splite.setEnddate(ret.getReturndate());
							splite.setPaydate(ret.getPaydate());
							splite.setNominalamount(ret.getPayamounttotal());
							splite.setAssetinterestschedule(interest);
							spliteInterests.add(splite);

							splitedate = ret.getReturndate();
						}
						// Example: finance amount 1000 with earlier returns of 200 and 300 gives a
						// base nominal of 500.
						nominalAmt = nominalAmt.subtract(ret.getPayamounttotal());
					}
				}
				interest.setBasenominal(nominalAmt);
			}
			// Each split is inserted just before its parent period, looked up again by indexOf
			// because earlier inserts shift positions. Zero-length splits are dropped.
			for(SpliteInterest splite : spliteInterests){
				int j = schelist.indexOf(splite.getAssetinterestschedule());
				Assetinterestschedule interest = new Assetinterestschedule();
				interest.setStartdate(splite.getStartdate());
				interest.setEnddate(splite.getEnddate());
				interest.setPaydate(splite.getPaydate());
				interest.setBasenominal(splite.getNominalamount());
				if(interest.getStartdate().equals(interest.getEnddate())){
					continue;
				}
				schelist.add(j, interest);
			}
		} catch (UnitException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return schelist;
	}
	
	public Assetbasicinfo toReturnInterestSchedule(Assetbasicinfo assetbasicinfo, List<MortgageLoanRepaymentWrapper> MortgageLoanRepaymentWrapperlist) {
		List<Assetreturnschedule> assetreturnscheduleList = new ArrayList<Assetreturnschedule>();
		List<Assetinterestschedule> assetinterestscheduleList = new ArrayList<Assetinterestschedule>();
		for (MortgageLoanRepaymentWrapper repayment : MortgageLoanRepaymentWrapperlist) {
			Assetreturnschedule ars = new Assetreturnschedule();
			ars.setAssetid(assetbasicinfo.getId());
			ars.setAssetcode(assetbasicinfo.getAssetcode());
			ars.setPayamounttotal(repayment.getPayamountp());
			ars.setPaydate(repayment.getPaydate());
			ars.setReturndate(repayment.getPaydate());
			assetreturnscheduleList.add(ars);
			
			Assetinterestschedule ais = new Assetinterestschedule();
			ais.setAssetid(assetbasicinfo.getId());
			ais.setAssetcode(assetbasicinfo.getAssetcode());
			// The principal owed before this payment is the outstanding amount after it plus the
			// principal paid. For example, 700 + 300 gives 1000.
			ais.setBasenominal(repayment.getOutstandingp().add(repayment.getPayamountp()));
			ais.setEnddate(repayment.getEnddate());
			ais.setPayamounttotal(repayment.getPayamounti());
			ais.setPaydate(repayment.getPaydate());
			ais.setStartdate(repayment.getStartdate());
			assetinterestscheduleList.add(ais);
		}
		assetbasicinfo.assetreturnscheduleList = assetreturnscheduleList;
		assetbasicinfo.assetinterestscheduleList = assetinterestscheduleList;
		return assetbasicinfo;
	}
	
	/**
	 * Builds one row per return entry. Interest fields and the running total are filled only when
	 * an interest entry has the same pay date.
	 */
	public List<MortgageLoanRepaymentWrapper> toRepaymentSchedule(Assetbasicinfo assetbasicinfo) {
		List<MortgageLoanRepaymentWrapper> models = new ArrayList<MortgageLoanRepaymentWrapper>();
		BigDecimal totalrepayment = new BigDecimal(0);
		BigDecimal totalamount = new BigDecimal(0);
		for ( int i=0;i<assetbasicinfo.assetreturnscheduleList.size();i++){
			BigDecimal payamounttotal = new BigDecimal(0);
			MortgageLoanRepaymentWrapper mortgageloanrepaymentwrapper = new MortgageLoanRepaymentWrapper();
			mortgageloanrepaymentwrapper.setCycle(i+1);
			Date paydate = assetbasicinfo.assetreturnscheduleList.get(i).getPaydate();
			mortgageloanrepaymentwrapper.setPaydate(paydate);
			BigDecimal payamount = assetbasicinfo.assetreturnscheduleList.get(i).getPayamounttotal();
			mortgageloanrepaymentwrapper.setPayamountp(payamount);
			totalamount = totalamount.add(payamount);
			for(Assetinterestschedule assetinterestschedule : assetbasicinfo.assetinterestscheduleList){
				if(DateUtils.CompareDate(assetinterestschedule.getPaydate(),paydate) == 0){
					// The last cycle always shows zero outstanding.
					if((i + 1) == assetbasicinfo.assetreturnscheduleList.size()){
						mortgageloanrepaymentwrapper.setOutstandingp(new BigDecimal(0));
					}else{
						mortgageloanrepaymentwrapper.setOutstandingp(assetbasicinfo.assetinterestscheduleList.get(i).getBasenominal().subtract(payamount));
					}
					mortgageloanrepaymentwrapper.setPayamounti(assetinterestschedule.getPayamounttotal());
					mortgageloanrepaymentwrapper.setStartdate(assetinterestschedule.getStartdate());
					mortgageloanrepaymentwrapper.setEnddate(assetinterestschedule.getEnddate());
					payamounttotal = payamount.add(assetinterestschedule.getPayamounttotal());
					mortgageloanrepaymentwrapper.setPayamounttotal(payamounttotal);
					
					// The running total adds each matched row's principal plus interest, so it
					// accumulates across cycles.
					totalrepayment = totalrepayment.add(payamounttotal);
					mortgageloanrepaymentwrapper.setTotalrepayment(totalrepayment);
				}
			}
			models.add(mortgageloanrepaymentwrapper);
		}
		return models;
	}
	
	public List<Assetreturnschedule> returnSchedule(Assetbasicinfo assetbasicinfo, List<Holidayconfig> holidayconfiglist) {
		return returnSchedule(assetbasicinfo, holidayconfiglist, assetbasicinfo.getFinanceamount(), assetbasicinfo.getValuedate());
	}
	public List<Assetreturnschedule> returnSchedule(Assetbasicinfo assetbasicinfo, List<Holidayconfig> holidayconfiglist, BigDecimal payamounttotal, Date sdate){
		List<String> holidays = new ArrayList<String>();
		List<Assetreturnschedule> schelist = new ArrayList<Assetreturnschedule>();
		// With unit T, the whole payamounttotal is returned at maturity in one entry. Otherwise
		// payamounttotal is not used, and amounts come from the finance amount.
		if("T".equals(assetbasicinfo.assetrule1.getReturncycleunit())){
			Assetreturnschedule sche = new Assetreturnschedule();
			sche.setReturndate(assetbasicinfo.getMaturitydate());
			sche.setPaydate(assetbasicinfo.getMaturitydate());
			sche.setPayamounttotal(payamounttotal);
			schelist.add(sche);
			return schelist;
		}
		if(holidayconfiglist!=null && holidayconfiglist.size()>0){
			Date fdate = DateUtils.addDate(assetbasicinfo.getValuedate(), -30);
			Date tdate = DateUtils.addDate(assetbasicinfo.getMaturitydate(), 30);
			List<Holidayconfig> holidayList = new ArrayList<Holidayconfig>();
			for(Holidayconfig hc : holidayconfiglist){
				if (DateUtils.CompareDate(hc.getThedate(), tdate) >= 0 && DateUtils.CompareDate(hc.getThedate(), fdate) <= 0) 
					holidayList.add(hc);
			}
			for (Holidayconfig holidayconfig : holidayList) {
				holidays.add(DateUtils.convertDateToString(holidayconfig.getThedate()));
			}
		}
		// The first return date adds an entry with no amount and becomes the start of the
		// proportional split.
		if(assetbasicinfo.assetrule1.getFirstreturndate() != null
				&& assetbasicinfo.assetrule1.getFirstreturndate().after(assetbasicinfo.getValuedate())){
			sdate = assetbasicinfo.assetrule1.getFirstreturndate();
			Assetreturnschedule sche = new Assetreturnschedule();
			sche.setReturndate(sdate);
			sche.setPaydate(sdate);
			schelist.add(sche);
		}
		String vdate = DateUtils.convertDateToString(sdate);
		String mdate = DateUtils.convertDateToString(assetbasicinfo.getMaturitydate());
		int returnfrequency = 0;
		if(assetbasicinfo.assetrule1.getReturncyclenumber()!=null)
			returnfrequency = assetbasicinfo.assetrule1.getReturncyclenumber();
		String hbzqLx = "";
		if(assetbasicinfo.assetrule1.getReturncycleunit()!=null)
			hbzqLx = assetbasicinfo.assetrule1.getReturncycleunit();
		List<String> listFullSche = null;
		try {
			listFullSche = CalcReturnPayment(vdate,mdate,returnfrequency,hbzqLx);
			int totalday = DateUtils.getBetweenDayNumber(vdate, mdate);
			BigDecimal remainAmount = assetbasicinfo.getFinanceamount();
			for(int i=0; i< listFullSche.size() ; i++){
				Assetreturnschedule sche = new Assetreturnschedule();
				sche.setReturndate(DateUtils.convertStringToDate(listFullSche.get(i)));
				sche.setPaydate(DateUtils.convertStringToDate(listFullSche.get(i)));
				BigDecimal returnAmount = new BigDecimal(0);
				int nowday = 0;
				if(i == 0){
					nowday = DateUtils.getBetweenDayNumber(vdate, listFullSche.get(i));
				}else{
					nowday = DateUtils.getBetweenDayNumber(listFullSche.get(i-1), listFullSche.get(i));
				}
				// the last period takes whatever remains, so rounding differences are absorbed there
				if((i + 1) == listFullSche.size()){
					returnAmount = remainAmount;
				}else{
					// Each period gets the finance amount times its share of days, rounded to 4
					// places. For example, 91 of 365 days gives 0.2493, so 1,000,000 becomes
					// 249,300.
					returnAmount = assetbasicinfo.getFinanceamount().multiply(new BigDecimal(nowday).divide(new BigDecimal(totalday),4, BigDecimal.ROUND_HALF_UP));
					remainAmount = remainAmount.subtract(returnAmount);
				}
				
				sche.setPayamounttotal(returnAmount);
				schelist.add(sche);
			}
		}  catch (UnitException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return schelist;
	}
	
	/**
	 * Returns the dates after vDate up to and including mDate, with duplicates removed and sorted
	 * as strings. vDate itself is not included.
	 */
	public static List<String> CalcReturnPayment(String vDate,String mDate,int payment_freq,String payment_unit) throws ParseException, UnitException{
		Set<String> sche = new HashSet<String>();
		String end_date = DateUtil.addDate(vDate, payment_freq, payment_unit);
		int i = 1;
		// If vDate is before mDate, payment_freq must be positive; otherwise end_date never
		// advances and the loop never ends.
		while(DateUtil.compareDate(end_date, mDate)<0){
			sche.add(end_date);
			i++;
			// Each date is offset from vDate rather than from the previous date, so an adjustment
			// to one date is not carried into the next.
			end_date = DateUtil.addDate(vDate, i*payment_freq, payment_unit);
		}
		// mDate is always included, even when the step overshoots it, so a short final period ends
		// at maturity.
		sche.add(mDate);
		List<String> list = new ArrayList<String>(sche);
		Collections.sort(list);
		return list;
	}
	
	public List<MortgageLoanRepaymentWrapper> toMortgateLoanRepaymentSchedule(Assetbasicinfo assetbasicinfocopy, List<Holidayconfig> holidayList, List<Assetyieldcurve> assetyieldcurveListydel) {
		return toMortgateLoanRepaymentSchedule(assetbasicinfocopy, holidayList, assetyieldcurveListydel, fixedrepayment);
	}
	
}
