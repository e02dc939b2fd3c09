package com.obbedor.asset.algorithm;

import com.obbedor.abss.entity.asset.Assetbasicinfo;
import com.obbedor.abss.entity.asset.Lnsacctrpyplan;
import com.obbedor.algo.basicUtil.BasicUtil;
import com.obbedor.algo.basicUtil.BasisDays;
import com.obbedor.algo.basicUtil.DateUtil;
import com.obbedor.algo.rateMarket.MoneyMarket;
import com.obbedor.algo.sec.model.AlgInterScheduleBond;
import com.obbedor.util.DateUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Fields carry recalculation state from one period's call to the next. Periods must therefore be
 * computed in order on one instance, and one instance must not be shared between schedules.
 */
public class AssetAlgorithm {
	
	private double reAmt ;   //重算的金额
	private int resize ;    //重算的期数
	BigDecimal repayamount = BigDecimal.valueOf(0);
	//用于判断回收本金后，利率是否需要重算
	boolean is_change = false;
	
	boolean ishuishang = false;
	//用于判断本期是否回收本金
	boolean is_repay = false;
	//用于判断下期是否回收本金
	boolean is_next = false;

	private BigDecimal calcRepayment(BigDecimal loanAmt,
			int cycleSize, Date startdate, Date enddate,
			String[] resetDate, double[] couponRate) {
		String sdate  = DateUtils.convertDateToString(startdate);
		String edate  = DateUtils.convertDateToString(enddate);
		
		// edate is passed as both end date and calculation date, so the whole period is covered.
		double repaymet = repaymentByPaperIr(loanAmt.doubleValue(),cycleSize,sdate,edate,edate,resetDate,couponRate, "S");
	
		try{
		BigDecimal.valueOf(repaymet);
		}catch(Exception e){
			System.out.println("================== ");
		}
		// BigDecimal.valueOf throws NumberFormatException for NaN or infinite input, such as the
		// result of a zero rate.
		return BigDecimal.valueOf(repaymet);
	}
	/**
	 * 计算本期还款额(重算)
	 * @param mortgateloaninfo
	 * @param lnsacctrpyplanlist
	 * @param outloanAmt
	 * @param cycleSize
	 * @param outcyclesoze
	 * @param enddate
	 * @param resetDate
	 * @param couponRate
	 * @return
	 */
	private BigDecimal calcRepayment(Assetbasicinfo mortgateloaninfo,
			List<Lnsacctrpyplan> lnsacctrpyplanlist,
			BigDecimal outloanAmt,BigDecimal lastloanAmt,int cycleSize,
			int outcyclesoze,
			Date startdate, Date enddate,
			String[] resetDate, double[] couponRate) {
		String sdate  = DateUtils.convertDateToString(startdate);
		String edate  = DateUtils.convertDateToString(enddate);
		
		double repaymet = repaymentByPaperIr(mortgateloaninfo,
				lnsacctrpyplanlist,outloanAmt,mortgateloaninfo.getFinanceamount().doubleValue(),outloanAmt.doubleValue(),lastloanAmt,cycleSize,outcyclesoze,sdate,edate,edate,resetDate,couponRate, "S");
	
		try{
		BigDecimal.valueOf(repaymet);
		}catch(Exception e){
			System.out.println("================== ");
		}
		return BigDecimal.valueOf(repaymet);
	}
	
