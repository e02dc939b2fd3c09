/*
 * Builds an asset's rate reset curve, interest periods and principal return rows from its rule,
 * benchmark curves and holidays, and for DEBX, DEBJ and card assets builds whole repayment tables.
 * schedulePublicOrRetail and the scheduleAssetbasicinfo entry points choose a path by pay type.
 * FXFB, FXDB and DXDB assets get return rows, then interest rows whose splits and base nominals
 * read those return rows, then a reset curve, and finally an accrued amount per period. DEBX and
 * DEBJ assets get a reset curve, then fixedRepayment or averageRepayment on a clone, and
 * toReturnInterestSchedule writes the result back. Card assets get monthly instalments split from
 * principal and fee balances. Instance fields carry prepayment and rate-change state from one
 * period to the next, so the period loops depend on calls made in period order.
 */
package com.obbedor.asset.algorithm;

import com.obbedor.Constant;
import com.obbedor.abss.entity.Assetrateconfig;
import com.obbedor.abss.entity.Benchmarkyieldcurve;
import com.obbedor.abss.entity.Holidayconfig;
import com.obbedor.abss.entity.asset.Assetbasicinfo;
import com.obbedor.abss.entity.asset.Assetinterestschedule;
import com.obbedor.abss.entity.asset.Assetreturnschedule;
import com.obbedor.abss.entity.asset.Assetrule1;
import com.obbedor.abss.entity.asset.Assetspreadsconfig1;
import com.obbedor.abss.entity.asset.Assetyieldcurve;
import com.obbedor.abss.entity.asset.Lnsacctrpyplan;
import com.obbedor.abss.entity.comparator.AssetSpreadsConfig1Comparator;
import com.obbedor.abss.entity.comparator.AssetyieldcurveComparator;
import com.obbedor.algo.basicUtil.BasicUtil;
import com.obbedor.algo.basicUtil.BasisDays;
import com.obbedor.algo.basicUtil.DateUtil;
import com.obbedor.algo.basicUtil.ScheduleCalculator;
import com.obbedor.algo.exception.UnitException;
import com.obbedor.algo.rateMarket.MoneyMarket;
import com.obbedor.algo.sec.model.AlgInterScheduleBond;
import com.obbedor.asset.dict.enumeration.CharginMethodEnum;
import com.obbedor.asset.dict.enumeration.FrequencyTypeEnum;
import com.obbedor.asset.dict.enumeration.RatetypeEnum;
import com.obbedor.asset.dto.CreditcardreturnscheduleDto;
import com.obbedor.asset.dto.MortgageLoanRepaymentWrapper;
import com.obbedor.asset.dto.MortgageLoanRepaymentWrapperComparatorByStart;
import com.obbedor.asset.dto.SpliteInterest;
import com.obbedor.util.DateUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Builds interest, return and repayment schedules for an asset.
 *
 * Fields carry recalculation state from one period's call to the next. Periods must therefore be
 * computed in order on one instance, and one instance must not be shared between schedules.
 *
 * Builds repayment schedules that are split into segments wherever the rate in the yield curve
 * list changes. Each segment restarts from the principal left by the previous one.
 *
 * An instance carries state between calls: is_repay and is_next are set by the four-argument
 * fixedRepayment and cleared inside the period loops (averageRepayment also clears is_next as it
 * starts), and reAmt and resize keep the last
 * schedule's amount and period count after the call returns.
 *
 * Builds and adjusts card repayment schedules by writing directly into the lists held by
 * Assetbasicinfo.
 */
public class AssetAlgorithm {
	/**
	 * Balance that the annuity is re-based on after a prepayment or a mid-period rate change.
	 * fixedRepayment seeds it with the finance amount. The repricing branch of the
	 * prepayment-aware repaymentByPaperIr then resets it to finance amount minus principal repaid
	 * so far.
	 */
	private double reAmt;//到期一次还本付息的每笔应还金额（本+息）
	/**
	 * Number of periods the re-based annuity runs over. It starts as the number of interest
	 * periods and is reset to cycleSize - outcycle + 1 on a change. For example, with 24 periods
	 * and a change found in period 7, resize becomes 18.
	 */
	private int resize;//每一笔有息资产的计息期数
	/**
	 * Mode handed to fixedRepayment by the overloads that take no mode. NUM_2 makes fixedRepayment
	 * accrue the period's interest first and take principal as the remainder; any other value
	 * splits the annuity by its principal share.
	 */
	String fixedrepayment = Constant.NUM_2;//默认非固定还款类型：非固定还款
	/**
	 * Prepayment amount of the Lnsacctrpyplan row that matches the current period. Because it is a
	 * field, a deferred prepayment is still available when the next period is processed. The
	 * single-rate branch of the prepayment-aware repaymentByPaperIr resets it to zero after use.
	 */
	BigDecimal repayamount = BigDecimal.valueOf(0);//保存固定还款金额
	//用于判断回收本金后，利率是否需要重算
	boolean is_change = false;//是否需要变更参数，本次调整后需要按原来的利率来
	// 产品类型控制是否是慧商款
	boolean ishuishang = false;//是否最后一年回缩

	//用于判断本期是否回收本金
	boolean is_repay = false;//是否新增还款计划
	//用于判断下期是否回收本金
	boolean is_next = false;
	/**
	 * Parse and unit errors below are logged here and also printed, after which the method carries
	 * on with whatever it has built.
	 */
	private static final Logger log = Logger
			.getLogger(AssetAlgorithm.class);
	
