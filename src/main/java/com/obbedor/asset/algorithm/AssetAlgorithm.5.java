package com.obbedor.asset.algorithm;

import com.obbedor.Constant;
import com.obbedor.abss.entity.Holidayconfig;
import com.obbedor.abss.entity.asset.Assetbasicinfo;
import com.obbedor.abss.entity.asset.Assetyieldcurve;
import com.obbedor.abss.entity.asset.Lnsacctrpyplan;
import com.obbedor.abss.entity.comparator.AssetyieldcurveComparator;
import com.obbedor.asset.dict.enumeration.FrequencyTypeEnum;
import com.obbedor.asset.dto.MortgageLoanRepaymentWrapper;
import com.obbedor.asset.dto.MortgageLoanRepaymentWrapperComparatorByStart;
import com.obbedor.util.DateUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Builds repayment schedules that are split into segments wherever the rate in the yield curve
 * list changes. Each segment restarts from the principal left by the previous one.
 */
public class AssetAlgorithm {
	
	// 产品类型控制是否是慧商款
	boolean ishuishang = false;
	
	/**
	 * 计算资产还款计划表 (资产信息当前有效利率)
	 * @param assetbasicinfocopy 资产信息 （必填利率信息）
	 * @return List<MortgageLoanRepaymentWrapper>
	 */
	public List<MortgageLoanRepaymentWrapper> toMortgateLoanRepaymentSchedule(Assetbasicinfo assetbasicinfocopy, List<Holidayconfig> holidayList,List<Assetyieldcurve> assetyieldcurveListydel,String fixedrepayment){
		
		// Every setter below acts on this clone and its fields, never on the argument reference.
		Assetbasicinfo assetbasicinfo = assetbasicinfocopy.clone();
		
		// Sorts the caller's list in place. The grouping below only merges neighbouring entries,
		// so it depends on this order.
		Collections.sort(assetyieldcurveListydel, new AssetyieldcurveComparator());
		
		List<MortgageLoanRepaymentWrapper> MortgageLoanRepaymentWrappernew = new ArrayList<MortgageLoanRepaymentWrapper>(); 
		List<List<Assetyieldcurve>> lists = new ArrayList<List<Assetyieldcurve>>(); //插入按利率归类的两维数组
		List<Assetyieldcurve> assetyieldcurvecf = new ArrayList<Assetyieldcurve>();
		// Groups runs of equal consecutive rates. For example, rates 5,5,6,5 give [[5,5],[6],[5]].
		// An empty list gives no groups and an empty result.
		for(int i=0;i<assetyieldcurveListydel.size();i++){
			
			if(i==0){
				assetyieldcurvecf.add(assetyieldcurveListydel.get(i));
			}else{
				// compareTo ignores scale, so 5.0 and 5.00 stay in one group. A null rate throws
				// here.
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
			
			// Only a one-element list reaches this with the group unadded; longer lists add their
			// last group in the branches above.
			if(assetyieldcurveListydel.size()==1){
				lists.add(assetyieldcurvecf);
			}
		}
		
		
		// Remaining principal, carried across rate segments.
		BigDecimal balAmount = assetbasicinfo.getFinanceamount();
		
		int nowterm = 0; //期数控制
		Date nextvdate = null; //接入起息日
		
		for(int j=0;j<lists.size();j++){
			
			List<MortgageLoanRepaymentWrapper> models = null; //扭转出的还款计划表(逐笔)
			
			if(j==0){
				assetbasicinfo.assetrule1.setFirstinterestdate(assetbasicinfo.assetrule1.getPayday()); // 默认为起息返回的一本次还款日(插入逐笔还款)
			}
			
			if(j>0){  //处理 按利率插入的排期时间
				assetbasicinfo.setFinanceamount(balAmount);
				
				if(nextvdate!=null){
					assetbasicinfo.setValuedate(nextvdate); //利率变换的起息日
				}
				
				// Overwrites the effective date on the caller's curve object so the segment starts
				// where the previous kept period ended.
				lists.get(j).get(0).setEffectivedate(assetbasicinfo.getValuedate());
				
				//更改 assetbasicinfo 对象中的利率集合
				assetbasicinfo.assetyieldcurveList = lists.get(j);
				
				//计算之后的期数与期限
				if(assetbasicinfo.assetrule1.getRstagescyclenumber()!=null&&assetbasicinfo.getValuedate()!=null&&assetbasicinfo.assetrule1.getRstagescycleunit()!=null&&assetbasicinfo.assetrule1.getRstagescycleunit().length()>0){
					// The second argument of divide is rounding mode HALF_UP and the scale stays
					// 0, so the period count is rounded to a whole number. With a cycle of 30, 95
					// days gives 3 and 105 days gives 4.
					if(assetbasicinfo.assetrule1.getRstagescycleunit().equals(FrequencyTypeEnum.日.toCode())){
						Integer dayint = DateUtils.getBetweenDayNumber(assetbasicinfo.getMaturitydate(), assetbasicinfo.getValuedate());
						
						BigDecimal rstagesnumbe = new BigDecimal(dayint).divide(new BigDecimal(assetbasicinfo.assetrule1.getRstagescyclenumber()),4);
						
						assetbasicinfo.assetrule1.setRstagesnumbe(rstagesnumbe.intValue());
						assetbasicinfo.assetrule1.setFirstinterestdate(DateUtils.addDate(assetbasicinfo.getValuedate(), assetbasicinfo.assetrule1.getRstagescyclenumber()));
					}else if(assetbasicinfo.assetrule1.getRstagescycleunit().equals(FrequencyTypeEnum.月.toCode())){
						
						// The monthly count is the raw month span; the cycle number is not applied
						// here.
						Integer amountint = DateUtils.getBetweenMountNumber(assetbasicinfo.getMaturitydate(), assetbasicinfo.getValuedate());
						assetbasicinfo.assetrule1.setRstagesnumbe(amountint);
						assetbasicinfo.assetrule1.setFirstinterestdate(DateUtils.addMonthDate(assetbasicinfo.getValuedate(), assetbasicinfo.assetrule1.getRstagescyclenumber()));
					}else if(assetbasicinfo.assetrule1.getRstagescycleunit().equals(FrequencyTypeEnum.年.toCode())){
						Integer amountint = DateUtils.getBetweenMountNumber(assetbasicinfo.getMaturitydate(), assetbasicinfo.getValuedate());
						// Months are divided by cycle years times 12, rounded half up. 30 months
						// with a cycle of 1 gives 2.5, which becomes 3.
						BigDecimal yearint = new BigDecimal(amountint).divide(new BigDecimal(assetbasicinfo.assetrule1.getRstagescyclenumber()*12),4);
						assetbasicinfo.assetrule1.setRstagesnumbe(yearint.intValue());
						assetbasicinfo.assetrule1.setFirstinterestdate(DateUtils.addYear(assetbasicinfo.getValuedate(), assetbasicinfo.assetrule1.getRstagescyclenumber()));
					}
				}
			}
			
			// If any rule field is missing, or the pay type is neither DEBX nor DEBJ, models stays
			// null and the segment adds no rows.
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
					// Non-last segments keep only periods ending before the next rate takes
					// effect. Later periods are dropped and rebuilt by the next segment at its
					// rate.
					if((j+1)<lists.size()){ //不能取到最后一次利率
						if(DateUtils.CompareDate(lists.get(j+1).get(0).getEffectivedate(), mortgageLoanRepaymentWrapper.getEnddate())==1){  //如果利率生效日期大于还款区间
							
							// Only principal paid in kept periods reduces the balance handed to
							// the next segment. It is rounded to 2 decimals.
							balAmount = balAmount.subtract(mortgageLoanRepaymentWrapper.getPayamountp()).setScale(2, RoundingMode.HALF_UP);  //本金
							
							// Terms are numbered consecutively across all segments.
							nowterm++;
							mortgageLoanRepaymentWrapper.setCycle(nowterm);
							MortgageLoanRepaymentWrappernew.add(mortgageLoanRepaymentWrapper);
							// The last kept period's end becomes the next segment's value date. If
							// nothing was kept, the previous value date is reused.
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
		// The flag is an instance field, so it stays set after this method returns.
		ishuishang = true;
		
		Assetbasicinfo assetbasicinfo = assetbasicinfocopy.clone();
		
		Collections.sort(assetyieldcurveListydel, new AssetyieldcurveComparator());
		
		List<MortgageLoanRepaymentWrapper> MortgageLoanRepaymentWrappernew = new ArrayList<MortgageLoanRepaymentWrapper>(); 
		
		
		// Any other pay type returns an empty list.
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
			
			int nowterm = 0; //期数控制
			
			// Cycles are renumbered from 1 in start order after sorting.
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
		Assetbasicinfo assetbasicinfo = assetbasicinfocopy.clone();
		
		// The schedule starts from the data date rather than the original value date.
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
		
		
		// Starts from the outstanding principal, not the financed amount.
		BigDecimal balAmount = assetbasicinfo.assetbasicinrepay.getPrincipalbal();  //本金余额
		
		int nowterm = 0; //期数控制
		Date nextvdate = null; //接入起息日
		
		for(int j=0;j<lists.size();j++){
			
			List<MortgageLoanRepaymentWrapper> models = null; //扭转出的还款计划表(逐笔)
			
			if(j==0){
				assetbasicinfo.setFinanceamount(balAmount); //本金余额
				
				assetbasicinfo.setValuedate(assetbasicinfo.assetbasicinrepay.getInitvdate()); //初始化起息日为第一次起息日期
				
				//修改还款日
				 //月 
				int year = 0;
				int month = 0;
				int day = 0;
				
				// Moves the pay day into the value date's month, keeping its day of month. With no
				// pay day, the value date itself is used.
				try {
					year= DateUtils.getYear(DateUtils.convertDateToString(assetbasicinfo.getValuedate()));
					month = DateUtils.getMonth(DateUtils.convertDateToString(assetbasicinfo.getValuedate()));
					
					if(assetbasicinfo.assetrule1.getPayday()!=null){
						//日
						day = DateUtils.getDay(DateUtils.convertDateToString(assetbasicinfo.assetrule1.getPayday()));
						
						String paydaystr = new StringBuilder(String.valueOf(year)).append("-").append(month).append("-").append(day).toString();
						
						assetbasicinfo.assetrule1.setPayday(DateUtils.convertStringToDate(paydaystr));
					}else{
						assetbasicinfo.assetrule1.setPayday(assetbasicinfo.getValuedate());
					}
					
				} catch (ParseException e) {
					// On a parse failure, the pay day keeps its previous value.
					e.printStackTrace();
				}
				
				// If the value date is already past this month's pay day, the first due date is
				// the same day in the following month.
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
						// December rolls over to January of the next year.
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
			
			if(j>0){  //处理 按利率插入的排期时间
				assetbasicinfo.setFinanceamount(balAmount);
				
				if(nextvdate!=null){
					assetbasicinfo.setValuedate(nextvdate); //利率变换的起息日
				}
				
				// This write happens only when segment j is processed. The look-ahead at j-1 still
				// sees the curve's own effective date.
				lists.get(j).get(0).setEffectivedate(assetbasicinfo.getValuedate());
				
				//更改 assetbasicinfo 对象中的利率集合
				assetbasicinfo.assetyieldcurveList = lists.get(j);
				
				//计算之后的期数与期限
				if(assetbasicinfo.assetrule1.getRstagescyclenumber()!=null&&assetbasicinfo.getValuedate()!=null&&assetbasicinfo.assetrule1.getRstagescycleunit()!=null&&assetbasicinfo.assetrule1.getRstagescycleunit().length()>0){
					if(assetbasicinfo.assetrule1.getRstagescycleunit().equals(FrequencyTypeEnum.日.toCode())){
						Integer dayint = DateUtils.getBetweenDayNumber(assetbasicinfo.getMaturitydate(), assetbasicinfo.getValuedate());
						
						BigDecimal rstagesnumbe = new BigDecimal(dayint).divide(new BigDecimal(assetbasicinfo.assetrule1.getRstagescyclenumber()),4);
						
						assetbasicinfo.assetrule1.setRstagesnumbe(rstagesnumbe.intValue());
						assetbasicinfo.assetrule1.setFirstinterestdate(DateUtils.addDate(assetbasicinfo.getValuedate(), assetbasicinfo.assetrule1.getRstagescyclenumber()));
					}else if(assetbasicinfo.assetrule1.getRstagescycleunit().equals(FrequencyTypeEnum.月.toCode())){
						
						Integer amountint = DateUtils.getBetweenMountNumber(assetbasicinfo.getMaturitydate(), assetbasicinfo.getValuedate());
						assetbasicinfo.assetrule1.setRstagesnumbe(amountint);
						assetbasicinfo.assetrule1.setFirstinterestdate(DateUtils.addMonthDate(assetbasicinfo.getValuedate(), assetbasicinfo.assetrule1.getRstagescyclenumber()));
					}else if(assetbasicinfo.assetrule1.getRstagescycleunit().equals(FrequencyTypeEnum.年.toCode())){
						Integer amountint = DateUtils.getBetweenMountNumber(assetbasicinfo.getMaturitydate(), assetbasicinfo.getValuedate());
						BigDecimal yearint = new BigDecimal(amountint).divide(new BigDecimal(assetbasicinfo.assetrule1.getRstagescyclenumber()*12),4);
						assetbasicinfo.assetrule1.setRstagesnumbe(yearint.intValue());
						assetbasicinfo.assetrule1.setFirstinterestdate(DateUtils.addYear(assetbasicinfo.getValuedate(), assetbasicinfo.assetrule1.getRstagescyclenumber()));
					}
				}
			}
			
			if(assetbasicinfo.assetrule1.getRstagesnumbe()!=null&&assetbasicinfo.assetrule1.getRstagescyclenumber()!=null&&assetbasicinfo.getValuedate()!=null&&assetbasicinfo.assetrule1.getRstagescycleunit()!=null&&assetbasicinfo.assetrule1.getRstagescycleunit().length()>0){
				if(assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DEBX)){
					models = this.fixedRepayment(assetbasicinfo, lnsacctrpyplanlist,holidayList,fixedrepayment);
					Collections.sort(models, new MortgageLoanRepaymentWrapperComparatorByStart());
				}else if(assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DEBJ)){
					models = this.averageRepayment(assetbasicinfo,lnsacctrpyplanlist,holidayList);
					Collections.sort(models, new MortgageLoanRepaymentWrapperComparatorByStart());
				}
			}
			
			 //获取 下个利率生效日期 (去处现在的范围内)
			Date effectdatev = null ;
			
			// By default, the cut-off is the next segment's effective date.
			if((j+1)<lists.size()){
				effectdatev = lists.get(j+1).get(0).getEffectivedate();
				//遍历还款计划, 
				
				Map<String,Object> resultMap = getNextRateEffectDate(lists, j, models);
				
				if(resultMap != null)
				{
					// When a map comes back, both the cut-off and the loop index are taken from
					// it. The loop then resumes after the returned j, and the segments in between
					// are skipped.
					effectdatev = (Date)resultMap.get("effectdatev");
					j = (Integer)resultMap.get("j");
				}
			}
			
			if(models!=null){
				
				for(MortgageLoanRepaymentWrapper mortgageLoanRepaymentWrapper : models){
					// Uses j as updated above, so the last-segment test follows any skip.
					if((j+1)<lists.size()){ //不能取到最后一次利率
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
}