	/**
	 * 计算每期应还款额。
	 * @param loanAmt
	 * @param cycleSize
	 * @return
	 */
	private double repaymentByPaperIr(double loanAmt,int cycleSize,
			String issueDate,String endDate,String cDate,
			String[] resetDate,double[] couponRate, String interestPayType){
		double accureIr = 0.0;
		// Only a cDate after issueDate and no later than endDate accrues; anything else returns 0.
		if(cDate.compareTo(issueDate) <= 0 || cDate.compareTo(endDate) > 0) return accureIr;
		
		List <AlgInterScheduleBond> listInterScheduleBond = new ArrayList<AlgInterScheduleBond>();
		// Dates are compared as strings, so all dates must share one fixed-width, year-first
		// format. resetDate must be ascending, and couponRate[i] is the rate that applies from
		// resetDate[i]. The loop stops at the first reset date that is not before cDate.
		for (int i = 0; i < resetDate.length - 1; i++) {
			if(cDate.compareTo(resetDate[i]) > 0 && resetDate.length - 1 >=0 ){ 
				if(issueDate.compareTo(resetDate[i+1]) <= 0 && 
						endDate.compareTo(resetDate[i]) >= 0){
					String[] strs = new String[2];
					if(issueDate.compareTo(resetDate[i]) >= 0){
						strs[0] = issueDate;
					}else{
						strs[0] = resetDate[i];
					}
					
					if(endDate.compareTo(resetDate[i+1]) <= 0){
						strs[1] = endDate;
					}else{
						strs[1] = resetDate[i+1];
					}
					
					AlgInterScheduleBond tempInterScheduleBond = new AlgInterScheduleBond();
					tempInterScheduleBond.setInterestStartDay(strs[0]);
					
					if(cDate.compareTo(resetDate[i+1]) <= 0){
						tempInterScheduleBond.setInterestEndDay(cDate);
					}else{
						tempInterScheduleBond.setInterestEndDay(strs[1]);
					}
					tempInterScheduleBond.setCoupon(couponRate[i]);
					listInterScheduleBond.add(tempInterScheduleBond);			
				}				
			}else{
				break;
			}

		}

		// An empty resetDate throws here. When the last reset date is before cDate, a final
		// segment at the last rate runs up to cDate.
		if(resetDate[resetDate.length - 1].compareTo(cDate) < 0){
			AlgInterScheduleBond tempInterScheduleBond = new AlgInterScheduleBond();
			
			if(listInterScheduleBond.size() == 0){
				tempInterScheduleBond.setInterestStartDay(issueDate);
			}else{
				tempInterScheduleBond.setInterestStartDay(resetDate[resetDate.length - 1]);
			}
			
			tempInterScheduleBond.setInterestEndDay(cDate);
			tempInterScheduleBond.setCoupon(couponRate[resetDate.length - 1]);
			listInterScheduleBond.add(tempInterScheduleBond);			
		}
		
		// Each pass overwrites the result, so only the last segment's rate decides the payment.
		// With no segments the result is 0.
		if("S".equals(interestPayType)){
			for(AlgInterScheduleBond tempInterScheduleBond : listInterScheduleBond) {
				accureIr = repaymentByPaperIr(loanAmt,tempInterScheduleBond.getCoupon(),cycleSize);
			}
			
			return accureIr;
		}
		
		
		for(AlgInterScheduleBond tempInterScheduleBond : listInterScheduleBond) {	
			accureIr = repaymentByPaperIr(loanAmt,tempInterScheduleBond.getCoupon(),cycleSize);
			accureIr = accureIr + 1;
		}

		accureIr = accureIr - 1 ;
		
		return accureIr;
	}
	