	/**
	 * 获取指定资产账户利率重定价调整日
	 * @param assetbasicinfo 未计息的有息资产账户
	 * 
	 * @return List<Assetyieldcurve> 利率重定价调整日
	 */
	public List<Assetyieldcurve> getRateResetSchedule(Assetbasicinfo assetbasicinfo,List<Benchmarkyieldcurve> benchmarkyieldcurvelist,List<Holidayconfig> holidayconfiglist) {
		// For DEBX and DEBJ the maturity date may be rewritten from the pay day and stage settings
		// before any dates are read, so mdate below reflects the rewritten value. The write lands
		// on the asset passed in, which is why schedulePublic and scheduleRetail pass a clone.
		if(assetbasicinfo.assetrule1.getPaytype() != null &&( assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DEBX)|| assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DEBJ))){
			this.setMortgateLoanParam(assetbasicinfo);
		}
		// Every branch below reads its cycle, reset and spread settings from assetrule1. The two
		// RatetypeEnum checks return early, so only the remaining rate types reach the
		// repricing-way branches.
		Assetrule1 rateconfig = assetbasicinfo.assetrule1;
		Date valuedate   = assetbasicinfo.getValuedate();
		Date maturateDate = assetbasicinfo.getMaturitydate();
		List<Assetyieldcurve> schelist = new ArrayList<Assetyieldcurve>();
		// A fixed rate gives one entry at the value date with the initial rate. A variable (变动)
		// rate returns an empty list.
		if(RatetypeEnum.固定.toCode().equals(rateconfig.getRatetype()))//固定利率
		{
			Assetyieldcurve sche = new Assetyieldcurve();
			sche.setEffectivedate(valuedate);
			sche.setRate(rateconfig.getInitialrate());
			schelist.add(sche);
			return schelist;
		}
		else if(RatetypeEnum.变动.toCode().equals(rateconfig.getRatetype()))//变动 
		{
			return schelist;
		}
		// Start of the reset grid: the first reset date when it lies after the value date,
		// otherwise the value date. The AY, AJ and AN branches overwrite the string form with
		// their own anchor. The JX branch for interest-bearing pay types compares against the Date
		// form.
		Date sdate  = valuedate;
		if(rateconfig.getFirstresetdate() != null 
				&& rateconfig.getFirstresetdate().after(valuedate))
		{
			sdate = rateconfig.getFirstresetdate();
		}
		String sdateStr  = DateUtils.convertDateToString(sdate);
		String vdate = DateUtils.convertDateToString(valuedate);
		String mdate = DateUtils.convertDateToString(maturateDate);
		// Year and month of the value date, used to anchor the AY, AJ and AN calendars to the
		// first day of a month or year.
		int year = 0;
		int month = 0;
		// If parsing fails, year and month stay 0. The year > 0 guards in the quarterly and
		// yearly branches then keep sdateStr unchanged.
		try {
			year = DateUtils.getYear(vdate);
			month = DateUtils.getMonth(vdate);
		} catch (ParseException e) {
			e.printStackTrace();
			log.error("error",e);
		}
		// Holds the reset dates as strings. It stays null when no repricing way matches, and the
		// method then returns an empty curve.
		List<String> listFullSche = null;
		try {
		
			// BT resets only once, at the value date. The chain of else-if tests that follows
			// starts with a separate if, so a BT value passes through it without matching and
			// keeps this one-date list.
			if(rateconfig.getRateadjustingway().equals(Constant.ASSET_RATEADJUSTINGWAY_BT) )//本体  重定价的日期等于起息日
			{
				listFullSche = new ArrayList<String>();
				listFullSche.add(vdate);
			}
			if(Constant.ASSET_RATEADJUSTINGWAY_AY.equals(rateconfig.getRateadjustingway()))
			{
				// AY resets monthly from the first day of the value-date month. For example, a
				// value date on the 17th gives a grid starting on the 1st of that month, and that
				// grid entry is swapped for the value date so that the first reset is the value
				// date itself.
				sdateStr = new StringBuilder().append(year)
	    				.append("-").append(month).append("-").append(1).toString();
				String cycleUnit = Constant.ASSET_CYCLEUNIT_M;
				int yieldcurvefrequency = 1;
				if(yieldcurvefrequency != 0 && !"".equals(cycleUnit))
				{
					listFullSche = ScheduleCalculator.CalcPeriodNoAdjustAddPaymentVF(sdateStr, mdate, yieldcurvefrequency, cycleUnit);
					// CompareDate returns 1 when its first argument is the later date. When the
					// anchor is not after the value date, the grid entry that contains the anchor
					// text is replaced by the value date. Otherwise the value date is appended,
					// and the sort puts it first.
					if(DateUtils.CompareDate(sdateStr, vdate) != 1)
					{
						//处理首期
						for(int i = 0;i < listFullSche.size();i++)
						{
							if(listFullSche.get(i).contains(sdateStr))
								listFullSche.set(i, vdate);
						}
					}
					else
					{
						listFullSche.add(vdate);
					}
					//这里需要排序另外一下
					Collections.sort(listFullSche);
				}
				else return schelist;
			}
			else if(Constant.ASSET_RATEADJUSTINGWAY_AJ.equals(rateconfig.getRateadjustingway()))
			{
				// AJ anchors on the 1st of March, June, September or December, whichever starts
				// the quarter holding the value date. January and February go back to the previous
				// December, so a February value date gives a 1 December anchor in the prior year.
				// The grid then steps three months at a time.
				if(year > 0 && (month == 3||month ==4||month == 5 ))
	    		{//以季度
					sdateStr = new StringBuilder().append(year)
		    				.append("-").append(3).append("-").append(1).toString();
	    		}
	    		else if(year > 0 && (month == 6||month ==7||month == 8))
	    		{//6月
	    			sdateStr = new StringBuilder().append(year)
		    				.append("-").append(6).append("-").append(1).toString();
	    		}
	    		else if(year > 0 && (month == 9||month ==10||month == 11))
	    		{
	    			sdateStr = new StringBuilder().append(year)
		    				.append("-").append(9).append("-").append(1).toString();
	    		}
	    		else if(year > 0 && month == 12)
	    		{
	    			sdateStr = new StringBuilder().append(year)
		    				.append("-").append(12).append("-").append(1).toString();
	    		}
	    		else if(year >0 && (month == 1 || month == 2))
	    		{
	    			sdateStr = new StringBuilder().append(year-1)
		    				.append("-").append(12).append("-").append(1).toString();
	    		}
				String cycleUnit = Constant.ASSET_CYCLEUNIT_M;
				int yieldcurvefrequency = 3;
				if(yieldcurvefrequency != 0 && !"".equals(cycleUnit))
				{
					listFullSche = ScheduleCalculator.CalcPeriodNoAdjustAddPaymentVF(sdateStr, mdate, yieldcurvefrequency, cycleUnit);
					if(DateUtils.CompareDate(sdateStr, vdate) != 1)
					{
						//处理首期
						for(int i = 0;i < listFullSche.size();i++)
						{
							if(listFullSche.get(i).contains(sdateStr))
								listFullSche.set(i, vdate);
						}
					}
					else
					{
						listFullSche.add(vdate);
					}
					//这里需要排序另外一下
					Collections.sort(listFullSche);
				}
				else return schelist;
				
			}
			else if(Constant.ASSET_RATEADJUSTINGWAY_AN.equals(rateconfig.getRateadjustingway()))
			{
				//每年1月1日
				if(year > 0)
				{
					// AN anchors on 1 January of the value year and steps one year at a time, with
					// the same first-entry handling as the monthly and quarterly ways.
					sdateStr = new StringBuilder().append(year)
		    				.append("-").append(1).append("-").append(1).toString();
				}
				String cycleUnit = Constant.ASSET_CYCLEUNIT_Y;
				int yieldcurvefrequency = 1;
				if(yieldcurvefrequency != 0 && !"".equals(cycleUnit))
				{
					listFullSche = ScheduleCalculator.CalcPeriodNoAdjustAddPaymentVF(sdateStr, mdate, yieldcurvefrequency, cycleUnit);
					if(DateUtils.CompareDate(sdateStr, vdate) != 1)
					{
						//处理首期
						for(int i = 0;i < listFullSche.size();i++)
						{
							if(listFullSche.get(i).contains(sdateStr))
								listFullSche.set(i, vdate);
						}
					}
					else
					{
						listFullSche.add(vdate);
					}
					//这里需要排序另外一下
					Collections.sort(listFullSche);
				}
				else return schelist;
			}
			else if(rateconfig.getRateadjustingway().equals(Constant.ASSET_RATEADJUSTINGWAY_ZD))//周期重定价
			{
				// ZD takes its cycle from the rate reset settings and returns an empty curve when
				// either the unit or the number is missing. Unlike AY, AJ and AN, the grid starts
				// at the first reset date or the value date, and the value date is appended only
				// when that start lies after it.
				String cycleUnit = "";
				if(rateconfig.getRateresetcycleunit() != null)
					cycleUnit = rateconfig.getRateresetcycleunit();
				int yieldcurvefrequency = 0;
				if(rateconfig.getRateresetcyclenumber() != null)
					yieldcurvefrequency = rateconfig.getRateresetcyclenumber();
				if(yieldcurvefrequency != 0 && !"".equals(cycleUnit))
				{
					listFullSche = ScheduleCalculator.CalcPeriodNoAdjustAddPaymentVF(sdateStr, mdate, yieldcurvefrequency, cycleUnit);
					if(DateUtils.CompareDate(sdateStr, vdate) == 1)
						listFullSche.add(vdate);
				}
				else return schelist;
			}
			else if(rateconfig.getRateadjustingway().equals(Constant.ASSET_RATEADJUSTINGWAY_JX)
					&&(assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DEBX)||assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DEBJ))){//阶段重定价
				// JX for DEBX and DEBJ takes its cycle from the repayment stage settings. A year
				// unit becomes months, so a 2-year stage steps 24 months. Day and month units are
				// used unchanged, and any other unit leaves the frequency at zero.
				String  cycleUnit ="";
				int yieldcurvefrequency = 0;
				String interestcycleunit="";
				int interestcyclenumber=0;
				if(assetbasicinfo.assetrule1.getRstagescycleunit()!=null){
					interestcycleunit = assetbasicinfo.assetrule1.getRstagescycleunit();
				}
				if(assetbasicinfo.assetrule1.getRstagescyclenumber()!=null){
					interestcyclenumber = assetbasicinfo.assetrule1.getRstagescyclenumber();
				}
				if(FrequencyTypeEnum.年.toCode().equals(interestcycleunit)){
					cycleUnit = FrequencyTypeEnum.月.toCode();
					yieldcurvefrequency = interestcyclenumber * 12;
				}else if(FrequencyTypeEnum.日.toCode().equals(interestcycleunit)
						||FrequencyTypeEnum.月.toCode().equals(interestcycleunit)){
					cycleUnit = interestcycleunit;
					yieldcurvefrequency = interestcyclenumber;
				}
				if(yieldcurvefrequency != 0 && !"".equals(cycleUnit))
				{
					listFullSche = ScheduleCalculator.CalcPeriodNoAdjustAddPaymentVF(sdateStr, mdate, yieldcurvefrequency, cycleUnit);
					if(DateUtils.CompareDate(sdateStr, vdate) == 1){
						listFullSche.add(vdate);
					}
				}
				// A stage unit of T (at maturity) resets once, at the value date.
				else if(FrequencyTypeEnum.到期一次.toCode().equals(interestcycleunit)){
					listFullSche = new ArrayList<String>();
					listFullSche.add(vdate);
				}
				else return schelist;
			}
			else if(rateconfig.getRateadjustingway().equals(Constant.ASSET_RATEADJUSTINGWAY_MN))
			{ //每年按指定月日重定价，未指定时取1月1日
				// MN resets at the value date and then once in each later year up to the maturity
				// year. It uses the configured reset month and day when both are set and 1 January
				// otherwise. For a value year Y and a maturity year Y+2 it lists the value date
				// plus one date in Y+1 and one in Y+2; dates not before maturity are dropped when
				// rates are priced.
				listFullSche = new ArrayList<String>();
				listFullSche.add(vdate);
				int vyear = DateUtils.getYear(vdate);
				int myear = DateUtils.getYear(mdate);
				for(int i = vyear+1;i<myear+1;i++)
				{
					String  restdateStr = new StringBuilder().append(i).append("-01").append("-01").toString(); 
					if(rateconfig.getRateresetmonth() != null 
							&&  rateconfig.getRateresetday() != null)
					{
						restdateStr = new StringBuilder()
						.append(i)
						.append("-")
						.append(rateconfig.getRateresetmonth()).append("-")
						.append(rateconfig.getRateresetday()).toString();
					}
					listFullSche.add(restdateStr);
				}
			} 
			else if(rateconfig.getRateadjustingway().equals(Constant.ASSET_RATEADJUSTINGWAY_JX)
						&&(assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_FXFB)
							|| assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_FXDB)
							||assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DXDB))){//阶段重定价
					// JX for FXFB, FXDB and DXDB resets at the start of every interest period on
					// or after the grid start. It reads the asset's own interest schedule when one
					// is loaded and otherwise builds one with generateScheduleMortgage. That
					// method iterates its holiday list directly, so an empty list is passed when
					// there are none.
					listFullSche = new ArrayList<String>();
					if(assetbasicinfo.assetinterestscheduleList != null 
							&& assetbasicinfo.assetinterestscheduleList.size()>0){
						for (Assetinterestschedule assetinterestschedule : assetbasicinfo.assetinterestscheduleList) {
							Date restdate = assetinterestschedule.getStartdate();
							if(DateUtils.CompareDate(restdate, sdate) == 1 || DateUtils.CompareDate(restdate, sdate) == 0){
								String restdatestr = DateUtils.convertDateToString(restdate);
								listFullSche.add(restdatestr);
							}
						}
					}else{
						List<Assetinterestschedule> list = null;
						if(holidayconfiglist != null && holidayconfiglist.size() >0){
							list = generateScheduleMortgage(assetbasicinfo,holidayconfiglist);
						}else{
							// 无节假日时不调整
							list = generateScheduleMortgage(assetbasicinfo,new ArrayList<Holidayconfig>());
						}
						for (Assetinterestschedule assetinterestschedule : list) {
							Date restdate = assetinterestschedule.getStartdate();
							if(DateUtils.CompareDate(restdate, sdate) == 1 || DateUtils.CompareDate(restdate, sdate) == 0){
								String restdatestr = DateUtils.convertDateToString(restdate);
								listFullSche.add(restdatestr);
							}
						}
					}
			}
			else if(rateconfig.getRateadjustingway().equals(Constant.ASSET_RATEADJUSTINGWAY_ST))//按基准利率生效日重定价
			{
				// ST resets at the value date and at every effective date of the chosen benchmark
				// curve on or after the value date minus ratevaluedays. With ratevaluedays 3, a
				// benchmark change 3 days before the value date is already counted.
				listFullSche = new ArrayList<String>();
				listFullSche.add(vdate);
				if(benchmarkyieldcurvelist != null && benchmarkyieldcurvelist.size() > 0)
				{
					List<Benchmarkyieldcurve> yieldmodList = benchmarkyieldcurvelist;
					Integer ratevaluedays = rateconfig.getRatevaluedays();
					String ratecode = rateconfig.getBaseyieldcurvecode();
					String cdate = vdate;
					Integer lstdays = (ratevaluedays==null?0:ratevaluedays) ;
					Date pcdate =DateUtils.convertStringToDate(DateUtils.addDate(cdate, -lstdays));
					for (Benchmarkyieldcurve benchmarkyieldcurve : yieldmodList) {
						if(benchmarkyieldcurve.getCurvecode().equals(ratecode) && (DateUtils.CompareDate(benchmarkyieldcurve.getEffectivedate(), pcdate) == 1
								|| DateUtils.CompareDate(benchmarkyieldcurve.getEffectivedate(), pcdate) == 0))
						{
							Date restdate = benchmarkyieldcurve.getEffectivedate();
							String restdatestr = DateUtils.convertDateToString(restdate);
							listFullSche.add(restdatestr);
						}
					}
				}
			}
			else if(rateconfig.getRateadjustingway().equals(Constant.ASSET_RATEADJUSTINGWAY_GD))//固定日周期重定价
			{
				// GD collects the matching benchmark change dates and moves each one forward by
				// the reset cycle in days or months, so each reset falls one cycle after a
				// benchmark change. When rates are priced, each date is moved back by the same
				// cycle so the rate is read on the change date itself.
				String cycleUnit = "";
				if(rateconfig.getRateresetcycleunit() != null)
					cycleUnit = rateconfig.getRateresetcycleunit();
				int yieldcurvefrequency = 0;
				if(rateconfig.getRateresetcyclenumber() != null)
					yieldcurvefrequency = rateconfig.getRateresetcyclenumber();
				if(yieldcurvefrequency != 0 && !"".equals(cycleUnit))
				{
					listFullSche = new ArrayList<String>();
					listFullSche.add(vdate);
					List<String> listbasesche = new ArrayList<String>();
					if(benchmarkyieldcurvelist != null && benchmarkyieldcurvelist.size() > 0)
					{
						List<Benchmarkyieldcurve> yieldmodList = benchmarkyieldcurvelist;
						Integer ratevaluedays = rateconfig.getRatevaluedays();
						String ratecode = rateconfig.getBaseyieldcurvecode();
						String cdate = vdate;
						Integer lstdays = (ratevaluedays==null?0:ratevaluedays) ;
						Date pcdate =DateUtils.convertStringToDate(DateUtils.addDate(cdate, -lstdays));
						for (Benchmarkyieldcurve benchmarkyieldcurve : yieldmodList) {
							if(benchmarkyieldcurve.getCurvecode().equals(ratecode) && (DateUtils.CompareDate(benchmarkyieldcurve.getEffectivedate(), pcdate) == 1
									|| DateUtils.CompareDate(benchmarkyieldcurve.getEffectivedate(), pcdate) == 0))
							{
								Date restdate = benchmarkyieldcurve.getEffectivedate();
								String restdatestr = DateUtils.convertDateToString(restdate);
								listbasesche.add(restdatestr);
							}
						}
						Collections.sort(listbasesche);
					}
					for(String datestr : listbasesche)
					{
						if(Constant.ASSET_TERMUNIT_D.equals(cycleUnit))
						{
							datestr = DateUtils.addDate(datestr, yieldcurvefrequency);
						}
						else if(Constant.ASSET_TERMUNIT_M.equals(cycleUnit)){
							datestr = DateUtils.addMonthDate(datestr, yieldcurvefrequency);
						}
						listFullSche.add(datestr);
					}
				}
				else return schelist;
			}
			// A repricing way that matches no branch gives no schedule.
			if(listFullSche == null) return schelist;
			// Sorting compares the date strings as text. A date that appears twice, for example a
			// value date that is also a benchmark date, stays in the list twice.
			Collections.sort(listFullSche);
			//获取重定价的利差阶梯，如果有阶梯利差就处理，否则就不要处理
			if(rateconfig.getAssetspreadsconfig1list() != null && rateconfig.getAssetspreadsconfig1list().size() >1)
			{
				// Stepped spreads are used only when the rule has more than one spread row. Each
				// spread reset date that falls between two adjacent reset dates, both ends
				// included, is inserted after the earlier one. For example, resets on the 1st of
				// January and the 1st of April with a spread change in February give January,
				// February, April.
				List<Assetspreadsconfig1> assetspreadsconfiglist = rateconfig.getAssetspreadsconfig1list();
				Collections.sort(assetspreadsconfiglist, new AssetSpreadsConfig1Comparator());
				List<String> listFullSchenew = new ArrayList<String>();
				Date nowRestDate = null;
				Date nextRestDate = null;
				
				if(listFullSche.size() > 1)
				{
					for(int i = 0;i<listFullSche.size();i++)
					{
						if(i<listFullSche.size()-1)
						{
							nowRestDate = DateUtils.convertStringToDate(listFullSche.get(i));
							listFullSchenew.add(listFullSche.get(i));
							
							nextRestDate = DateUtils.convertStringToDate(listFullSche.get(i+1));
							
							// nowRestDate moves to each inserted spread date, so spread dates must
							// be met in ascending order for several of them to fit in one gap.
							// That is why the spread list is sorted with
							// AssetSpreadsConfig1Comparator above.
							for (Assetspreadsconfig1 assetspreadsconfig : assetspreadsconfiglist) {
								
								if((DateUtils.CompareDate(assetspreadsconfig.getResetdate(), nowRestDate) == 1
										|| DateUtils.CompareDate(assetspreadsconfig.getResetdate(), nowRestDate) == 0)
										&& (DateUtils.CompareDate(nextRestDate, assetspreadsconfig.getResetdate()) == 1
												|| DateUtils.CompareDate(nextRestDate, assetspreadsconfig.getResetdate()) == 0))
								{
									listFullSchenew.add(DateUtils.convertDateToString(assetspreadsconfig.getResetdate()));
									nowRestDate = assetspreadsconfig.getResetdate();
								}
							}
						}
						else{
							listFullSchenew.add(listFullSche.get(i));
						}
					}
				}
				else
				{
					// A single reset date starts the list, and spread dates count from it.
					if(listFullSche.size() == 1)
					{
						nowRestDate = DateUtils.convertStringToDate(listFullSche.get(0));
						listFullSchenew.add(listFullSche.get(0));
					}
					for(Assetspreadsconfig1 assetspreadsconfig : assetspreadsconfiglist)
					{
						if((DateUtils.CompareDate(assetspreadsconfig.getResetdate(), nowRestDate) == 1
								|| DateUtils.CompareDate(assetspreadsconfig.getResetdate(), nowRestDate) == 0))
						{
							listFullSchenew.add(DateUtils.convertDateToString(assetspreadsconfig.getResetdate()));
							nowRestDate = assetspreadsconfig.getResetdate();
						}
					}
				}
				
				// basespread is declared outside the loop, so each reset date uses the spread of
				// the last spread row whose date matched on or before it in the walk. Dates before
				// the first matching spread row are priced with zero spread.
				BigDecimal basespread = new BigDecimal(0);
				for(String fDateStr : listFullSchenew)
				{
					Assetyieldcurve sche = new Assetyieldcurve();
					Date fDate = DateUtils.convertStringToDate(fDateStr);
					for(Assetspreadsconfig1 assetspreadsconfig : assetspreadsconfiglist)
					{
						if(DateUtils.CompareDate(assetspreadsconfig.getResetdate(), fDate) ==0 )
						{
							basespread = assetspreadsconfig.getBasespread();
						}
					}
					// Only reset dates strictly before maturity produce a curve row; a reset
					// falling on maturity day is dropped.
					if(fDate.before(maturateDate)){
						sche.setEffectivedate(fDate);
						if(rateconfig.getRateadjustingway().equals(Constant.ASSET_RATEADJUSTINGWAY_GD))//固定日周期重定价
						{
							String cycleUnit = "";
							if(rateconfig.getRateresetcycleunit() != null)
								cycleUnit = rateconfig.getRateresetcycleunit();
							int yieldcurvefrequency = 0;
							if(rateconfig.getRateresetcyclenumber() != null)
								yieldcurvefrequency = rateconfig.getRateresetcyclenumber();
							if(Constant.ASSET_TERMUNIT_D.equals(cycleUnit))
							{
								fDateStr = DateUtils.addDate(fDateStr, -yieldcurvefrequency);
							}
							else if(Constant.ASSET_TERMUNIT_M.equals(cycleUnit)){
								fDateStr = DateUtils.addMonthDate(fDateStr, -yieldcurvefrequency);
							}
						}
						// The rate is priced with the stepped spread in place of the rule's single
						// basespread, and with the same factor, cap and floor as the plain path.
						sche.setRate(calYieldCurve(benchmarkyieldcurvelist,fDateStr,
								rateconfig.getBaseyieldcurvecode(),
								rateconfig.getRatefactor(),
								basespread,
								rateconfig.getRatevaluedays(),
								rateconfig.getRatetop(),
								rateconfig.getRatebottom()));
						schelist.add(sche);
					}
				}
				
				return schelist;
				
			}
			
			//循环处理重定价利率表
			for(String fDateStr : listFullSche)
			{
				// Plain path, used when there are no stepped spreads. Each reset date before
				// maturity is priced with the rule's basespread; GD dates are first moved back one
				// cycle so the rate comes from the benchmark change date.
				Assetyieldcurve sche = new Assetyieldcurve();
				Date fDate = DateUtils.convertStringToDate(fDateStr);
				if(fDate.before(maturateDate)){
					sche.setEffectivedate(fDate);
					if(rateconfig.getRateadjustingway().equals(Constant.ASSET_RATEADJUSTINGWAY_GD))//固定日周期重定价
					{
						String cycleUnit = "";
						if(rateconfig.getRateresetcycleunit() != null)
							cycleUnit = rateconfig.getRateresetcycleunit();
						int yieldcurvefrequency = 0;
						if(rateconfig.getRateresetcyclenumber() != null)
							yieldcurvefrequency = rateconfig.getRateresetcyclenumber();
						if(Constant.ASSET_TERMUNIT_D.equals(cycleUnit))
						{
							fDateStr = DateUtils.addDate(fDateStr, -yieldcurvefrequency);
						}
						else if(Constant.ASSET_TERMUNIT_M.equals(cycleUnit)){
							fDateStr = DateUtils.addMonthDate(fDateStr, -yieldcurvefrequency);
						}
					}
					
					sche.setRate(calYieldCurve(benchmarkyieldcurvelist,fDateStr,
							rateconfig.getBaseyieldcurvecode(),
							rateconfig.getRatefactor(),
							rateconfig.getBasespread(),
							rateconfig.getRatevaluedays(),
							rateconfig.getRatetop(),
							rateconfig.getRatebottom()));
					schelist.add(sche);
				}
			}
			return schelist;
		} catch (UnitException e) {
			e.printStackTrace();
			log.error("error",e);
		} catch (ParseException e) {
			e.printStackTrace();
			log.error("error",e);
		} 
		return schelist;
	}

	/**
	 计算基准收益率曲线值
	 * bm_yield_curve_mod
	 *
	 * 计算公式：(Vbase*(1+FLOAT_FACTOR)+BASE_SPREAD)
	 * 最终也要在利率最高和最低点之间：(BOTTOM_POINT < V < TOP_POINT)
	 * @param benchmarkyieldcurvelist
	 * @param cdate
	 * @param ratecode
	 * @param ratefactor
	 * @param basespread
	 * @param ratevaluedays
	 * @param ratetop
	 * @param ratebottom
	 * @return
     */
	public BigDecimal calYieldCurve(List<Benchmarkyieldcurve> benchmarkyieldcurvelist,
									String cdate,
									String ratecode,
									BigDecimal ratefactor,
									BigDecimal basespread,
									Integer ratevaluedays,
									BigDecimal ratetop,
									BigDecimal ratebottom){
		// The pricing date is cdate minus ratevaluedays. The scan keeps the first row of the
		// requested curve code that is effective on or before that date and has a nonzero rate; a
		// zero-rate match is recorded, but the scan goes on. When nothing matches, baserate stays
		// zero and the yield is just the spread, after the cap and floor.
		BigDecimal yield = BigDecimal.ZERO;
		BigDecimal baserate = BigDecimal.ZERO;

		//计算曲线日期
		Integer lstdays = ratevaluedays==null?0:ratevaluedays;
		Date pcdate = DateUtils.convertStringToDate(DateUtils.addDate(cdate,-lstdays));
		if(benchmarkyieldcurvelist!=null && benchmarkyieldcurvelist.size()>0){
			for(Benchmarkyieldcurve benchmarkyieldcurve:benchmarkyieldcurvelist){
				//判断曲线代码和曲线日期
				if(benchmarkyieldcurve.getCurvecode().equals(ratecode)){
					// Rows are read in list order, so the row chosen depends on how the caller
					// ordered benchmarkyieldcurvelist. With newest first it is the latest
					// applicable rate; with oldest first it is the oldest.
					if(DateUtils.CompareDate(pcdate,benchmarkyieldcurve.getEffectivedate())==1
							||DateUtils.CompareDate(pcdate,benchmarkyieldcurve.getEffectivedate())==0){
						//修改基准利率
						baserate = benchmarkyieldcurve.getRate();
						if(baserate.compareTo(BigDecimal.ZERO)!=0){
							break;
						}
					}
				}
			}
			System.out.println("");
		}

		//计算利率曲线
		ratefactor = ratefactor==null?BigDecimal.ZERO:ratefactor;
		basespread = basespread==null?BigDecimal.ZERO:basespread;
		// For example, base 0.04, factor 0.1 and spread 0.005 give 0.04 * 1.1 + 0.005 = 0.049. A
		// null factor or spread counts as zero.
		yield = baserate.multiply(BigDecimal.ONE.add(ratefactor)).add(basespread);

		//对比结果，如果调整后的YIELD在利率最低最高点即可
			if(ratetop!=null){
				// The cap is applied before the floor. With top 0.045 the 0.049 above becomes
				// 0.045. If a floor is set above the cap, the floor wins.
				yield = yield.compareTo(ratetop)<0?yield:ratetop;
			}
			if(ratebottom!=null){
				yield = yield.compareTo(ratebottom)<0?ratebottom:yield;
			}

		return yield;
	}

	/**
	 * 只处理固定，变动利率，非定规规则的非
	 * @param rateconfig
	 * @param valuedate
	 * @param maturitydate
	 * @return
     */
	public List<Assetyieldcurve> getRateResetSchedule(Assetrateconfig rateconfig, Date valuedate, Date maturitydate) {
		// Passes no benchmark curves, so each variable rate priced here has a zero base rate and
		// comes out as the spread, after the cap and floor.
		return getRateResetSchedule(rateconfig,valuedate,maturitydate,null);
	}

	/**
	 * 只处理固定，变动利率，非定规规则的非
	 * @param rateconfig
	 * @param valuedate
	 * @param maturitydate
	 * @return
	 */
	public List<Assetyieldcurve> getRateResetSchedule(Assetrateconfig rateconfig, Date valuedate, Date maturitydate,List<Benchmarkyieldcurve> yieldmodList) {

		// Fixed rates give one row at the value date with the initial rate. Variable rates give an
		// empty list. Any other rate type gets one row per reset cycle, and an empty list when the
		// cycle number or unit is missing.
		List<Assetyieldcurve> schelist = new ArrayList<>();
		String cycleUnit = "";
		if (rateconfig.getRateresetcycleunit() != null) {
			cycleUnit = rateconfig.getRateresetcycleunit();
		}

		if(RatetypeEnum.固定.toCode().equals(rateconfig.getRatetype())){
			Assetyieldcurve sche = new Assetyieldcurve();
			sche.setEffectivedate(valuedate);
			sche.setRate(rateconfig.getInitialrate());
			schelist.add(sche);
			return schelist;
		}

		//变动不用计算
		if(RatetypeEnum.变动.toCode().equals(rateconfig.getRatetype())){
			return schelist;
		}

		Date sdate = valuedate;
		//第一次利率调整日晚于起息日时，起息日到第一次调整日之间的利率按起息日计算
		if(rateconfig.getFirstresetdate()!=null){
			// When the first reset comes after the value date, an extra row priced on the value
			// date covers the gap. The cycle grid then starts from the first reset date instead of
			// the value date.
			if(rateconfig.getFirstresetdate().after(valuedate)){

				Assetyieldcurve sche = new Assetyieldcurve();
				sche.setEffectivedate(valuedate);
				//利率曲线
				sche.setRate(calYieldCurve(yieldmodList, DateUtils.convertDateToString(valuedate)
						, rateconfig.getBaseyieldcurvecode(), rateconfig.getRatefactor(), rateconfig.getBasespread(), rateconfig.getRatevaluedays(), rateconfig.getRatetop(), rateconfig.getRatebottom()));
				schelist.add(sche);
				sdate = rateconfig.getFirstresetdate();
			}
		}


		//每个周期利率曲线
		String vdate = DateUtils.convertDateToString(sdate);
		// vdate here holds the grid start, which is the first reset date when that date was later
		// than the value date.
		String mdate = DateUtils.convertDateToString(maturitydate);
		int yieldcurvefrequency = 0;
		if(rateconfig.getRateresetcyclenumber()!=null){
			yieldcurvefrequency =rateconfig.getRateresetcyclenumber();
		}

		if(!(yieldcurvefrequency == 0 || "".equals(cycleUnit))) {
			List<String> listFullSche = null;
			try {
				listFullSche = ScheduleCalculator.CalcPeriodNoAdjustAddPaymentVF(vdate, mdate,
						yieldcurvefrequency, cycleUnit);
				// Each grid date before maturity is priced on its own date. Unlike the
				// Assetbasicinfo variant, there are no GD shifts and no stepped spreads.
				for (String fDateStr : listFullSche) {
					Assetyieldcurve sche = new Assetyieldcurve();
					Date fDate = DateUtils.convertStringToDate(fDateStr);
					if (fDate.before(maturitydate)) {
						sche.setEffectivedate(fDate);
						//利率曲线
						sche.setRate(calYieldCurve(yieldmodList, fDateStr
								,  rateconfig.getBaseyieldcurvecode(), rateconfig.getRatefactor(), rateconfig.getBasespread(),  rateconfig.getRatevaluedays(), rateconfig.getRatetop(), rateconfig.getRatebottom()));
						schelist.add(sche);
					}
				}
			} catch (UnitException e) {
				// Errors are printed without logging, and the rows priced so far are returned.
				e.printStackTrace();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return schelist;
	}

	/**
	 * Only FXFB, FXDB and DXDB assets get periodic interest rows; any other pay type returns an
	 * empty list without reading further settings.
	 */
	public List<Assetinterestschedule> generateSchedule(Assetbasicinfo assetbasicinfo, List<Holidayconfig> holidayconfiglist)
	{
		if(!assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_FXFB)
				&& !assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_FXDB)
				&& !assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DXDB))
		{
			return new ArrayList<Assetinterestschedule>();
		}
		else {
			return generateScheduleFQHK(assetbasicinfo, holidayconfiglist);
		}
	}

	/**
	 * Builds the periodic interest schedule. The holiday window, the pay-way anchor and the
	 * first-period stub are prepared here, getIntersetschedule builds the remaining periods, and
	 * pay dates are then aligned to the plan rows. As side effects it writes firstinterestdate
	 * onto the asset's rule for the AY, AJ, AN and ZQ ways.
	 */
	public List<Assetinterestschedule> generateScheduleFQHK(Assetbasicinfo assetbasicinfo, List<Holidayconfig> holidayconfiglist)
	{
		List<String> holidays = new ArrayList<String>();
		// The calc rule adjusts accrual start and end dates and the pay rule adjusts pay dates;
		// both go to ScheduleCalculator.CalAdjustDate together with the holiday strings.
		String calcRule = assetbasicinfo.assetrule1.getInterestcalcrule();
		String payRule = assetbasicinfo.assetrule1.getInterestpayrule();
		List<Assetinterestschedule> schelist = new ArrayList<Assetinterestschedule>();
		List<Assetinterestschedule> schelistplan = new ArrayList<Assetinterestschedule>();

		int interestfrequency=0;
		String interestCycleUnit="";
		//起息日
		Date vdate = assetbasicinfo.getValuedate();
		String vdates = DateUtils.convertDateToString(vdate);
		//到期日
		String mdate = DateUtils.convertDateToString(assetbasicinfo.getMaturitydate());

		// Year, month and day of the value date, used to place the first fixed pay date. A parse
		// error leaves them zero, which turns off the year > 0 guards below.
		int year=0,month=0,day=0;
		try {
			year = DateUtils.getYear(vdates);
			month = DateUtils.getMonth(vdates);
			day = DateUtils.getDay(vdates);
		} catch (ParseException e) {
			e.printStackTrace();
			log.error("error",e);
		}

		// Only holidays from 30 days before the value date to 30 days after maturity are kept,
		// because only those can shift a date inside the term.
		if(holidayconfiglist!=null && holidayconfiglist.size()>0){
			Date fdate=DateUtils.addDate(assetbasicinfo.getValuedate(),-30);
			Date tdate=DateUtils.addDate(assetbasicinfo.getMaturitydate(),30);
			List<Holidayconfig> holidayList = new ArrayList<Holidayconfig>();
			for(Holidayconfig hc : holidayconfiglist){
				//只取起息日前30天到到期日后30天之间的节假日
				if(DateUtils.CompareDate(hc.getThedate(), tdate)<=0
						&& DateUtils.CompareDate(hc.getThedate(), fdate)>=0){
					holidayList.add(hc);
				}
			}
			for(Holidayconfig holidayconfig : holidayList){
				holidays.add(DateUtils.convertDateToString(holidayconfig.getThedate()));
			}
		}

		// An interest cycle unit of T gives one period from the value date to maturity. Its pay
		// date is moved by the pay rule and its base nominal is the principal balance. It returns
		// before any first-date logic; a parse error here falls through to the periodic path.
		if(Constant.ASSET_CYCLEUNIT_T.equals(assetbasicinfo.assetrule1.getInterestcycleunit())){
			try{
				Assetinterestschedule sche = new Assetinterestschedule();
				sche.setStartdate(vdate);
				sche.setEnddate(assetbasicinfo.getMaturitydate());
				String payDate = ScheduleCalculator.CalAdjustDate(mdate, holidays, payRule);
				sche.setPaydate(DateUtils.convertStringToDate(payDate));
				sche.setBasenominal(assetbasicinfo.assetbasicinrepay.getPrincipalbal());
				schelist.add(sche);
				schelistplan.add(sche);
				return schelist;
			}catch (ParseException e) {
				e.printStackTrace();
				log.error("error",e);
			}
		}

		// AY pays on the 21st of every month. If the value day is after the 21st, the first pay
		// date moves to the next month's 21st, so a value day of 25 gives next month's 21st. A
		// value day of exactly 21 gives the value date itself, and no stub period is added below.
		if(Constant.ASSET_INTERESTREPAYWAY_AY.equals(assetbasicinfo.assetrule1.getInterestrepayway())){
			//每月21日付息，如果起息日DD大于当月21日，首期付息日期为下月21日，否则为当月21日
			String firstinterestdate = year+"-"+month+"-"+21;
			//当起息日大于21号的情况下
			if(year>0 && month>0 && day>21){
				firstinterestdate = DateUtils.addMonthDate(firstinterestdate,1);
			}
			assetbasicinfo.assetrule1.setFirstinterestdate(DateUtils.convertStringToDate(firstinterestdate));
			interestfrequency = 1;
			interestCycleUnit = Constant.ASSET_CYCLEUNIT_M;
		}else if(Constant.ASSET_INTERESTREPAYWAY_AJ.equals(assetbasicinfo.assetrule1.getInterestrepayway())) {
			//每季21日付息，如果起息日大于当季21日，首期付息日期为次季21日，否则为当季21日
			String firstinterestdate ="";
			// AJ pays on the 21st of March, June, September and December, choosing the next one
			// not before the value date. For example, 10 May gives 21 June, 25 June gives 21
			// September, and 25 December gives 21 March of the following year.
			if((year>0 && (month==3 && day>21 || month>3&&month<6)) || month==6 && day<=21){
				firstinterestdate = year+"-"+6+"-"+21;
			}else if((year>0&&(month==6 && day>21 || month>6&&month<9)) || month==9 && day<=21){
				firstinterestdate = year+"-"+9+"-"+21;
			}else if((year>0&&(month==9 && day>21||month>9&&month<12)) || month==12 && day<=21){
				firstinterestdate = year+"-"+12+"-"+21;
			}else if(year>0&&month==12 &&day>21){
				firstinterestdate = (year+1)+"-"+3+"-"+21;
			}
			// This separate test covers January, February and March up to the 21st, all of which
			// take 21 March of the value year. When no date is chosen, the frequency stays zero
			// and the first interest date is left as it was.
			if(year>0&&month>0&&month<3||month==3&&day<=21){
				firstinterestdate = year+"-"+3+"-"+21;
			}

			if(firstinterestdate!=null&&firstinterestdate.length()>0){
				assetbasicinfo.assetrule1.setFirstinterestdate(DateUtils.convertStringToDate(firstinterestdate));
				interestfrequency = 3;
				interestCycleUnit = Constant.ASSET_CYCLEUNIT_M;
			}
		}else if(Constant.ASSET_INTERESTREPAYWAY_AN.equals(assetbasicinfo.assetrule1.getInterestrepayway()))
		{//每年12月21日付息，如果起息日大于当年12月21日，首期付息日期为次年12月21日，否则为当年12月21日
			// AN pays yearly on 21 December; a value date after 21 December moves it to the next
			// year. The grid then steps 12 months.
			String firstinterestdate = year+"-"+12+"-"+21;
			if(year>0&&month==12 &&day>21){
				firstinterestdate = (year+1)+"-"+12+"-"+21;
			}
			assetbasicinfo.assetrule1.setFirstinterestdate(DateUtils.convertStringToDate(firstinterestdate));
			interestfrequency = 12;
			interestCycleUnit = Constant.ASSET_CYCLEUNIT_M;
		}else if(Constant.ASSET_INTERESTREPAYWAY_ZQ.equals(assetbasicinfo.assetrule1.getInterestrepayway()))
		{//指定利息周期
			// ZQ uses the rule's own interest cycle. The first interest date becomes the grid date
			// that follows one the value date lies strictly after. When no grid date qualifies,
			// any first interest date already on the rule is kept.
			interestfrequency = assetbasicinfo.assetrule1.getInterestcyclenumber();
			interestCycleUnit = assetbasicinfo.assetrule1.getInterestcycleunit();
			String vdatestr = DateUtils.convertDateToString(assetbasicinfo.getValuedate());
			try {
				List<String> listFullSche = ScheduleCalculator.CalcPeriodNoAdjustAddPaymentVF(vdatestr, mdate, interestfrequency, interestCycleUnit);
				for(int i=0;i<listFullSche.size();i++)
				{
					if( i < (listFullSche.size() - 1) ){
						if((DateUtils.CompareDate(vdates,listFullSche.get(i))==1)
								&&(DateUtils.CompareDate(listFullSche.get(i+1),vdates)==1)){
							assetbasicinfo.assetrule1.setFirstinterestdate(DateUtils.convertStringToDate(listFullSche.get(i+1)));
						}
					}
				}
			} catch (UnitException e) {
				e.printStackTrace();
				log.error("error",e);
			} catch (ParseException e) {
				e.printStackTrace();
				log.error("error",e);
			}
		}
		//首期付息日期有效代表有首期固定付息日期存在
		if(assetbasicinfo.assetrule1.getFirstinterestdate()!=null && assetbasicinfo.assetrule1.getFirstinterestdate().after(vdate))
		{//有首期付息日期

			Date sdate = assetbasicinfo.assetrule1.getFirstinterestdate();
			Assetinterestschedule sche = new Assetinterestschedule();
			sche.setStartdate(vdate);
			sche.setEnddate(sdate);
			sche.setPaydate(sdate);
			schelist.add(sche);
			schelistplan.add(sche);
			//如果有首期付息日期，细节表的起始日期从首期付息日开始
			vdates = DateUtils.convertDateToString(sdate);
		}

		try{
			// getIntersetschedule appends the periodic rows to schelist, splits them at return
			// dates and then copies every row into schelistplan, so the stub added above ends up
			// in the plan twice.
			getIntersetschedule(schelist, schelistplan, assetbasicinfo, vdates, mdate,
					interestfrequency, interestCycleUnit, holidays, payRule, calcRule);

			// When principal and interest are not flagged to be paid together (prininterest null,
			// empty or "0"), a row whose pay date falls strictly inside another plan row's accrual
			// window takes that row's pay date instead.
			if(assetbasicinfo.assetrule1.getPrininterest()==null
					|| assetbasicinfo.assetrule1.getPrininterest().length()<=0
 					|| assetbasicinfo.assetrule1.getPrininterest().equals("0") )
			{
				//只更新付息日
				for(Assetinterestschedule assetinterestschedule1 : schelist)
				{
					for(Assetinterestschedule assetinterestschedule2 : schelistplan)
					{
						// Both pay dates go through the string form and back before they are
						// compared, so the comparison uses the day as DateUtils formats it.
						Date Paydate1 = DateUtils.convertStringToDate(DateUtils.convertDateToString(assetinterestschedule1.getPaydate()));
						Date Paydate2 = DateUtils.convertStringToDate(DateUtils.convertDateToString(assetinterestschedule2.getPaydate()));
						Date startdate2 = assetinterestschedule2.getStartdate();
						Date enddate2 = assetinterestschedule2.getEnddate();
						if((DateUtils.CompareDate(Paydate1,startdate2)==1)
								&&(DateUtils.CompareDate(enddate2,Paydate1)==1)){
							assetinterestschedule1.setPaydate(Paydate2);
						}
					}
				}
			}
		} catch (Exception e) {
			// Any error is logged and the rows built so far are returned.
			e.printStackTrace();
			log.error("error",e);
		}
		return schelist;
	}


	/**
	 * Appends the periodic rows between vdate and mdate to schelist, merges a trailing short
	 * period when the lonely-day setting is P, splits rows at principal return dates and sets each
	 * row's base nominal. Finally every row of schelist, including any stub added by the caller,
	 * is appended to schelistplan. The asset's return schedule must be loaded before the call.
	 */
	public void getIntersetschedule(List<Assetinterestschedule> schelist,
													  List<Assetinterestschedule> schelistplan,
													  Assetbasicinfo assetbasicinfo,
													  String vdate,String mdate,int interestfrequency,
													  String interestCycleUnit,
													  List<String> holidays,String payRule,String calcRule)
	{
		try {
			List<String> listFullSche = null;
			// Consecutive grid dates are used as period bounds, so a grid of n dates gives n-1
			// periods.
			listFullSche = ScheduleCalculator.CalcPeriodNoAdjustAddPaymentVF(vdate,
					mdate, interestfrequency, interestCycleUnit);

			String payDate = "";
			for(int i = 0;i< (listFullSche.size()-1);i++){
				Assetinterestschedule sche = new Assetinterestschedule();
				sche.setStartdate(DateUtils.convertStringToDate(listFullSche.get(i)));

				// The last period ends exactly at maturity, and only its pay date is moved by the
				// pay rule. Earlier periods end on the grid date moved by the calc rule and pay on
				// the grid date moved by the pay rule.
				if(i==(listFullSche.size() - 2)) {
					//最后一期计息
					sche.setEnddate(DateUtils.convertStringToDate(mdate));
					payDate = ScheduleCalculator.CalAdjustDate(mdate,holidays,payRule);
				} else {
					String date = ScheduleCalculator.CalAdjustDate(listFullSche.get(i+1),holidays,calcRule);
					sche.setEnddate(DateUtils.convertStringToDate(date));
					payDate = ScheduleCalculator.CalAdjustDate(listFullSche.get(i+1),holidays,payRule);
				}

				//付息日
				sche.setPaydate(DateUtils.convertStringToDate(payDate));

				// The start of a period is moved by the calc rule only when the grid date lies
				// after the asset's value date. The first period therefore keeps the raw value
				// date.
				Date preEndDate = DateUtils.convertStringToDate(listFullSche.get(i));
				if(assetbasicinfo.getValuedate().before(preEndDate)){
					String startDay = ScheduleCalculator.CalAdjustDate(listFullSche.get(i), holidays, calcRule);
					sche.setStartdate(DateUtils.convertStringToDate(startDay));
				}

				schelist.add(sche);
			}
		} catch (UnitException e) {
			e.printStackTrace();
			log.error("error",e);
		} catch (ParseException e) {
			e.printStackTrace();
			log.error("error",e);
		}
		/**
		 * 孤立日调整设为 P: 最后一笔付息时间表合并部分
		 */
		if("P".equals(assetbasicinfo.assetrule1.getLonelydaysadjust()) && schelist.size()>1){
			// With P, the last period is removed and the period before it takes over its end and
			// pay dates. For example, periods A, B and a short C become A and a longer B.
			Assetinterestschedule lastP= schelist.get(schelist.size()-1);
			schelist.remove(lastP);
			Assetinterestschedule last=schelist.get(schelist.size()-1);
			last.setEnddate(lastP.getEnddate());
			last.setPaydate(lastP.getPaydate());
		}

		//调整基数
		List<SpliteInterest> spliteInterests = new ArrayList<SpliteInterest>();
		for(Assetinterestschedule  interest :schelist)
		{
			// splitedate is where the next split may begin. It moves up to each return date that
			// splits the row.
			Date splitedate=interest.getStartdate();
			// Base nominal is the finance amount minus every return dated strictly before the
			// row's end. The loop stops at the first return not before that end, so returns must
			// be in ascending date order. For example, with 1000 financed, 300 returned in month 2
			// and 300 in month 4, a row from month 3 to month 5 has nominal 400.
			BigDecimal nominalAmt = assetbasicinfo.getFinanceamount();
			for(Assetreturnschedule ret : assetbasicinfo.assetreturnscheduleList){
				// A return dated inside the row from splitedate onward also creates a split
				// sub-period. Each split runs from the row's start to the return date, carries the
				// returned amount as its nominal and pays on the return's pay date. In the example
				// above, the month-4 return splits the month 3 to 5 row; the month-2 return does
				// not.
				if(interest.getEnddate().compareTo(ret.getReturndate()) <= 0) {
					break;
				} else if (splitedate.compareTo(ret.getReturndate()) <= 0
						&& interest.getEnddate().compareTo(ret.getReturndate()) >0) {
					SpliteInterest splite=new SpliteInterest();
					splite.setStartdate(interest.getStartdate());
					splite.setEnddate(ret.getReturndate());
					splite.setPaydate(ret.getPaydate());
					splite.setNominalamount(ret.getPayamounttotal());
					splite.setAssetinterestschedule(interest);

					spliteInterests.add(splite);
					splitedate = ret.getReturndate();
				}
				nominalAmt = nominalAmt.subtract(ret.getPayamounttotal());
			}
			interest.setBasenominal(nominalAmt);
		}
		for(SpliteInterest splite : spliteInterests)
		{
			// Each split row is inserted at the current index of its parent, which pushes the
			// parent right. Splits therefore end up before their parent in the order they were
			// found. A split that starts and ends on the same date is skipped.
			int j=schelist.indexOf(splite.getAssetinterestschedule());
			Assetinterestschedule interest = new Assetinterestschedule();
			interest.setStartdate(splite.getStartdate());
			interest.setEnddate(splite.getEnddate());
			interest.setPaydate(splite.getPaydate());
			interest.setBasenominal(splite.getNominalamount());

			if(interest.getStartdate().equals(interest.getEnddate())) {
				continue;
			}

			schelist.add(j,interest);
		}

		// The plan list receives the final rows, splits included, and the FQHK methods use it to
		// align pay dates.
		for(Assetinterestschedule assetinterestschedule : schelist)
		{
			schelistplan.add(assetinterestschedule);
		}
	}

	/**
	 * 按默认的 fixedrepayment 生成还款及付息计划
	 */
	public void toMortgateLoanRepaymentSchedule(Assetbasicinfo mortgateloaninfo, List<Holidayconfig> holidayList){
		// Uses the mode held in the instance field fixedrepayment.
		toMortgateLoanRepaymentSchedule(mortgateloaninfo,holidayList,fixedrepayment);
	}

	/**
	 * 按还款方式生成还款及付息计划
	 */
	public void toMortgateLoanRepaymentSchedule(Assetbasicinfo mortgateloaninfo, List<Holidayconfig> holidayList,String fixedrepayment)
	{
		// Without the stage count, interest cycle number and interest cycle unit, the method
		// returns and leaves the asset's lists as they are.
		if( mortgateloaninfo.assetrule1.getRstagesnumbe() == null
				|| mortgateloaninfo.assetrule1.getInterestcyclenumber() == null
				|| mortgateloaninfo.assetrule1.getInterestcycleunit() == null
				|| mortgateloaninfo.assetrule1.getInterestcycleunit().length() <= 0 ){
			return;
		}
		List<MortgageLoanRepaymentWrapper> repaymentSchedule = new ArrayList<MortgageLoanRepaymentWrapper>();
		// Missing lists are created so that the clear and add calls below have a list to work on.
		if(mortgateloaninfo.assetinterestscheduleList==null){
			mortgateloaninfo.assetinterestscheduleList = new ArrayList<Assetinterestschedule>();
		}
		if(mortgateloaninfo.assetreturnscheduleList==null){
			mortgateloaninfo.assetreturnscheduleList = new ArrayList<Assetreturnschedule>();
		}
		if(mortgateloaninfo.assetyieldcurveList==null){
			mortgateloaninfo.assetyieldcurveList = new ArrayList<Assetyieldcurve>();
		}

		// DEBX goes through fixedRepayment with no bank type and no prepayment list, and DEBJ
		// through averageRepayment. Any other pay type leaves the schedule empty, so the asset
		// ends up with empty return and interest lists.
		if(Constant.ASSET_PAYTYPE_DEBX.equals(mortgateloaninfo.assetrule1.getPaytype())){
			//固定还款
			repaymentSchedule = fixedRepayment(mortgateloaninfo,holidayList,fixedrepayment,null);
		} else if(Constant.ASSET_PAYTYPE_DEBJ.equals(mortgateloaninfo.assetrule1.getPaytype())){
			//平均本金法
			repaymentSchedule = averageRepayment(mortgateloaninfo,holidayList);
		}

		// The old rows are cleared only after the new schedule has been computed, and each
		// repayment row then yields one return row and one interest row.
		mortgateloaninfo.assetreturnscheduleList.clear();
		mortgateloaninfo.assetinterestscheduleList.clear();

		for(MortgageLoanRepaymentWrapper repayment : repaymentSchedule) {
			Assetreturnschedule ars = new Assetreturnschedule();
			ars.setId(Long.MIN_VALUE);
			ars.setAssetid(mortgateloaninfo.getId());
			ars.setPayamounttotal(repayment.getPayamountp());
			ars.setPaydate(repayment.getPaydate());
			ars.setReturndate(repayment.getPaydate());
			ars.assetbasicinfo=mortgateloaninfo;
			mortgateloaninfo.assetreturnscheduleList.add(ars);

			Assetinterestschedule ais = new Assetinterestschedule();
			ais.setId(Long.MIN_VALUE);
			ais.setAssetid(mortgateloaninfo.getId());
			// Base nominal is the balance before the period: outstanding after the payment plus
			// the principal paid. For example, 9000 outstanding plus 1000 paid gives 10000.
			ais.setBasenominal(repayment.getOutstandingp().add(repayment.getPayamountp()));
			ais.setEnddate(repayment.getEnddate());
			ais.setPayamounttotal(repayment.getPayamounti());
			ais.setPaydate(repayment.getPaydate());
			ais.setStartdate(repayment.getStartdate());
			ais.assetbasicinfo=mortgateloaninfo;
			mortgateloaninfo.assetinterestscheduleList.add(ais);
		}
	}
	
	

	/**
	 * Annuity payment for the whole loan over cycleSize periods. The rate is taken from the reset
	 * dates that fall inside the period from startdate to enddate. enddate is passed as the
	 * accrual date, so the whole period counts.
	 */
	private BigDecimal calcRepayment(BigDecimal loanAmt,
			int cycleSize, Date startdate, Date enddate,
			String[] resetDate, double[] couponRate) {
		String sdate  = DateUtils.convertDateToString(startdate);
		String edate  = DateUtils.convertDateToString(enddate);
		
		// The result is a double, and BigDecimal.valueOf throws NumberFormatException when it is
		// NaN, for example when the period rate is zero.
		double repaymet = repaymentByPaperIr(loanAmt.doubleValue(),cycleSize,sdate,edate,edate,resetDate,couponRate, "S");
	
		try{
		BigDecimal.valueOf(repaymet);
		}catch(Exception e){
			System.out.println("================== ");
		}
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
		// Prepayment-aware variant used by the HS bank type. outloanAmt is the principal repaid so
		// far, lastloanAmt the previous period's payment and outcyclesoze the current period
		// number. It shares the instance fields reAmt, resize, is_repay, is_next, is_change and
		// repayamount with fixedRepayment.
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
		// Returns 0 unless cDate lies after issueDate and on or before endDate. Callers pass
		// endDate as cDate, so only periods that do not start before they end are rejected.
		double accureIr = 0.0;
		if(cDate.compareTo(issueDate) <= 0 || cDate.compareTo(endDate) > 0) return accureIr;
		
		List <AlgInterScheduleBond> listInterScheduleBond = new ArrayList<AlgInterScheduleBond>();
		// Cuts the period into rate segments. For each pair of adjacent reset dates, compared as
		// strings, the overlap with the period becomes one segment with the earlier reset's rate.
		// The scan stops at the first reset not before cDate. For example, with resets r0 and r1
		// and a period starting after r0 and ending after r1, the segments are start to r1 at rate
		// 0 and, from the tail step, r1 to end at rate 1.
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

		// A last reset before cDate adds a tail segment at the last rate. It starts at that reset,
		// or at issueDate when no earlier segment was found.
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
		
		// Each loop pass overwrites accureIr, so in both modes the result is the annuity at the
		// last segment's rate. An empty segment list returns 0.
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
		// Segments are built as in the simple variant. In S mode this variant then reads the
		// prepayment plan and the instance flags to choose the balance and period count for the
		// annuity. Outside S mode it returns the plain annuity at the last segment's rate.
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
				accureIr = repaymentByPaperIr(loanAmt,tempInterScheduleBond.getCoupon(),cycleSize);
				accureIr = accureIr + 1;
			}
			
			accureIr = accureIr - 1 ;
			return accureIr;
		}
				
		// A plan whose interest-begin date matches the period start sets repayamount. If its term
		// return date is on or before its repay-own date, the prepayment counts in this period:
		// is_repay is set and outAmt rises. Otherwise is_next defers it to the next call.
		if(lnsacctrpyplanlist!=null && lnsacctrpyplanlist.size()>0){
			for(Lnsacctrpyplan lnsacctrpyplan:lnsacctrpyplanlist){
				if(DateUtils.convertDateToString(lnsacctrpyplan.getRepayintbdate()).compareTo(issueDate)==0){
					repayamount = lnsacctrpyplan.getPayamount();
					if(lnsacctrpyplan.getTermretdate().compareTo(lnsacctrpyplan.getRepayownedate()) <= 0){
						is_repay = true;
						outAmt = outAmt.add(repayamount);
					}else{
						is_next = true;
					}
					
				}
			}
		}
		
		// More than one segment and no prepayment means the rate changed inside this period, so
		// is_change is set. The payment is then the previous payment's principal share at the
		// first segment's rate plus interest on the unpaid balance at the day-weighted segment
		// rates.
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
			// For example, a principal share of 900 plus interest of 410 on the remaining balance
			// gives 1310 for the period. fixedRepayment then splits using the previous payment
			// because is_change is set.
			accureIr = repaymentReturnAmt.add(repaymentInterestAmt).doubleValue();
		}else if(listInterScheduleBond.size()>1 && is_repay){
			// Rate change together with a prepayment: the annuity is re-based on finance amount
			// minus repaid principal, over the periods left, at the last segment's rate. With 24
			// periods at period 7 that is 18 periods.
			reAmt = mortgateloaninfo.getFinanceamount().subtract(outAmt).doubleValue();
			resize = cycleSize - outcycle + 1 ;
			accureIr = listInterScheduleBond.get(listInterScheduleBond.size() - 1).getCoupon();
			accureIr = repaymentByPaperIr(reAmt,accureIr,resize);
			is_change = false;
		}else{
		// Single-rate period: after a change or a prepayment, reAmt and resize are recomputed
		// first. Otherwise the values from the previous call are used unchanged.
		if(is_change || is_repay){
			reAmt = mortgateloaninfo.getFinanceamount().subtract(outAmt).doubleValue();
			resize = cycleSize - outcycle + 1 ;
		}
		
			accureIr = listInterScheduleBond.get(0).getCoupon();
			accureIr = repaymentByPaperIr(reAmt,accureIr,resize);
			is_change = false;
			is_repay = false;
			// A prepayment deferred by is_next lowers reAmt for the next call, and resize is
			// recomputed with the same formula. repayamount and is_next are then cleared, so this
			// branch returns with repayamount at zero.
			if(is_next){
				outAmt = outAmt.add(repayamount);
				reAmt = mortgateloaninfo.getFinanceamount().subtract(outAmt).doubleValue();
				resize = cycleSize - outcycle + 1 ;
			}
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
		double accureIr = 0.0;
		
		// Simple accrual: the annual rate divided by the basis days, times the days between the
		// dates. For example, 0.036 on a 360-day basis over 30 days gives 0.003.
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
		double repayment = 0.0;
		
		// Standard annuity formula. For example, 12000 at 0.01 per period over 12 periods: 1.01^12
		// is about 1.126825, so the payment is 12000 * 0.01 * 1.126825 / 0.126825, about 1066.19.
		// A zero rate gives 0/0, which is NaN in double arithmetic.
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
		// Principal share of one annuity payment for a given period number, using the rate
		// segments of that period.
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
		
		// Outside S mode each loop pass overwrites the result, leaving the share at the last
		// segment's rate. In S mode the last segment's rate is taken directly.
		if(!"S".equals(interestPayType)){
			for(AlgInterScheduleBond tempInterScheduleBond : listInterScheduleBond) {
				accureIr = repaymentReturnByPaperIr(repaymentAmt,tempInterScheduleBond.getCoupon(), cycle, cycleSize);
				accureIr = accureIr + 1;
			}
			
			accureIr = accureIr -1;
			return accureIr;
		}else{
			accureIr = repaymentReturnByPaperIr(repaymentAmt,listInterScheduleBond.get(listInterScheduleBond.size() - 1).getCoupon(), cycle, cycleSize);
		}
			
		return accureIr;
	}
		
		
	/**
	 * 计算实际还款额
	 */
	public double repaymentReturnByPaperIr(double repaymentAmt, double paperIr,int cycle, int cycleSize){
		
		double repaymentReturn = 0.0;
		
		// Principal share of period k in an n-period annuity is the payment discounted n-k+1
		// times. With payment 1066.19, rate 0.01 and n 12, period 12 gives 1066.19 / 1.01, about
		// 1055.63, and period 1 gives 1066.19 / 1.01^12, about 946.19.
		repaymentReturn= (repaymentAmt)/(Math.pow(1+paperIr,(cycleSize-cycle+1)));
		
		return repaymentReturn;
	}
	
	
	/**
	 * With a pay day set, maturity is rebuilt from the value date's year and month with the pay
	 * day's day, plus the stage count times the stage cycle in the stage unit. For example, a
	 * March value date, pay day 15 and 24 stages of one month put maturity 24 months after 15
	 * March. The stage count and cycle number must be set.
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
			// A parse error leaves the parts at zero, and maturity is then left unchanged.
			if(year != 0 && month != 0 && day != 0) {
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
				
		// The per-unit accrual comes from MoneyMarket in S mode, using annual rates and the basis,
		// and is multiplied by the nominal. schedulePublic prices each interest period this way.
		double unitaccrue = MoneyMarket.accureirByPaperIr(sdate, edate,edate,resetDate,couponRate, basis, "S");
		
		BigDecimal accure = nominalAmt.multiply(BigDecimal.valueOf(unitaccrue));
		
		return accure;
	}
	
	
	
	
	public BigDecimal calcAccure(String basis,BigDecimal nominalAmt, 
			Date startdate, Date enddate, String[] resetDate, double[] couponRate) {
		String sdate  = DateUtils.convertDateToString(startdate);
		String edate  = DateUtils.convertDateToString(enddate);
		
		// Per-unit accrual from accureirByMonthPaperIr times the nominal. The rates passed in are
		// already per period, so 100000 at a per-period rate of 0.004 gives 400.
		double unitaccrue = accureirByMonthPaperIr(sdate, edate,edate,resetDate, couponRate, basis, "S");
		
		BigDecimal accure = nominalAmt.multiply(BigDecimal.valueOf(unitaccrue));
		
		return accure;
	}
	
	
	
	private double accureirByMonthPaperIr(String issueDate,String endDate,String cDate,
			String[] resetDate,double[] couponRate, String basis, String interestPayType){
		// Total days of the period, used as the denominator of the day weights in S mode. The
		// guard below returns 0 when the period does not start before its end.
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
		
		// Outside S mode the segment rates are compounded: the product of (1 + rate) minus 1.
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
				
		// Under S, each segment rate is weighted by its share of the period's days. When
		// ishuishang is set, a period with recovered principal uses only the last rate; otherwise
		// rates are weighted by a 30-day month.
		if(!ishuishang){
			// For example, a 30-day period with 10 days at 0.004 and 20 days at 0.005 gives 0.004
			// * 10/30 + 0.005 * 20/30, about 0.004667.
			for(AlgInterScheduleBond tempInterScheduleBond : listInterScheduleBond) {	
				accureIr = tempInterScheduleBond.getCoupon();
				accureIr = accureIr * DateUtil.getBetweenDayNumber(tempInterScheduleBond.getInterestStartDay(), tempInterScheduleBond.getInterestEndDay()) / accrueIr_days;
				listAccureIr.add(accureIr);
			}
		}else{
			// ishuishang is set by the bank-type toMortgateLoanRepaymentSchedule and stays set for
			// later calls on this instance.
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
 * Splits a period's rate over a 30-day month. Each segment except the last is weighted by its own
 * days over 30, and the last gets the days that remain out of 30. For example, 12 days at 0.004
 * then a tail at 0.005 give 0.004 * 12/30 + 0.005 * 18/30 = 0.0046. A single segment keeps its
 * rate unweighted.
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
	/**
	 * Interest periods for stage-based schedules; fixedRepayment, averageRepayment and some reset
	 * curves start here. The grid uses the interest cycle number and unit, while a stage unit of T
	 * gives one unadjusted period from the value date to maturity. holidayList1 is iterated
	 * directly, so callers pass an empty list rather than null.
	 */
	public List<Assetinterestschedule> generateScheduleMortgage(Assetbasicinfo assetbasicinfo, List<Holidayconfig> holidayList1) {
		List<String> holidays = new ArrayList<String>();
		String jxyyrzz = assetbasicinfo.assetrule1.getInterestcalcrule();
		String fxyyrzz = assetbasicinfo.assetrule1.getInterestpayrule();
		// With no calc rule, both the calc and pay rules fall back to ASSET_INTERESTCALCRULE_N,
		// even when a pay rule is set.
		if(jxyyrzz == null || jxyyrzz.length()<=0){
			jxyyrzz = Constant.ASSET_INTERESTCALCRULE_N;
			fxyyrzz = Constant.ASSET_INTERESTCALCRULE_N;
		}
		List<Assetinterestschedule> schelist = new ArrayList<Assetinterestschedule>();
		if(Constant.ASSET_CYCLEUNIT_T.equals(assetbasicinfo.assetrule1.getRstagescycleunit())){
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
			if (DateUtils.CompareDate(hc.getThedate(), tdate) <= 0 && DateUtils.CompareDate(hc.getThedate(), fdate) >= 0) 
				holidayList.add(hc);
		}
		for (Holidayconfig holidayconfig : holidayList) {
			holidays.add(DateUtils.convertDateToString(holidayconfig.getThedate()));
		}
		Date sdate = assetbasicinfo.getValuedate();
		// A stub from the value date to the first interest date is added only when that date lies
		// strictly between the value date and maturity. The grid then starts at the first interest
		// date.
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
			for(int i=0; i< listFullSche.size()-1 ; i++){
				Assetinterestschedule sche = new Assetinterestschedule();
				sche.setStartdate(DateUtils.convertStringToDate(listFullSche.get(i)));
				// Period bounds follow the same rules as getIntersetschedule: the last period ends
				// at maturity, earlier ends and pay dates move by the calc and pay rules, and a
				// start is moved only when it lies after the value date.
				if(i==(listFullSche.size()-2)){
					sche.setEnddate(DateUtils.convertStringToDate(mdate));
					payDate = ScheduleCalculator.CalAdjustDate(mdate,holidays,fxyyrzz);
				}else{
					String date = ScheduleCalculator.CalAdjustDate(listFullSche.get(i+1),holidays,jxyyrzz);
					sche.setEnddate(DateUtils.convertStringToDate(date));
					payDate = ScheduleCalculator.CalAdjustDate(listFullSche.get(i+1),holidays,fxyyrzz);
				}
				sche.setPaydate(DateUtils.convertStringToDate(payDate));
				Date preEndDate = DateUtils.convertStringToDate(listFullSche.get(i));
				if (assetbasicinfo.getValuedate().before(preEndDate)) {
					String startDay = ScheduleCalculator.CalAdjustDate(listFullSche.get(i),holidays,jxyyrzz);
					sche.setStartdate(DateUtils.convertStringToDate(startDay));
				}
				schelist.add(sche);
			}
			// With lonely-day setting P, the last period is merged into the one before it.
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
				// Only FXFB, FXDB and DXDB assets with a return schedule have their nominal
				// reduced and their rows split at return dates. Rows of DEBX and DEBJ assets keep
				// the full finance amount, and the repayment methods compute their own balances.
				BigDecimal nominalAmt = assetbasicinfo.getFinanceamount();
				//合同类型为等额本息和等额本金的将计划中的本金计算为提前还款后的本金
				if((assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_FXFB)
						|| assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_FXDB)
						|| assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DXDB))
						&& assetbasicinfo.assetreturnscheduleList != null){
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
						nominalAmt = nominalAmt.subtract(ret.getPayamounttotal());
					}
				}
				interest.setBasenominal(nominalAmt);
			}
			// Split rows are inserted in front of their parent, and zero-length splits are
			// skipped, as in getIntersetschedule.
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
	
	/**
	 * Replaces the asset's return and interest lists with new lists built from the repayment rows.
	 * Each row gives a return row for the principal and an interest row whose base nominal is the
	 * balance before the payment.
	 */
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
	 * Rebuilds repayment rows from the asset's return and interest lists, one row per return row.
	 * A running total of payments is kept across the rows.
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
			// Interest fields come from the interest row with the same pay date. Outstanding
			// instead uses the interest row at the same index, minus the principal paid; the last
			// row is set to zero outstanding.
			for(Assetinterestschedule assetinterestschedule : assetbasicinfo.assetinterestscheduleList){
				if(DateUtils.CompareDate(assetinterestschedule.getPaydate(),paydate) == 0){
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
					
					totalrepayment = totalrepayment.add(payamounttotal);
					mortgageloanrepaymentwrapper.setTotalrepayment(totalrepayment);
				}
			}
			models.add(mortgageloanrepaymentwrapper);
		}
		return models;
	}
	
	/**
	 * Uses the finance amount and the value date as the amount and start.
	 */
	public List<Assetreturnschedule> returnSchedule(Assetbasicinfo assetbasicinfo, List<Holidayconfig> holidayconfiglist) {
		return returnSchedule(assetbasicinfo, holidayconfiglist, assetbasicinfo.getFinanceamount(), assetbasicinfo.getValuedate());
	}
	public List<Assetreturnschedule> returnSchedule(Assetbasicinfo assetbasicinfo, List<Holidayconfig> holidayconfiglist, BigDecimal payamounttotal, Date sdate){
		List<String> holidays = new ArrayList<String>();
		List<Assetreturnschedule> schelist = new ArrayList<Assetreturnschedule>();
		// A return cycle unit of T gives one return row at maturity for the whole amount passed
		// in.
		if(Constant.ASSET_CYCLEUNIT_T.equals(assetbasicinfo.assetrule1.getReturncycleunit())){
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
		// The first return date adds an entry with a zero amount and becomes the start of the
		// proportional split.
		if(assetbasicinfo.assetrule1.getFirstreturndate() != null
				&& assetbasicinfo.assetrule1.getFirstreturndate().after(assetbasicinfo.getValuedate())){
			sdate = assetbasicinfo.assetrule1.getFirstreturndate();
			Assetreturnschedule sche = new Assetreturnschedule();
			sche.setReturndate(sdate);
			sche.setPaydate(sdate);
			sche.setPayamounttotal(new BigDecimal(0));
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
			// The grid holds the return dates after the start, ending at maturity, and each date
			// gets one row.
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
					// Each row except the last returns the finance amount times its share of the
					// days, with the ratio rounded to 4 decimals half up; the last row takes what
					// remains. For example, with 1000000 over 365 days and a first row of 90 days,
					// 90/365 rounds to 0.2466, giving 246600. A zero-day term makes the divide
					// throw ArithmeticException, which is not caught here.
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
	 * Return dates from vDate: each date is vDate plus k times the frequency, computed from vDate
	 * each time and not from the previous date. Dates strictly before mDate are kept and mDate is
	 * added last. The HashSet drops repeats, and the list is sorted as strings.
	 */
	public static List<String> CalcReturnPayment(String vDate,String mDate,int payment_freq,String payment_unit) throws ParseException, UnitException{
		Set<String> sche = new HashSet<String>();
		String end_date = DateUtil.addDate(vDate, payment_freq, payment_unit);
		int i = 1;
		while(DateUtil.compareDate(end_date, mDate)<0){
			sche.add(end_date);
			i++;
			end_date = DateUtil.addDate(vDate, i*payment_freq, payment_unit);
		}
		sche.add(mDate);
		List<String> list = new ArrayList<String>(sche);
		Collections.sort(list);
		return list;
	}
	
	/**
	 * Uses the mode held in the instance field fixedrepayment.
	 */
	public List<MortgageLoanRepaymentWrapper> toMortgateLoanRepaymentSchedule(Assetbasicinfo assetbasicinfocopy, List<Holidayconfig> holidayList, List<Assetyieldcurve> assetyieldcurveListydel) {
		return toMortgateLoanRepaymentSchedule(assetbasicinfocopy, holidayList, assetyieldcurveListydel, fixedrepayment);
	}
	
	/**
	 * 计算资产还款计划表 (资产信息当前有效利率)
	 * @param assetbasicinfocopy 资产信息 （必填利率信息）
	 * @return List<MortgageLoanRepaymentWrapper>
	 */
	public List<MortgageLoanRepaymentWrapper> toMortgateLoanRepaymentSchedule(Assetbasicinfo assetbasicinfocopy, List<Holidayconfig> holidayList,List<Assetyieldcurve> assetyieldcurveListydel,String fixedrepayment){
		
		// Works on a clone of the asset, but the curve list passed in is sorted in place, and its
		// rows have their effective dates rewritten below.
		Assetbasicinfo assetbasicinfo = assetbasicinfocopy.clone();
		
		Collections.sort(assetyieldcurveListydel, new AssetyieldcurveComparator());
		
		List<MortgageLoanRepaymentWrapper> MortgageLoanRepaymentWrappernew = new ArrayList<MortgageLoanRepaymentWrapper>(); 
		List<List<Assetyieldcurve>> lists = new ArrayList<List<Assetyieldcurve>>(); //插入按利率归类的两维数组
		List<Assetyieldcurve> assetyieldcurvecf = new ArrayList<Assetyieldcurve>();
		// Groups consecutive rows that share a rate. For example, rates 4%, 4%, 5%, 5%, 4% give
		// [4,4], [5,5], [4]. A one-row list is added by the size check below, and an empty list
		// gives no groups and an empty schedule.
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
					assetyieldcurvecf = new ArrayList<Assetyieldcurve>();	
					assetyieldcurvecf.add(assetyieldcurveListydel.get(i));
					
					if((i+1)==assetyieldcurveListydel.size()){
						lists.add(assetyieldcurvecf);
					}
				}
			}
			
			if(assetyieldcurveListydel.size()==1){
				lists.add(assetyieldcurvecf);
			}
		}
		
		
		// Principal left for the next rate group. It drops by the principal of every row kept from
		// a group that ends before the next change.
		BigDecimal balAmount = assetbasicinfo.getFinanceamount();
		
		int nowterm = 0; //期数控制
		Date nextvdate = null; //接入起息日
		
		for(int j=0;j<lists.size();j++){
			
			List<MortgageLoanRepaymentWrapper> models = null; //扭转出的还款计划表(逐笔)
			
			// The first group's schedule starts paying on the rule's pay day.
			if(j==0){
				assetbasicinfo.assetrule1.setFirstinterestdate(assetbasicinfo.assetrule1.getPayday()); // 默认为起息返回的一本次还款日(插入逐笔还款)
			}
			
			// Each later group restarts the schedule from the remaining balance and from the end
			// of the last kept row. It moves its first rate row to that start and replaces the
			// clone's curve with the group. It then recomputes the stage count and first pay date
			// from the time left to maturity.
			if(j>0){  //处理 按利率插入的排期时间
				assetbasicinfo.setFinanceamount(balAmount);
				
				if(nextvdate!=null){
					assetbasicinfo.setValuedate(nextvdate); //利率变换的起息日
				}
				
				lists.get(j).get(0).setEffectivedate(assetbasicinfo.getValuedate());
				
				//更改 assetbasicinfo 对象中的利率集合
				assetbasicinfo.assetyieldcurveList = lists.get(j);
				
				//计算之后的期数与期限
				if(assetbasicinfo.assetrule1.getRstagescyclenumber()!=null&&assetbasicinfo.getValuedate()!=null&&assetbasicinfo.assetrule1.getRstagescycleunit()!=null&&assetbasicinfo.assetrule1.getRstagescycleunit().length()>0){
					// divide keeps the scale 0 and rounds half up, so the period count is a whole
					// number. With a cycle of 30, 95 days gives 3 and 105 days gives 4.
					if(assetbasicinfo.assetrule1.getRstagescycleunit().equals(FrequencyTypeEnum.日.toCode())){
						Integer dayint = DateUtils.getBetweenDayNumber(assetbasicinfo.getMaturitydate(), assetbasicinfo.getValuedate());
						
						BigDecimal rstagesnumbe = new BigDecimal(dayint).divide(new BigDecimal(assetbasicinfo.assetrule1.getRstagescyclenumber()),BigDecimal.ROUND_HALF_UP);
						
						assetbasicinfo.assetrule1.setRstagesnumbe(rstagesnumbe.intValue());
						assetbasicinfo.assetrule1.setFirstinterestdate(DateUtils.addDate(assetbasicinfo.getValuedate(), assetbasicinfo.assetrule1.getRstagescyclenumber()));
					}else if(assetbasicinfo.assetrule1.getRstagescycleunit().equals(FrequencyTypeEnum.月.toCode())){
						
						// The monthly count is the month span divided by the cycle number, rounded
						// half up.
						Integer amountint = DateUtils.getBetweenMountNumber(assetbasicinfo.getMaturitydate(), assetbasicinfo.getValuedate());
						assetbasicinfo.assetrule1.setRstagesnumbe(new BigDecimal(amountint).divide(new BigDecimal(assetbasicinfo.assetrule1.getRstagescyclenumber()),BigDecimal.ROUND_HALF_UP).intValue());
						assetbasicinfo.assetrule1.setFirstinterestdate(DateUtils.addMonthDate(assetbasicinfo.getValuedate(), assetbasicinfo.assetrule1.getRstagescyclenumber()));
					}else if(assetbasicinfo.assetrule1.getRstagescycleunit().equals(FrequencyTypeEnum.年.toCode())){
						Integer amountint = DateUtils.getBetweenMountNumber(assetbasicinfo.getMaturitydate(), assetbasicinfo.getValuedate());
						BigDecimal yearint = new BigDecimal(amountint).divide(new BigDecimal(assetbasicinfo.assetrule1.getRstagescyclenumber()*12),BigDecimal.ROUND_HALF_UP);
						assetbasicinfo.assetrule1.setRstagesnumbe(yearint.intValue());
						assetbasicinfo.assetrule1.setFirstinterestdate(DateUtils.addYear(assetbasicinfo.getValuedate(), assetbasicinfo.assetrule1.getRstagescyclenumber()));
					}
				}
			}
			
			// With the stage settings present, DEBX uses fixedRepayment with no bank type and DEBJ
			// uses averageRepayment. The rows are then sorted by start date.
			if(assetbasicinfo.assetrule1.getRstagesnumbe()!=null&&assetbasicinfo.assetrule1.getRstagescyclenumber()!=null&&assetbasicinfo.getValuedate()!=null&&assetbasicinfo.assetrule1.getRstagescycleunit()!=null&&assetbasicinfo.assetrule1.getRstagescycleunit().length()>0){
				if(assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DEBX)){
					models = this.fixedRepayment(assetbasicinfo, holidayList,fixedrepayment,null);
					Collections.sort(models, new MortgageLoanRepaymentWrapperComparatorByStart());
				}else if(assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DEBJ)){
					models = this.averageRepayment(assetbasicinfo,holidayList);
					Collections.sort(models, new MortgageLoanRepaymentWrapperComparatorByStart());
				}
			}
			
			if(models!=null){
				for(MortgageLoanRepaymentWrapper mortgageLoanRepaymentWrapper : models){
					// For every group except the last, only rows ending before the next group's
					// effective date are kept. The last kept row's end becomes the next group's
					// start. The last group keeps all its rows, and kept rows are numbered
					// straight through.
					if((j+1)<lists.size()){ //不能取到最后一次利率
						if(DateUtils.CompareDate(lists.get(j+1).get(0).getEffectivedate(), mortgageLoanRepaymentWrapper.getEnddate())==1){  //如果利率生效日期大于还款区间
							
							balAmount = balAmount.subtract(mortgageLoanRepaymentWrapper.getPayamountp()).setScale(2, RoundingMode.HALF_UP);  //本金
							
							nowterm++;
							mortgageLoanRepaymentWrapper.setCycle(nowterm);
							MortgageLoanRepaymentWrappernew.add(mortgageLoanRepaymentWrapper);
							nextvdate = mortgageLoanRepaymentWrapper.getEnddate();//结束期段成为 接下来的起息日
						}
					}else{
						nowterm++;
						mortgageLoanRepaymentWrapper.setCycle(nowterm);
						MortgageLoanRepaymentWrappernew.add(mortgageLoanRepaymentWrapper);
					}
				}
			}
		}
		
		return  MortgageLoanRepaymentWrappernew;
	}
	
	/**
	 * 计算资产还款计划表 (资产信息当前有效利率,无范围还款)
	 * @param assetbasicinfocopy 资产信息 （必填利率信息）
	 * @return List<MortgageLoanRepaymentWrapper>
	 */
	public List<MortgageLoanRepaymentWrapper> toMortgateLoanRepaymentSchedule(Assetbasicinfo assetbasicinfocopy,List<Lnsacctrpyplan> lnsacctrpyplanlist, List<Holidayconfig> holidayList,List<Assetyieldcurve> assetyieldcurveListydel,String fixedrepayment,String banktype){
		// Sets ishuishang on the instance, which switches accureirByMonthPaperIr to its 30-day
		// weighting for this and every later call on the same instance.
		ishuishang = true;
		
		Assetbasicinfo assetbasicinfo = assetbasicinfocopy.clone();
		
		Collections.sort(assetyieldcurveListydel, new AssetyieldcurveComparator());
		
		List<MortgageLoanRepaymentWrapper> MortgageLoanRepaymentWrappernew = new ArrayList<MortgageLoanRepaymentWrapper>(); 
		
		
		// Only DEBX and DEBJ are handled. The whole sorted curve on the clone is used in one pass,
		// with no grouping by rate; DEBX goes through the prepayment-aware fixedRepayment with the
		// given bank type.
		if(assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DEBX)||assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DEBJ)){
			
			List<MortgageLoanRepaymentWrapper> models = null; //扭转出的还款计划表(逐笔)
			
			//计算之后的期数与期限
			if(assetbasicinfo.assetrule1.getRstagesnumbe()!=null&&assetbasicinfo.assetrule1.getRstagescyclenumber()!=null&&assetbasicinfo.getValuedate()!=null&&assetbasicinfo.assetrule1.getRstagescycleunit()!=null&&assetbasicinfo.assetrule1.getRstagescycleunit().length()>0){
				if(assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DEBX)){
					models = this.fixedRepayment(assetbasicinfo, lnsacctrpyplanlist,holidayList,fixedrepayment,banktype);
					Collections.sort(models, new MortgageLoanRepaymentWrapperComparatorByStart());
				}else if(assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DEBJ)){
					models = this.averageRepayment(assetbasicinfo,lnsacctrpyplanlist,holidayList);
					Collections.sort(models, new MortgageLoanRepaymentWrapperComparatorByStart());
				}
			}
			
			// Rows are renumbered from 1 in start-date order.
			int nowterm = 0; //期数控制
			
			if(models!=null){
				for(MortgageLoanRepaymentWrapper mortgageLoanRepaymentWrapper : models){
					nowterm++;
					mortgageLoanRepaymentWrapper.setCycle(nowterm);
					MortgageLoanRepaymentWrappernew.add(mortgageLoanRepaymentWrapper);
				}
			}
			
			return  MortgageLoanRepaymentWrappernew;
			
		}else{
			return  MortgageLoanRepaymentWrappernew;
		}
	}
	
	/**
	 * 计算资产还款计划表 (资产信息支持按范围内的 还款方式不一)
	 * 
	 * @return List<MortgageLoanRepaymentWrapper>
	 */
	public List<MortgageLoanRepaymentWrapper> toMortgateLoanRepaymentSchedulePL(Assetbasicinfo assetbasicinfocopy,List<Lnsacctrpyplan> lnsacctrpyplanlist, List<Holidayconfig> holidayList,List<Assetyieldcurve> assetyieldcurveListydel,String fixedrepayment){
		// Schedules from the data date onward. The clone's init date is set to its data date, the
		// balance is the principal balance, and the curve is grouped by rate as in
		// toMortgateLoanRepaymentSchedule.
		Assetbasicinfo assetbasicinfo = assetbasicinfocopy.clone();
		
		assetbasicinfo.assetbasicinrepay.setInitvdate(assetbasicinfo.getDatadate()); // 初始化 加载数据日期
		
		Collections.sort(assetyieldcurveListydel, new AssetyieldcurveComparator());
		
		List<MortgageLoanRepaymentWrapper> MortgageLoanRepaymentWrappernew = new ArrayList<MortgageLoanRepaymentWrapper>(); 
		List<List<Assetyieldcurve>> lists = new ArrayList<List<Assetyieldcurve>>(); //插入按利率归类的两维数组
		List<Assetyieldcurve> assetyieldcurvecf = new ArrayList<Assetyieldcurve>();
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
					assetyieldcurvecf = new ArrayList<Assetyieldcurve>();	
					assetyieldcurvecf.add(assetyieldcurveListydel.get(i));
					
					if((i+1)==assetyieldcurveListydel.size()){
						lists.add(assetyieldcurvecf);
					}
				}
			}
			
			if(assetyieldcurveListydel.size()==1){
				lists.add(assetyieldcurvecf);
			}
		}
		
		
		BigDecimal balAmount = assetbasicinfo.assetbasicinrepay.getPrincipalbal();  //本金余额
		
		int nowterm = 0; //期数控制
		Date nextvdate = null; //接入起息日
		
		for(int j=0;j<lists.size();j++){
			
			List<MortgageLoanRepaymentWrapper> models = null; //扭转出的还款计划表(逐笔)
			
			if(j==0){
				// The first group starts from the principal balance on the init date, so rows
				// already paid are not rebuilt.
				assetbasicinfo.setFinanceamount(balAmount); //本金余额
				
				assetbasicinfo.setValuedate(assetbasicinfo.assetbasicinrepay.getInitvdate()); //初始化起息日为第一次起息日期
				
				//修改还款日
				 //月 
				int year = 0;
				int month = 0;
				int day = 0;
				
				try {
					year= DateUtils.getYear(DateUtils.convertDateToString(assetbasicinfo.getValuedate()));
					month = DateUtils.getMonth(DateUtils.convertDateToString(assetbasicinfo.getValuedate()));
					
					if(assetbasicinfo.assetrule1.getPayday()!=null){
						//日
						day = DateUtils.getDay(DateUtils.convertDateToString(assetbasicinfo.assetrule1.getPayday()));
						
						// The pay day is moved into the start month, keeping only its day. With no
						// pay day set, the start date itself is used.
						String paydaystr = new StringBuilder(String.valueOf(year)).append("-").append(month).append("-").append(day).toString();
						
						assetbasicinfo.assetrule1.setPayday(DateUtils.convertStringToDate(paydaystr));
					}else{
						assetbasicinfo.assetrule1.setPayday(assetbasicinfo.getValuedate());
					}
					
				} catch (ParseException e) {
					e.printStackTrace();
				}
				
				// A start after that pay day moves the first payment to the same day next month,
				// with December rolling to January of the next year. For example, a start on the
				// 20th and a pay day on the 15th give the 15th of the next month.
				if(DateUtils.CompareDate(assetbasicinfo.getValuedate(), assetbasicinfo.assetrule1.getPayday())==1){
					//修改 第一次还款日为起息日的 下月还款日
					try {
						year= DateUtils.getYear(DateUtils.convertDateToString(assetbasicinfo.getValuedate()));
						month = DateUtils.getMonth(DateUtils.convertDateToString(assetbasicinfo.getValuedate()));
						day = DateUtils.getDay(DateUtils.convertDateToString(assetbasicinfo.assetrule1.getPayday()));
					} catch (ParseException e) {
						e.printStackTrace();
					}
					
					String firstinterestdate = "";
					
					//12月份起息的情况
					if(month==12){
						firstinterestdate = new StringBuilder(String.valueOf(year+1)).append("-").append("01").append("-").append(day).toString();
					}else{
						firstinterestdate = new StringBuilder(String.valueOf(year)).append("-").append(month+1).append("-").append(day).toString();
					}
					
					if(firstinterestdate!=null&&firstinterestdate.length()>0){
						assetbasicinfo.assetrule1.setFirstinterestdate(DateUtils.convertStringToDate(firstinterestdate));
					}
				}else{
					assetbasicinfo.assetrule1.setFirstinterestdate(assetbasicinfo.assetrule1.getPayday()); // 默认为起息返回的一本次还款日(插入逐笔还款)
				}
				
			}
			
			// Later groups restart from the remaining balance and from the last kept row's end, as
			// in toMortgateLoanRepaymentSchedule.
			if(j>0){  //处理 按利率插入的排期时间
				assetbasicinfo.setFinanceamount(balAmount);
				
				if(nextvdate!=null){
					assetbasicinfo.setValuedate(nextvdate); //利率变换的起息日
				}
				
				lists.get(j).get(0).setEffectivedate(assetbasicinfo.getValuedate());
				
				//更改 assetbasicinfo 对象中的利率集合
				assetbasicinfo.assetyieldcurveList = lists.get(j);
				
				//计算之后的期数与期限
				if(assetbasicinfo.assetrule1.getRstagescyclenumber()!=null&&assetbasicinfo.getValuedate()!=null&&assetbasicinfo.assetrule1.getRstagescycleunit()!=null&&assetbasicinfo.assetrule1.getRstagescycleunit().length()>0){
					if(assetbasicinfo.assetrule1.getRstagescycleunit().equals(FrequencyTypeEnum.日.toCode())){
						Integer dayint = DateUtils.getBetweenDayNumber(assetbasicinfo.getMaturitydate(), assetbasicinfo.getValuedate());
						
						BigDecimal rstagesnumbe = new BigDecimal(dayint).divide(new BigDecimal(assetbasicinfo.assetrule1.getRstagescyclenumber()),BigDecimal.ROUND_HALF_UP);
						
						assetbasicinfo.assetrule1.setRstagesnumbe(rstagesnumbe.intValue());
						assetbasicinfo.assetrule1.setFirstinterestdate(DateUtils.addDate(assetbasicinfo.getValuedate(), assetbasicinfo.assetrule1.getRstagescyclenumber()));
					}else if(assetbasicinfo.assetrule1.getRstagescycleunit().equals(FrequencyTypeEnum.月.toCode())){
						
						Integer amountint = DateUtils.getBetweenMountNumber(assetbasicinfo.getMaturitydate(), assetbasicinfo.getValuedate());
						assetbasicinfo.assetrule1.setRstagesnumbe(new BigDecimal(amountint).divide(new BigDecimal(assetbasicinfo.assetrule1.getRstagescyclenumber()),BigDecimal.ROUND_HALF_UP).intValue());
						assetbasicinfo.assetrule1.setFirstinterestdate(DateUtils.addMonthDate(assetbasicinfo.getValuedate(), assetbasicinfo.assetrule1.getRstagescyclenumber()));
					}else if(assetbasicinfo.assetrule1.getRstagescycleunit().equals(FrequencyTypeEnum.年.toCode())){
						Integer amountint = DateUtils.getBetweenMountNumber(assetbasicinfo.getMaturitydate(), assetbasicinfo.getValuedate());
						BigDecimal yearint = new BigDecimal(amountint).divide(new BigDecimal(assetbasicinfo.assetrule1.getRstagescyclenumber()*12),BigDecimal.ROUND_HALF_UP);
						assetbasicinfo.assetrule1.setRstagesnumbe(yearint.intValue());
						assetbasicinfo.assetrule1.setFirstinterestdate(DateUtils.addYear(assetbasicinfo.getValuedate(), assetbasicinfo.assetrule1.getRstagescyclenumber()));
					}
				}
			}
			
			if(assetbasicinfo.assetrule1.getRstagesnumbe()!=null&&assetbasicinfo.assetrule1.getRstagescyclenumber()!=null&&assetbasicinfo.getValuedate()!=null&&assetbasicinfo.assetrule1.getRstagescycleunit()!=null&&assetbasicinfo.assetrule1.getRstagescycleunit().length()>0){
				if(assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DEBX)){
					// DEBX here uses the four-argument fixedRepayment, which applies a prepayment
					// only when it matches the first period's start.
					models = this.fixedRepayment(assetbasicinfo, lnsacctrpyplanlist,holidayList,fixedrepayment);
					Collections.sort(models, new MortgageLoanRepaymentWrapperComparatorByStart());
				}else if(assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DEBJ)){
					models = this.averageRepayment(assetbasicinfo,lnsacctrpyplanlist,holidayList);
					Collections.sort(models, new MortgageLoanRepaymentWrapperComparatorByStart());
				}
			}
			
			 //获取 下个利率生效日期 (去处现在的范围内)
			Date effectdatev = null ;
			
			// getNextRateEffectDate may find the next rate change in a later group and hand back a
			// larger j. The loop variable is then advanced, and groups whose changes all fall
			// before this schedule's first end are skipped.
			if((j+1)<lists.size()){
				effectdatev = lists.get(j+1).get(0).getEffectivedate();
				//遍历还款计划, 
				
				Map<String,Object> resultMap = getNextRateEffectDate(lists, j, models);
				
				if(resultMap != null)
				{
					effectdatev = (Date)resultMap.get("effectdatev");
					j = (Integer)resultMap.get("j");
				}
			}
			
			if(models!=null){
				
				for(MortgageLoanRepaymentWrapper mortgageLoanRepaymentWrapper : models){
					if((j+1)<lists.size()){ //不能取到最后一次利率
						// Rows ending before the next rate change are kept and reduce the balance.
						// The last kept row's end becomes the next start.
						if(DateUtils.CompareDate(effectdatev, mortgageLoanRepaymentWrapper.getEnddate())==1){  //如果利率生效日期大于还款区间
							
							balAmount = balAmount.subtract(mortgageLoanRepaymentWrapper.getPayamountp()).setScale(2, RoundingMode.HALF_UP);  //本金
							
							nowterm++;
							mortgageLoanRepaymentWrapper.setCycle(nowterm);
							MortgageLoanRepaymentWrappernew.add(mortgageLoanRepaymentWrapper);
							nextvdate = mortgageLoanRepaymentWrapper.getEnddate();//结束期段成为 接下来的起息日
						}
					}else{
						nowterm++;
						mortgageLoanRepaymentWrapper.setCycle(nowterm);
						MortgageLoanRepaymentWrappernew.add(mortgageLoanRepaymentWrapper);
					}
				}
				
			}
			
		}

		return  MortgageLoanRepaymentWrappernew;
	}
	/**
	 * Computes one schedule on a clone from its data date. DEBX goes through fixedRepayment with
	 * bank type BANKTY_HS and DEBJ through averageRepayment. The rows are numbered from 1 in
	 * start-date order.
	 */
	public List<MortgageLoanRepaymentWrapper> toMortgateLoanRepaymentScheduleHS(
			Assetbasicinfo assetbasicinfocopy, List<Holidayconfig> holidayList,
			List<Assetyieldcurve> assetyieldcurveListydel,String fixedrepayment) {
		Assetbasicinfo assetbasicinfo=assetbasicinfocopy.clone();
		assetbasicinfo.assetbasicinrepay.setInitvdate(assetbasicinfo.getDatadate());
		//对利率变更列表进行排序
		Collections.sort(assetyieldcurveListydel,new AssetyieldcurveComparator()); 
		List<MortgageLoanRepaymentWrapper> MortgageLoanRepaymentWrappernew=new ArrayList<MortgageLoanRepaymentWrapper>();
		//将相邻的相同利率分为一组
		List<List<Assetyieldcurve>> lists=new ArrayList<List<Assetyieldcurve>>();
		List<Assetyieldcurve> assetyieldcurvecf=new ArrayList<Assetyieldcurve>();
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
			if(assetyieldcurveListydel.size()==1){
				lists.add(assetyieldcurvecf);
		    }
		}
		List<MortgageLoanRepaymentWrapper> models=null;
		
		// If any of these is missing, or the pay type matches neither constant, models stays null
		// and the schedule is empty.
		if (assetbasicinfo.assetrule1.getRstagesnumbe() != null
				&& assetbasicinfo.assetrule1.getRstagescyclenumber() != null
				&& assetbasicinfo.getValuedate() != null 
				&& assetbasicinfo.assetrule1.getRstagescycleunit() != null
				&& assetbasicinfo.assetrule1.getRstagescycleunit().length() > 0) {
			if (assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DEBX)) {
				// The HS bank type routes each period through the prepayment-aware
				// repaymentByPaperIr, but no prepayment list is passed here.
				models = fixedRepayment(assetbasicinfo,holidayList,fixedrepayment,Constant.BANKTY_HS);
				//最后排序
				Collections.sort(models, new MortgageLoanRepaymentWrapperComparatorByStart());
			} else if (assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DEBJ)) {
				models =averageRepayment(assetbasicinfo,holidayList);
				//最后排序
				Collections.sort(models, new MortgageLoanRepaymentWrapperComparatorByStart());
			}
		}
		int nowterm=0;
		if(models!=null)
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
    	// Looks through group j+1 for the first effective date after the end of the first schedule
    	// row. If none is found it recurses into later groups. It returns that date together with
    	// the index one below the group it came from, or null when no later group has such a date.
    	if(models==null)return null;
    	Map<String, Object> resultMap=new HashMap<String, Object>();
    	Date effectdatev=null;
    	int ishave=0;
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
    	
    	// For example, with four groups and j = 0, if every date in group 1 falls before that end,
    	// the search moves to group 2, and a date found there comes back with j = 1.
    	if(ishave==0){
    		//未找到则在下一组中递归查询
    		j++;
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
		// Uses mode NUM_1, so principal is the annuity's principal share, with no bank type and no
		// prepayments.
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
		// Passes no prepayment list to the five-argument version.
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
		// Maturity is read here and written back before returning.
		Date mdate=mortgateloaninfo.getMaturitydate();
		List<MortgageLoanRepaymentWrapper> mortgageloanList = new ArrayList<MortgageLoanRepaymentWrapper>();
		// The interest periods give the number of installments and their dates.
		List<Assetinterestschedule> interests = generateScheduleMortgage(mortgateloaninfo,holidayconfiglist);
		//本金还款
		BigDecimal pValue = mortgateloaninfo.getFinanceamount().divide(
				BigDecimal.valueOf(interests.size()), 2, RoundingMode.HALF_UP);
		
		//利率列表
		String[] resetDate=new String[mortgateloaninfo.assetyieldcurveList.size()];
		// Per-period rates: for a month unit, annual / 12 times the cycle (0.06 with a 3-month
		// cycle gives 0.015); for a day unit, annual / 360 times the cycle; for a year unit,
		// annual times the cycle. Other units fill none of the slots, which keeps their zero or
		// null defaults.
		double[] couponRate=new double[mortgateloaninfo.assetyieldcurveList.size()];
		
		double[] couponRate_2=new double[mortgateloaninfo.assetyieldcurveList.size()];
		
		int i=0;
		for(Assetyieldcurve assetyieldcurve:mortgateloaninfo.assetyieldcurveList){
			if(mortgateloaninfo.assetrule1.getRstagescycleunit().equals(FrequencyTypeEnum.月.toCode())){
				resetDate[i]=DateUtils.convertDateToString(assetyieldcurve.getEffectivedate());
				
				if(fixedrepayment.equals(Constant.NUM_2)){
					couponRate_2[i]=assetyieldcurve.getRate().doubleValue();
				}
				//年利率按12个月折算
					couponRate[i]=assetyieldcurve.getRate().divide(new BigDecimal(12), 15, BigDecimal.ROUND_HALF_UP).
					multiply(new BigDecimal(mortgateloaninfo.assetrule1.getRstagescyclenumber().intValue())).doubleValue();
				i++;
			}else if(mortgateloaninfo.assetrule1.getRstagescycleunit().equals(FrequencyTypeEnum.日.toCode())){
				resetDate[i]=DateUtils.convertDateToString(assetyieldcurve.getEffectivedate());
				
				if(fixedrepayment.equals(Constant.NUM_2)){
					couponRate_2[i]=assetyieldcurve.getRate().doubleValue();
				}
				
				couponRate[i]=assetyieldcurve.getRate().divide(new BigDecimal(360), 15, BigDecimal.ROUND_HALF_UP).
						multiply(new BigDecimal(mortgateloaninfo.assetrule1.getRstagescyclenumber().intValue())).doubleValue();
				i++;
			}else if(mortgateloaninfo.assetrule1.getRstagescycleunit().equals(FrequencyTypeEnum.年.toCode())){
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
		// Seeds the instance re-basing state that the HS path reads and updates period by period.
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
			
			
			if(bankType!=null&&bankType.equals(Constant.BANKTY_HS)){
				  // HS passes repaid principal, the previous payment and the period number so the
				  // payment can be re-based after a prepayment or a rate change. Other bank types
				  // use the full-loan annuity over all periods.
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
				// The last row takes all remaining principal, and interest is the rounded payment
				// minus that principal. For example, a payment of 1066.19 with 1055.60 left gives
				// 10.59 of interest.
				repayment.setPayamountp(repaymentReturnAmt.setScale(2, RoundingMode.HALF_UP));
				repayment.setPayamounti(repaymentInterestAmt.setScale(2, RoundingMode.HALF_UP));
			}else{
				// The prepayment amount is counted as repaid principal before this period is
				// split, and is also added to the cumulative cash flow after the split.
				old_outstandingp=old_outstandingp.add(repayamount);
				//按本期利息反算本金
				if(fixedrepayment.equals(Constant.NUM_2)){
					// NUM_2 accrues interest on the unpaid balance and takes principal as the rest
					// of the payment.
					calcReturnInterestByInterest(repayment,mortgateloaninfo,resetDate,couponRate,old_outstandingp);
				}else{
					if (is_repay) {
						is_repay=false;
					} 
					BigDecimal repaymentAmttemp=repaymentAmt;
					// When the HS path found a rate change inside this period, the principal split
					// uses the previous period's payment instead of this one's.
					if(is_change){
						repaymentAmttemp=lastamount;
					}
					calcReturnInterestByReturn(repayment,repaymentAmttemp,
							resetDate,couponRate,interests.size());
				}
			}
			// In the HS path the single-rate branch clears repayamount before returning, so a
			// nonzero prepayment reaches this total only from a period that had more than one rate
			// segment.
			old_totalrepayment=old_totalrepayment.add(repayamount);
			//本期现金流
			old_totalrepayment=old_totalrepayment.add(repayment.getPayamounttotal());
			//历史已还本金
			old_outstandingp=old_outstandingp.add(repayment.getPayamountp()).setScale(2, RoundingMode.HALF_UP);
			//历史现金流
			repayment.setTotalrepayment(old_totalrepayment);
			//剩余本金
			repayment.setOutstandingp(mortgateloaninfo.getFinanceamount().subtract(old_outstandingp).abs());

			// The unrounded payment is kept for the next row's rate-change split.
			lastamount=repaymentAmt;
			mortgageloanList.add(repayment);
		}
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
		// Variant that applies a prepayment only when its interest-begin date equals the first
		// period's start. The local repayamount hides the field of the same name.
		Date mdate=mortgateloaninfo.getMaturitydate();
		List<MortgageLoanRepaymentWrapper> mortgageloanList = new ArrayList<MortgageLoanRepaymentWrapper>();
		List<Assetinterestschedule> interests = generateScheduleMortgage(mortgateloaninfo,holidayconfiglist);
		//提前还款金额
		BigDecimal repayamount=BigDecimal.valueOf(0);
		//判断本期是否有提前还款
		if(lnsacctrpyplanlistnew!=null&&lnsacctrpyplanlistnew.size()>0){
			for(Lnsacctrpyplan lnsacctrpyplan:lnsacctrpyplanlistnew){
				if(lnsacctrpyplan.getRepayintbdate().compareTo(interests.get(0).getStartdate())==0){
					repayamount=lnsacctrpyplan.getPayamount();
					// A prepayment due in this period lowers the finance amount at once. A later
					// one sets is_next, and the loop removes it from the second period onward.
					if(lnsacctrpyplan.getTermretdate().compareTo(lnsacctrpyplan.getRepayownedate())<=0){
					  is_repay=true;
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
		// The same per-period rate conversion as the five-argument version.
		double[] couponRate=new double[mortgateloaninfo.assetyieldcurveList.size()];
		  
		int i=0;
		for(Assetyieldcurve assetyieldcurve:mortgateloaninfo.assetyieldcurveList){
			if(mortgateloaninfo.assetrule1.getRstagescycleunit().equals(FrequencyTypeEnum.月.toCode())){
				resetDate[i]=DateUtils.convertDateToString(assetyieldcurve.getEffectivedate());
				
				//年利率按12个月折算
				couponRate[i]=assetyieldcurve.getRate().divide(new BigDecimal(12), 15, BigDecimal.ROUND_HALF_UP).
						multiply(new BigDecimal(mortgateloaninfo.assetrule1.getRstagescyclenumber().intValue())).doubleValue();
				i++;
			}else if(mortgateloaninfo.assetrule1.getRstagescycleunit().equals(FrequencyTypeEnum.日.toCode())){
				resetDate[i]=DateUtils.convertDateToString(assetyieldcurve.getEffectivedate());
				
				couponRate[i]=assetyieldcurve.getRate().divide(new BigDecimal(360), 15, BigDecimal.ROUND_HALF_UP).
						multiply(new BigDecimal(mortgateloaninfo.assetrule1.getRstagescyclenumber().intValue())).doubleValue();
				i++;
			}else if(mortgateloaninfo.assetrule1.getRstagescycleunit().equals(FrequencyTypeEnum.年.toCode())){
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
				// A deferred prepayment lowers the balance from the second period on and removes
				// one period from the annuity. For example, 100000 with 10000 deferred over 36
				// periods: period 1 uses 100000 over 36, then 90000 over 35.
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

			// The annuity uses the current finance amount and cyclecount, while the principal
			// split below still counts all interest periods.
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
		// Principal is the payment's share for this row's period number from the annuity formula,
		// and interest is the rounded total minus that principal. With 1066.19 over 12 periods at
		// 0.01, period 1 gives about 946.19 of principal and 120.00 of interest.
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
		// Interest is accrued on finance amount minus principal repaid, at the period's segment
		// rates, and principal is the rest of the payment. For example, 100000 at 0.004 gives
		// 400.00, so a 1500.00 payment leaves 1100.00 of principal.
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
		// Passes no prepayment list.
		return averageRepayment(mortgateloaninfo, null,holidayconfiglist);
	}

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
		// Returns null when there are no interest periods. Maturity is restored before the list is
		// returned.
		List<Assetinterestschedule> interests = generateScheduleMortgage(mortgateloaninfo,holidayconfiglist);
		// A prepayment deferred from the last period of an earlier call has no period left here.
		is_next = false;
		
		if(interests != null && interests.size()>0){
			// Equal principal share, 2 decimals half up. For example, 120000 over 12 periods gives
			// 10000.00.
			BigDecimal pValue = mortgateloaninfo.getFinanceamount().divide(BigDecimal.valueOf(interests.size()), 2,RoundingMode.HALF_UP);
	        
	        // The same per-period rate conversion as fixedRepayment.
	        String[] resetDate = new String[mortgateloaninfo.assetyieldcurveList.size()];
	        double[] couponRate = new double[mortgateloaninfo.assetyieldcurveList.size()];
	        int i = 0;
	        for(Assetyieldcurve yl : mortgateloaninfo.assetyieldcurveList){
	        	if(mortgateloaninfo.assetrule1.getRstagescycleunit().equals(FrequencyTypeEnum.月.toCode())){ //月
	        		resetDate[i] = DateUtils.convertDateToString(yl.getEffectivedate());
	        		couponRate[i] = yl.getRate().divide(new BigDecimal(12),15,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(mortgateloaninfo.assetrule1.getRstagescyclenumber())).doubleValue();
	        		i++;
	        	}else if (mortgateloaninfo.assetrule1.getRstagescycleunit().equals(FrequencyTypeEnum.日.toCode())){
	        		resetDate[i] = DateUtils.convertDateToString(yl.getEffectivedate());
	        		couponRate[i] = yl.getRate().divide(new BigDecimal(360),15,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(mortgateloaninfo.assetrule1.getRstagescyclenumber())).doubleValue();
	        		i++;
	        	}else if (mortgateloaninfo.assetrule1.getRstagescycleunit().equals(FrequencyTypeEnum.年.toCode())){
	        		resetDate[i] = DateUtils.convertDateToString(yl.getEffectivedate());
	        		couponRate[i] = yl.getRate().multiply(new BigDecimal(mortgateloaninfo.assetrule1.getRstagescyclenumber())).doubleValue();
	        		i++;
	        	}
	        }
	        
	        int cycle=0;
	        BigDecimal old_totalrepayment =BigDecimal.ZERO;
	        BigDecimal old_outstandingp = BigDecimal.ZERO;
	        // Snapshot of the original finance amount. The last-row principal, each row's nominal
	        // and the outstanding balance count from it, while prepayments lower the asset's own
	        // finance amount.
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
	            // period is therefore applied at the start of the following period of this loop,
	            // and what is left is spread over the periods still to come.
	            if(is_next){
	            	mortgateloaninfo.setFinanceamount(mortgateloaninfo.getFinanceamount().subtract(repayamount.add(old_outstandingp)));
	            	// For example, 120000 over 12 periods with 20000 repaid and a 10000 prepayment
	            	// at period index 2: 120000 - (10000 + 20000) = 90000 is spread over the 10
	            	// periods left, 9000 each.
	            	pValue = mortgateloaninfo.getFinanceamount().divide(BigDecimal.valueOf(interests.size()-r), 2,RoundingMode.HALF_UP);
	            	old_outstandingp = old_outstandingp.add(repayamount);
	            	old_totalrepayment = old_totalrepayment.add(repayamount);
	            	is_next =false;
	            }
	            if(is_repay){
	            	is_repay=false;
	            }
	            // A plan matching this period's start either applies at once (is_repay) or is
	            // deferred (is_next). The continue only moves on to the next plan entry; the
	            // period's row is still built below.
	            if(lnsacctrpyplanlist!=null && lnsacctrpyplanlist.size()>0){
	            	for(Lnsacctrpyplan lnsacctrpyplan:lnsacctrpyplanlist){
	            		if(lnsacctrpyplan.getRepayintbdate().compareTo(interests.get(r).getStartdate())==0){
	    					repayamount = lnsacctrpyplan.getPayamount();
	    					if(lnsacctrpyplan.getTermretdate().compareTo(lnsacctrpyplan.getRepayownedate())<=0){
	    						is_repay=true;
	    						mortgateloaninfo.setFinanceamount(mortgateloaninfo.getFinanceamount().subtract(repayamount.add(old_outstandingp)));
	    						pValue = mortgateloaninfo.getFinanceamount().divide(BigDecimal.valueOf(interests.size()-r), 2,RoundingMode.HALF_UP);
	    						old_outstandingp = old_outstandingp.add(repayamount);
	    						old_totalrepayment = old_totalrepayment.add(repayamount);
					    		continue;
	    					}else{
	    						is_next=true;
	    					}
	    				}
	            	}
	            }
	            // 若为最后一期，则以本期待还本金作为最后一期的待还本金
	            if(r==interests.size()-1){
	            	// The last row clears whatever the snapshot amount minus all repaid principal
	            	// leaves, prepayments included.
	            	BigDecimal pValue2 = financeamount.subtract(old_outstandingp);
	            	repayment.setPayamountp(pValue2);
	            }else{
	            	repayment.setPayamountp(pValue);
	            }
	            // Interest is charged on the balance before this row's principal. For example, a
	            // 100000 balance at 0.004 gives 400.00, and the total is that plus the principal.
	            BigDecimal nominalAmt = financeamount.subtract(old_outstandingp);
	            
	            old_outstandingp = old_outstandingp.add(repayment.getPayamountp()).setScale(2, RoundingMode.HALF_UP);
	            repayment.setOutstandingp(financeamount.subtract(old_outstandingp).abs());
				
	            BigDecimal accureAmt = calcAccure(mortgateloaninfo.assetrule1.getBasis(),nominalAmt,repayment.getStartdate(),
	            		repayment.getEnddate(),resetDate,couponRate);
	            repayment.setPayamounti(accureAmt.setScale(2, RoundingMode.HALF_UP));
	            repayment.setPayamounttotal(repayment.getPayamounti().add(repayment.getPayamountp()).setScale(2, RoundingMode.HALF_UP));
	            
	            old_totalrepayment = old_totalrepayment.add(repayment.getPayamounttotal());
	            repayment.setTotalrepayment(old_totalrepayment);
	            mortgageloanList.add(repayment);
			}
			mortgateloaninfo.setMaturitydate(mdate);
			return mortgageloanList;
		}else{
			return null;
		}
		
	}
	
	/**
	 * 贷款还款计划
	 * @param assetbasicinfo
	 * @return
	 */
	public  List<CreditcardreturnscheduleDto>  toRepaymentScheduleOfCard(Assetbasicinfo assetbasicinfo){
		// Turns each interest row into a card instalment numbered from 1: base nominal is the
		// principal, the interest amount is the fee, and their sum is the total.
		List<CreditcardreturnscheduleDto> creditcardreturnschedulelist = new ArrayList<CreditcardreturnscheduleDto>();
		List<Assetinterestschedule> assetinterestschedulelist = assetbasicinfo.getAssetinterestscheduleList();
			if(assetinterestschedulelist!=null&&assetinterestschedulelist.size()>0){
				for (int i = 0; i < assetinterestschedulelist.size(); i++) {
					CreditcardreturnscheduleDto creditcardreturnscheduledto = new CreditcardreturnscheduleDto();
					creditcardreturnscheduledto.setInstallmentnum(i+1);
					creditcardreturnscheduledto.setPayamount(assetinterestschedulelist.get(i).getBasenominal());
					creditcardreturnscheduledto.setPayfee(assetinterestschedulelist.get(i).getPayamounttotal());
					creditcardreturnscheduledto.setPayamounttotal(assetinterestschedulelist.get(i).getBasenominal().add(assetinterestschedulelist.get(i).getPayamounttotal()));
					creditcardreturnscheduledto.setPaydate(assetinterestschedulelist.get(i).getPaydate());
					creditcardreturnschedulelist.add(creditcardreturnscheduledto);
				}
				
				return creditcardreturnschedulelist;
			}
		return  creditcardreturnschedulelist;
	}
	
	/**
	 * Uses the instance mode and treats every asset as a bank asset.
	 */
	public  void scheduleAssetbasicinfo(List<Assetbasicinfo> assetbasicinfolist,List<Holidayconfig> holidayconfiglist ,List<Benchmarkyieldcurve> benchmarkyieldcurvelist,String assetmaintype){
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
		// Lease assets are scheduled only in this batch path, and each asset is passed the bank
		// flag as given. Any other main type is left untouched.
		if(assetmaintype.equals(Constant.ASSET_ASSETMAINTYPE_THEPUBLIC)
				||assetmaintype.equals(Constant.ASSET_ASSETMAINTYPE_THERETAIL)
				||assetmaintype.equals(Constant.ASSET_ASSETMAINTYPE_THELEASE)){
			for(Assetbasicinfo assetbasicinfo:assetbasicinfolist){
				schedulePublicOrRetail(assetbasicinfo, holidayconfiglist, benchmarkyieldcurvelist,fixedrepayment,isBank);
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
		// Clearing the curve makes the scheduling path rebuild it from the benchmark curves; the
		// schedule uses mode NUM_1.
		assetbasicinfo.assetyieldcurveList = null;
		schedulePublicOrRetail(assetbasicinfo, localholidaylist, benchmarkyieldcurvelist,Constant.NUM_1,true);
	}
	
	/**
	 * Uses the instance mode with the bank flag set.
	 */
	public void scheduleAssetbasicinfo(Assetbasicinfo assetbasicinfo,List<Holidayconfig> holidayconfiglist ,List<Benchmarkyieldcurve> benchmarkyieldcurvelist,String assetmaintype){
		scheduleAssetbasicinfo(assetbasicinfo, holidayconfiglist, benchmarkyieldcurvelist, assetmaintype, this.fixedrepayment, true);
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
		// Public and retail assets go through schedulePublicOrRetail and card assets through
		// scheduleCreditCard; any other main type is left as it is.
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
		// Uses the non-bank start date.
		return getCreditCardreturnschedule(assetbasicinfo, false);
	}
	/**
	 * 生成信用卡现金流测试需要的还款计划
	 * @param assetbasicinfo
	 * @param isBank
	 * @return creditcardreturnschedulelist
	 */
	public List<CreditcardreturnscheduleDto> getCreditCardreturnschedule(Assetbasicinfo assetbasicinfo,boolean isBank){
		// Returns null for a null asset. Instalments start from the later of the init date and the
		// data date, or from the first post day for a bank asset. The pay day is the rule's due
		// day, or the 5th, in the start month.
		List<CreditcardreturnscheduleDto> creditcardreturnschedulelist  = new ArrayList<CreditcardreturnscheduleDto>();
		if(assetbasicinfo == null)
			return null;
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
			// A start on or after that pay day moves the first payment to the next month. For
			// example, a start on the 10th with a due day of 5 gives next month's 5th, and later
			// rows follow monthly.
			if(DateUtils.CompareDate(installmentdate, paydatenorm)==1||DateUtils.CompareDate(installmentdate, paydatenorm)==0){//起算日不早于当月还款日时顺延一个月
				paydate = DateUtils.addMonthDate(paydatenorm, 1);
			}else{
				paydate = paydatenorm;
			}
			
			BigDecimal payfeetotal = new BigDecimal(0);//总收费
			BigDecimal payamonouttotal = new BigDecimal(0);//总收本金
			BigDecimal installmentnumbig = new BigDecimal(assetbasicinfo.assetbasicinrepay.getRemainderday());
			// remainderday is used as the instalment count. Every row except the last gets balance
			// / count at 12 decimals, and the last gets the remainder. For example, 1000 over 3
			// gives 333.333333333333 twice and 333.333333333334.
			for (int i = 0; i < assetbasicinfo.assetbasicinrepay.getRemainderday(); i++) {
				CreditcardreturnscheduleDto creditcardreturnschedule = new CreditcardreturnscheduleDto();
				creditcardreturnschedule.setInstallmentnum(i+1);//期数
				creditcardreturnschedule.setPaydate(DateUtils.addMonthDate(paydate, i));//还款日期
				if(i == assetbasicinfo.assetbasicinrepay.getRemainderday()-1){
					creditcardreturnschedule.setPayamount(assetbasicinfo.assetbasicinrepay.getPrincipalbal().subtract(payamonouttotal));//最后一期取剩余本金
				}else{
					creditcardreturnschedule.setPayamount(assetbasicinfo.assetbasicinrepay.getPrincipalbal().divide(installmentnumbig, 12, BigDecimal.ROUND_HALF_UP));//用等额本金还款期数和余额精确计算
					payamonouttotal = payamonouttotal.add(creditcardreturnschedule.getPayamount());
				}
				if(assetbasicinfo.assetbasicinrepay.getFeebal()!=null&&assetbasicinfo.assetbasicinrepay.getFeebal().doubleValue()>0){
					// A one-time charging method puts the whole fee balance in the first row. Any
					// other method splits it like the principal.
					if(assetbasicinfo.assetrule2.getCharginmethod().equals(CharginMethodEnum.一次性收取.toCode())){//收费一次性收取
						if(i == 0){
							creditcardreturnschedule.setPayfee(assetbasicinfo.assetbasicinrepay.getFeebal());//若为要求一次性收取,则记入第一期
						}else{
							creditcardreturnschedule.setPayfee(new BigDecimal(0));//若为要求一次性收取,则除了第一期外,其他期设为0
						}
					}else{//若为要求分期收取
						// The fee remainder falls on the last period. Every other period gets the
						// fee balance divided by the remaining count.
						if(i==assetbasicinfo.assetbasicinrepay.getRemainderday()-1){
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
		// Like getCreditCardreturnschedule, but it starts from the repay record's data date with
		// no bank override and rounds to 2 decimals. For example, 1000 over 3 gives 333.33,
		// 333.33, 333.34.
		List<CreditcardreturnscheduleDto> creditcardreturnschedulelist  = new ArrayList<CreditcardreturnscheduleDto>();
		if(assetbasicinfo == null)
			return null;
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
						if(i==assetbasicinfo.assetbasicinrepay.getRemainderday()-1){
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
    /**
     * @param assetbasicinfo 信用卡生成还本付息计划表
     */
    public void toReturnInterestScheduleOfCard(Assetbasicinfo assetbasicinfo,boolean isBank) {
    	// Needs repay info with an init date; otherwise nothing is written. The start rules match
    	// getCreditCardreturnschedule and amounts round to 2 decimals. The rows are appended to
    	// the asset's lists, which are created when null, so existing rows are kept.
    	List<CreditcardreturnscheduleDto> creditcardreturnschedulelist = new ArrayList<CreditcardreturnscheduleDto>();
    	if(assetbasicinfo!=null&&assetbasicinfo.assetbasicinrepay!=null&&assetbasicinfo.assetbasicinrepay.getInitvdate()!=null){
    		Date installmentdate = assetbasicinfo.assetbasicinrepay.getInitvdate();
    		if(assetbasicinfo.getDatadate().compareTo(installmentdate)>0)
    			installmentdate = assetbasicinfo.getDatadate();
    		if(isBank){
    		//获取首期还款日
    	    installmentdate = assetbasicinfo.assetrule2.getFisrtpostday();
    		}
    		int year=0;
			try {
				year = DateUtils.getYear(DateUtils.convertDateToString(installmentdate));
	    		int month = DateUtils.getMonth(DateUtils.convertDateToString(installmentdate));
	    		String paydateStr = "";
	    		//获取出账日
	    		if(assetbasicinfo.assetrule2.getDuepayday() == null)
	    			paydateStr = year+"-"+(month)+"-"+5;
	    		else
	    		paydateStr = year+"-"+(month)+"-"+assetbasicinfo.assetrule2.getDuepayday();
	    		//出账日 日期
	    		Date paydatenorm = DateUtils.convertStringToDate(paydateStr);
	    		//交款日 日期
	    		Date paydate = null;
	    		if(DateUtils.CompareDate(installmentdate,paydatenorm)==1||DateUtils.CompareDate(installmentdate,paydatenorm)==0)
	    			paydate = DateUtils.addMonthDate(paydatenorm, 1);//出账日后一个月即为交款日
	    		else
	    			paydate = paydatenorm;
	    		//还本总额检验
	    		BigDecimal payfeetotal = new BigDecimal(0);
	    		BigDecimal payamonouttotal = new BigDecimal(0);
	    		BigDecimal installmentnumbig = new BigDecimal(assetbasicinfo.assetbasicinrepay.getRemainderday());
	    		for(int i=0;i<assetbasicinfo.assetbasicinrepay.getRemainderday();i++){
					CreditcardreturnscheduleDto creditcardreturnschedule = new CreditcardreturnscheduleDto();//还本付息计划表
					creditcardreturnschedule.setInstallmentnum(i+1);
					creditcardreturnschedule.setPaydate(DateUtils.addMonthDate(paydate, i));//交款日
                    //本金
					if(i==assetbasicinfo.assetbasicinrepay.getRemainderday()-1){
						creditcardreturnschedule.setPayamount(assetbasicinfo.assetbasicinrepay.getPrincipalbal().subtract(payamonouttotal));
					}else{
						// For example, 1000 over 3 instalments gives 333.33, 333.33, and 333.34 in
						// the last row.
						creditcardreturnschedule.setPayamount(assetbasicinfo.assetbasicinrepay.getPrincipalbal().divide(installmentnumbig,2, BigDecimal.ROUND_HALF_UP));
					    payamonouttotal = payamonouttotal.add(creditcardreturnschedule.getPayamount());
					}
					//利息
					if(assetbasicinfo.assetbasicinrepay.getFeebal()!=null&&assetbasicinfo.assetbasicinrepay.getFeebal().doubleValue()>0.00){
						if(assetbasicinfo.assetrule2.getCharginmethod().equals(CharginMethodEnum.一次性收取.toCode())){//收取方式
							if(i==0)
							  creditcardreturnschedule.setPayfee(assetbasicinfo.assetbasicinrepay.getFeebal());//利息余额取利息
							else
							  creditcardreturnschedule.setPayfee(new BigDecimal(0));
						}else{
						   // The fee remainder goes to the last row, so the fees add up to feebal.
						   if(i==assetbasicinfo.assetbasicinrepay.getRemainderday()-1)
							     creditcardreturnschedule.setPayfee(assetbasicinfo.assetbasicinrepay.getFeebal().subtract(payfeetotal));
						   else{
							   creditcardreturnschedule.setPayfee(assetbasicinfo.assetbasicinrepay.getFeebal().divide(installmentnumbig,2, BigDecimal.ROUND_HALF_UP));
							   payfeetotal = payfeetotal.add(creditcardreturnschedule.getPayfee());
						   }
						}
					}else
						creditcardreturnschedule.setPayfee(new BigDecimal(0));
					try{
						creditcardreturnschedule.setPayamounttotal(creditcardreturnschedule.getPayamount().add(creditcardreturnschedule.getPayfee()));
					  creditcardreturnschedulelist.add(creditcardreturnschedule);
					}catch(Exception e){
						System.out.println("");
					}
	    		}
	    		//还本计划表 资产还本计划表 利息计划表
				for(int i=0;i<creditcardreturnschedulelist.size();i++){
					// Each instalment gives a return row with its principal on its pay date. Its
					// interest row uses the principal as base nominal and the fee as the interest
					// amount.
					Assetreturnschedule ars = new Assetreturnschedule();
					ars.setAssetid(assetbasicinfo.getId());
					ars.setAssetcode(assetbasicinfo.getAssetcode());
					ars.setPayamounttotal(creditcardreturnschedulelist.get(i).getPayamount());
					ars.setPaydate(creditcardreturnschedulelist.get(i).getPaydate());
					ars.setReturndate(creditcardreturnschedulelist.get(i).getPaydate());
					if(assetbasicinfo.assetreturnscheduleList==null)
						assetbasicinfo.assetreturnscheduleList=new ArrayList<Assetreturnschedule>();
					ars.assetbasicinfo = assetbasicinfo;
					assetbasicinfo.assetreturnscheduleList.add(ars);
					
					Assetinterestschedule ais = new Assetinterestschedule();
					ais.setAssetid(assetbasicinfo.getId());
					ais.setAssetcode(assetbasicinfo.getAssetcode());
					ais.setBasenominal(creditcardreturnschedulelist.get(i).getPayamount());
					ais.setEnddate(creditcardreturnschedulelist.get(i).getPaydate());
					ais.setPayamounttotal(creditcardreturnschedulelist.get(i).getPayfee());
					ais.setPaydate(creditcardreturnschedulelist.get(i).getPaydate());
					// The first interest period starts on the first post day, and each later one
					// on the previous instalment's pay date.
					if(i==0)
						ais.setStartdate(assetbasicinfo.assetrule2.getFisrtpostday());
					else
						ais.setStartdate(creditcardreturnschedulelist.get(i-1).getPaydate());
					if(assetbasicinfo.assetinterestscheduleList==null)
						assetbasicinfo.assetinterestscheduleList=new ArrayList<Assetinterestschedule>();
					ais.assetbasicinfo = assetbasicinfo;
					assetbasicinfo.assetinterestscheduleList.add(ais);
				}
				//收益率曲线
				Assetyieldcurve assetyieldcurve = new Assetyieldcurve();
				assetyieldcurve.setAssetid(assetbasicinfo.getId());
				assetyieldcurve.setAssetcode(assetbasicinfo.getAssetcode());
				// One curve row at the first post day carries the card rate from assetrule2.
				assetyieldcurve.setEffectivedate(assetbasicinfo.assetrule2.getFisrtpostday());
				assetyieldcurve.setRate(assetbasicinfo.assetrule2.getRate());
				if(assetbasicinfo.assetyieldcurveList==null)
					assetbasicinfo.assetyieldcurveList=new ArrayList<Assetyieldcurve>();
				assetyieldcurve.assetbasicinfo = assetbasicinfo;
				assetbasicinfo.assetyieldcurveList.add(assetyieldcurve);
			} catch (ParseException e) {
				e.printStackTrace();
			}
    	}
    }
    /**
     * @param assetbasicinfo 信用卡生成还本付息计划表
     */
    public void toReturnInterestScheduleOfCard1(Assetbasicinfo assetbasicinfo) {
    	// Same as toReturnInterestScheduleOfCard, but it starts from the asset's data date with no
    	// bank override. The init-date check still guards the call.
    	List<CreditcardreturnscheduleDto> creditcardreturnschedulelist = new ArrayList<CreditcardreturnscheduleDto>();
    	if(assetbasicinfo!=null&&assetbasicinfo.assetbasicinrepay!=null&&assetbasicinfo.assetbasicinrepay.getInitvdate()!=null){
    		Date installmentdate = assetbasicinfo.getDatadate();
    		int year=0;
			try {
				year = DateUtils.getYear(DateUtils.convertDateToString(installmentdate));
	    		int month = DateUtils.getMonth(DateUtils.convertDateToString(installmentdate));
	    		String paydateStr = "";
	    		
	    		if(assetbasicinfo.assetrule2.getDuepayday() == null)
	    			paydateStr = year+"-"+(month)+"-"+5;
	    		else
	    		paydateStr = year+"-"+(month)+"-"+assetbasicinfo.assetrule2.getDuepayday();
	    		Date paydatenorm = DateUtils.convertStringToDate(paydateStr);
	    		Date paydate = null;
	    		if(DateUtils.CompareDate(installmentdate,paydatenorm)==1||DateUtils.CompareDate(installmentdate,paydatenorm)==0)
	    			paydate = DateUtils.addMonthDate(paydatenorm, 1);
	    		else
	    			paydate = paydatenorm;
	    		//还本总额检验
	    		BigDecimal payfeetotal = new BigDecimal(0);
	    		BigDecimal payamonouttotal = new BigDecimal(0);
	    		BigDecimal installmentnumbig = new BigDecimal(assetbasicinfo.assetbasicinrepay.getRemainderday());
	    		for(int i=0;i<assetbasicinfo.assetbasicinrepay.getRemainderday();i++){
					CreditcardreturnscheduleDto creditcardreturnschedule = new CreditcardreturnscheduleDto();
					creditcardreturnschedule.setInstallmentnum(i+1);
					creditcardreturnschedule.setPaydate(DateUtils.addMonthDate(paydate, i));
					if(i==assetbasicinfo.assetbasicinrepay.getRemainderday()-1){
						creditcardreturnschedule.setPayamount(assetbasicinfo.assetbasicinrepay.getPrincipalbal().subtract(payamonouttotal));
					}else{
						creditcardreturnschedule.setPayamount(assetbasicinfo.assetbasicinrepay.getPrincipalbal().divide(installmentnumbig,2, BigDecimal.ROUND_HALF_UP));
					    payamonouttotal = payamonouttotal.add(creditcardreturnschedule.getPayamount());
					}
					if(assetbasicinfo.assetbasicinrepay.getFeebal()!=null&&assetbasicinfo.assetbasicinrepay.getFeebal().doubleValue()>0.00){
						if(assetbasicinfo.assetrule2.getCharginmethod().equals(CharginMethodEnum.一次性收取.toCode())){
							if(i==0)
							  creditcardreturnschedule.setPayfee(assetbasicinfo.assetbasicinrepay.getFeebal());//利息余额取利息
							else
							  creditcardreturnschedule.setPayfee(new BigDecimal(0));
						}else{
						   if(i==assetbasicinfo.assetbasicinrepay.getRemainderday()-1)
							     creditcardreturnschedule.setPayfee(assetbasicinfo.assetbasicinrepay.getFeebal().subtract(payfeetotal));
						   else{
							   creditcardreturnschedule.setPayfee(assetbasicinfo.assetbasicinrepay.getFeebal().divide(installmentnumbig,2, BigDecimal.ROUND_HALF_UP));
							   payfeetotal = payfeetotal.add(creditcardreturnschedule.getPayfee());
						   }
						}
					}else
						creditcardreturnschedule.setPayfee(new BigDecimal(0));
					try{
						creditcardreturnschedule.setPayamounttotal(creditcardreturnschedule.getPayamount().add(creditcardreturnschedule.getPayfee()));
					  creditcardreturnschedulelist.add(creditcardreturnschedule);
					}catch(Exception e){
						System.out.println("");
					}
	    		}
	    		//还本计划表 资产还本计划表 利息计划表
				for(int i=0;i<creditcardreturnschedulelist.size();i++){
					Assetreturnschedule ars = new Assetreturnschedule();
					ars.setAssetid(assetbasicinfo.getId());
					ars.setAssetcode(assetbasicinfo.getAssetcode());
					ars.setPayamounttotal(creditcardreturnschedulelist.get(i).getPayamount());
					ars.setPaydate(creditcardreturnschedulelist.get(i).getPaydate());
					ars.setReturndate(creditcardreturnschedulelist.get(i).getPaydate());
					if(assetbasicinfo.assetreturnscheduleList==null)
						assetbasicinfo.assetreturnscheduleList=new ArrayList<Assetreturnschedule>();
					ars.assetbasicinfo = assetbasicinfo;
					assetbasicinfo.assetreturnscheduleList.add(ars);
					
					Assetinterestschedule ais = new Assetinterestschedule();
					ais.setAssetid(assetbasicinfo.getId());
					ais.setAssetcode(assetbasicinfo.getAssetcode());
					ais.setBasenominal(creditcardreturnschedulelist.get(i).getPayamount());
					ais.setEnddate(creditcardreturnschedulelist.get(i).getPaydate());
					ais.setPayamounttotal(creditcardreturnschedulelist.get(i).getPayfee());
					ais.setPaydate(creditcardreturnschedulelist.get(i).getPaydate());
					if(i==0)
						ais.setStartdate(assetbasicinfo.assetrule2.getFisrtpostday());
					else
						ais.setStartdate(creditcardreturnschedulelist.get(i-1).getPaydate());
					if(assetbasicinfo.assetinterestscheduleList==null)
						assetbasicinfo.assetinterestscheduleList=new ArrayList<Assetinterestschedule>();
					ais.assetbasicinfo = assetbasicinfo;
					assetbasicinfo.assetinterestscheduleList.add(ais);
				}
				//收益率曲线
				Assetyieldcurve assetyieldcurve = new Assetyieldcurve();
				assetyieldcurve.setAssetid(assetbasicinfo.getId());
				assetyieldcurve.setAssetcode(assetbasicinfo.getAssetcode());
				assetyieldcurve.setEffectivedate(assetbasicinfo.assetrule2.getFisrtpostday());
				assetyieldcurve.setRate(assetbasicinfo.assetrule2.getRate());
				if(assetbasicinfo.assetyieldcurveList==null)
					assetbasicinfo.assetyieldcurveList=new ArrayList<Assetyieldcurve>();
				assetyieldcurve.assetbasicinfo = assetbasicinfo;
				assetbasicinfo.assetyieldcurveList.add(assetyieldcurve);
			} catch (ParseException e) {
				e.printStackTrace();
			}
    	}
    }
    /**
     * Re-fits an existing card schedule to the current balances. It returns false when a current
     * term is set or there are no interest rows. Rows whose pay date is not after the data date
     * are dropped; when none would be left, the schedule is rebuilt from the data date instead.
     */
    public boolean updateReturnInterestScheduleOfCardLast(Assetbasicinfo assetbasicinfo) {
    	Integer curter = assetbasicinfo.assetbasicinrepay.getCurter();
        List<Assetreturnschedule> returnschedule = new ArrayList<Assetreturnschedule>();
        List<Assetinterestschedule> interestschedule = assetbasicinfo.assetinterestscheduleList;
    	BigDecimal amountbal = assetbasicinfo.assetbasicinrepay.getPrincipalbal();
    	BigDecimal feebal = assetbasicinfo.assetbasicinrepay.getFeebal();
    	if((curter!=null&&curter>0)||(interestschedule==null||(interestschedule!=null&&interestschedule.size()<=0)))
    		return false;
    	List<Assetinterestschedule> interestschedulelistnew = new ArrayList<Assetinterestschedule>();
    	
    	// When the data date is past the last scheduled pay date, the lists are emptied and
    	// rebuilt from the data date. They must be emptied first because the rebuild appends to
    	// any list it finds.
    	if(assetbasicinfo.getDatadate().compareTo(interestschedule.get(interestschedule.size()-1).getPaydate())>0){
    		assetbasicinfo.assetreturnscheduleList.clear();
    		assetbasicinfo.assetinterestscheduleList.clear();
    		if(assetbasicinfo.assetyieldcurveList!=null)
    			assetbasicinfo.assetyieldcurveList.clear();
    		this.toReturnInterestScheduleOfCard1(assetbasicinfo);
            return true;
    	}else{
    	
    	// Rows due after the data date are filled from the principal and fee balances in date
    	// order. A row keeps its amount while the balance covers it, the first row it does not
    	// cover gets what is left, and rows after that get zero. The last row of the schedule
    	// takes whatever balance remains.
    	for(int i=0;i<interestschedule.size();i++){
    		//本金
    		if(DateUtils.CompareDate(interestschedule.get(i).getPaydate(),assetbasicinfo.getDatadate())==1){
    			if(i==interestschedule.size()-1){
        			interestschedule.get(i).setBasenominal(amountbal);
        			amountbal=BigDecimal.ZERO;
    			}else{
		    		// For example, with a 250 balance and three future rows of 100, the rows
		    		// become 100, 100 and 50; with 350 they become 100, 100 and 150.
		    		if(amountbal.doubleValue()>=interestschedule.get(i).getBasenominal().doubleValue()){
		    			amountbal = amountbal.subtract(interestschedule.get(i).getBasenominal());
		    		}else if(amountbal.doubleValue()<interestschedule.get(i).getBasenominal().doubleValue()&&amountbal.doubleValue()>0.00){
		    			interestschedule.get(i).setBasenominal(amountbal);
		    			amountbal=BigDecimal.ZERO;;
		    		}else{
		    			interestschedule.get(i).setBasenominal(BigDecimal.ZERO);
		    			}
    			}
	    		//利息
	     		if(i==interestschedule.size()-1){
	     			interestschedule.get(i).setPayamounttotal(feebal);
	     			feebal=BigDecimal.ZERO;
	    		}else{
	    		if(feebal.doubleValue()>=interestschedule.get(i).getPayamounttotal().doubleValue()){
	    			feebal = feebal.subtract(interestschedule.get(i).getPayamounttotal());
	    		 }else if(feebal.doubleValue()<interestschedule.get(i).getPayamounttotal().doubleValue()&&feebal.doubleValue()>0.00) {
	    			interestschedule.get(i).setPayamounttotal(feebal);
	    			feebal=BigDecimal.ZERO;
	    		  }else{
	    			interestschedule.get(i).setPayamounttotal(BigDecimal.ZERO);
				  }
	    		}
	    		interestschedulelistnew.add(interestschedule.get(i));
    		}
    	}
    	//利息计划表不存在，手动创建一个
    	if(interestschedulelistnew!=null&&interestschedulelistnew.size()>0){
    	    // The return rows are rebuilt from the kept interest rows, using base nominal as
    	    // principal. When no row is kept, one zero row at maturity is added to each list.
    	    for(Assetinterestschedule assetinterestschedule : interestschedulelistnew){
    	    	Assetreturnschedule assetreturnschedule = new Assetreturnschedule();
				assetreturnschedule.setAssetid(assetbasicinfo.getId());
				assetreturnschedule.setAssetcode(assetbasicinfo.getAssetcode());
				assetreturnschedule.setPayamounttotal(assetinterestschedule.getBasenominal());
				assetreturnschedule.setPaydate(assetinterestschedule.getPaydate());
				assetreturnschedule.setReturndate(assetinterestschedule.getPaydate());//还款日（记录实际还款日期）
				returnschedule.add(assetreturnschedule);
    	    }
    	}else{
    		Assetreturnschedule assetreturnschedule = new Assetreturnschedule();
			assetreturnschedule.setAssetid(assetbasicinfo.getId());
			assetreturnschedule.setAssetcode(assetbasicinfo.getAssetcode());
			assetreturnschedule.setPayamounttotal(new BigDecimal(0));
			assetreturnschedule.setPaydate(assetbasicinfo.getMaturitydate());
			assetreturnschedule.setReturndate(assetbasicinfo.getMaturitydate());//还款日（记录实际还款日期）
			returnschedule.add(assetreturnschedule);
			
			Assetinterestschedule assetinterestschedule = new Assetinterestschedule();
			assetinterestschedule.setAssetid(assetbasicinfo.getId());
			assetinterestschedule.setAssetcode(assetbasicinfo.getAssetcode());
			assetinterestschedule.setPayamounttotal(new BigDecimal(0));
			assetinterestschedule.setBasenominal(new BigDecimal(0));
			assetinterestschedule.setPaydate(assetbasicinfo.getMaturitydate());
			assetinterestschedule.setStartdate(assetbasicinfo.getMaturitydate());
			assetinterestschedule.setEnddate(assetbasicinfo.getMaturitydate());
			interestschedulelistnew.add(assetinterestschedule);
    	}
    	//重置还款计划表
    	if(interestschedulelistnew!=null&&interestschedulelistnew.size()>0){
    	// The old list is cleared only after its rows have been copied into the new list, which
    	// then replaces it.
    	assetbasicinfo.assetinterestscheduleList.clear();
    	assetbasicinfo.setAssetinterestscheduleList(interestschedulelistnew);
    	}
    	if(returnschedule!=null&&returnschedule.size()>0){
        	assetbasicinfo.assetreturnscheduleList.clear();
    		assetbasicinfo.setAssetreturnscheduleList(returnschedule);
    	}
        return true;
    }}
    /**
     * 利息试算 对内或对外
     * @param assetbasicinfo
     * @return
     */
    public boolean updateReturnInterestScheduleOfCard(Assetbasicinfo assetbasicinfo){
        // Re-fits an existing card schedule, walking from the last row back. It returns false when
        // a current term is set, and needs a non-empty, date-ordered interest list. A data date
        // past the final pay date rebuilds the schedule instead.
        Integer curter = assetbasicinfo.assetbasicinrepay.getCurter();
        List<Assetreturnschedule> returnschedule = new ArrayList<Assetreturnschedule>();
        List<Assetinterestschedule> interestschedule = assetbasicinfo.assetinterestscheduleList;
        BigDecimal amountbal= assetbasicinfo.assetbasicinrepay.getPrincipalbal();//剩余
        BigDecimal feebal = assetbasicinfo.assetbasicinrepay.getFeebal();//剩余
        Integer nowindex = null;
        if(curter!=null && curter>0) return false;
        List<Assetinterestschedule> interestschedulelistnew = new ArrayList<Assetinterestschedule>();

        //当前日期小于最后一期还款日，则重新计算剩余金额
        //默认排序，日期从小到大
        if(assetbasicinfo.getDatadate().compareTo(interestschedule.get(interestschedule.size()-1).getPaydate())<=0){
            // Future rows are filled from the end, so a shortfall lands on the earliest future
            // row. For example, a 250 balance over three future rows of 100 gives 50, 100, 100.
            for(int i=interestschedule.size()-1;i>=0;i--){
                if(DateUtils.CompareDate(interestschedule.get(i).getPaydate(),assetbasicinfo.getDatadate()) ==1){
                    if(amountbal.doubleValue()>=interestschedule.get(i).getBasenominal().doubleValue()){
                        amountbal = amountbal.subtract(interestschedule.get(i).getBasenominal());
                    }
                    else if(amountbal.doubleValue()<interestschedule.get(i).getBasenominal().doubleValue() && amountbal.doubleValue()>0){
                        interestschedule.get(i).setBasenominal(amountbal);
                        amountbal=BigDecimal.ZERO;
                    }
                    else{
                        interestschedule.get(i).setBasenominal(BigDecimal.ZERO);
                    }

                    if(feebal.doubleValue()>=interestschedule.get(i).getPayamounttotal().doubleValue()){
                        feebal = feebal.subtract(interestschedule.get(i).getPayamounttotal());
                    }
                    else if(feebal.doubleValue()<interestschedule.get(i).getPayamounttotal().doubleValue() && feebal.doubleValue()>0){
                        interestschedule.get(i).setPayamounttotal(feebal);
                        feebal=BigDecimal.ZERO;
                    }
                    else{
                        interestschedule.get(i).setPayamounttotal(BigDecimal.ZERO);
                    }

                    // Each kept period goes in front, so both rebuilt lists stay in ascending pay
                    // date order.
                    interestschedulelistnew.add(0, interestschedule.get(i));
                }else{
                    // At the latest row not after the data date, any principal or fee left is
                    // added to the row after it. That row is already in the new list as the same
                    // object, so it gains the extra. For example, 350 over three future rows of
                    // 100 gives 150, 100, 100.
                    if(nowindex==null){
                        nowindex = i;
                        if(amountbal.doubleValue()>0 && i+1<interestschedule.size())
                        {
                            interestschedule.get(i+1).setBasenominal(interestschedule.get(i+1).getBasenominal().add(amountbal));
                        }
                        //已还款金额加到  i+1期上
                        if(feebal.doubleValue()>0  && i+1<interestschedule.size()){
                            interestschedule.get(i+1).setPayamounttotal(interestschedule.get(i+1).getPayamounttotal().add(feebal));
                        }
                    }
                }
            }

            // The return rows mirror the kept interest rows, using base nominal as principal. With
            // none kept, one zero row at maturity is added to each list.
            if(interestschedulelistnew!=null && interestschedulelistnew.size()>0){
                for (Assetinterestschedule assetinterestschedule : interestschedulelistnew) {
                    Assetreturnschedule assetreturnschedule = new Assetreturnschedule();
                    assetreturnschedule.setAssetid(assetbasicinfo.getId());
                    assetreturnschedule.setAssetcode(assetbasicinfo.getAssetcode());
                    assetreturnschedule.setPayamounttotal(assetinterestschedule.getBasenominal());//还款
                    assetreturnschedule.setPaydate(assetinterestschedule.getPaydate());
                    assetreturnschedule.setReturndate(assetinterestschedule.getPaydate());
                    returnschedule.add(assetreturnschedule);
                }
            }else{
                Assetreturnschedule assetreturnschedule = new Assetreturnschedule();
                assetreturnschedule.setAssetid(assetbasicinfo.getId());
                assetreturnschedule.setAssetcode(assetbasicinfo.getAssetcode());
                assetreturnschedule.setPayamounttotal(new BigDecimal(0));//还款
                assetreturnschedule.setPaydate(assetbasicinfo.getMaturitydate());
                assetreturnschedule.setReturndate(assetbasicinfo.getMaturitydate());
                returnschedule.add(assetreturnschedule);

                Assetinterestschedule assetinterestschedule = new Assetinterestschedule();
                assetinterestschedule.setAssetid(assetbasicinfo.getId());
                assetinterestschedule.setAssetcode(assetbasicinfo.getAssetcode());
                assetinterestschedule.setPayamounttotal(new BigDecimal(0));//还款
                assetinterestschedule.setBasenominal(new BigDecimal(0));//名义本金
                assetinterestschedule.setPaydate(assetbasicinfo.getMaturitydate());
                assetinterestschedule.setStartdate(assetbasicinfo.getMaturitydate());
                assetinterestschedule.setEnddate(assetbasicinfo.getMaturitydate());
                interestschedulelistnew.add(assetinterestschedule);
            }
            if(interestschedulelistnew!=null && interestschedulelistnew.size()>0){
                assetbasicinfo.assetinterestscheduleList.clear();
                assetbasicinfo.setAssetinterestscheduleList(interestschedulelistnew);
            }
            if(returnschedule!=null && returnschedule.size()>0){
                assetbasicinfo.assetreturnscheduleList.clear();
                assetbasicinfo.setAssetreturnscheduleList(returnschedule);
            }
            return true;
        }else{
            // The data date is past the final pay date, so the schedules are emptied and rebuilt
            // by toReturnInterestScheduleOfCard1.
            assetbasicinfo.assetreturnscheduleList.clear();
            assetbasicinfo.assetinterestscheduleList.clear();
            if(assetbasicinfo.assetyieldcurveList!=null)
                assetbasicinfo.assetyieldcurveList.clear();
            toReturnInterestScheduleOfCard1(assetbasicinfo);
            return  true;
        }

    }

	/**
	 * Fills in whatever is missing, in a set order: return rows first, because interest rows are
	 * split and based on them; then interest rows; then the reset curve, because the JX way may
	 * read the interest rows. It then prices every interest row with calcAccurePer.
	 */
	public void schedulePublic(Assetbasicinfo assetbasicinfo,List<Holidayconfig> holidayconfiglist,List<Benchmarkyieldcurve> benchmarkyieldcurvelist,boolean isBank){
        if(assetbasicinfo.assetreturnscheduleList==null || assetbasicinfo.assetreturnscheduleList.size()<=0){
            BigDecimal payamont = assetbasicinfo.getFinanceamount();
            Date sdate = assetbasicinfo.getValuedate();
            // For a non-bank asset, the principal balance and init date are passed as amount and
            // start.
            if(!isBank){
                payamont = assetbasicinfo.assetbasicinrepay.getPrincipalbal();
                sdate = assetbasicinfo.assetbasicinrepay.getInitvdate();
            }
            List<Assetreturnschedule> lstReturnschedule = returnSchedule(assetbasicinfo,holidayconfiglist,payamont,sdate);
            assetbasicinfo.assetreturnscheduleList = lstReturnschedule;
        }
        if(assetbasicinfo.assetinterestscheduleList==null || assetbasicinfo.assetinterestscheduleList.size()<=0){
            List<Assetinterestschedule> lstInterestschedule = generateSchedule(assetbasicinfo,holidayconfiglist);
            assetbasicinfo.assetinterestscheduleList = lstInterestschedule;
        }

        // The curve is built on a clone because getRateResetSchedule may rewrite maturity on the
        // asset it receives.
        if(assetbasicinfo.assetyieldcurveList==null || assetbasicinfo.assetyieldcurveList.size()<=0){
            Assetbasicinfo assetbasicinfocopyyield  = assetbasicinfo.clone();
            List<Assetyieldcurve> lstAssetyieldcurve = getRateResetSchedule(assetbasicinfocopyyield,benchmarkyieldcurvelist,holidayconfiglist);
            assetbasicinfo.assetyieldcurveList = lstAssetyieldcurve;
        }

        String[] resetDate = null;
        double[] couponRate = null;
        resetDate = new String[assetbasicinfo.assetyieldcurveList.size()];
        couponRate = new double[assetbasicinfo.assetyieldcurveList.size()];
        int i=0;
        // Annual rates are passed unchanged, and MoneyMarket applies the basis when accruing.
        for (Assetyieldcurve yield : assetbasicinfo.assetyieldcurveList) {
            resetDate[i] = DateUtils.convertDateToString(yield.getEffectivedate());
            couponRate[i] = yield.getRate().doubleValue();
            i++;
        }
        //重新为每一期的利息重新赋值
        for (Assetinterestschedule interest : assetbasicinfo.assetinterestscheduleList) {
            BigDecimal accureAmt = calcAccurePer(assetbasicinfo.assetrule1.getBasis(),interest.getBasenominal(),interest.getStartdate(),interest.getEnddate(),resetDate,couponRate);
            interest.setPayamounttotal(accureAmt);
        }
    }

    /**
     * Passes no prepayment list.
     */
    public void scheduleRetailBank(Assetbasicinfo assetbasicinfo, List<Holidayconfig> holidayconfiglist,
                                   List<Benchmarkyieldcurve> benchmarkyieldcurvelist,Date systemdate,String fixedrepayment) throws ParseException {
        scheduleRetailBank(assetbasicinfo,null,holidayconfiglist,benchmarkyieldcurvelist,systemdate,fixedrepayment);
    }
	/**
	 * Re-bases a bank asset on the last pay date on or before the system date. FXFB, FXDB and DXDB
	 * go through schedulePublic from the principal balance. DEBX and DEBJ are rescheduled from
	 * that date with toMortgateLoanRepaymentSchedulePL.
	 */
	public void scheduleRetailBank(Assetbasicinfo assetbasicinfo,List<Lnsacctrpyplan> lnsacctrpyplanlist, List<Holidayconfig> holidayconfiglist,
                                   List<Benchmarkyieldcurve> benchmarkyieldcurvelist,Date systemdate,String fixedrepayment) throws ParseException {
        //给使用银行还款方式的 对公 用
        if( assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_FXFB) ||
                assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_FXDB) ||
                assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DXDB)
        ){
            List<Assetinterestschedule> assetinterestschedulelist = this.generateScheduleMortgage(assetbasicinfo,holidayconfiglist);
            Date jdate = assetbasicinfo.assetbasicinrepay.getInitvdate();
            // jdate is the first pay date when it equals the system date. When the first pay date
            // is earlier, it is the pay date before the first one after the system date. It stays
            // the init date when the system date is before every pay date or after all of them.
            for(int i=0;i<assetinterestschedulelist.size();i++){
                if(assetinterestschedulelist.get(0).getPaydate().compareTo(systemdate)==0){
                    jdate = assetinterestschedulelist.get(0).getPaydate();
                    break;
                }else{
                    if(assetinterestschedulelist.get(0).getPaydate().compareTo(systemdate)<0 && assetinterestschedulelist.get(i).getPaydate().compareTo(systemdate)>0){
                        jdate = assetinterestschedulelist.get(i-1).getPaydate();
                        break;
                    }
                }
            }
            assetbasicinfo.setFinanceamount(assetbasicinfo.assetbasicinrepay.getPrincipalbal());
            assetbasicinfo.assetbasicinrepay.setInitvdate(jdate);
            this.schedulePublic(assetbasicinfo,holidayconfiglist,benchmarkyieldcurvelist,false);
            return;
        }

        //给使用银行还款方式的 对私 用
        if( assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DEBJ) ||
                assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DEBX)
        ){
            // The rule is rewritten so that interest periods follow the stage cycle and start on
            // the pay day, with reckon method FD and lonely-day setting P.
            assetbasicinfo.assetrule1.setInterestrepayway(Constant.ASSET_INTERESTREPAYWAY_ZQ);   //付息方式
            assetbasicinfo.assetrule1.setFirstinterestdate(assetbasicinfo.assetrule1.getPayday());  //首次付息日
            assetbasicinfo.assetrule1.setInterestcyclenumber(assetbasicinfo.assetrule1.getRstagescyclenumber());  //付息周期数
            assetbasicinfo.assetrule1.setInterestcycleunit(assetbasicinfo.assetrule1.getRstagescycleunit());  //付息周期单位
            assetbasicinfo.assetrule1.setReckonmethod("FD");  //付息计算法
            assetbasicinfo.assetrule1.setLonelydaysadjust("P");
            List<Assetinterestschedule> assetinterestschedulelist = this.generateScheduleMortgage(assetbasicinfo,holidayconfiglist);
            Date jdate = assetbasicinfo.assetbasicinrepay.getInitvdate();
            for(int i=0;i<assetinterestschedulelist.size();i++){
                if(assetinterestschedulelist.get(0).getPaydate().compareTo(systemdate)==0){
                    jdate = assetinterestschedulelist.get(0).getPaydate();
                    break;
                }else{
                    if(assetinterestschedulelist.get(0).getPaydate().compareTo(systemdate)<0 && assetinterestschedulelist.get(i).getPaydate().compareTo(systemdate)>0){
                        jdate = assetinterestschedulelist.get(i-1).getPaydate();
                        break;
                    }
                }
            }
            // The data date becomes the re-basing date, which toMortgateLoanRepaymentSchedulePL
            // uses as its start.
            assetbasicinfo.setDatadate(jdate);
            // A missing curve is built and trimmed to start at the init date.
            if(assetbasicinfo.assetyieldcurveList==null || assetbasicinfo.assetyieldcurveList.size()<=0){
                this.AssetyieldcurveInitVdate(assetbasicinfo,holidayconfiglist,benchmarkyieldcurvelist);
            }
            Assetbasicinfo   assetbasicinfocopy = assetbasicinfo.clone();
            // Scheduled on a clone with the clone's curve, and the rows then replace the asset's
            // return and interest lists.
            List<MortgageLoanRepaymentWrapper> models = this.toMortgateLoanRepaymentSchedulePL(assetbasicinfocopy,lnsacctrpyplanlist,holidayconfiglist,assetbasicinfocopy.assetyieldcurveList,fixedrepayment);
            if(models!=null)
                toReturnInterestSchedule(assetbasicinfo,models);
            return;
        }
    }

    /**
     * Uses the instance mode.
     */
    public void scheduleRetail(Assetbasicinfo assetbasicinfo, List<Holidayconfig> holidayconfiglist,List<Benchmarkyieldcurve> benchmarkyieldcurvelist) {
        //给使用自己还款方式的 用
            this.scheduleRetail(assetbasicinfo,holidayconfiglist,benchmarkyieldcurvelist,fixedrepayment);
    }
    /**
     * Builds a missing reset curve from a clone, schedules DEBX or DEBJ on another clone over the
     * whole curve, and replaces the asset's lists with the result.
     */
    public void scheduleRetail(Assetbasicinfo assetbasicinfo, List<Holidayconfig> holidayconfiglist,List<Benchmarkyieldcurve> benchmarkyieldcurvelist,String fixedrepayment) {
        //给使用自己还款方式的 用
            //在生成还款计划之前 ，先拿出该资产的收益效力表，没有就生成一个
            if(assetbasicinfo.assetyieldcurveList==null || assetbasicinfo.assetyieldcurveList.size()<=0) {
                Assetbasicinfo   assetbasicinfocopyyield = assetbasicinfo.clone();
                List<Assetyieldcurve> lstAssetyieldcurve = getRateResetSchedule(assetbasicinfocopyyield, benchmarkyieldcurvelist, holidayconfiglist);
                assetbasicinfo.assetyieldcurveList=lstAssetyieldcurve;
            }
            Assetbasicinfo   assetbasicinfocopy = assetbasicinfo.clone();
            List<MortgageLoanRepaymentWrapper> models = this.toMortgateLoanRepaymentSchedule(assetbasicinfocopy,holidayconfiglist,assetbasicinfocopy.assetyieldcurveList,fixedrepayment);
            if(models!=null)
                toReturnInterestSchedule(assetbasicinfo,models);
    }
    /**
     * Like scheduleRetail, but it schedules from the data date onward through
     * toMortgateLoanRepaymentSchedulePL, with no prepayment list.
     */
    public void scheduleRetailByDatadate(Assetbasicinfo assetbasicinfo, List<Holidayconfig> holidayconfiglist,List<Benchmarkyieldcurve> benchmarkyieldcurvelist,String fixedrepayment) {
        //在生成还款计划之前 ，先拿出该资产的收益效力表，没有就生成一个
        if(assetbasicinfo.assetyieldcurveList==null || assetbasicinfo.assetyieldcurveList.size()<=0) {
            Assetbasicinfo   assetbasicinfocopyyield = assetbasicinfo.clone();
            List<Assetyieldcurve> lstAssetyieldcurve = getRateResetSchedule(assetbasicinfocopyyield, benchmarkyieldcurvelist, holidayconfiglist);
            assetbasicinfo.assetyieldcurveList=lstAssetyieldcurve;
        }
        Assetbasicinfo   assetbasicinfocopy = assetbasicinfo.clone();
        List<MortgageLoanRepaymentWrapper> models = this.toMortgateLoanRepaymentSchedulePL(assetbasicinfocopy,null,holidayconfiglist,assetbasicinfocopy.assetyieldcurveList,fixedrepayment);
        if(models!=null)
            toReturnInterestSchedule(assetbasicinfo,models);
    }

    /**
     * FXFB, FXDB and DXDB go to schedulePublic, and DEBX and DEBJ to scheduleRetail; other pay
     * types are ignored.
     */
    public void schedulePublicOrRetail(Assetbasicinfo assetbasicinfo,List<Holidayconfig> holidayconfiglist,List<Benchmarkyieldcurve> benchmarkyieldcurvelist,String fixedrepayment,boolean isBank){
        if( assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_FXFB) ||
                assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_FXDB) ||
                assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DXDB)
        ){
            this.schedulePublic(assetbasicinfo,holidayconfiglist,benchmarkyieldcurvelist,isBank);
            return;
        }

        if( assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DEBJ) || assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DEBX)){
            this.scheduleRetail(assetbasicinfo,holidayconfiglist,benchmarkyieldcurvelist,fixedrepayment);
            return;
        }
    }


    /**
     * Trims a freshly built reset curve so it starts at the init date, or at the value date when
     * no init date is set. Rows on the init date are kept. The row in force on it is moved to it,
     * later rows are kept, and earlier rows are dropped.
     */
    public void AssetyieldcurveInitVdate(Assetbasicinfo assetbasicinfo, List<Holidayconfig> holidayconfiglist, List<Benchmarkyieldcurve> benchmarkyieldcurvelist){
        Assetbasicinfo   assetbasicinfocopyyield = assetbasicinfo.clone();
        List<Assetyieldcurve> lstAssetyieldcurve = getRateResetSchedule(assetbasicinfocopyyield, benchmarkyieldcurvelist, holidayconfiglist);
        List<Assetyieldcurve> lstAssetyieldcurvenew = new ArrayList<Assetyieldcurve>();
        Date initvdate = assetbasicinfo.assetbasicinrepay.getInitvdate() ;//赋值起息日
        if(initvdate==null)
            initvdate=assetbasicinfo.getValuedate();
        for(int i=0;i<lstAssetyieldcurve.size();i++){
            if(DateUtils.CompareDate(lstAssetyieldcurve.get(i).getEffectivedate(),initvdate) == 0){//生效日等于起息日，直接添加
                lstAssetyieldcurvenew.add(lstAssetyieldcurve.get(i));
            }else{
                // For example, rows at months 0, 6 and 12 with an init date in month 8: the
                // month-6 row is in force, so it moves to month 8, and the curve becomes month 8
                // and month 12.
                if(i+1<lstAssetyieldcurve.size() && DateUtils.CompareDate(lstAssetyieldcurve.get(i+1).getEffectivedate(),initvdate) ==1 ){ //生效日期的下一条大于起息日
                    if((DateUtils.CompareDate(initvdate,lstAssetyieldcurve.get(i).getEffectivedate()) ==1 || DateUtils.CompareDate(initvdate,lstAssetyieldcurve.get(i).getEffectivedate()) ==0)){//生效日小于等于起息日
                        if(DateUtils.CompareDate(initvdate,lstAssetyieldcurve.get(i).getEffectivedate()) ==1 ){//起息日在生效日之后，生效日更改成起息日
                            lstAssetyieldcurve.get(i).setEffectivedate(initvdate);
                            lstAssetyieldcurvenew.add(lstAssetyieldcurve.get(i));
                        }else
                            lstAssetyieldcurvenew.add(lstAssetyieldcurve.get(i));
                    }

                }
            }
            // The row moved above now equals the init date, so this test does not add it a second
            // time.
            if(DateUtils.CompareDate(lstAssetyieldcurve.get(i).getEffectivedate(),initvdate) == 1){
                lstAssetyieldcurvenew.add(lstAssetyieldcurve.get(i));
            }
        }
        // When no row is kept, the last row is moved to the init date so the curve is never left
        // empty while rows exist.
        if(lstAssetyieldcurvenew==null || lstAssetyieldcurvenew.size()<=0){
            if(lstAssetyieldcurve!=null && lstAssetyieldcurve.size()>0){
                Assetyieldcurve assetyieldcurve =lstAssetyieldcurve.get(lstAssetyieldcurve.size()-1);
                assetyieldcurve.setEffectivedate(initvdate);
                lstAssetyieldcurvenew.add(assetyieldcurve);
            }

        }
        assetbasicinfo.assetyieldcurveList = lstAssetyieldcurvenew;
    }

    /**
     * With no benchmark curves, only the value-date row is returned.
     */
    public List<Assetyieldcurve> getRateResetScheduleGD(Assetrateconfig rateconfig, Date valuedate, Date maturitydate) {
        return getRateResetScheduleGD(rateconfig, valuedate, maturitydate, null);
    }
	//重定价现金流

	public List<Assetyieldcurve> getRateResetScheduleGD(Assetrateconfig rateconfig, Date valuedate, Date maturitydate,  List<Benchmarkyieldcurve> yieldmodList) {
		// The value date always gets a row priced on that date.
		List<Assetyieldcurve> schelist = new ArrayList<Assetyieldcurve>();
		Assetyieldcurve sche1 = new Assetyieldcurve();
		sche1.setEffectivedate(valuedate);
		sche1.setRate(calYieldCurve(yieldmodList, DateUtils.convertDateToString(valuedate), rateconfig.getBaseyieldcurvecode(),
				rateconfig.getRatefactor(), rateconfig.getBasespread(), rateconfig.getRatevaluedays(), rateconfig.getRatetop(), rateconfig.getRatebottom()));
		schelist.add(sche1);
		// 旧方式
		boolean oldFlag = false;
		try {
			if (yieldmodList == null || yieldmodList.size() <= 0) {
				return schelist;
			}
			// 只有一条基准利率且起息日早于其生效日
			if (yieldmodList.size() == 1 && DateUtils.CompareDate(valuedate, yieldmodList.get(0).getEffectivedate()) < 0) {
				// With one benchmark dated after the value date, one row is added one reset cycle
				// after it, priced on the benchmark date.
				Date tmpDate = yieldmodList.get(0).getEffectivedate();
				Assetyieldcurve sche = new Assetyieldcurve();
				Date fDate = DateUtil.addDate(tmpDate, rateconfig.getRateresetcyclenumber().intValue(), rateconfig.getRateresetcycleunit());
				sche.setEffectivedate(fDate);
				if (oldFlag) {
					sche.setRate(calYieldCurve(null, DateUtils.convertDateToString(tmpDate), rateconfig.getBaseyieldcurvecode(),
							rateconfig.getRatefactor(), rateconfig.getBasespread(), rateconfig.getRatevaluedays(), rateconfig.getRatetop(), rateconfig.getRatebottom()));
				} else {
					sche.setRate(calYieldCurve(yieldmodList, DateUtils.convertDateToString(tmpDate), rateconfig.getBaseyieldcurvecode(),
							rateconfig.getRatefactor(), rateconfig.getBasespread(), rateconfig.getRatevaluedays(), rateconfig.getRatetop(), rateconfig.getRatebottom()));
				}
				schelist.add(sche);
				return schelist;
			}
			// Walks adjacent benchmark pairs from the oldest; the list is newest first, so index i-1
			// is the older date and i-2 the newer. A reset row is added when the value date falls
			// before the newer date and either is on or after the older date or maturity reaches
			// the newer date.
			for (int i = yieldmodList.size(); i > 1; i--) {
				Benchmarkyieldcurve benchmarkyieldcurve1 = yieldmodList.get(i - 1);
				Benchmarkyieldcurve benchmarkyieldcurve2 = yieldmodList.get(i - 2);
				if ((DateUtils.CompareDate(valuedate, benchmarkyieldcurve2.getEffectivedate()) < 0 && DateUtils.CompareDate(valuedate, benchmarkyieldcurve1.getEffectivedate()) >= 0) ||
						(DateUtils.CompareDate(valuedate, benchmarkyieldcurve2.getEffectivedate()) < 0 && DateUtils.CompareDate(maturitydate, benchmarkyieldcurve2.getEffectivedate()) >= 0)) {
					// For example, with a one-month cycle, a benchmark change adds a row one month
					// later whose rate is priced on the change date.
					Date tmpDate = benchmarkyieldcurve2.getEffectivedate();
					Assetyieldcurve sche = new Assetyieldcurve();
					Date fDate = DateUtil.addDate(tmpDate, rateconfig.getRateresetcyclenumber().intValue(), rateconfig.getRateresetcycleunit());
					sche.setEffectivedate(fDate);
					if (oldFlag) {
						sche.setRate(calYieldCurve(null, DateUtils.convertDateToString(tmpDate), rateconfig.getBaseyieldcurvecode(),
								rateconfig.getRatefactor(), rateconfig.getBasespread(), rateconfig.getRatevaluedays(), rateconfig.getRatetop(), rateconfig.getRatebottom()));
					} else {
						sche.setRate(calYieldCurve(yieldmodList, DateUtils.convertDateToString(tmpDate), rateconfig.getBaseyieldcurvecode(),
								rateconfig.getRatefactor(), rateconfig.getBasespread(), rateconfig.getRatevaluedays(), rateconfig.getRatetop(), rateconfig.getRatebottom()));
					}
					schelist.add(sche);
				}
			}
		} catch (UnitException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return schelist;
	}

	/**
	 * 融资租赁：按利息计划生成偿付计划，并补齐利息计划的资产信息和起止日期
	 *
	 * @param assetbasicinfo
	 * @return
	 */
	public Assetbasicinfo toReturnInterestScheduleLease(Assetbasicinfo assetbasicinfo) {
		// The interest rows become the schedule. Each gives a return row for its base nominal on
		// its pay date, and is then stamped with the asset id and code. It accrues from the
		// previous pay date, or the value date for the first, to its own pay date. The rows are
		// changed in place.
		List<Assetreturnschedule> assetreturnscheduleList = new ArrayList<Assetreturnschedule>();
		List<Assetinterestschedule> assetinterestscheduleList = new ArrayList<Assetinterestschedule>();
		for(int i=0;i<assetbasicinfo.getAssetinterestscheduleList().size();i++){
			Assetinterestschedule assetinterestschedule = assetbasicinfo.getAssetinterestscheduleList().get(i);
			Assetreturnschedule ars = new Assetreturnschedule();


			ars.setAssetid(assetbasicinfo.getId());
			ars.setAssetcode(assetbasicinfo.getAssetcode());
			ars.setPayamounttotal(assetinterestschedule.getBasenominal());
			ars.setPaydate(assetinterestschedule.getPaydate());
			ars.setReturndate(assetinterestschedule.getPaydate());
			assetreturnscheduleList.add(ars);
			assetinterestschedule.setAssetid(assetbasicinfo.getId());
			assetinterestschedule.setAssetcode(assetbasicinfo.getAssetcode());
			if(i==0) {
				assetinterestschedule.setStartdate(assetbasicinfo.getValuedate());
			}else if(i>0){
				assetinterestschedule.setStartdate(assetbasicinfo.getAssetinterestscheduleList().get(i-1).getPaydate());
			}
			assetinterestschedule.setEnddate(assetinterestschedule.getPaydate());
			assetinterestscheduleList.add(assetinterestschedule);
		}
		assetbasicinfo.assetreturnscheduleList = assetreturnscheduleList;
		assetbasicinfo.assetinterestscheduleList = assetinterestscheduleList;
		return assetbasicinfo;
	}

	/**
	 * 应收账款：补齐偿付计划的资产信息，并生成一笔从起息日到到期日的利息计划
	 *
	 * @param assetbasicinfo
	 * @return
	 */
	public Assetbasicinfo toReturnInterestScheduleReceivables(Assetbasicinfo assetbasicinfo) {
		// The return rows are stamped with the asset id and code. A single zero-interest row on
		// the finance amount then replaces the interest list, running from the value date to
		// maturity.
		List<Assetinterestschedule> assetinterestscheduleList = new ArrayList<Assetinterestschedule>();
		for(int i=0;i<assetbasicinfo.getAssetreturnscheduleList().size();i++){
			Assetreturnschedule assetreturnschedule = assetbasicinfo.getAssetreturnscheduleList().get(i);
			assetreturnschedule.setAssetid(assetbasicinfo.getId());
			assetreturnschedule.setAssetcode(assetbasicinfo.getAssetcode());
		}

		Assetinterestschedule ais = new Assetinterestschedule();
		ais.setAssetid(assetbasicinfo.getId());
		ais.setAssetcode(assetbasicinfo.getAssetcode());
		ais.setStartdate(assetbasicinfo.getValuedate());
		ais.setEnddate(assetbasicinfo.getMaturitydate());
		ais.setPaydate(assetbasicinfo.getMaturitydate());
		ais.setBasenominal(assetbasicinfo.getFinanceamount());
		ais.setPayamounttotal(new BigDecimal(0));
		assetinterestscheduleList.add(ais);
		assetbasicinfo.assetinterestscheduleList = assetinterestscheduleList;
		return assetbasicinfo;
	}

	//~~抵押贷款还款表

	/**
	 * 抵押贷款还款表
	 *
	 * @param assetbasicinfocopy
	 */
	public List<MortgageLoanRepaymentWrapper> toMortgateLoanRepaymentBtSchedule(
			Assetbasicinfo assetbasicinfocopy, List<Assetyieldcurve> assetyieldcurveListydel) {
		// Builds a table of pay dates: the pay day, then every stage cycle after it, in months for
		// unit M and in years for any other unit, for the stage count. It works on a clone, but
		// sorts the curve list passed in.
		Assetbasicinfo assetbasicinfo = assetbasicinfocopy.clone();
		assetbasicinfo.assetbasicinrepay.setInitvdate(assetbasicinfo.getDatadate());
		Collections. sort(assetyieldcurveListydel,new AssetyieldcurveComparator());
		//获取还款总表的list
		List<MortgageLoanRepaymentWrapper> MortgageLoanRepaymentWrappernew = new ArrayList<MortgageLoanRepaymentWrapper>();
		//获得利率表的list,以利率的变化为集合维度
		List<List<Assetyieldcurve>> lists  = new ArrayList<List<Assetyieldcurve>>();
		List<Assetyieldcurve> assetyieldcurvecf  = new ArrayList<Assetyieldcurve>();
		for (int i=0; i<assetyieldcurveListydel.size();i++){
			if(i==0){
				assetyieldcurvecf.add(assetyieldcurveListydel.get(i));
			}else {
				if(assetyieldcurveListydel.get(i).getRate().compareTo(assetyieldcurveListydel.get(i-1).getRate())==0){
					assetyieldcurvecf.add(assetyieldcurveListydel.get(i));
					if(i+1==assetyieldcurveListydel.size()){
						lists.add(assetyieldcurvecf);
					}
				}else{
					lists.add(assetyieldcurvecf);
					assetyieldcurvecf = new ArrayList<Assetyieldcurve>();
					assetyieldcurvecf.add(assetyieldcurveListydel.get(i));
					if(i+1==assetyieldcurveListydel.size()){
						lists.add(assetyieldcurvecf);
					}
				}
			}
			if(assetyieldcurveListydel.size()==1){
				lists.add(assetyieldcurvecf);
			}
		}

		int term= assetbasicinfo.assetrule1.getRstagesnumbe();
		Date nextvdate = assetbasicinfo.assetrule1.getPayday();
		Date valuedate = assetbasicinfo.getValuedate();
		int year = 0,month = 0;
		try {
			year = DateUtils.getYear(DateUtils.convertDateToString(nextvdate));
			month = DateUtils.getMonth(DateUtils.convertDateToString(nextvdate));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		//初始化第一期还款日期
		MortgageLoanRepaymentWrapper apper = new MortgageLoanRepaymentWrapper();
		apper.setPaydate(nextvdate);
		MortgageLoanRepaymentWrappernew.add(apper);
		//按还款周期依次生成后续各期还款日期
		for(int i=1; i < term;i++){
			MortgageLoanRepaymentWrapper apper1 = new MortgageLoanRepaymentWrapper();
			if(assetbasicinfo.assetrule1.getRstagescycleunit().equals(Constant.ASSET_CYCLEUNIT_M)){
				apper1.setPaydate(DateUtils.addMonthDate(nextvdate,assetbasicinfo.assetrule1.getRstagescyclenumber()));
				nextvdate=apper1.getPaydate();
			}else {
				apper1.setPaydate(DateUtils.addYear(nextvdate,assetbasicinfo.assetrule1.getRstagescyclenumber().intValue()));
				nextvdate=apper1.getPaydate();
			}
			MortgageLoanRepaymentWrappernew.add(apper1);
		}

		// For oneleveltype "1", every row pays the formula amount as principal with zero interest.
		// Each row accrues from the day after the previous pay date, or from the value date for
		// the first.
		if(assetbasicinfo.getOneleveltype().equals("1")){
			for (MortgageLoanRepaymentWrapper app: MortgageLoanRepaymentWrappernew) {
				//每期还款额=融资金额*利率*12/还款周期数
				BigDecimal value = getAssetyieldcurve(assetyieldcurveListydel, app);
				// A pay date before every curve date has no rate, and the whole method returns
				// null.
				if(value==null){
					return null;
				}
				// Half up at scale 4. Example: 120000 * 0.005 * 12 / 3 = 2400.0000. The whole
				// payment is booked as principal with zero interest.
				BigDecimal pmt=assetbasicinfo.getFinanceamount().multiply(value).multiply(new BigDecimal(12)).divide(new BigDecimal(assetbasicinfo.assetrule1.getRstagescyclenumber().intValue()),4,BigDecimal.ROUND_HALF_UP);
				//置到明细表
				app.setPayamounttotal(pmt);
				app.setPayamountp(pmt);
				app.setPayamounti(new BigDecimal(0));
				app.setEnddate(app.getPaydate());
				app.setStartdate(valuedate);
				app.setOutstandingp(new BigDecimal(0));
				//为下一次循环准备数据
				valuedate=DateUtils.addDate(app.getPaydate(),1);
			}
			return MortgageLoanRepaymentWrappernew;
		}else  {//等额本金
			// Otherwise every row repays principal balance / term at 4 decimals, plus the
			// remaining balance times that row's rate. For example, 120000 over 12 at 0.005 gives
			// 10000 + 600 in the first row and 10000 + 550 in the second. Outstanding is set to
			// zero in every row.
			BigDecimal reamont =assetbasicinfo.assetbasicinrepay.getPrincipalbal();
			BigDecimal basicamont =reamont.divide(new  BigDecimal(term),4,BigDecimal.ROUND_HALF_UP);
			BigDecimal sumamont =reamont;
			for (MortgageLoanRepaymentWrapper app: MortgageLoanRepaymentWrappernew) {
				app.setPayamountp(basicamont);
				//获得利率
				BigDecimal value = getAssetyieldcurve(assetyieldcurveListydel, app);
				//4应收本息计算公式
				if(value==null){
					return null;
				}
				BigDecimal bal = sumamont.multiply(value);
				app.setPayamounttotal(bal.add(basicamont));
				sumamont = sumamont.subtract(basicamont);
				//设置本利算出来的利息
				app.setPayamounti(bal);
				app.setEnddate(app.getPaydate());
				app.setStartdate(valuedate);
				app.setOutstandingp(new BigDecimal(0));
				valuedate=DateUtils.addDate(app.getPaydate(),1);
			}
			return MortgageLoanRepaymentWrappernew;
		}
	}

	/**
	 * Returns the rate of the last row, scanning from the end of the list, whose effective date is
	 * on or before the pay date. That is the latest such row when the list is in ascending date
	 * order. It returns null when no row qualifies.
	 */
	public BigDecimal getAssetyieldcurve(List<Assetyieldcurve> assetyieldcurveListydel, MortgageLoanRepaymentWrapper app) {
		BigDecimal value = null;
		if(assetyieldcurveListydel.size()==1&& app.getPaydate().compareTo(assetyieldcurveListydel.get(0).getEffectivedate())>=0){
			value = assetyieldcurveListydel.get(0).getRate();
			return value;
		}
		for(int i=assetyieldcurveListydel.size();i>0;i--){
			if(app.getPaydate().compareTo(assetyieldcurveListydel.get(i-1).getEffectivedate())>=0){
				value = assetyieldcurveListydel.get(i-1).getRate();
				return value;
			}
		}
		return value;
	}

	/**
	 * Only FXFB, FXDB and DXDB assets get rows; other pay types get an empty list.
	 */
	public List<Assetinterestschedule> generateSchedulebyisIshuishang(
			Assetbasicinfo assetbasicinfo,List<Holidayconfig> holidayconfiglist) {
		if(assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_FXFB)||
				assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_FXDB)||
				assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DXDB)
				){
			return generateScheduleFQHKbyisIshuishang(assetbasicinfo,holidayconfiglist);
		}else {
			return new ArrayList<Assetinterestschedule>();
		}
	}
	/**
	 * Variant of generateScheduleFQHK. AJ keeps any first interest date already set, and a stub is
	 * added only when the reckon method is FD. It returns from inside the pay-date alignment when
	 * principal and interest are not paid together.
	 */
	public List<Assetinterestschedule> generateScheduleFQHKbyisIshuishang(
			Assetbasicinfo assetbasicinfo,List<Holidayconfig> holidayconfiglist) {
		List<String> holidays = new ArrayList<String>();
		String jxyyrzz=assetbasicinfo.assetrule1.getInterestcalcrule();//计息规则
		String fxyyrzz=assetbasicinfo.assetrule1.getInterestpayrule();//收息规则
		List<Assetinterestschedule> schelist = new ArrayList<Assetinterestschedule>();// 利息表
		List<Assetinterestschedule> schelistplan = new ArrayList<Assetinterestschedule>();//计划表
		int interestfrequency = 0;
		String fxzqLx = "";
		String reckonmethod = assetbasicinfo.assetrule1.getReckonmethod();
		Date vdate = assetbasicinfo.getValuedate();// 起息日
		String vdates = DateUtils.convertDateToString(vdate);
		String mdate = DateUtils.convertDateToString(assetbasicinfo.getMaturitydate());
		int year=0,month=0,day=0;
		try {
			year = DateUtils.getYear(vdates);
			month = DateUtils.getMonth(vdates);
			day = DateUtils.getDay(vdates);
		} catch (ParseException e) {
			e.printStackTrace();
			log.error("error", e);
		}

		// 只取起息日前30天到到期日后30天之间的节假日
		if (holidayconfiglist != null && holidayconfiglist.size() > 0) {
			Date fdate = DateUtils.addDate(assetbasicinfo.getValuedate(), -30);
			Date tdate = DateUtils.addDate(assetbasicinfo.getMaturitydate(), 30);
			List<Holidayconfig> holidayList = new ArrayList<Holidayconfig>();
			for (Holidayconfig hc : holidayconfiglist) {
				if (DateUtils.CompareDate(hc.getThedate(), tdate) <= 0 && DateUtils.CompareDate(hc.getThedate(), fdate) >= 0) {
					holidayList.add(hc);
				}
			}
			for (Holidayconfig holidayconfig : holidayList) {
				holidays.add(DateUtils.convertDateToString(holidayconfig.getThedate()));
			}
		}
		// 固定周期的一次性偿付
		if (Constant.ASSET_CYCLEUNIT_T.equals(assetbasicinfo.assetrule1.getInterestcycleunit())) {
			try {
				Assetinterestschedule sche = new Assetinterestschedule();
				sche.setStartdate(vdate);// 起息日
				sche.setEnddate(assetbasicinfo.getMaturitydate());// 到期日
				String payDate = ScheduleCalculator.CalAdjustDate(mdate, holidays, fxyyrzz);
				sche.setPaydate(DateUtils.convertStringToDate(payDate));// 偿付日期
				// The single period of a T unit uses the principal balance as its nominal.
				sche.setBasenominal(assetbasicinfo.assetbasicinrepay.getPrincipalbal());// 名义本金取剩余本金
				schelist.add(sche);
				schelistplan.add(sche);
				return schelist;
			} catch (ParseException e) {
				e.printStackTrace();
				log.error("error", e);
			}
		}
		if (Constant.ASSET_INTERESTREPAYWAY_AY
				.equals(assetbasicinfo.assetrule1.getInterestrepayway())) {
			// 按月付息,每月21日付息,起息日已过21日则从下月开始
			int date=21;
			// For example, a value day of 25 gives the 21st of the next month. A value day on or
			// before the 21st gives the 21st of the value month.
			String firstinterestdate = year + "-" + month + "-" + date;
			if(year>0&&month>0 && day>date){
				firstinterestdate = DateUtils.addMonthDate(firstinterestdate, 1);
			}
			assetbasicinfo.assetrule1.setFirstinterestdate(DateUtils.convertStringToDate(firstinterestdate));
			interestfrequency = 1;
			fxzqLx = Constant.ASSET_CYCLEUNIT_M;
		} else if (Constant.ASSET_INTERESTREPAYWAY_AJ
				.equals(assetbasicinfo.assetrule1.getInterestrepayway())) {
			// 按季付息
			// A first interest date already set is kept. Otherwise the value date is used, which
			// produces no stub period below.
			if (assetbasicinfo.assetrule1.getFirstinterestdate() == null) {
				assetbasicinfo.assetrule1.setFirstinterestdate(vdate);
			}
			interestfrequency = 3;
			fxzqLx = Constant.ASSET_CYCLEUNIT_M;
		} else if (Constant.ASSET_INTERESTREPAYWAY_AN
				.equals(assetbasicinfo.assetrule1.getInterestrepayway())) {
			// 按年付息,每年12月21日付息,起息日已过当年12月21日则从次年开始
			int month1=12;
			// A value date after 21 December moves the first payment to 21 December of the next
			// year; otherwise it is 21 December of the value year.
			int day1=21;
			String firstinterestdate = year + "-" + month1+ "-" + day1;
			if(year>0&&month==month1&&day>day1){
				firstinterestdate = (year+1) + "-" + month1+ "-" + day1;
			}
			assetbasicinfo.assetrule1.setFirstinterestdate(DateUtils.convertStringToDate(firstinterestdate));
			interestfrequency = 12;
			fxzqLx = Constant.ASSET_CYCLEUNIT_M;
		}else if (Constant.ASSET_INTERESTREPAYWAY_ZQ
				.equals(assetbasicinfo.assetrule1.getInterestrepayway())) {
			// 按期付息
			interestfrequency = assetbasicinfo.assetrule1.getInterestcyclenumber();
			// The grid comes from the rule's interest cycle. The first interest date becomes the
			// grid date that follows one the value date lies strictly after.
			fxzqLx=assetbasicinfo.assetrule1.getInterestcycleunit();
			String vdatestr = DateUtils.convertDateToString(assetbasicinfo.getValuedate());
			try {
				List<String> listFullSche = ScheduleCalculator
						.CalcPeriodNoAdjustAddPaymentVF(vdatestr, mdate,
								interestfrequency, fxzqLx);
				for(int i=0;i<listFullSche.size();i++){
					if(i<listFullSche.size()-1&&DateUtils.CompareDate(vdates, listFullSche.get(i))==1&&DateUtils.CompareDate(listFullSche.get(i+1), vdates)==1){
						assetbasicinfo.assetrule1.setFirstinterestdate(DateUtils.convertStringToDate(listFullSche.get(i+1)));
					}
				}
			} catch (UnitException e) {
				e.printStackTrace();
				log.error("error", e);
			} catch (ParseException e) {e.printStackTrace();
				log.error("error", e);
			}
		}

		// 首次付息日在起息日之后时,先生成起息日到首次付息日的一期
		if (assetbasicinfo.assetrule1.getFirstinterestdate() !=null&&assetbasicinfo.assetrule1.getFirstinterestdate().after(vdate)
				&&reckonmethod.equals("FD")) {
			// The stub from the value date to the first interest date goes into both lists, and
			// the grid then starts at the first interest date.
			Date sdate = assetbasicinfo.assetrule1.getFirstinterestdate();
			Assetinterestschedule sche = new Assetinterestschedule();
			sche.setStartdate(vdate);
			sche.setEnddate(sdate);
			sche.setPaydate(sdate);
			schelist.add(sche);
			schelistplan.add(sche);
			vdates=DateUtils.convertDateToString(sdate);//起息日改为首次付息日
		}
		try {
			// The pay rule and then the calc rule are passed in the order getIntersetschedule
			// expects.
			getIntersetschedule(schelist, schelistplan,assetbasicinfo, vdates, mdate, interestfrequency, fxzqLx,holidays, fxyyrzz, jxyyrzz);

			// 未设置本息合并时,按计划表的区间调整付息日
			if(assetbasicinfo.assetrule1.getPrininterest()==null||
					assetbasicinfo.assetrule1.getPrininterest().length()<=0||
					assetbasicinfo.assetrule1.getPrininterest().equals("0")){
				// A row whose pay date falls strictly inside another plan row's accrual window
				// takes that row's pay date, as in generateScheduleFQHK.
				for (Assetinterestschedule assetinterestschedule1 : schelist) {
					for (Assetinterestschedule assetinterestschedule2 : schelistplan) {
						Date Paydate1 = DateUtils.convertStringToDate(DateUtils.convertDateToString(assetinterestschedule1.getPaydate()));
						Date Paydate2 = DateUtils.convertStringToDate(DateUtils.convertDateToString(assetinterestschedule2.getPaydate()));
						Date startdate2=assetinterestschedule2.getStartdate();
						Date enddate2=assetinterestschedule2.getEnddate();
						if(DateUtils.CompareDate(Paydate1, startdate2)==1&&DateUtils.CompareDate(enddate2, Paydate1)==1){
							assetinterestschedule1.setPaydate(Paydate2);
						}
					}
				}
				return schelist;
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.error("error", e);
		}
		return schelist;
	}

}
