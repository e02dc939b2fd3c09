package com.obbedor.asset.algorithm;

import com.obbedor.Constant;
import com.obbedor.abss.entity.Assetrateconfig;
import com.obbedor.abss.entity.Benchmarkyieldcurve;
import com.obbedor.abss.entity.Holidayconfig;
import com.obbedor.abss.entity.asset.Assetbasicinfo;
import com.obbedor.abss.entity.asset.Assetinterestschedule;
import com.obbedor.abss.entity.asset.Assetreturnschedule;
import com.obbedor.abss.entity.asset.Assetyieldcurve;
import com.obbedor.algo.basicUtil.ScheduleCalculator;
import com.obbedor.algo.exception.UnitException;
import com.obbedor.asset.dict.enumeration.RatetypeEnum;
import com.obbedor.asset.dto.MortgageLoanRepaymentWrapper;
import com.obbedor.asset.dto.SpliteInterest;
import com.obbedor.util.DateUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class AssetAlgorithm{
	String fixedrepayment=Constant.NUM_2;


	private static final Logger log = Logger.getLogger(AssetAlgorithm.class);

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
		BigDecimal yield = BigDecimal.ZERO;
		BigDecimal baserate = BigDecimal.ZERO;

		//计算曲线日期
		Integer lstdays = ratevaluedays==null?0:ratevaluedays;
		// The curve is read at cdate shifted back by ratevaluedays. A null count means cdate
		// itself.
		Date pcdate = DateUtils.convertStringToDate(DateUtils.addDate(cdate,-lstdays));
		DateUtils.convertDateToString(pcdate);
		if(benchmarkyieldcurvelist!=null && benchmarkyieldcurvelist.size()>0){
			// Only entries with the requested curve code and an effective date on or before pcdate
			// qualify. When a match ends the loop, list order decides which point is used. With no
			// match, baserate stays zero.
			for(Benchmarkyieldcurve benchmarkyieldcurve:benchmarkyieldcurvelist){
				//判断曲线代码和曲线日期
				if(benchmarkyieldcurve.getCurvecode().equals(ratecode)){
					if(DateUtils.CompareDate(pcdate,benchmarkyieldcurve.getEffectivedate())==1
							||DateUtils.CompareDate(pcdate,benchmarkyieldcurve.getEffectivedate())==0){
						//修改基准利率
						baserate = benchmarkyieldcurve.getRate();
						if(baserate!=BigDecimal.ZERO){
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
		// Example: base 0.04, factor 0.1 and spread 0.005 give 0.04*1.1+0.005=0.049. Null factor
		// or spread counts as zero.
		yield = baserate.multiply(BigDecimal.ONE.add(ratefactor)).add(basespread);

		//对比结果，如果调整后的YIELD在利率最低最高点即可
			if(ratetop!=null){
				yield = yield.compareTo(ratetop)<0?yield:ratetop;
			}
			// The floor is applied after the cap, so if ratebottom exceeds ratetop the result is
			// ratebottom.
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
		// With no curve list, calYieldCurve finds no base rate. Floating entries then carry only
		// basespread, clamped to top and bottom.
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
			// A first reset after the value date adds a stub entry priced at the value date, and
			// cycles then start at the first reset. Otherwise cycles start at the value date.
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
		String mdate = DateUtils.convertDateToString(maturitydate);
		int yieldcurvefrequency = 0;
		if(rateconfig.getRateresetcyclenumber()!=null){
			yieldcurvefrequency =rateconfig.getRateresetcyclenumber();
		}

		// A zero cycle number or blank unit produces no periodic entries.
		if(!(yieldcurvefrequency == 0 || "".equals(cycleUnit))) {
			List<String> listFullSche = null;
			try {
				listFullSche = ScheduleCalculator.CalcPeriodNoAdjustAddPaymentVF(vdate, mdate,
						yieldcurvefrequency, cycleUnit);
				for (String fDateStr : listFullSche) {
					Assetyieldcurve sche = new Assetyieldcurve();
					Date fDate = DateUtils.convertStringToDate(fDateStr);
					// Only dates strictly before maturity get an entry; maturity itself never
					// resets.
					if (fDate.before(maturitydate)) {
						sche.setEffectivedate(fDate);
						//利率曲线
						sche.setRate(calYieldCurve(yieldmodList, fDateStr
								,  rateconfig.getBaseyieldcurvecode(), rateconfig.getRatefactor(), rateconfig.getBasespread(),  rateconfig.getRatevaluedays(), rateconfig.getRatetop(), rateconfig.getRatebottom()));
						schelist.add(sche);
					}
				}
			} catch (UnitException e) {
				e.printStackTrace();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return schelist;
	}

	public List<Assetinterestschedule> generateSchedule(Assetbasicinfo assetbasicinfo, List<Holidayconfig> holidayconfiglist)
	{
		// A null paytype throws NullPointerException here. Only FXFB, FXDB and DXDB get a
		// schedule.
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

	public List<Assetinterestschedule> generateScheduleFQHK(Assetbasicinfo assetbasicinfo, List<Holidayconfig> holidayconfiglist)
	{
		List<String> holidays = new ArrayList<String>();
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

		// These stay 0 if the value date cannot be parsed; the year>0 checks below test for that.
		int year=0,month=0,day=0;
		try {
			year = DateUtils.getYear(vdates);
			month = DateUtils.getMonth(vdates);
			day = DateUtils.getDay(vdates);
		} catch (ParseException e) {
			e.printStackTrace();
			log.error("error",e);
		}

		// Holidays are kept from 30 days before the value date to 30 days after maturity,
		// inclusive, so adjusted dates past either end still see them.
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

		// Unit "T" gives one period from the value date to maturity, paid on maturity adjusted by
		// payRule. If parsing fails, the periodic logic below runs instead.
		if("T".equals(assetbasicinfo.assetrule1.getInterestcycleunit())){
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

		// Example: value date 2021-05-25 gives 2021-06-21. A value date on the 21st gives that
		// same day, which the check before the stub period then ignores.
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
			// Quarter months are 3, 6, 9 and 12. Examples: 2021-04-10 gives 2021-06-21, 2021-12-25
			// gives 2022-03-21, and 2021-02-01 gives 2021-03-21 through the check below.
			if((year>0 && (month==3 && day>21 || month>3&&month<6)) || month==6 && day<=21){
				firstinterestdate = year+"-"+6+"-"+21;
			}else if((year>0&&(month==6 && day>21 || month>6&&month<9)) || month==9 && day<=21){
				firstinterestdate = year+"-"+9+"-"+21;
			}else if((year>0&&(month==9 && day>21||month>9&&month<12)) || month==12 && day<=21){
				firstinterestdate = year+"-"+12+"-"+21;
			}else if(year>0&&month==12 &&day>21){
				firstinterestdate = (year+1)+"-"+3+"-"+21;
			}
			if(year>0&&month>0&&month<3||month==3&&day<=21){
				firstinterestdate = year+"-"+3+"-"+21;
			}

			// If no branch matched, the frequency stays 0 and no first date is written.
			if(firstinterestdate!=null&&firstinterestdate.length()>0){
				assetbasicinfo.assetrule1.setFirstinterestdate(DateUtils.convertStringToDate(firstinterestdate));
				interestfrequency = 3;
				interestCycleUnit = Constant.ASSET_CYCLEUNIT_M;
			}
		}else if(Constant.ASSET_INTERESTREPAYWAY_AN.equals(assetbasicinfo.assetrule1.getInterestrepayway()))
		{//每年12月21日付息，如果起息日大于当年12月21日，首期付息日期为次年12月21日，否则为当年12月21日
			String firstinterestdate = year+"-"+12+"-"+21;
			// Example: 2021-12-25 gives 2022-12-21.
			if(year>0&&month==12 &&day>21){
				firstinterestdate = (year+1)+"-"+12+"-"+21;
			}
			assetbasicinfo.assetrule1.setFirstinterestdate(DateUtils.convertStringToDate(firstinterestdate));
			interestfrequency = 12;
			interestCycleUnit = Constant.ASSET_CYCLEUNIT_M;
		}else if(Constant.ASSET_INTERESTREPAYWAY_ZQ.equals(assetbasicinfo.assetrule1.getInterestrepayway()))
		{//指定利息周期
			// A null interestcyclenumber throws on unboxing.
			interestfrequency = assetbasicinfo.assetrule1.getInterestcyclenumber();
			interestCycleUnit = assetbasicinfo.assetrule1.getInterestcycleunit();
			String vdatestr = DateUtils.convertDateToString(assetbasicinfo.getValuedate());
			try {
				List<String> listFullSche = ScheduleCalculator.CalcPeriodNoAdjustAddPaymentVF(vdatestr, mdate, interestfrequency, interestCycleUnit);
				for(int i=0;i<listFullSche.size();i++)
				{
					if( i < (listFullSche.size() - 1) ){
						// The first date is only set when the value date lies strictly between two
						// listed dates. Otherwise any value already on assetrule1 stays and is
						// used below.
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
			getIntersetschedule(schelist, schelistplan, assetbasicinfo, vdates, mdate,
					interestfrequency, interestCycleUnit, holidays, payRule, calcRule);

			// With no principal-with-interest flag, a pay date falling strictly inside a planned
			// period takes that period's pay date.
			if(assetbasicinfo.assetrule1.getPrininterest()==null
					|| assetbasicinfo.assetrule1.getPrininterest().length()<=0
 					|| assetbasicinfo.assetrule1.getPrininterest().equals("0") )
			{
				//只更新付息日
				for(Assetinterestschedule assetinterestschedule1 : schelist)
				{
					for(Assetinterestschedule assetinterestschedule2 : schelistplan)
					{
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
			e.printStackTrace();
			log.error("error",e);
		}
		return schelist;
	}


	/**
	 * Appends to schelist, which may already hold the stub. N unadjusted dates give N-1 periods.
	 * The last period ends on maturity unadjusted and is paid on maturity adjusted by payRule.
	 * Other ends use calcRule and pay dates use payRule.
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
			listFullSche = ScheduleCalculator.CalcPeriodNoAdjustAddPaymentVF(vdate,
					mdate, interestfrequency, interestCycleUnit);

			String payDate = "";
			for(int i = 0;i< (listFullSche.size()-1);i++){
				Assetinterestschedule sche = new Assetinterestschedule();
				sche.setStartdate(DateUtils.convertStringToDate(listFullSche.get(i)));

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

				Date preEndDate = DateUtils.convertStringToDate(listFullSche.get(i));
				// Starts after the value date are adjusted by calcRule; a start on the value date
				// keeps it as is.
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
			Assetinterestschedule lastP= schelist.get(schelist.size()-1);
			schelist.remove(lastP);
			Assetinterestschedule last=schelist.get(schelist.size()-1);
			last.setEnddate(lastP.getEnddate());
			last.setPaydate(lastP.getPaydate());
		}

		//调整基数
		List<SpliteInterest> spliteInterests = new ArrayList<SpliteInterest>();
		// Each period's base nominal is financeamount minus every repayment whose return date is
		// before the period end. The early break relies on assetreturnscheduleList being ordered
		// by return date. Example: 1000 financed, with 200 returned 03-01 and 300 returned 06-01.
		// A period 04-01 to 07-01 gets 1000-200-300=500, and a split piece 04-01 to 06-01 with
		// nominal 300.
		for(Assetinterestschedule  interest :schelist)
		{
			Date splitedate=interest.getStartdate();
			BigDecimal nominalAmt = assetbasicinfo.getFinanceamount();
			for(Assetreturnschedule ret : assetbasicinfo.assetreturnscheduleList){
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
			// The piece is inserted at its period's current index, so it lands in front of that
			// period. A piece whose start equals its end is dropped. The period itself keeps its
			// own start date.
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

		// The plan receives every entry, including split pieces and any stub.
		for(Assetinterestschedule assetinterestschedule : schelist)
		{
			schelistplan.add(assetinterestschedule);
		}
	}

	/**
	 * 按默认的 fixedrepayment 生成还款及付息计划
	 */
	public void toMortgateLoanRepaymentSchedule(Assetbasicinfo mortgateloaninfo, List<Holidayconfig> holidayList){
		// The default mode is Constant.NUM_2.
		toMortgateLoanRepaymentSchedule(mortgateloaninfo,holidayList,fixedrepayment);
	}

	/**
	 * 按还款方式生成还款及付息计划
	 */
	public void toMortgateLoanRepaymentSchedule(Assetbasicinfo mortgateloaninfo, List<Holidayconfig> holidayList,String fixedrepayment)
	{
		// Missing stage count, cycle number or cycle unit leaves the asset untouched.
		if( mortgateloaninfo.assetrule1.getRstagesnumbe() == null
				|| mortgateloaninfo.assetrule1.getInterestcyclenumber() == null
				|| mortgateloaninfo.assetrule1.getInterestcycleunit() == null
				|| mortgateloaninfo.assetrule1.getInterestcycleunit().length() <= 0 ){
			return;
		}
		List<MortgageLoanRepaymentWrapper> repaymentSchedule = new ArrayList<MortgageLoanRepaymentWrapper>();
		if(mortgateloaninfo.assetinterestscheduleList==null){
			mortgateloaninfo.assetinterestscheduleList = new ArrayList<Assetinterestschedule>();
		}
		if(mortgateloaninfo.assetreturnscheduleList==null){
			mortgateloaninfo.assetreturnscheduleList = new ArrayList<Assetreturnschedule>();
		}
		if(mortgateloaninfo.assetyieldcurveList==null){
			mortgateloaninfo.assetyieldcurveList = new ArrayList<Assetyieldcurve>();
		}

		if(Constant.ASSET_PAYTYPE_DEBX.equals(mortgateloaninfo.assetrule1.getPaytype())){
			//固定还款
			repaymentSchedule = fixedRepayment(mortgateloaninfo,holidayList,fixedrepayment,null);
		} else if(Constant.ASSET_PAYTYPE_DEBJ.equals(mortgateloaninfo.assetrule1.getPaytype())){
			//平均本金法
			repaymentSchedule = averageRepayment(mortgateloaninfo,holidayList);
		}

		// Both lists are cleared even when the pay type is neither DEBX nor DEBJ. In that case the
		// schedule is empty, so the asset ends up with no return and no interest rows.
		mortgateloaninfo.assetreturnscheduleList.clear();
		mortgateloaninfo.assetinterestscheduleList.clear();

		for(MortgageLoanRepaymentWrapper repayment : repaymentSchedule) {
			Assetreturnschedule ars = new Assetreturnschedule();
			// Every new row gets the same id, Long.MIN_VALUE.
			ars.setId(Long.MIN_VALUE);
			ars.setAssetid(mortgateloaninfo.getId());
			ars.setPayamounttotal(repayment.getPayamountp());
			ars.setPaydate(repayment.getPaydate());
			// The return date is always set to the pay date.
			ars.setReturndate(repayment.getPaydate());
			ars.assetbasicinfo=mortgateloaninfo;
			mortgateloaninfo.assetreturnscheduleList.add(ars);

			Assetinterestschedule ais = new Assetinterestschedule();
			ais.setId(Long.MIN_VALUE);
			ais.setAssetid(mortgateloaninfo.getId());
			// Example: 9000 outstanding plus 1000 principal paid gives a base nominal of 10000.
			ais.setBasenominal(repayment.getOutstandingp().add(repayment.getPayamountp()));
			ais.setEnddate(repayment.getEnddate());
			ais.setPayamounttotal(repayment.getPayamounti());
			ais.setPaydate(repayment.getPaydate());
			ais.setStartdate(repayment.getStartdate());
			ais.assetbasicinfo=mortgateloaninfo;
			mortgateloaninfo.assetinterestscheduleList.add(ais);
		}
	}
	
	

}
