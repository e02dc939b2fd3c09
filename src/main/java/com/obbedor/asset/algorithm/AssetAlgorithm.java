package com.obbedor.asset.algorithm;

import com.obbedor.Constant;
import com.obbedor.abss.entity.Benchmarkyieldcurve;
import com.obbedor.abss.entity.Holidayconfig;
import com.obbedor.abss.entity.asset.Assetbasicinfo;
import com.obbedor.abss.entity.asset.Assetinterestschedule;
import com.obbedor.abss.entity.asset.Assetrule1;
import com.obbedor.abss.entity.asset.Assetspreadsconfig1;
import com.obbedor.abss.entity.asset.Assetyieldcurve;
import com.obbedor.abss.entity.comparator.AssetSpreadsConfig1Comparator;
import com.obbedor.algo.basicUtil.ScheduleCalculator;
import com.obbedor.algo.exception.UnitException;
import com.obbedor.asset.dict.enumeration.FrequencyTypeEnum;
import com.obbedor.asset.dict.enumeration.RatetypeEnum;
import com.obbedor.util.DateUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class AssetAlgorithm {
	private double reAmt;//到期一次还本付息的每笔应还金额（本+息）
	private int resize;//每一笔有息资产的计息期数
	String fixedrepayment = Constant.NUM_2;//默认非固定还款类型：非固定还款
	BigDecimal repayamount = BigDecimal.valueOf(0);//保存固定还款金额
	boolean is_change = false;//是否需要变更参数，本次调整后需要按原来的利率来
	boolean ishuishang = false;//是否最后一年回缩

	boolean is_repay = false;//是否新增还款计划
	boolean is_next = false;
	private static final Logger log = Logger
			.getLogger(AssetAlgorithm.class);
	
	/**
	 * 获取指定资产账户利率重定价调整日
	 * @param assetbasicinfo 未计息的有息资产账户
	 * 
	 * @return List<Assetyieldcurve> 利率重定价调整日
	 */
	public List<Assetyieldcurve> getRateResetSchedule(Assetbasicinfo assetbasicinfo,List<Benchmarkyieldcurve> benchmarkyieldcurvelist,List<Holidayconfig> holidayconfiglist) {
		// DEBX and DEBJ assets get their mortgage parameters set before any schedule is built.
		if(assetbasicinfo.assetrule1.getPaytype() != null &&( assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DEBX)|| assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DEBJ))){
			this.setMortgateLoanParam(assetbasicinfo);
		}
		Assetrule1 rateconfig = assetbasicinfo.assetrule1;
		Date valuedate   = assetbasicinfo.getValuedate();
		Date maturateDate = assetbasicinfo.getMaturitydate();
		List<Assetyieldcurve> schelist = new ArrayList<Assetyieldcurve>();
		// A fixed rate gives one entry at the value date with the initial rate. A floating (变动)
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
		// The first reset date replaces the value date as the start only when it is strictly after
		// the value date.
		Date sdate  = valuedate;
		if(rateconfig.getFirstresetdate() != null 
				&& rateconfig.getFirstresetdate().after(valuedate))
		{
			sdate = rateconfig.getFirstresetdate();
		}
		String sdateStr  = DateUtils.convertDateToString(sdate);
		String vdate = DateUtils.convertDateToString(valuedate);
		String mdate = DateUtils.convertDateToString(maturateDate);
		int year = 0;
		int month = 0;
		int day = 0;
		// If parsing fails, year, month and day stay 0. The year > 0 guards in the quarterly and
		// yearly branches then keep sdateStr unchanged.
		try {
			year = DateUtils.getYear(vdate);
			month = DateUtils.getMonth(vdate);
			day = DateUtils.getDay(vdate);
		} catch (ParseException e) {
			e.printStackTrace();
			log.error("error",e);
		}
		List<String> listFullSche = null;
		try {
		
			if(rateconfig.getRateadjustingway().equals(Constant.ASSET_RATEADJUSTINGWAY_BT) )//本体  重定价的日期等于起息日
			{
				listFullSche = new ArrayList<String>();
				listFullSche.add(vdate);
			}
			if(Constant.ASSET_RATEADJUSTINGWAY_AY.equals(rateconfig.getRateadjustingway()))
			{
				// Monthly resets are anchored on the 1st of the value date's month. For example, a
				// value date of 2020-05-17 gives 2020-5-1 and then a 1-month step.
				sdateStr = new StringBuilder().append(year)
	    				.append("-").append(month).append("-").append(1).toString();
				String cycleUnit = Constant.ASSET_CYCLEUNIT_M;
				int yieldcurvefrequency = 1;
				if(yieldcurvefrequency != 0 && !"".equals(cycleUnit))
				{
					listFullSche = ScheduleCalculator.CalcPeriodNoAdjustAddPaymentVF(sdateStr, mdate, yieldcurvefrequency, cycleUnit);
					// When the anchor is not after the value date, the period entry that contains
					// the anchor is replaced by the value date. The first reset then falls on the
					// value date and not on the month start.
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
				// Quarterly resets are anchored on the 1st of March, June, September or December,
				// with a 3-month step.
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
	    			// January and February belong to the quarter that starts the previous
	    			// December. For example, a value date of 2021-02-10 anchors at 2020-12-1.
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
				String cycleUnit = "";
				if(rateconfig.getRateresetcycleunit() != null)
					cycleUnit = rateconfig.getRateresetcycleunit();
				int yieldcurvefrequency = 0;
				if(rateconfig.getRateresetcyclenumber() != null)
					yieldcurvefrequency = rateconfig.getRateresetcyclenumber();
				// A zero cycle number or an empty cycle unit yields an empty schedule.
				if(yieldcurvefrequency != 0 && !"".equals(cycleUnit))
				{
					listFullSche = ScheduleCalculator.CalcPeriodNoAdjustAddPaymentVF(sdateStr, mdate, yieldcurvefrequency, cycleUnit);
					// Unlike the fixed-calendar modes, periods here start from sdate. The value
					// date is added only when sdate (a later first reset date) is after it.
					if(DateUtils.CompareDate(sdateStr, vdate) == 1)
						listFullSche.add(vdate);
				}
				else return schelist;
			}
			else if(rateconfig.getRateadjustingway().equals(Constant.ASSET_RATEADJUSTINGWAY_JX)
					&&(assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DEBX)||assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DEBJ))){//阶段重定价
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
				// Years are turned into months so the calculator steps by month. For example, a
				// 2-year stage becomes a 24-month cycle.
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
					// For a DEBX or DEBJ asset, a stage unit other than year, day or month leaves
					// the frequency at 0, so the method returns an empty list above.
					if(FrequencyTypeEnum.到期一次.toCode().equals(interestcycleunit)){
						listFullSche = new ArrayList<String>();
						listFullSche.add(vdate);
					}
				}
				else return schelist;
			}
			else if(rateconfig.getRateadjustingway().equals(Constant.ASSET_RATEADJUSTINGWAY_MN))
			{ //每年按指定月日重定价，未指定时取1月1日
				listFullSche = new ArrayList<String>();
				listFullSche.add(vdate);
				int vyear = DateUtils.getYear(vdate);
				int myear = DateUtils.getYear(mdate);
				// One reset per year from the year after the value date through the maturity year,
				// inclusive. For example, a value in 2020 and maturity in 2023 gives 2021, 2022
				// and 2023. Dates not before maturity are dropped later.
				for(int i = vyear+1;i<myear+1;i++)
				{
					String  restdateStr = new StringBuilder().append(i).append("-01").append("-01").toString(); 
					// The configured month and day are used only when both are set. Otherwise the
					// reset falls on 1 January.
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
					listFullSche = new ArrayList<String>();
					if(assetbasicinfo.assetinterestscheduleList != null 
							&& assetbasicinfo.assetinterestscheduleList.size()>0){
						for (Assetinterestschedule assetinterestschedule : assetbasicinfo.assetinterestscheduleList) {
							Date restdate = assetinterestschedule.getStartdate();
							// Only interest-schedule start dates on or after sdate become reset
							// dates.
							if(DateUtils.CompareDate(restdate, sdate) == 1 || DateUtils.CompareDate(restdate, sdate) == 0){
								String restdatestr = DateUtils.convertDateToString(restdate);
								listFullSche.add(restdatestr);
							}
						}
					}else{
						List<Assetinterestschedule> list = null;
						if(holidayconfiglist != null && holidayconfiglist.size() >0){
							list = generateScheduleMortgage(assetbasicinfo,holidayconfiglist);
						}
						// This loop runs over the result of generateScheduleMortgage, which is
						// called only when holidayconfiglist is non-empty.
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
				listFullSche = new ArrayList<String>();
				listFullSche.add(vdate);
				if(benchmarkyieldcurvelist != null && benchmarkyieldcurvelist.size() > 0)
				{
					List<Benchmarkyieldcurve> yieldmodList = benchmarkyieldcurvelist;
					Integer ratevaluedays = rateconfig.getRatevaluedays();
					String ratecode = rateconfig.getBaseyieldcurvecode();
					String cdate = vdate;
					Integer lstdays = (ratevaluedays==null?0:ratevaluedays) ;
					// Benchmark changes count from ratevaluedays before the value date. For
					// example, a value date of 2021-03-10 with 5 days counts effective dates from
					// 2021-03-05 onward. A null ratevaluedays means 0.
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
					// Each benchmark effective date is moved forward by one reset cycle. Only day
					// and month units move the date; any other unit keeps it as is.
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
			// Collections.sort orders these strings lexicographically. That matches date order
			// only when every entry has the same zero-padded form.
			Collections.sort(listFullSche);
			//获取重定价的利差阶梯，如果有阶梯利差就处理，否则就不要处理
			if(rateconfig.getAssetspreadsconfig1list() != null && rateconfig.getAssetspreadsconfig1list().size() >1)
			{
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
							
							// Spread reset dates inside the current window are inserted after the
							// window start. Both ends are inclusive, so a spread date that equals
							// a reset date appears twice in the merged list.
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
				
				// The spread carries forward. It starts at 0 and changes only on a date that
				// equals a spread reset date, so dates before the first spread reset use a spread
				// of 0.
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
								// Fixed-day cycle dates were moved forward by one cycle when they
								// were built. Moving them back here makes the rate come from the
								// benchmark's own effective date, while the entry still takes
								// effect on the later date.
								fDateStr = DateUtils.addDate(fDateStr, -yieldcurvefrequency);
							}
							else if(Constant.ASSET_TERMUNIT_M.equals(cycleUnit)){
								fDateStr = DateUtils.addMonthDate(fDateStr, -yieldcurvefrequency);
							}
						}
						sche.setRate(calYieldCurve(null,fDateStr,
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
				Assetyieldcurve sche = new Assetyieldcurve();
				Date fDate = DateUtils.convertStringToDate(fDateStr);
				// Only dates strictly before maturity produce a rate entry.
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

}
