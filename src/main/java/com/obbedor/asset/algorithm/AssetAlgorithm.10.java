package com.obbedor.asset.algorithm;

import com.obbedor.Constant;
import com.obbedor.abss.entity.Assetrateconfig;
import com.obbedor.abss.entity.Benchmarkyieldcurve;
import com.obbedor.abss.entity.Holidayconfig;
import com.obbedor.abss.entity.asset.Assetbasicinfo;
import com.obbedor.abss.entity.asset.Assetinterestschedule;
import com.obbedor.abss.entity.asset.Assetreturnschedule;
import com.obbedor.abss.entity.asset.Assetyieldcurve;
import com.obbedor.abss.entity.comparator.AssetyieldcurveComparator;
import com.obbedor.algo.basicUtil.DateUtil;
import com.obbedor.algo.basicUtil.ScheduleCalculator;
import com.obbedor.algo.exception.UnitException;
import com.obbedor.asset.dto.MortgageLoanRepaymentWrapper;
import com.obbedor.util.DateUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class AssetAlgorithm {
	private static final Logger log = Logger.getLogger(AssetAlgorithm.class);
	//重定价现金流

	public List<Assetyieldcurve> getRateResetScheduleGD(Assetrateconfig rateconfig, Date valuedate, Date maturitydate,  List<Benchmarkyieldcurve> yieldmodList) {
		List<Assetyieldcurve> schelist = new ArrayList<Assetyieldcurve>();
		Assetyieldcurve sche1 = new Assetyieldcurve();
		sche1.setEffectivedate(valuedate);
		// The first row always prices at the value date, so the list has at least one row even
		// when the benchmark list is null or empty.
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
			// Walks adjacent benchmark pairs, reading index i-2 as the earlier date and i-1 as the
			// later. A reset row is added when the value date falls before the earlier date and
			// either is on or after the later date or maturity reaches the earlier date. With two
			// entries the loop body never runs.
			for (int i = yieldmodList.size() - 1; i > 1; i--) {
				Benchmarkyieldcurve benchmarkyieldcurve1 = yieldmodList.get(i - 1);
				Benchmarkyieldcurve benchmarkyieldcurve2 = yieldmodList.get(i - 2);
				if ((DateUtils.CompareDate(valuedate, benchmarkyieldcurve2.getEffectivedate()) < 0 && DateUtils.CompareDate(valuedate, benchmarkyieldcurve1.getEffectivedate()) >= 0) ||
						(DateUtils.CompareDate(valuedate, benchmarkyieldcurve2.getEffectivedate()) < 0 && DateUtils.CompareDate(maturitydate, benchmarkyieldcurve2.getEffectivedate()) >= 0)) {
					Date tmpDate = benchmarkyieldcurve2.getEffectivedate();
					Assetyieldcurve sche = new Assetyieldcurve();
					// A reset takes effect one reset cycle after the benchmark date it prices
					// from.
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
		List<Assetreturnschedule> assetreturnscheduleList = new ArrayList<Assetreturnschedule>();
		List<Assetinterestschedule> assetinterestscheduleList = new ArrayList<Assetinterestschedule>();
		for(int i=0;i<assetbasicinfo.getAssetinterestscheduleList().size();i++){
			Assetinterestschedule assetinterestschedule = assetbasicinfo.getAssetinterestscheduleList().get(i);
			Assetreturnschedule ars = new Assetreturnschedule();


			ars.setAssetid(assetbasicinfo.getId());
			ars.setAssetcode(assetbasicinfo.getAssetcode());
			// Each interest row's base nominal becomes the full payment of a return row on the
			// same date.
			ars.setPayamounttotal(assetinterestschedule.getBasenominal());
			ars.setPaydate(assetinterestschedule.getPaydate());
			ars.setReturndate(assetinterestschedule.getPaydate());
			assetreturnscheduleList.add(ars);
			assetinterestschedule.setAssetid(assetbasicinfo.getId());
			assetinterestschedule.setAssetcode(assetbasicinfo.getAssetcode());
			if(i==0) {
				assetinterestschedule.setStartdate(assetbasicinfo.getValuedate());
			}else if(i>0){
				// Periods are chained: each starts on the previous row's pay date, and the first
				// on the value date.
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
		List<Assetinterestschedule> assetinterestscheduleList = new ArrayList<Assetinterestschedule>();
		for(int i=0;i<assetbasicinfo.getAssetreturnscheduleList().size();i++){
			Assetreturnschedule assetreturnschedule = assetbasicinfo.getAssetreturnscheduleList().get(i);
			assetreturnschedule.setAssetid(assetbasicinfo.getId());
			assetreturnschedule.setAssetcode(assetbasicinfo.getAssetcode());
		}

		// Receivables get exactly one interest period, from the value date to maturity, with the
		// finance amount as base nominal and a zero payment.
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
		Assetbasicinfo assetbasicinfo = assetbasicinfocopy.clone();
		assetbasicinfo.assetbasicinrepay.setInitvdate(assetbasicinfo.getDatadate());
		// Sorts the caller's list in place. getAssetyieldcurve depends on this order.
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

		BigDecimal reaminamount = assetbasicinfo.assetbasicinrepay.getPrincipalbal();
		int term= assetbasicinfo.assetrule1.getRstagesnumbe();
		Date nextvdate = assetbasicinfo.assetrule1.getPayday();
		Date valuedate = assetbasicinfo.getValuedate();
		int year = 0,month = 0,day = 0;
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
			if(assetbasicinfo.assetrule1.getRstagescycleunit().equals("M")){
				apper1.setPaydate(DateUtils.addMonthDate(nextvdate,assetbasicinfo.assetrule1.getRstagescyclenumber()));
				nextvdate=apper1.getPaydate();
			}else {
				apper1.setPaydate(DateUtils.addYear(nextvdate,assetbasicinfo.assetrule1.getRstagescyclenumber().intValue()));
				nextvdate=apper1.getPaydate();
			}
			MortgageLoanRepaymentWrappernew.add(apper1);
		}

		if(assetbasicinfo.getOneleveltype().equals("1")){
			for (MortgageLoanRepaymentWrapper app: MortgageLoanRepaymentWrappernew) {
				//每期还款额=融资金额*利率*12/还款周期数
				BigDecimal value = getAssetyieldcurve(assetyieldcurveListydel, app);
				// One unpriceable pay date discards the whole schedule and returns null.
				if(value==null){
					return null;
				}
				// Rounding mode 4 is ROUND_HALF_UP at scale 4. Example: 120000 * 0.005 * 12 / 3 =
				// 2400.0000. The whole payment is booked as principal with zero interest.
				BigDecimal pmt=assetbasicinfo.getFinanceamount().multiply(value).multiply(new BigDecimal(12)).divide(new BigDecimal(assetbasicinfo.assetrule1.getRstagescyclenumber().intValue()),4,4);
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
			BigDecimal reamont =assetbasicinfo.assetbasicinrepay.getPrincipalbal();
			// Equal principal per period, for example 10000 / 3 = 3333.3333 (half-up, scale 4). A
			// term of zero throws ArithmeticException.
			BigDecimal basicamont =reamont.divide(new  BigDecimal(term),4,4);
			BigDecimal sumamont =reamont;
			for (MortgageLoanRepaymentWrapper app: MortgageLoanRepaymentWrappernew) {
				app.setPayamountp(basicamont);
				//获得利率
				BigDecimal value = getAssetyieldcurve(assetyieldcurveListydel, app);
				//4应收本息计算公式
				if(value==null){
					return null;
				}
				// Interest is the opening balance times the rate as stored, with no day count.
				// Example: 10000 * 0.01 = 100 in period one, then 6666.6667 * 0.01 in period two.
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
	 * Returns the rate of the last entry, in list order, whose effective date is on or before the
	 * pay date. This is null for an empty list or a pay date before every entry. The list must be
	 * ordered by effective date.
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

	public List<Assetinterestschedule> generateSchedulebyisIshuishang(
			Assetbasicinfo assetbasicinfo,List<Holidayconfig> holidayconfiglist) {
		// Only the FXFB, FXDB and DXDB pay types get a schedule. Any other type returns an empty
		// list.
		if(assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_FXFB)||
				assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_FXDB)||
				assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DXDB)
				){
			return generateScheduleFQHKbyisIshuishang(assetbasicinfo,holidayconfiglist);
		}else {
			return new ArrayList<Assetinterestschedule>();
		}
	}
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
			// The window is inclusive on both ends, 30 days either side of the value and maturity
			// dates.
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
		if ("T".equals(assetbasicinfo.assetrule1.getInterestcycleunit())) {
			try {
				Assetinterestschedule sche = new Assetinterestschedule();
				sche.setStartdate(vdate);// 起息日
				sche.setEnddate(assetbasicinfo.getMaturitydate());// 到期日
				// The single "T" period pays on maturity, adjusted by the pay rule against the
				// holidays. If parsing fails, execution falls through to the periodic branches.
				String payDate = ScheduleCalculator.CalAdjustDate(mdate, holidays, fxyyrzz);
				sche.setPaydate(DateUtils.convertStringToDate(payDate));// 偿付日期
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
			String firstinterestdate = year + "-" + month + "-" + date;
			// A value date on the 21st itself keeps that day. Example: a value date on the 25th of
			// March gives 21 April. The year > 0 check skips the shift when the date parse failed.
			if(year>0&&month>0 && day>date){
				firstinterestdate = DateUtils.addMonthDate(firstinterestdate, 1);
			}
			assetbasicinfo.assetrule1.setFirstinterestdate(DateUtils.convertStringToDate(firstinterestdate));
			interestfrequency = 1;
			fxzqLx = Constant.ASSET_CYCLEUNIT_M;
		} else if (Constant.ASSET_INTERESTREPAYWAY_AJ
				.equals(assetbasicinfo.assetrule1.getInterestrepayway())) {
			// 按季付息
			String firstinterestdate="";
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
			int day1=21;
			String firstinterestdate = year + "-" + month1+ "-" + day1;
			// Only a December value date after the 21st moves to the next year. Earlier months
			// keep December 21 of the same year.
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
			fxzqLx=assetbasicinfo.assetrule1.getInterestcycleunit();
			String vdatestr = DateUtils.convertDateToString(assetbasicinfo.getValuedate());
			try {
				List<String> listFullSche = ScheduleCalculator
						.CalcPeriodNoAdjustAddPaymentVF(vdatestr, mdate,
								interestfrequency, fxzqLx);
				for(int i=0;i<listFullSche.size();i++){
					// Picks the schedule date right after the value date, but only when the
					// preceding date is strictly before it. A value date equal to a schedule date
					// leaves the first interest date unchanged.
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
			getIntersetschedule(schelist, schelistplan,assetbasicinfo, vdates, mdate, interestfrequency, fxzqLx,holidays, fxyyrzz, jxyyrzz);

			// 未设置本息合并时,按计划表的区间调整付息日
			if(assetbasicinfo.assetrule1.getPrininterest()==null||
					assetbasicinfo.assetrule1.getPrininterest().length()<=0||
					assetbasicinfo.assetrule1.getPrininterest().equals("0")){
				for (Assetinterestschedule assetinterestschedule1 : schelist) {
					for (Assetinterestschedule assetinterestschedule2 : schelistplan) {
						// Pay dates are compared at the precision of convertDateToString's format
						// by round-tripping through a string.
						Date Paydate1 = DateUtils.convertStringToDate(DateUtils.convertDateToString(assetinterestschedule1.getPaydate()));
						Date Paydate2 = DateUtils.convertStringToDate(DateUtils.convertDateToString(assetinterestschedule2.getPaydate()));
						Date startdate2=assetinterestschedule2.getStartdate();
						Date enddate2=assetinterestschedule2.getEnddate();
						// A generated pay date strictly inside a plan period takes that period's
						// pay date. When several plan periods match, the last one wins.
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