	/**
	 * 计算每期应还款额。
	 * @param loanAmt
	 * @param cycleSize
	 * @param outloanAmt
	 * @return
	 */
	private double repaymentByPaperIr(Assetbasicinfo mortgateloaninfo,
			List<Lnsacctrpyplan> lnsacctrpyplanlist, BigDecimal outAmt,
			double loanAmt, double outloanAmt,BigDecimal lastloanAmt, int cycleSize,int outcycle,
			String issueDate, String endDate,String cDate,String[] resetDate,
			double[] couponRate, String interestPayType){
		double accureIr = 0.0;
		if(cDate.compareTo(issueDate) <= 0 || cDate.compareTo(endDate) > 0) return accureIr;
		
		List <AlgInterScheduleBond> listInterScheduleBond = new ArrayList<AlgInterScheduleBond>();
		for (int i = 0; i < resetDate.length - 1; i++) {
			if(cDate.compareTo(resetDate[i]) > 0 && resetDate.length - 1 >=0 ){ 
				if(issueDate.compareTo(resetDate[i+1]) <= 0 && 
						endDate.compareTo(resetDate[i]) >= 0){
					String[] strs = new String[2];
					if(issueDate.compareTo(resetDate[i]) >= 0){
						strs[0] = issueDate;
					}else{
						strs[0] = resetDate[i];
					}
					
					if(endDate.compareTo(resetDate[i+1]) <= 0){
						strs[1] = endDate;
					}else{
						strs[1] = resetDate[i+1];
					}
					
					AlgInterScheduleBond tempInterScheduleBond = new AlgInterScheduleBond();
					tempInterScheduleBond.setInterestStartDay(strs[0]);
					
					if(cDate.compareTo(resetDate[i+1]) <= 0){
						tempInterScheduleBond.setInterestEndDay(cDate);
					}else{
						tempInterScheduleBond.setInterestEndDay(strs[1]);
					}
					tempInterScheduleBond.setCoupon(couponRate[i]);
					listInterScheduleBond.add(tempInterScheduleBond);			
				}				
			}else{
				break;
			}

		}

		if(resetDate[resetDate.length - 1].compareTo(cDate) < 0){
			AlgInterScheduleBond tempInterScheduleBond = new AlgInterScheduleBond();
			
			if(listInterScheduleBond.size() == 0){
				tempInterScheduleBond.setInterestStartDay(issueDate);
			}else{
				tempInterScheduleBond.setInterestStartDay(resetDate[resetDate.length - 1]);
			}
			
			tempInterScheduleBond.setInterestEndDay(cDate);
			tempInterScheduleBond.setCoupon(couponRate[resetDate.length - 1]);
			listInterScheduleBond.add(tempInterScheduleBond);			
		}
		
		List<Double> listAccureIr = new ArrayList<Double>();
		
		// Non-S skips the plan lookup and every state update; the result is the last segment's
		// payment.
		if(!"S".equals(interestPayType)){
			for(AlgInterScheduleBond tempInterScheduleBond : listInterScheduleBond) {
				accureIr = repaymentByPaperIr(loanAmt,tempInterScheduleBond.getCoupon(),cycleSize);
				accureIr = accureIr + 1;
			}
			
			accureIr = accureIr - 1 ;
			return accureIr;
		}
				
		// Looks for the plan row whose interest-start date equals this period's start. If its
		// termretdate is on or before repayownedate, the principal counts in this period;
		// otherwise it is deferred to the next period through is_next.
		if(lnsacctrpyplanlist!=null && lnsacctrpyplanlist.size()>0){
			for(Lnsacctrpyplan lnsacctrpyplan:lnsacctrpyplanlist){
				if(DateUtils.convertDateToString(lnsacctrpyplan.getRepayintbdate()).compareTo(issueDate)==0){
					repayamount = lnsacctrpyplan.getPayamount();
					if(lnsacctrpyplan.getTermretdate().compareTo(lnsacctrpyplan.getRepayownedate()) <= 0){
						is_repay = true;
						// outAmt is a parameter and BigDecimal is immutable, so this running total
						// stays inside the call and the caller never sees it.
						outAmt = outAmt.add(repayamount);
					}else{
						is_next = true;
					}
					
				}
			}
		}
		
		// The rate resets inside the period and no principal is recovered. The payment is the
		// principal part at the first segment's rate on lastloanAmt, plus interest on the
		// outstanding balance. is_change then makes the next period re-amortize.
		if(listInterScheduleBond.size()>1 && !is_repay){
			is_change = true;
			Date issue = null;
			Date end = null;
			try {
				issue = DateUtil.convertStringToDate(issueDate);
				end = DateUtil.convertStringToDate(endDate);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			//上一期还本金的金额
			double amonttp = this.repaymentReturnByPaperIr(lastloanAmt.doubleValue(),listInterScheduleBond.get(0).getCoupon(),outcycle,cycleSize);
			BigDecimal repaymentReturnAmt = BigDecimal.valueOf(amonttp);
			//上期还本后剩余金额产生的利息
			BigDecimal repaymentInterestAmt = this.calcAccure(mortgateloaninfo.assetrule1.getBasis(), mortgateloaninfo.getFinanceamount().subtract(outAmt).abs(), issue, end, resetDate, couponRate);
			accureIr = repaymentReturnAmt.add(repaymentInterestAmt).doubleValue();
		}else if(listInterScheduleBond.size()>1 && is_repay){
			reAmt = mortgateloaninfo.getFinanceamount().subtract(outAmt).doubleValue();
			// Includes the current period, e.g. 12 periods with outcycle 4 leaves 9.
			resize = cycleSize - outcycle + 1 ;
			accureIr = listInterScheduleBond.get(listInterScheduleBond.size() - 1).getCoupon();
			accureIr = repaymentByPaperIr(reAmt,accureIr,resize);
			is_change = false;
		}else{
		// With no recovery or rate change pending, reAmt and resize keep the values an earlier
		// call left. Both start at 0, and a zero period count makes the payment NaN.
		if(is_change || is_repay){
			reAmt = mortgateloaninfo.getFinanceamount().subtract(outAmt).doubleValue();
			resize = cycleSize - outcycle + 1 ;
		}
		
			accureIr = listInterScheduleBond.get(0).getCoupon();
			accureIr = repaymentByPaperIr(reAmt,accureIr,resize);
			is_change = false;
			is_repay = false;
			// A deferred recovery is applied only after this period's payment, so it lowers the
			// base from the next period on.
			if(is_next){
				outAmt = outAmt.add(repayamount);
				reAmt = mortgateloaninfo.getFinanceamount().subtract(outAmt).doubleValue();
				resize = cycleSize - outcycle + 1 ;
			}
			// Per-period flags are cleared so the next call starts from a fresh plan lookup.
			repayamount = BigDecimal.valueOf(0);
			is_next = false;
		}
	
		return accureIr;
	}
	
	/**
	 * 计算应计利息	
	 * @param issueDate
	 * @param cDate
	 * @param paperIr
	 * @return
	 */
	public double accureirByPaperIr(String issueDate,String cDate,
			double paperIr,String basis){
		// Simple accrual is the rate per basis day times the days, e.g. 0.0365 on a 365-day basis
		// for 30 days gives 0.003.
		double accureIr = 0.0;
		
		int accrue_days = DateUtil.getBetweenDayNumber(issueDate,cDate);
		//每年总天数
		double year_term_days = 0.0;
		year_term_days = BasisDays.calBasisDays(basis);
		
		accureIr = (paperIr/year_term_days)*accrue_days;
		
		return accureIr;
	}

	
	/**
	 * 计算每期应还款额。
	 * @param loanAmt
	 * @param cycleSize
	 * @return
	 */
	public double repaymentByPaperIr(double loanAmt,double paperIr, int cycleSize){
		// Level annuity payment per period, e.g. 1000 at 0.01 over 12 periods: 1.01^12 ≈ 1.126825,
		// so 11.26825 / 0.126825 ≈ 88.85. A zero rate gives 0/0, which is NaN.
		double repayment = 0.0;
		
		repayment = ((loanAmt*paperIr*Math.pow(1+paperIr,cycleSize))/
		(Math.pow(1+paperIr,cycleSize)-1));
		
		return repayment;
	}
	
	
	/**
	 * 计算还本金额
	 */
	private BigDecimal calcRepaymentReturn(BigDecimal repaymentAmt,
			int cycle, int cycleSize, Date startdate, Date enddate,
			String[] resetDate, double[] couponRate) {
		String sdate  = DateUtils.convertDateToString(startdate);
		String edate  = DateUtils.convertDateToString(enddate);
		
		double repaymet = repaymentReturnByPaperIr(repaymentAmt.doubleValue(), cycle,
				cycleSize, sdate, edate, edate, resetDate, couponRate, "S");
		
		return BigDecimal.valueOf(repaymet);
	}
	
	/**
	 * 计算还本金额
	 * @param repaymentAmt 还款总额
	 * @param cycle 期数
	 * @param cycleSize 总期数  
	 * @return
	 */
	public double repaymentReturnByPaperIr(double repaymentAmt,int cycle, int cycleSize,
			String issueDate, String endDate, String cDate, String[] resetDate, double[] couponRate, String interestPayType){
		double accureIr = 0.0;
		if(cDate.compareTo(issueDate) <= 0 || cDate.compareTo(endDate) > 0) return accureIr;
		
		List <AlgInterScheduleBond> listInterScheduleBond = new ArrayList<AlgInterScheduleBond>();
		for (int i = 0; i < resetDate.length - 1; i++) {
			if(cDate.compareTo(resetDate[i]) > 0 && resetDate.length - 1 >=0 ){ 
				if(issueDate.compareTo(resetDate[i+1]) <= 0 && 
						endDate.compareTo(resetDate[i]) >= 0){
					String[] strs = new String[2];
					if(issueDate.compareTo(resetDate[i]) >= 0){
						strs[0] = issueDate;
					}else{
						strs[0] = resetDate[i];
					}
					
					if(endDate.compareTo(resetDate[i+1]) <= 0){
						strs[1] = endDate;
					}else{
						strs[1] = resetDate[i+1];
					}
					
					AlgInterScheduleBond tempInterScheduleBond = new AlgInterScheduleBond();
					tempInterScheduleBond.setInterestStartDay(strs[0]);
					
					if(cDate.compareTo(resetDate[i+1]) <= 0){
						tempInterScheduleBond.setInterestEndDay(cDate);
					}else{
						tempInterScheduleBond.setInterestEndDay(strs[1]);
					}
					tempInterScheduleBond.setCoupon(couponRate[i]);
					listInterScheduleBond.add(tempInterScheduleBond);			
				}				
			}else{
				break;
			}

		}

		if(resetDate[resetDate.length - 1].compareTo(cDate) < 0){
			AlgInterScheduleBond tempInterScheduleBond = new AlgInterScheduleBond();
			
			if(listInterScheduleBond.size() == 0){
				tempInterScheduleBond.setInterestStartDay(issueDate);
			}else{
				tempInterScheduleBond.setInterestStartDay(resetDate[resetDate.length - 1]);
			}
			
			tempInterScheduleBond.setInterestEndDay(cDate);
			tempInterScheduleBond.setCoupon(couponRate[resetDate.length - 1]);
			listInterScheduleBond.add(tempInterScheduleBond);			
		}
		
		if(!"S".equals(interestPayType)){
			for(AlgInterScheduleBond tempInterScheduleBond : listInterScheduleBond) {
				accureIr = repaymentReturnByPaperIr(repaymentAmt,tempInterScheduleBond.getCoupon(), cycle, cycleSize);
				accureIr = accureIr + 1;
			}
			
			accureIr = accureIr -1;
			return accureIr;
		}else{
			// S takes the last segment's rate; an empty segment list throws here.
			accureIr = repaymentReturnByPaperIr(repaymentAmt,listInterScheduleBond.get(listInterScheduleBond.size() - 1).getCoupon(), cycle, cycleSize);
		}
			
		return accureIr;
	}
		
		
	/**
	 * 计算实际还款额
	 */
	public double repaymentReturnByPaperIr(double repaymentAmt, double paperIr,int cycle, int cycleSize){
		
		// Principal share of a level payment in period cycle, discounted over the periods left.
		// For example, 88.85 at 0.01 in cycle 1 of 12 gives 88.85 / 1.126825 ≈ 78.85, leaving
		// 10.00 of interest.
		double repaymentReturn = 0.0;
		
		repaymentReturn= (repaymentAmt)/(Math.pow(1+paperIr,(cycleSize-cycle+1)));
		
		return repaymentReturn;
	}
	
	
	/**
	 * Maturity is built from the year and month of the value date and the day of the first pay
	 * date. It then adds stage count times cycle length in the cycle unit, e.g. 12 stages of 1
	 * month add 12 months. Maturity is left unchanged when payday is null or parsing fails.
	 */
	private void setMortgateLoanParam(Assetbasicinfo mortgateloaninfo) {
		if(mortgateloaninfo.assetrule1.getPayday() != null) {
			String str = DateUtils.convertDateToString(mortgateloaninfo.getValuedate());
			String firstInterestDateStr = DateUtils.convertDateToString(mortgateloaninfo.assetrule1.getPayday());
			int year = 0;
			int month = 0; 
			int day = 0;
			try {
				year = DateUtils.getYear(str);
				month = DateUtils.getMonth(str);
				day = DateUtils.getDay(firstInterestDateStr);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			if(year != 0 && month != 0 && day != 0) {
				// Month and day are appended without zero padding.
				String firstdateStr = new StringBuilder().append(year).append("-").append(month)
					.append("-").append(day).toString();
				Date firstdate = DateUtils.convertStringToDate(firstdateStr);			
				Date maturitydate = DateUtils.addDate(firstdate, mortgateloaninfo.assetrule1.getRstagesnumbe().intValue() * mortgateloaninfo.assetrule1.getRstagescyclenumber().intValue(),
						mortgateloaninfo.assetrule1.getRstagescycleunit());
				mortgateloaninfo.setMaturitydate(maturitydate);
			}
		}
	}
	
	public BigDecimal calcAccurePer(String basis,BigDecimal nominalAmt,
			Date startdate, Date enddate, String[] resetDate, double[] couponRate) {		
		String sdate  = DateUtils.convertDateToString(startdate);
		String edate  = DateUtils.convertDateToString(enddate);
				
		double unitaccrue = MoneyMarket.accureirByPaperIr(sdate, edate,edate,resetDate,couponRate, basis, "S");
		
		// The unit accrual is a rate per unit of principal, so multiplying by the nominal amount
		// gives the money amount.
		BigDecimal accure = nominalAmt.multiply(BigDecimal.valueOf(unitaccrue));
		
		return accure;
	}
	
	
	
	
	/**
	 * Uses the month-based accrual, whose S result depends on ishuishang and is_repay as earlier
	 * calls left them.
	 */
	public BigDecimal calcAccure(String basis,BigDecimal nominalAmt, 
			Date startdate, Date enddate, String[] resetDate, double[] couponRate) {
		String sdate  = DateUtils.convertDateToString(startdate);
		String edate  = DateUtils.convertDateToString(enddate);
		
		double unitaccrue = accureirByMonthPaperIr(sdate, edate,edate,resetDate, couponRate, basis, "S");
		
		BigDecimal accure = nominalAmt.multiply(BigDecimal.valueOf(unitaccrue));
		
		return accure;
	}
	
	
	
	private double accureirByMonthPaperIr(String issueDate,String endDate,String cDate,
			String[] resetDate,double[] couponRate, String basis, String interestPayType){
		int accrueIr_days = DateUtil.getBetweenDayNumber(issueDate,cDate);
		double accureIr = 0.0;
		if(cDate.compareTo(issueDate) <= 0 || cDate.compareTo(endDate) > 0) return accureIr;
		
		List <AlgInterScheduleBond> listInterScheduleBond = new ArrayList<AlgInterScheduleBond>();
		for (int i = 0; i < resetDate.length - 1; i++) {
			if(cDate.compareTo(resetDate[i]) > 0 && resetDate.length - 1 >=0 ){ 
				if(issueDate.compareTo(resetDate[i+1]) <= 0 && 
						endDate.compareTo(resetDate[i]) >= 0){
					String[] strs = new String[2];
					if(issueDate.compareTo(resetDate[i]) >= 0){
						strs[0] = issueDate;
					}else{
						strs[0] = resetDate[i];
					}
					
					if(endDate.compareTo(resetDate[i+1]) <= 0){
						strs[1] = endDate;
					}else{
						strs[1] = resetDate[i+1];
					}
					
					AlgInterScheduleBond tempInterScheduleBond = new AlgInterScheduleBond();
					tempInterScheduleBond.setInterestStartDay(strs[0]);
					
					if(cDate.compareTo(resetDate[i+1]) <= 0){
						tempInterScheduleBond.setInterestEndDay(cDate);
					}else{
						tempInterScheduleBond.setInterestEndDay(strs[1]);
					}
					tempInterScheduleBond.setCoupon(couponRate[i]);
					listInterScheduleBond.add(tempInterScheduleBond);			
				}				
			}else{
				break;
			}

		}

		if(resetDate[resetDate.length - 1].compareTo(cDate) < 0){
			AlgInterScheduleBond tempInterScheduleBond = new AlgInterScheduleBond();
			
			if(listInterScheduleBond.size() == 0){
				tempInterScheduleBond.setInterestStartDay(issueDate);
			}else{
				tempInterScheduleBond.setInterestStartDay(resetDate[resetDate.length - 1]);
			}
			
			tempInterScheduleBond.setInterestEndDay(cDate);
			tempInterScheduleBond.setCoupon(couponRate[resetDate.length - 1]);
			listInterScheduleBond.add(tempInterScheduleBond);			
		}
		
		List<Double> listAccureIr = new ArrayList<Double>();
		
		// Non-S combines (1 + rate) for each segment through BasicUtil.multipleDoubleArray, then
		// subtracts 1.
		if(!"S".equals(interestPayType)){
			for(AlgInterScheduleBond tempInterScheduleBond : listInterScheduleBond) {
				accureIr = tempInterScheduleBond.getCoupon();
				accureIr = accureIr + 1;
				listAccureIr.add(accureIr);
			}
			
			accureIr = BasicUtil.multipleDoubleArray(listAccureIr);
			
			accureIr = accureIr - 1 ;
			return accureIr;
		}
				
		// Under S, segment rates are summed whole, not weighted by days, unless ishuishang is set.
		// When it is set, a period with recovered principal uses only the last rate; otherwise
		// rates are weighted by days.
		if(!ishuishang){
			for(AlgInterScheduleBond tempInterScheduleBond : listInterScheduleBond) {	
				accureIr = tempInterScheduleBond.getCoupon();
				listAccureIr.add(accureIr);
			}
		}else{
			if(is_repay){
				listAccureIr.add(listInterScheduleBond.get(listInterScheduleBond.size() - 1).getCoupon());
			}else{
				ScheduleBondAccureIr(listInterScheduleBond,listAccureIr);
			}
		}
		
		accureIr = BasicUtil.sumDoubleArray(listAccureIr);
		
		
		return accureIr;
	}
	
/**
 * Weights each segment rate by its share of a 30-day month, and the last segment takes the days
 * that remain. For example, 10 days at 0.006 then the rest at 0.009 give 0.002 + 0.006. A single
 * segment keeps its full rate. If earlier segments span more than 30 days, the last weight turns
 * negative.
 */
private void ScheduleBondAccureIr(List<AlgInterScheduleBond> listInterScheduleBond,
			List<Double> listAccureIr) {
		int sumday = 0;
		int daynum = 30;
		for(int i = 0;i<listInterScheduleBond.size();i++) {
			AlgInterScheduleBond tempInterScheduleBond = listInterScheduleBond.get(i);
			double accureIr = tempInterScheduleBond.getCoupon();
			if(listInterScheduleBond.size() >1) { 
				if (i == listInterScheduleBond.size()-1) {
					// 最后一段按当月剩余天数折算
					accureIr = accureIr*(daynum-sumday)/daynum; 
				}else {
					int accrueIr_days = DateUtil.getBetweenDayNumber(tempInterScheduleBond.getInterestStartDay(), tempInterScheduleBond.getInterestEndDay());
					sumday += accrueIr_days;
					accureIr =  accureIr*accrueIr_days/daynum;
				}
			}
			listAccureIr.add(accureIr);
		}
		
	}
}
