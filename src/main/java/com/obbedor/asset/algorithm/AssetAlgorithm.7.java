package com.obbedor.asset.algorithm;

import com.obbedor.Constant;
import com.obbedor.abss.entity.Benchmarkyieldcurve;
import com.obbedor.abss.entity.Holidayconfig;
import com.obbedor.abss.entity.asset.Assetbasicinfo;
import com.obbedor.abss.entity.asset.Assetinterestschedule;
import com.obbedor.abss.entity.asset.Assetyieldcurve;
import com.obbedor.abss.entity.asset.Lnsacctrpyplan;
import com.obbedor.asset.dict.enumeration.CharginMethodEnum;
import com.obbedor.asset.dict.enumeration.FrequencyTypeEnum;
import com.obbedor.asset.dto.CreditcardreturnscheduleDto;
import com.obbedor.asset.dto.MortgageLoanRepaymentWrapper;
import com.obbedor.util.DateUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AssetAlgorithm {
	String fixedrepayment = Constant.NUM_2;
	BigDecimal repayamount =BigDecimal.valueOf(0);//提前还款额
	boolean is_repay = false;
	boolean is_next = false;
	
	/**
	 * 等额还款
	 * @param mortgateloaninfo
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<MortgageLoanRepaymentWrapper> averageRepayment(
			Assetbasicinfo mortgateloaninfo,List<Lnsacctrpyplan> lnsacctrpyplanlist,List<Holidayconfig> holidayconfiglist)  {
		List<MortgageLoanRepaymentWrapper> mortgageloanList = new ArrayList<MortgageLoanRepaymentWrapper>();
		Date mdate = mortgateloaninfo.getMaturitydate();
		List<Assetinterestschedule> interests = generateScheduleMortgage(mortgateloaninfo,holidayconfiglist);
		
		if(interests != null && interests.size()>0){
			// The per-period principal is the finance amount split evenly over all periods and
			// rounded to 2 places. For example, 10000 over 3 periods gives 3333.33; the last
			// period takes the remainder instead.
			BigDecimal pValue = mortgateloaninfo.getFinanceamount().divide(BigDecimal.valueOf(interests.size()), 2,RoundingMode.HALF_UP);
	        
	        String[] resetDate = new String[mortgateloaninfo.assetyieldcurveList.size()];
	        double[] couponRate = new double[mortgateloaninfo.assetyieldcurveList.size()];
	        int i = 0;
	        for(Object item : mortgateloaninfo.assetyieldcurveList){
	        	if(mortgateloaninfo.assetrule1.getRstagescycleunit().equals(FrequencyTypeEnum.月.toCode())){ //月
	        		Assetyieldcurve yl = (Assetyieldcurve) item;
	        		resetDate[i] = DateUtils.convertDateToString(yl.getEffectivedate());
	        		// A monthly reset unit turns the annual rate into a per-period rate by
	        		// dividing by 12 and multiplying by the cycle number. For example, 0.06 with a
	        		// cycle of 3 gives 0.015.
	        		couponRate[i] = yl.getRate().divide(new BigDecimal(12),15,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(mortgateloaninfo.assetrule1.getRstagescyclenumber())).doubleValue();
	        		i++;
	        	}else if (mortgateloaninfo.assetrule1.getRstagescycleunit().equals(FrequencyTypeEnum.日.toCode())){
	        		Assetyieldcurve yl = (Assetyieldcurve) item;
	        		resetDate[i] = DateUtils.convertDateToString(yl.getEffectivedate());
	        		// A daily unit divides the annual rate by a 360-day year before multiplying by
	        		// the cycle number.
	        		couponRate[i] = yl.getRate().divide(new BigDecimal(360),15,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(mortgateloaninfo.assetrule1.getRstagescyclenumber())).doubleValue();
	        		i++;
	        	}else if (mortgateloaninfo.assetrule1.getRstagescycleunit().equals(FrequencyTypeEnum.年.toCode())){
	        		Assetyieldcurve yl = (Assetyieldcurve) item;
	        		resetDate[i] = DateUtils.convertDateToString(yl.getEffectivedate());
	        		// A yearly unit only multiplies the annual rate by the cycle number.
	        		couponRate[i] = yl.getRate().multiply(new BigDecimal(mortgateloaninfo.assetrule1.getRstagescyclenumber())).doubleValue();
	        		i++;
	        	}
	        }
	        
	        int cycle=0;
	        BigDecimal old_totalrepayment =BigDecimal.ZERO;
	        BigDecimal old_outstandingp = BigDecimal.ZERO;
	        // This keeps the original amount, because the asset's own finance amount is reduced
	        // below whenever a prepayment applies.
	        BigDecimal financeamount = mortgateloaninfo.getFinanceamount();
			for(int r = 0;r< interests.size();r++){
				Assetinterestschedule interest = interests.get(r);
				
	            MortgageLoanRepaymentWrapper repayment = new MortgageLoanRepaymentWrapper();
	            cycle +=1;
	            repayment.setCycle(cycle);
	            repayment.setAssetid(interest.getAssetid());
	            repayment.setPaydate(interest.getPaydate());
	            repayment.setStartdate(interest.getStartdate());
	            repayment.setEnddate(interest.getEnddate());
	            repayment.setPayamounti(interest.getPayamounttotal());
	            
	            // is_next and repayamount are instance fields. A prepayment found in an earlier
	            // period is therefore applied at the start of the following period of this loop.
	            if(is_next){
	            	mortgateloaninfo.setFinanceamount(mortgateloaninfo.getFinanceamount().subtract(repayamount.add(old_outstandingp)));
	            	pValue = mortgateloaninfo.getFinanceamount().divide(BigDecimal.valueOf(interests.size()), 2,RoundingMode.HALF_UP);
	            	old_outstandingp = old_outstandingp.add(repayamount);
	            	old_totalrepayment = old_totalrepayment.add(repayamount);
	            	is_next =false;
	            }
	            if(is_repay){
	            	is_repay=false;
	            }
	            if(lnsacctrpyplanlist!=null && lnsacctrpyplanlist.size()>0){
	            	for(Lnsacctrpyplan lnsacctrpyplan:lnsacctrpyplanlist){
	            		// A prepayment plan belongs to this period when its interest date equals
	            		// the period start date.
	            		if(lnsacctrpyplan.getRepayintbdate().compareTo(interests.get(r).getStartdate())==0){
	    					repayamount = lnsacctrpyplan.getPayamount();
	    					// When the term return date is not after the owed date, the prepayment
	    					// reduces the balance at once. The principal is then re-spread over
	    					// the periods still left, including this one. For example, 6000 left
	    					// with 3 periods remaining gives 2000 each.
	    					if(lnsacctrpyplan.getTermretdate().compareTo(lnsacctrpyplan.getRepayownedate())<=0){
	    						is_repay=true;
	    						mortgateloaninfo.setFinanceamount(mortgateloaninfo.getFinanceamount().subtract(repayamount.add(old_outstandingp)));
	    						pValue = mortgateloaninfo.getFinanceamount().divide(BigDecimal.valueOf(interests.size()-r), 2,RoundingMode.HALF_UP);
	    						old_outstandingp = old_outstandingp.add(repayamount);
	    						old_totalrepayment = old_totalrepayment.add(repayamount);
					    		// This continue only moves on to the next plan; the current period
					    		// is still built below.
					    		continue;
	    					}else{
	    						is_next=true;
	    					}
	    				}
	            	}
	            }
	            // 若为最后一期，则以本期待还本金作为最后一期的待还本金
	            if(r==interests.size()-1){
	            	// The last period takes whatever the earlier periods have not recorded, so any
	            	// rounding from pValue ends up here.
	            	BigDecimal pValue2 = financeamount.subtract(old_outstandingp);
	            	repayment.setPayamountp(pValue2);
	            }else{
	            	repayment.setPayamountp(pValue);
	            }
	            // The interest base is the balance still outstanding before this period's
	            // principal is taken off.
	            BigDecimal nominalAmt = financeamount.subtract(old_outstandingp);
	            
	            // The running principal is kept at 2 decimals, so each outstanding balance below
	            // is exact to the cent.
	            old_outstandingp = old_outstandingp.add(repayment.getPayamountp()).setScale(2, RoundingMode.HALF_UP);
	            repayment.setOutstandingp(financeamount.subtract(old_outstandingp).abs());
				
	            BigDecimal accureAmt = calcAccure(mortgateloaninfo.assetrule1.getBasis(),nominalAmt,repayment.getStartdate(),
	            		repayment.getEnddate(),resetDate,couponRate);
	            // The accrued interest calculated here replaces the amount copied from the
	            // interest schedule above.
	            repayment.setPayamounti(accureAmt.setScale(2, RoundingMode.HALF_UP));
	            repayment.setPayamounttotal(repayment.getPayamounti().add(repayment.getPayamountp()).setScale(2, RoundingMode.HALF_UP));
	            
	            // The cumulative total includes prepaid amounts that were added to it when their
	            // plans matched.
	            old_totalrepayment = old_totalrepayment.add(repayment.getPayamounttotal());
	            repayment.setTotalrepayment(old_totalrepayment);
	            mortgageloanList.add(repayment);
			}
			// The maturity date read at the start is written back after the schedule has been
			// built.
			mortgateloaninfo.setMaturitydate(mdate);
			return mortgageloanList;
		}else{
			// null, not an empty list, is returned when no interest periods were generated.
			return null;
		}
		
	}
	
	/**
	 * 贷款还款计划
	 * @param assetbasicinfo
	 * @return
	 */
	public  List<CreditcardreturnscheduleDto>  toRepaymentScheduleOfCard(Assetbasicinfo assetbasicinfo){
		List<CreditcardreturnscheduleDto> creditcardreturnschedulelist = new ArrayList<CreditcardreturnscheduleDto>();
		List<Assetinterestschedule> assetinterestschedulelist = assetbasicinfo.getAssetinterestscheduleList();
			if(assetinterestschedulelist!=null&&assetinterestschedulelist.size()>0){
				for (int i = 0; i < assetinterestschedulelist.size(); i++) {
					CreditcardreturnscheduleDto creditcardreturnscheduledto = new CreditcardreturnscheduleDto();
					creditcardreturnscheduledto.setInstallmentnum(i+1);
					// In each card period, the schedule's base nominal is the principal and its
					// total payment is the fee.
					creditcardreturnscheduledto.setPayamount(assetinterestschedulelist.get(i).getBasenominal());
					creditcardreturnscheduledto.setPayfee(assetinterestschedulelist.get(i).getPayamounttotal());
					creditcardreturnscheduledto.setPayamounttotal(assetinterestschedulelist.get(i).getBasenominal().add(assetinterestschedulelist.get(i).getPayamounttotal()));
					creditcardreturnscheduledto.setPaydate(assetinterestschedulelist.get(i).getPaydate());
					creditcardreturnschedulelist.add(creditcardreturnscheduledto);
				}
				
				return creditcardreturnschedulelist;
			}
		// An empty list is returned when the asset has no interest schedule.
		return  creditcardreturnschedulelist;
	}
	
	public  void scheduleAssetbasicinfo(List<Assetbasicinfo> assetbasicinfolist,List<Holidayconfig> holidayconfiglist ,List<Benchmarkyieldcurve> benchmarkyieldcurvelist,String assetmaintype){
		// The batch default uses the field value Constant.NUM_2 as fixedrepayment and passes true
		// as the bank flag.
		scheduleAssetbasicinfo(assetbasicinfolist, holidayconfiglist, benchmarkyieldcurvelist, assetmaintype, this.fixedrepayment, true);
	}
	/**
	 * 批量生成
	 * @param assetbasicinfolist
	 * @param holidayconfiglist
	 * @param benchmarkyieldcurvelist
	 * @param assetmaintype
	 * @param fixedrepayment
	 * @param isBank 
	 */
	public void scheduleAssetbasicinfo(List<Assetbasicinfo> assetbasicinfolist,List<Holidayconfig> holidayconfiglist ,
			List<Benchmarkyieldcurve> benchmarkyieldcurvelist,String assetmaintype,String fixedrepayment, boolean isBank){
		// Lease assets are scheduled only in this batch path, and each asset is passed false as
		// the bank flag. Any other main type is left untouched.
		if(assetmaintype.equals(Constant.ASSET_ASSETMAINTYPE_THEPUBLIC)
				||assetmaintype.equals(Constant.ASSET_ASSETMAINTYPE_THERETAIL)
				||assetmaintype.equals(Constant.ASSET_ASSETMAINTYPE_THELEASE)){
			for(Assetbasicinfo assetbasicinfo:assetbasicinfolist){
				schedulePublicOrRetail(assetbasicinfo, holidayconfiglist, benchmarkyieldcurvelist,fixedrepayment,false);
			}
		}else if(assetmaintype.equals(Constant.ASSET_ASSETMAINTYPE_THECREDIT)){
			for(Assetbasicinfo assetbasicinfo:assetbasicinfolist){
				scheduleCreditCard(assetbasicinfo, holidayconfiglist, isBank);
			}
		}
	}
	
	/**
	 * 清空收益率曲线后按单笔生成
	 * @param assetbasicinfo
	 * @param benchmarkyieldcurvelist
	 * @param localholidaylist
	 */
	public void scheduleAssetbasicinfoForMeasure(Assetbasicinfo assetbasicinfo,List<Benchmarkyieldcurve> benchmarkyieldcurvelist,List<Holidayconfig> localholidaylist){
		// The yield curve list is cleared before scheduling, which is then run with Constant.NUM_1
		// and the bank flag set.
		assetbasicinfo.assetyieldcurveList = null;
		schedulePublicOrRetail(assetbasicinfo, localholidaylist, benchmarkyieldcurvelist,Constant.NUM_1,true);
	}
	
	public void scheduleAssetbasicinfo(Assetbasicinfo assetbasicinfo,List<Holidayconfig> holidayconfiglist ,List<Benchmarkyieldcurve> benchmarkyieldcurvelist,String assetmaintype){
		scheduleAssetbasicinfo(assetbasicinfo, holidayconfiglist, benchmarkyieldcurvelist, assetmaintype, assetmaintype, true);
	}
	/**
	 * 单笔生成
	 * @param assetbasicinfo
	 * @param holidayconfiglist
	 * @param benchmarkyieldcurvelist
	 * @param assetmaintype
	 * @param fixedrepayment
	 * @param isBank
	 */
	public void scheduleAssetbasicinfo(Assetbasicinfo assetbasicinfo,List<Holidayconfig> holidayconfiglist ,List<Benchmarkyieldcurve> benchmarkyieldcurvelist,String assetmaintype,String fixedrepayment, boolean isBank){
		// This single-asset path handles public, retail and credit assets only; other types fall
		// through with no schedule.
		if(assetmaintype.equals(Constant.ASSET_ASSETMAINTYPE_THEPUBLIC)
				||assetmaintype.equals(Constant.ASSET_ASSETMAINTYPE_THERETAIL)){
			schedulePublicOrRetail(assetbasicinfo, holidayconfiglist, benchmarkyieldcurvelist,fixedrepayment,isBank);
		}else if(assetmaintype.equals(Constant.ASSET_ASSETMAINTYPE_THECREDIT)){
			scheduleCreditCard(assetbasicinfo, holidayconfiglist, isBank);
		}
	}
	
	/**
	 * 单笔生成,信用卡
	 * @param assetbasicinfo
	 * @param holidayconfiglist
	 * @param isBank 
	 */
	public void scheduleCreditCard(Assetbasicinfo assetbasicinfo,List<Holidayconfig> holidayconfiglist, boolean isBank){
		toReturnInterestScheduleOfCard(assetbasicinfo, isBank);
	}
	
	/**
	 * 修改,信用卡
	 * 
	 * @param assetbasicinfo
	 * @param holidayconfiglist
	 */
	public void updateScheduleCreditCard(Assetbasicinfo assetbasicinfo, List<Holidayconfig> holidayconfiglist){
		updateReturnInterestScheduleOfCard(assetbasicinfo);
	}
	/**
	 * 生成信用卡现金流测试需要的还款计划
	 * @param assetbasicinfo
	 * @return creditcardreturnschedulelist
	 */
	public List<CreditcardreturnscheduleDto> getCreditCardreturnschedule(Assetbasicinfo assetbasicinfo){
		return getCreditCardreturnschedule(assetbasicinfo, false);
	}
	/**
	 * 生成信用卡现金流测试需要的还款计划
	 * @param assetbasicinfo
	 * @param isBank
	 * @return creditcardreturnschedulelist
	 */
	public List<CreditcardreturnscheduleDto> getCreditCardreturnschedule(Assetbasicinfo assetbasicinfo,boolean isBank){
		List<CreditcardreturnscheduleDto> creditcardreturnschedulelist  = new ArrayList<CreditcardreturnscheduleDto>();
		if(assetbasicinfo == null)
			return null;
		// Instalments start from the later of the initial value date and the data date. For banks,
		// the first post day replaces both.
		Date installmentdate   = assetbasicinfo.assetbasicinrepay.getInitvdate();
		if(assetbasicinfo.getDatadate().compareTo(installmentdate)>0){
			installmentdate = assetbasicinfo.getDatadate();
		}
		if(isBank){
			installmentdate = assetbasicinfo.assetrule2.getFisrtpostday();
		}
		int year = 0;
		try {
			year = DateUtils.getYear(DateUtils.convertDateToString(installmentdate));
			int month = DateUtils.getMonth(DateUtils.convertDateToString(installmentdate));//获取月份
			String paydateStr = ""; 
			if(assetbasicinfo.assetrule2.getDuepayday() == null){
				// 若还款日未定义，则默认为每月5日
				paydateStr = year+"-"+month+"-5";
			}else{
				paydateStr = year+"-"+month+"-"+assetbasicinfo.assetrule2.getDuepayday();
			}
			Date paydatenorm = DateUtils.convertStringToDate(paydateStr);
			
			Date paydate  = null;
			// For example, a start on the 20th with a due day of 5 makes the first payment fall on
			// the 5th of the next month.
			if(DateUtils.CompareDate(installmentdate, paydatenorm)==1||DateUtils.CompareDate(installmentdate, paydatenorm)==0){//起算日不早于当月还款日时顺延一个月
				paydate = DateUtils.addMonthDate(paydatenorm, 1);
			}else{
				paydate = paydatenorm;
			}
			
			BigDecimal payfeetotal = new BigDecimal(0);//总收费
			BigDecimal payamonouttotal = new BigDecimal(0);//总收本金
			// The remaining count sets the number of periods. A count of zero or less gives an
			// empty list and no division.
			BigDecimal installmentnumbig = new BigDecimal(assetbasicinfo.assetbasicinrepay.getRemainderday());
			for (int i = 0; i < assetbasicinfo.assetbasicinrepay.getRemainderday(); i++) {
				CreditcardreturnscheduleDto creditcardreturnschedule = new CreditcardreturnscheduleDto();
				creditcardreturnschedule.setInstallmentnum(i+1);//期数
				creditcardreturnschedule.setPaydate(DateUtils.addMonthDate(paydate, i));//还款日期
				if(i == assetbasicinfo.assetbasicinrepay.getRemainderday()-1){
					creditcardreturnschedule.setPayamount(assetbasicinfo.assetbasicinrepay.getPrincipalbal().subtract(payamonouttotal));//最后一期取剩余本金
				}else{
					// Each period except the last takes principal over count at 12 places. The
					// last period takes the unallocated rest, so the parts add up to the balance
					// exactly.
					creditcardreturnschedule.setPayamount(assetbasicinfo.assetbasicinrepay.getPrincipalbal().divide(installmentnumbig, 12, BigDecimal.ROUND_HALF_UP));//用等额本金还款期数和余额精确计算
					payamonouttotal = payamonouttotal.add(creditcardreturnschedule.getPayamount());
				}
				// A null or non-positive fee balance gives a fee of 0 in every period.
				if(assetbasicinfo.assetbasicinrepay.getFeebal()!=null&&assetbasicinfo.assetbasicinrepay.getFeebal().doubleValue()>0){
					if(assetbasicinfo.assetrule2.getCharginmethod().equals(CharginMethodEnum.一次性收取.toCode())){//收费一次性收取
						if(i == 0){
							creditcardreturnschedule.setPayfee(assetbasicinfo.assetbasicinrepay.getFeebal());//若为要求一次性收取,则记入第一期
						}else{
							creditcardreturnschedule.setPayfee(new BigDecimal(0));//若为要求一次性收取,则除了第一期外,其他期设为0
						}
					}else{//若为要求分期收取
						// The fee remainder falls on the period matching the rule's instalment
						// number. Every other period gets the fee balance divided by the remaining
						// count.
						if(i==assetbasicinfo.assetrule2.getInstallmentnum()-1){
							creditcardreturnschedule.setPayfee(assetbasicinfo.assetbasicinrepay.getFeebal().subtract(payfeetotal));//最后一期的收费
						}else{
							creditcardreturnschedule.setPayfee((assetbasicinfo.assetbasicinrepay.getFeebal().divide(installmentnumbig, 12, BigDecimal.ROUND_HALF_UP)));
							payfeetotal = payfeetotal.add(creditcardreturnschedule.getPayfee());
						}
						
					}
				}else{
					creditcardreturnschedule.setPayfee(new BigDecimal(0));
				}
				creditcardreturnschedule.setPayamounttotal(creditcardreturnschedule.getPayamount().add(creditcardreturnschedule.getPayfee()));
				creditcardreturnschedulelist.add(creditcardreturnschedule);
			}
		} catch (ParseException e) {
			// On a date parse failure, the error is only printed and the periods built so far are
			// returned, possibly none.
			e.printStackTrace();
		}
		return creditcardreturnschedulelist;
	}
	/**
	 * 生成信用卡现金流测试需要的还款计划
	 * @param assetbasicinfo
	 * @return creditcardreturnschedulelist
	 */
	public List<CreditcardreturnscheduleDto> getCreditCardreturnschedule1(Assetbasicinfo assetbasicinfo){
		List<CreditcardreturnscheduleDto> creditcardreturnschedulelist  = new ArrayList<CreditcardreturnscheduleDto>();
		if(assetbasicinfo == null)
			return null;
		// This variant always starts from the repayment record's data date, with no bank override.
		Date installmentdate   = assetbasicinfo.assetbasicinrepay.getDatadate() ;
		int year = 0;
		try {
			year = DateUtils.getYear(DateUtils.convertDateToString(installmentdate));
			int month = DateUtils.getMonth(DateUtils.convertDateToString(installmentdate));//获取月份
			String paydateStr = ""; 
			if(assetbasicinfo.assetrule2.getDuepayday() == null){
				// 若还款日未定义，则默认为每月5日
				paydateStr = year+"-"+month+"-5";
			}else{
				paydateStr = year+"-"+month+"-"+assetbasicinfo.assetrule2.getDuepayday();
			}
			Date paydatenorm = DateUtils.convertStringToDate(paydateStr);
			
			Date paydate  = null;
			if(DateUtils.CompareDate(installmentdate, paydatenorm)==1||DateUtils.CompareDate(installmentdate, paydatenorm)==0){//起算日不早于当月还款日时顺延一个月
				paydate = DateUtils.addMonthDate(paydatenorm, 1);
			}else{
				paydate = paydatenorm;
			}
			
			BigDecimal payfeetotal = new BigDecimal(0);//总收费
			BigDecimal payamonouttotal = new BigDecimal(0);//总收本金
			BigDecimal installmentnumbig = new BigDecimal(assetbasicinfo.assetbasicinrepay.getRemainderday());
			for (int i = 0; i < assetbasicinfo.assetbasicinrepay.getRemainderday(); i++) {
				CreditcardreturnscheduleDto creditcardreturnschedule = new CreditcardreturnscheduleDto();
				creditcardreturnschedule.setInstallmentnum(i+1);//期数
				creditcardreturnschedule.setPaydate(DateUtils.addMonthDate(paydate, i));//还款日期
				if(i == assetbasicinfo.assetbasicinrepay.getRemainderday()-1){
					creditcardreturnschedule.setPayamount(assetbasicinfo.assetbasicinrepay.getPrincipalbal().subtract(payamonouttotal));//最后一期取剩余本金
				}else{
					// At 2 places, a balance of 1000 over 3 periods gives 333.33, 333.33 and a
					// last period of 333.34.
					creditcardreturnschedule.setPayamount(assetbasicinfo.assetbasicinrepay.getPrincipalbal().divide(installmentnumbig, 2, BigDecimal.ROUND_HALF_UP));//用等额本金还款期数和余额精确计算
					payamonouttotal = payamonouttotal.add(creditcardreturnschedule.getPayamount());
				}
				if(assetbasicinfo.assetbasicinrepay.getFeebal()!=null&&assetbasicinfo.assetbasicinrepay.getFeebal().doubleValue()>0){
					if(assetbasicinfo.assetrule2.getCharginmethod().equals(CharginMethodEnum.一次性收取.toCode())){//收费一次性收取
						if(i == 0){
							creditcardreturnschedule.setPayfee(assetbasicinfo.assetbasicinrepay.getFeebal());//若为要求一次性收取,则记入第一期
						}else{
							creditcardreturnschedule.setPayfee(new BigDecimal(0));//若为要求一次性收取,则除了第一期外,其他期设为0
						}
					}else{//若为要求分期收取
						//分期收取,除最后一期外,保持2位小数
						if(i==assetbasicinfo.assetrule2.getInstallmentnum()-1){
							creditcardreturnschedule.setPayfee(assetbasicinfo.assetbasicinrepay.getFeebal().subtract(payfeetotal));//最后一期的收费
						}else{
							creditcardreturnschedule.setPayfee((assetbasicinfo.assetbasicinrepay.getFeebal().divide(installmentnumbig, 2, BigDecimal.ROUND_HALF_UP)));
							payfeetotal = payfeetotal.add(creditcardreturnschedule.getPayfee());
						}
						
					}
				}else{
					creditcardreturnschedule.setPayfee(new BigDecimal(0));
				}
				creditcardreturnschedule.setPayamounttotal(creditcardreturnschedule.getPayamount().add(creditcardreturnschedule.getPayfee()));
				creditcardreturnschedulelist.add(creditcardreturnschedule);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return creditcardreturnschedulelist;
	}
}
