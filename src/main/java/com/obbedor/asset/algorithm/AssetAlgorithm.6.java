package com.obbedor.asset.algorithm;

import com.obbedor.Constant;
import com.obbedor.abss.entity.Holidayconfig;
import com.obbedor.abss.entity.asset.Assetbasicinfo;
import com.obbedor.abss.entity.asset.Assetinterestschedule;
import com.obbedor.abss.entity.asset.Assetyieldcurve;
import com.obbedor.abss.entity.asset.Lnsacctrpyplan;
import com.obbedor.abss.entity.comparator.AssetyieldcurveComparator;
import com.obbedor.asset.dict.enumeration.FrequencyTypeEnum;
import com.obbedor.asset.dto.MortgageLoanRepaymentWrapper;
import com.obbedor.asset.dto.MortgageLoanRepaymentWrapperComparatorByStart;
import com.obbedor.util.DateUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An instance carries state between calls: is_repay and is_next are set by the four-argument
 * fixedRepayment and cleared only inside the period loops, and reAmt and resize keep the last
 * schedule's amount and period count after the call returns.
 */
public class AssetAlgorithm {

	private double reAmt;
	private int resize;
	/**
	 * Read by the five-argument fixedRepayment when splitting each period; the four-argument
	 * overload declares a local of the same name and leaves this field untouched.
	 */
	BigDecimal repayamount=BigDecimal.valueOf(0);  //提前还款金额
    boolean is_change=false;
    boolean is_repay=false;
    boolean is_next=false;
    
	
	public List<MortgageLoanRepaymentWrapper> toMortgateLoanRepaymentScheduleHS(
			Assetbasicinfo assetbasicinfocopy, List<Holidayconfig> holidayList,
			List<Assetyieldcurve> assetyieldcurveListydel,String fixedrepayment) {
		// setInitvdate and all later writes go to the result of clone(), not to the argument.
		Assetbasicinfo assetbasicinfo=assetbasicinfocopy.clone();
		assetbasicinfo.assetbasicinrepay.setInitvdate(assetbasicinfo.getDatadate());
		//对利率变更列表进行排序
		Collections.sort(assetyieldcurveListydel,new AssetyieldcurveComparator()); 
		List<MortgageLoanRepaymentWrapper> MortgageLoanRepaymentWrappernew=new ArrayList<MortgageLoanRepaymentWrapper>();
		//将相邻的相同利率分为一组
		List<List<Assetyieldcurve>> lists=new ArrayList<List<Assetyieldcurve>>();
		List<Assetyieldcurve> assetyieldcurvecf=new ArrayList<Assetyieldcurve>();
		// Groups runs of equal adjacent rates. Example: rates 3,3,4,3 give [[3,3],[4],[3]]. An
		// empty list gives no groups.
		for(int i=0;i<assetyieldcurveListydel.size();i++){
			if(i==0){
				assetyieldcurvecf.add(assetyieldcurveListydel.get(i));
			}else{
				if(assetyieldcurveListydel.get(i).getRate().compareTo(assetyieldcurveListydel.get(i-1).getRate())==0){
				    assetyieldcurvecf.add(assetyieldcurveListydel.get(i));
				    if((i+1)==assetyieldcurveListydel.size()){
				    	lists.add(assetyieldcurvecf);
				    }
			    }else{
			    	lists.add(assetyieldcurvecf);
			    	assetyieldcurvecf=new ArrayList<Assetyieldcurve>();
			    	assetyieldcurvecf.add(assetyieldcurveListydel.get(i));
			    	if((i+1)==assetyieldcurveListydel.size()){
				    	lists.add(assetyieldcurvecf);
				    }
			    }
			}
			// With a single element the else branch never runs, so the only group is added here.
			if(assetyieldcurveListydel.size()==1){
				lists.add(assetyieldcurvecf);
		    }
		}
		List<MortgageLoanRepaymentWrapper> models=null;
		
		// If any of these is missing, or the pay type matches neither constant, models stays null.
		if (assetbasicinfo.assetrule1.getRstagesnumbe() != null
				&& assetbasicinfo.assetrule1.getRstagescyclenumber() != null
				&& assetbasicinfo.getValuedate() != null 
				&& assetbasicinfo.assetrule1.getRstagescycleunit() != null
				&& assetbasicinfo.assetrule1.getRstagescycleunit().length() > 0) {
			// getPaytype() must be non-null.
			if (assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DEBX)) {
				models = fixedRepayment(assetbasicinfo,holidayList,fixedrepayment,"HS");
				//最后排序
				Collections.sort(models, new MortgageLoanRepaymentWrapperComparatorByStart());
			} else if (assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DEBJ)) {
				models =averageRepayment(assetbasicinfo,holidayList);
				//最后排序
				Collections.sort(models, new MortgageLoanRepaymentWrapperComparatorByStart());
			}
		}
		// Cycles are renumbered from 1 in start-date order, replacing the numbers set while
		// building the schedule.
		int nowterm=0;
		for (MortgageLoanRepaymentWrapper mortgageLoanRepaymentWrapper : models) {
			nowterm++;
			mortgageLoanRepaymentWrapper.setCycle(nowterm);
			MortgageLoanRepaymentWrappernew.add(mortgageLoanRepaymentWrapper);
		}
		return MortgageLoanRepaymentWrappernew;

	}
	
	
    /** 
     * 获得下一个新的利率变更日
     * @param lists 利率变更列表
     * @param j  起始指标
     * @param models 
     * @return
     */
    private Map<String, Object> getNextRateEffectDate(List<List<Assetyieldcurve>> lists ,int j,List<MortgageLoanRepaymentWrapper> models){
    	if(models==null)return null;
    	Map<String, Object> resultMap=new HashMap<String, Object>();
    	Date effectdatev=null;
    	int ishave=0;
    	// Requires j+1 < lists.size(). Takes the first effective date in group j+1 that is
    	// strictly after the first model's end date.
    	if(lists.get(j+1)!=null){
    	    for(Assetyieldcurve assetyieldcurve:lists.get(j+1)){
    	    	//判断利率变更日是否大于本期结束日
    	    	if(DateUtils.CompareDate(assetyieldcurve.getEffectivedate(),models.get(0).getEnddate())==1){
    	    		ishave++;
    	    		effectdatev=assetyieldcurve.getEffectivedate();
    	    		break;
    	    	}
    	    }
    	}
    	
    	if(ishave==0){
    		//未找到则在下一组中递归查询
    		j++;
    		// Example: with 3 groups and j=0, groups 1 and 2 are tried; when j reaches 2 nothing
    		// is left. The returned j is the index just before the group where the date was found.
    		if(j>lists.size()-2){//不存在下一个利率变更日
           	 return null;
            }
    		Map<String, Object> result=null;
    		if(models!=null){
    			result=getNextRateEffectDate(lists,j,models);
    		}
   		    if(result==null){
   			  return null;
   		    }
    		effectdatev=(Date) result.get("effectdatev");
    		j=(Integer) result.get("j");
    	}
    	resultMap.put("effectdatev", effectdatev);
    	resultMap.put("j", j);
		return resultMap;
    }
	
	
	/**
	 * 房贷等额本息还款计划
	 * 
	 * @param mortgateloaninfo 房贷贷款主信息
	 * @param holidayconfiglist 节假日列表
	 * @return
	 */
	public List<MortgageLoanRepaymentWrapper> fixedRepayment(
			Assetbasicinfo mortgateloaninfo, List<Holidayconfig> holidayconfiglist) {
		// No bankType, so the schedule is priced from the full amount, and interest follows from
		// principal.
		return fixedRepayment(mortgateloaninfo, holidayconfiglist, Constant.NUM_1,null);
	}

	/**
	 * 房贷等额本息还款计划
	 * 
	 * @param mortgateloaninfo 房贷贷款主信息
	 * @param holidayconfiglist 节假日列表
	 * @param fixedrepayment
	 *            为Constant.NUM_2时按本期利息反算本金，否则按本金反算利息
	 * @param bankType 为"HS"时按提前还款计划计算每期还款额
	 * @return
	 */
	public List<MortgageLoanRepaymentWrapper> fixedRepayment(
			Assetbasicinfo mortgateloaninfo,
			List<Holidayconfig> holidayconfiglist, String fixedrepayment,String bankType) {
		// Without a prepayment list.
		return fixedRepayment(mortgateloaninfo, null,holidayconfiglist, fixedrepayment,bankType);
	}

	
	/**
	 * 房贷等额本息还款计划
	 * 
	 * @param mortgateloaninfo 房贷贷款主信息
	 * @param lnsacctrpyplanlist 提前还款列表
	 * @param holidayconfiglist  节假日列表
	 * @param fixedrepayment
	 *            为Constant.NUM_2时按本期利息反算本金，否则按本金反算利息
	 * @param bankType 为"HS"时按提前还款计划计算每期还款额
	 * @return
	 */
	public List<MortgageLoanRepaymentWrapper> fixedRepayment(
			Assetbasicinfo mortgateloaninfo,
			List<Lnsacctrpyplan> lnsacctrpyplanlist, List<Holidayconfig> holidayconfiglist,
			String fixedrepayment,String bankType) {
		Date mdate=mortgateloaninfo.getMaturitydate();
		List<MortgageLoanRepaymentWrapper> mortgageloanList = new ArrayList<MortgageLoanRepaymentWrapper>();
		List<Assetinterestschedule> interests = generateScheduleMortgage(mortgateloaninfo,holidayconfiglist);
		//本金还款
		BigDecimal pValue = mortgateloaninfo.getFinanceamount().divide(
				BigDecimal.valueOf(interests.size()), 2, RoundingMode.HALF_UP);
		
		//利率列表
		String[] resetDate=new String[mortgateloaninfo.assetyieldcurveList.size()];
		// Rate per repayment cycle. Month unit: annual/12*n; day unit: annual/360*n; year unit:
		// annual*n. Example: rate 0.048 with a 3-month cycle gives 0.048/12*3 = 0.012. Entries
		// stay 0 and dates null if the unit matches none of the three.
		double[] couponRate=new double[mortgateloaninfo.assetyieldcurveList.size()];
		
		// Unconverted rate, filled only when fixedrepayment is NUM_2.
		double[] couponRate_2=new double[mortgateloaninfo.assetyieldcurveList.size()];
		
		  double temp = 1d;
		  
		int i=0;
		for(Object item:mortgateloaninfo.assetyieldcurveList){
			if(mortgateloaninfo.assetrule1.getRstagescycleunit().equals(FrequencyTypeEnum.月.toCode())){
				Assetyieldcurve assetyieldcurve=(Assetyieldcurve) item;
				
				resetDate[i]=DateUtils.convertDateToString(assetyieldcurve.getEffectivedate());
				
				// fixedrepayment must be non-null here, because equals is called on it.
				if(fixedrepayment.equals(Constant.NUM_2)){
					couponRate_2[i]=assetyieldcurve.getRate().doubleValue();
				}
				//年利率按12个月折算
					couponRate[i]=assetyieldcurve.getRate().divide(new BigDecimal(12), 15, BigDecimal.ROUND_HALF_UP).
					multiply(new BigDecimal(mortgateloaninfo.assetrule1.getRstagescyclenumber().intValue())).doubleValue();
				i++;
			}else if(mortgateloaninfo.assetrule1.getRstagescycleunit().equals(FrequencyTypeEnum.日.toCode())){
				Assetyieldcurve assetyieldcurve=(Assetyieldcurve) item;
				
				resetDate[i]=DateUtils.convertDateToString(assetyieldcurve.getEffectivedate());
				
				if(fixedrepayment.equals(Constant.NUM_2)){
					couponRate_2[i]=assetyieldcurve.getRate().doubleValue();
				}
				
				couponRate[i]=assetyieldcurve.getRate().divide(new BigDecimal(360), 15, BigDecimal.ROUND_HALF_UP).
						multiply(new BigDecimal(mortgateloaninfo.assetrule1.getRstagescyclenumber().intValue())).doubleValue();
				i++;
			}else if(mortgateloaninfo.assetrule1.getRstagescycleunit().equals(FrequencyTypeEnum.年.toCode())){
				Assetyieldcurve assetyieldcurve=(Assetyieldcurve) item;
				
				resetDate[i]=DateUtils.convertDateToString(assetyieldcurve.getEffectivedate());
				
				if(fixedrepayment.equals(Constant.NUM_2)){
					couponRate_2[i]=assetyieldcurve.getRate().doubleValue();
				}
					couponRate[i]=assetyieldcurve.getRate().multiply(new BigDecimal(mortgateloaninfo.assetrule1.getRstagescyclenumber().intValue())).doubleValue();
				i++;
			}
		}

		Assetinterestschedule interest = null;
		MortgageLoanRepaymentWrapper repayment = null;
		// 当前期数
		int cycle = 0;
		// 历史现金流
		BigDecimal old_totalrepayment=BigDecimal.ZERO;
		// 历史已还本金
		BigDecimal old_outstandingp=BigDecimal.ZERO;
		//上期还款额
		BigDecimal lastamount=BigDecimal.ZERO;
		reAmt=mortgateloaninfo.getFinanceamount().doubleValue();
		resize=interests.size();
		for (int r=0;r<interests.size();r++) {
			interest=interests.get(r);
			repayment = new MortgageLoanRepaymentWrapper();
			cycle++;
			repayment.setCycle(cycle);
			repayment.setAssetid(interest.getAssetid());
			//还款日期
			repayment.setPaydate(interest.getPaydate());
			//计息起始日
			repayment.setStartdate(interest.getStartdate());
			//计息结束日
			repayment.setEnddate(interest.getEnddate());
			//应计利息
			repayment.setPayamounti(interest.getPayamounttotal());
			//本金还款
			repayment.setPayamountp(pValue);

			BigDecimal repaymentAmt=BigDecimal.ZERO;
			//每期还本付息金额=[贷款本金×月利率×（1+月利率）还款月数]÷[（1+月利率）还款月数-1]
			
			
			if(bankType!=null&&bankType.equals("HS")){
				  // The HS path prices each period from the principal repaid so far and the
				  // previous installment; the other path prices from the full financeamount and
				  // the total period count every time.
				  repaymentAmt=calcRepayment(mortgateloaninfo,lnsacctrpyplanlist,old_outstandingp,
					lastamount,interests.size(),cycle,repayment.getStartdate(),repayment.getEnddate(),resetDate,couponRate);
			}else{
				repaymentAmt=calcRepayment(
						mortgateloaninfo.getFinanceamount(),
						interests.size(), repayment.getStartdate(),
						repayment.getEnddate(),resetDate,couponRate);
			}
			//总还款额
			repayment.setPayamounttotal(repaymentAmt.setScale(2, RoundingMode.HALF_UP));
			// 最后一期还清剩余本金
			if (r==interests.size()-1) {
				//本金还款
				BigDecimal repaymentReturnAmt=mortgateloaninfo.getFinanceamount().subtract(old_outstandingp);
				//利息还款
				BigDecimal repaymentInterestAmt=repayment.getPayamounttotal().subtract(repaymentReturnAmt);
				repayment.setPayamountp(repaymentReturnAmt.setScale(2, RoundingMode.HALF_UP));
				repayment.setPayamounti(repaymentInterestAmt.setScale(2, RoundingMode.HALF_UP));
			}else{
				// The prepayment amount is counted as repaid principal before this period is
				// split, and line 308 also adds it to the cumulative cash flow.
				old_outstandingp=old_outstandingp.add(repayamount);
				//按本期利息反算本金
				if(fixedrepayment.equals(Constant.NUM_2)){
					calcReturnInterestByInterest(repayment,mortgateloaninfo,resetDate,couponRate,old_outstandingp);
				}else{
					if (is_repay) {
						is_repay=false;
					} 
					BigDecimal repaymentAmttemp=repaymentAmt;
					// When is_change is set, the split uses the previous period's unrounded
					// installment instead of this period's.
					if(is_change){
						repaymentAmttemp=lastamount;
					}
					calcReturnInterestByReturn(repayment,repaymentAmttemp,
							resetDate,couponRate,interests.size());
				}
			}
			old_totalrepayment=old_totalrepayment.add(repayamount);
			//本期现金流
			old_totalrepayment=old_totalrepayment.add(repayment.getPayamounttotal());
			//历史已还本金
			old_outstandingp=old_outstandingp.add(repayment.getPayamountp()).setScale(2, RoundingMode.HALF_UP);
			//历史现金流
			repayment.setTotalrepayment(old_totalrepayment);
			//剩余本金
			repayment.setOutstandingp(mortgateloaninfo.getFinanceamount().subtract(old_outstandingp).abs());

			// Holds the unrounded installment, not the two-decimal total stored on the period.
			lastamount=repaymentAmt;
			mortgageloanList.add(repayment);
		}
		// Restores the maturity date read at entry, so the loan object ends with the date it came
		// in with.
		mortgateloaninfo.setMaturitydate(mdate);
		return mortgageloanList;
	}
	
	
	/**
	 * 房贷等额本息还款计划
	 * 
	 * @param mortgateloaninfo 房贷贷款主信息
	 * @param lnsacctrpyplanlistnew 提前还款列表
	 * @param holidayconfiglist  节假日列表
	 * @param fixedrepayment
	 *            为Constant.NUM_2时按本期利息反算本金，否则按本金反算利息
	 * @return
	 */
	public List<MortgageLoanRepaymentWrapper> fixedRepayment(
			Assetbasicinfo mortgateloaninfo,
			List<Lnsacctrpyplan> lnsacctrpyplanlistnew, List<Holidayconfig> holidayconfiglist,
			String fixedrepayment) {
		Date mdate=mortgateloaninfo.getMaturitydate();
		List<MortgageLoanRepaymentWrapper> mortgageloanList = new ArrayList<MortgageLoanRepaymentWrapper>();
		List<Assetinterestschedule> interests = generateScheduleMortgage(mortgateloaninfo,holidayconfiglist);
		//提前还款金额
		BigDecimal repayamount=BigDecimal.valueOf(0);
		//判断本期是否有提前还款
		if(lnsacctrpyplanlistnew!=null&&lnsacctrpyplanlistnew.size()>0){
			for(Lnsacctrpyplan lnsacctrpyplan:lnsacctrpyplanlistnew){
				// Only prepayments whose repayintbdate equals the first period's start count. If
				// several match, repayamount keeps the last one, but each immediate one reduces
				// the principal. Needs at least one schedule period.
				if(lnsacctrpyplan.getRepayintbdate().compareTo(interests.get(0).getStartdate())==0){
					repayamount=lnsacctrpyplan.getPayamount();
					// A prepayment whose termretdate is on or before repayownedate cuts the
					// principal before any period is built; otherwise is_next defers the cut to
					// the second period.
					if(lnsacctrpyplan.getTermretdate().compareTo(lnsacctrpyplan.getRepayownedate())<=0){
					  is_repay=true;
					  // This changes financeamount on the object passed in, so every later use of
					  // it in this call, including the principal split and the final-period
					  // balance, works from the reduced amount.
					  mortgateloaninfo.setFinanceamount(mortgateloaninfo.getFinanceamount().subtract(repayamount));
					}else{
					  is_next=true;	
					}
				}
			}
		}

		//本金还款
		BigDecimal pValue = mortgateloaninfo.getFinanceamount().divide(
				BigDecimal.valueOf(interests.size()), 2, RoundingMode.HALF_UP);
		
		//利率列表
		String[] resetDate=new String[mortgateloaninfo.assetyieldcurveList.size()];
		double[] couponRate=new double[mortgateloaninfo.assetyieldcurveList.size()];
		  
		int i=0;
		for(Object item:mortgateloaninfo.assetyieldcurveList){
			if(mortgateloaninfo.assetrule1.getRstagescycleunit().equals(FrequencyTypeEnum.月.toCode())){
				Assetyieldcurve assetyieldcurve=(Assetyieldcurve) item;
				resetDate[i]=DateUtils.convertDateToString(assetyieldcurve.getEffectivedate());
				
				//年利率按12个月折算
				couponRate[i]=assetyieldcurve.getRate().divide(new BigDecimal(12), 15, BigDecimal.ROUND_HALF_UP).
						multiply(new BigDecimal(mortgateloaninfo.assetrule1.getRstagescyclenumber().intValue())).doubleValue();
				i++;
			}else if(mortgateloaninfo.assetrule1.getRstagescycleunit().equals(FrequencyTypeEnum.日.toCode())){
				Assetyieldcurve assetyieldcurve=(Assetyieldcurve) item;
				resetDate[i]=DateUtils.convertDateToString(assetyieldcurve.getEffectivedate());
				
				couponRate[i]=assetyieldcurve.getRate().divide(new BigDecimal(360), 15, BigDecimal.ROUND_HALF_UP).
						multiply(new BigDecimal(mortgateloaninfo.assetrule1.getRstagescyclenumber().intValue())).doubleValue();
				i++;
			}else if(mortgateloaninfo.assetrule1.getRstagescycleunit().equals(FrequencyTypeEnum.年.toCode())){
				Assetyieldcurve assetyieldcurve=(Assetyieldcurve) item;
				resetDate[i]=DateUtils.convertDateToString(assetyieldcurve.getEffectivedate());
				
				couponRate[i]=assetyieldcurve.getRate().multiply(new BigDecimal(mortgateloaninfo.assetrule1.getRstagescyclenumber().intValue())).doubleValue();
				i++;
			}
		}

		Assetinterestschedule interest = null;
		MortgageLoanRepaymentWrapper repayment = null;
		// 当前期数
		int cycle = 0;
		// 历史现金流
		BigDecimal old_totalrepayment=BigDecimal.ZERO;
		// 历史已还本金
		BigDecimal old_outstandingp=BigDecimal.ZERO;
		//计息周期
		int cyclecount=interests.size();
		for (int r=0;r<interests.size();r++) {
			//提前还款
			if(r==1&&is_next){
				mortgateloaninfo.setFinanceamount(mortgateloaninfo.getFinanceamount().subtract(repayamount));
				cyclecount--;
				is_next=false;
			}
			interest=interests.get(r);
			repayment = new MortgageLoanRepaymentWrapper();
			cycle++;
			repayment.setCycle(cycle);
			repayment.setAssetid(interest.getAssetid());
			//还款日期
			repayment.setPaydate(interest.getPaydate());
			//计息起始日
			repayment.setStartdate(interest.getStartdate());
			//计息结束日
			repayment.setEnddate(interest.getEnddate());
			//应计利息
			repayment.setPayamounti(interest.getPayamounttotal());
			//本金还款
			repayment.setPayamountp(pValue);

			BigDecimal repaymentAmt=BigDecimal.ZERO;
			//每期还本付息金额=[贷款本金×月利率×（1+月利率）还款月数]÷[（1+月利率）还款月数-1]
			  repaymentAmt=calcRepayment(
						mortgateloaninfo.getFinanceamount(),
						cyclecount, repayment.getStartdate(),
						repayment.getEnddate(),resetDate,couponRate);
			
			//总还款额
			repayment.setPayamounttotal(repaymentAmt.setScale(2, RoundingMode.HALF_UP));
	
			// 最后一期还清剩余本金
			if (r==interests.size()-1) {
				//本金还款
				BigDecimal repaymentReturnAmt=mortgateloaninfo.getFinanceamount().subtract(old_outstandingp);
				//利息还款
				BigDecimal repaymentInterestAmt=repayment.getPayamounttotal().subtract(repaymentReturnAmt);
				repayment.setPayamountp(repaymentReturnAmt.setScale(2, RoundingMode.HALF_UP));
				repayment.setPayamounti(repaymentInterestAmt.setScale(2, RoundingMode.HALF_UP));
			}else{
				//按本期利息反算本金
				if(fixedrepayment.equals(Constant.NUM_2)){
					calcReturnInterestByInterest(repayment,mortgateloaninfo,resetDate,couponRate,old_outstandingp);
				}else{
					calcReturnInterestByReturn(repayment,repaymentAmt,
							resetDate,couponRate,interests.size());
				}
			}
			
			//本期现金流
			old_totalrepayment=old_totalrepayment.add(repayment.getPayamounttotal());
			//历史已还本金
			old_outstandingp=old_outstandingp.add(repayment.getPayamountp()).setScale(2, RoundingMode.HALF_UP);
			//历史现金流
			repayment.setTotalrepayment(old_totalrepayment);
			//剩余本金
			repayment.setOutstandingp(mortgateloaninfo.getFinanceamount().subtract(old_outstandingp).abs());

			mortgageloanList.add(repayment);
		}
		mortgateloaninfo.setMaturitydate(mdate);
		return mortgageloanList;
	}
	
	
	/**
	 * 根据本期应还本金计算本金利息偿还计划
	 * @param repayment
	 * @param repaymentAmt
	 * @param resetDate
	 * @param couponRate
	 * @param totalcycle
	 */
	public void calcReturnInterestByReturn(MortgageLoanRepaymentWrapper repayment,BigDecimal repaymentAmt,String[] resetDate,double[] couponRate,int totalcycle){
		//本金还款
		BigDecimal repaymentReturnAmt=BigDecimal.ZERO;
		// Principal comes from calcRepaymentReturn for this cycle and interest is the total minus
		// that principal. Each part is rounded to cents separately.
		repaymentReturnAmt=calcRepaymentReturn(
				 repaymentAmt,repayment.getCycle(),totalcycle,
				 repayment.getStartdate(),repayment.getEnddate(),resetDate,couponRate);
		//计算利息
		BigDecimal repaymentInterestAmt=repayment.getPayamounttotal().subtract(repaymentReturnAmt);
		repayment.setPayamountp(repaymentReturnAmt.setScale(2, RoundingMode.HALF_UP));
		repayment.setPayamounti(repaymentInterestAmt.setScale(2, RoundingMode.HALF_UP));
		
	}
	
	/**
	 * 根据本期所得利息计算本金利息偿还计划
	 * @param repayment
	 * @param mortgateloaninfo
	 * @param resetDate
	 * @param couponRate
	 * @param oldOutstandingp
	 */
	public void calcReturnInterestByInterest(MortgageLoanRepaymentWrapper repayment,Assetbasicinfo mortgateloaninfo
			,String[] resetDate,double[] couponRate,BigDecimal oldOutstandingp){
		// Interest accrues on the unpaid principal under the loan's basis, and principal is the
		// rounded installment minus that interest.
		BigDecimal repaymentInterestAmt=calcAccure(mortgateloaninfo.assetrule1.getBasis(),mortgateloaninfo.getFinanceamount().subtract(oldOutstandingp).abs(),
				repayment.getStartdate(),repayment.getEnddate(),resetDate,couponRate);
		BigDecimal repaymentReturnAmt=repayment.getPayamounttotal().subtract(repaymentInterestAmt);
		repayment.setPayamountp(repaymentReturnAmt.setScale(2, RoundingMode.HALF_UP));
		repayment.setPayamounti(repaymentInterestAmt.setScale(2, RoundingMode.HALF_UP));
	}

	
	/**
	 * 等额本金还款计划
	 * 
	 * @param mortgateloaninfo
	 *            房贷贷款主信息
	 * @param holidayconfiglist 节假日列表
	 * @return 还款计划
	 */
	public List<MortgageLoanRepaymentWrapper> averageRepayment(
			Assetbasicinfo mortgateloaninfo,List<Holidayconfig> holidayconfiglist) {
		// Without a prepayment list.
		return averageRepayment(mortgateloaninfo, null,holidayconfiglist);
	}

}
