package com.obbedor.asset.algorithm;

import com.obbedor.abss.entity.asset.Assetbasicinfo;
import com.obbedor.abss.entity.asset.Assetinterestschedule;
import com.obbedor.abss.entity.asset.Assetreturnschedule;
import com.obbedor.abss.entity.asset.Assetyieldcurve;
import com.obbedor.asset.dict.enumeration.CharginMethodEnum;
import com.obbedor.asset.dto.CreditcardreturnscheduleDto;
import com.obbedor.util.DateUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Builds and adjusts card repayment schedules by writing directly into the lists held by
 * Assetbasicinfo.
 */
public class AssetAlgorithm {
    /**
     * @param assetbasicinfo 信用卡生成还本付息计划表
     */
    public void toReturnInterestScheduleOfCard(Assetbasicinfo assetbasicinfo,boolean isBank) {
    	List<CreditcardreturnscheduleDto> creditcardreturnschedulelist = new ArrayList<CreditcardreturnscheduleDto>();
    	// Without a repayment record and its initvdate, the asset is left untouched.
    	if(assetbasicinfo!=null&&assetbasicinfo.assetbasicinrepay!=null&&assetbasicinfo.assetbasicinrepay.getInitvdate()!=null){
    		Date installmentdate = assetbasicinfo.assetbasicinrepay.getInitvdate();
    		// The schedule starts at the later of initvdate and the data date. For bank assets it
    		// starts at the first post day regardless.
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
	    		// If the start date falls on or after this month's due day, the first payment
	    		// moves to the next month. Example: start on day 10 with due day 5 puts the first
	    		// payment on day 5 of the following month.
	    		if(DateUtils.CompareDate(installmentdate,paydatenorm)==1||DateUtils.CompareDate(installmentdate,paydatenorm)==0)
	    			paydate = DateUtils.addMonthDate(paydatenorm, 1);//出账日后一个月即为交款日
	    		else
	    			paydate = paydatenorm;
	    		//还本总额检验
	    		BigDecimal payfeetotal = new BigDecimal(0);
	    		BigDecimal payamonouttotal = new BigDecimal(0);
	    		// remainderday is the number of instalments. When it is zero the loop never runs,
	    		// so the zero divisor is never used and no instalment rows are added. The
	    		// yield-curve entry is still added.
	    		BigDecimal installmentnumbig = new BigDecimal(assetbasicinfo.assetbasicinrepay.getRemainderday());
	    		for(int i=0;i<assetbasicinfo.assetbasicinrepay.getRemainderday();i++){
					CreditcardreturnscheduleDto creditcardreturnschedule = new CreditcardreturnscheduleDto();//还本付息计划表
					creditcardreturnschedule.setInstallmentnum(i+1);
					creditcardreturnschedule.setPaydate(DateUtils.addMonthDate(paydate, i));//交款日
                    //本金
					if(i==assetbasicinfo.assetbasicinrepay.getRemainderday()-1){
						// Every instalment except the last gets principal divided by the count,
						// rounded half-up to 2 places. The last takes the remainder so the sum
						// equals principalbal exactly. Example: 100.00 over 3 gives 33.33, 33.33,
						// 33.34.
						creditcardreturnschedule.setPayamount(assetbasicinfo.assetbasicinrepay.getPrincipalbal().subtract(payamonouttotal));
					}else{
						creditcardreturnschedule.setPayamount(assetbasicinfo.assetbasicinrepay.getPrincipalbal().divide(installmentnumbig,2, BigDecimal.ROUND_HALF_UP));
					    payamonouttotal = payamonouttotal.add(creditcardreturnschedule.getPayamount());
					}
					//利息
					if(assetbasicinfo.assetbasicinrepay.getFeebal()!=null&&assetbasicinfo.assetbasicinrepay.getFeebal().doubleValue()>0.00){
						// With one-off charging the whole fee balance falls on the first
						// instalment and the rest carry zero fee.
						if(assetbasicinfo.assetrule2.getCharginmethod().equals(CharginMethodEnum.一次性收取.toCode())){//收取方式
							if(i==0)
							  creditcardreturnschedule.setPayfee(assetbasicinfo.assetbasicinrepay.getFeebal());//利息余额取利息
							else
							  creditcardreturnschedule.setPayfee(new BigDecimal(0));
						}else{
						   // The fee remainder goes to the row at assetrule2's installmentnum
						   // minus one, while the divisor is remainderday. The fees add up to
						   // feebal only when those two counts are equal.
						   if(i==assetbasicinfo.assetrule2.getInstallmentnum()-1)
							     creditcardreturnschedule.setPayfee(assetbasicinfo.assetbasicinrepay.getFeebal().subtract(payfeetotal));
						   else{
							   creditcardreturnschedule.setPayfee(assetbasicinfo.assetbasicinrepay.getFeebal().divide(installmentnumbig,2, BigDecimal.ROUND_HALF_UP));
							   payfeetotal = payfeetotal.add(creditcardreturnschedule.getPayfee());
						   }
						}
					}else
						creditcardreturnschedule.setPayfee(new BigDecimal(0));
					// If the total cannot be computed, the instalment is left out of the list and
					// only a blank line is printed.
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
					// The principal schedule carries only principal. The interest schedule carries
					// the fee as its amount and the principal as its base.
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
					// Interest periods chain together: the first starts at the first post day, and
					// each later one starts at the previous pay date.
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
				// A parse failure is printed and not rethrown, so the caller still returns
				// normally.
				e.printStackTrace();
			}
    	}
    }
    /**
     * @param assetbasicinfo 信用卡生成还本付息计划表
     */
    public void toReturnInterestScheduleOfCard1(Assetbasicinfo assetbasicinfo) {
    	List<CreditcardreturnscheduleDto> creditcardreturnschedulelist = new ArrayList<CreditcardreturnscheduleDto>();
    	if(assetbasicinfo!=null&&assetbasicinfo.assetbasicinrepay!=null&&assetbasicinfo.assetbasicinrepay.getInitvdate()!=null){
    		// Unlike the bank variant, this always starts from the data date and never from
    		// initvdate or the first post day.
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
						   if(i==assetbasicinfo.assetrule2.getInstallmentnum()-1)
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
     * Re-spreads the current principal and fee balances over the remaining instalments and
     * replaces both schedule lists on the asset. Returns true whenever it changes them.
     */
    public boolean updateReturnInterestScheduleOfCardLast(Assetbasicinfo assetbasicinfo) {
    	Integer curter = assetbasicinfo.assetbasicinrepay.getCurter();
        List<Assetreturnschedule> returnschedule = new ArrayList<Assetreturnschedule>();
        List<Assetinterestschedule> interestschedule = assetbasicinfo.assetinterestscheduleList;
    	BigDecimal amountbal = assetbasicinfo.assetbasicinrepay.getPrincipalbal();
    	BigDecimal feebal = assetbasicinfo.assetbasicinrepay.getFeebal();
    	// Nothing is changed and false is returned when curter is positive or there is no interest
    	// schedule to adjust.
    	if((curter!=null&&curter>0)||(interestschedule==null||(interestschedule!=null&&interestschedule.size()<=0)))
    		return false;
    	List<Assetinterestschedule> interestschedulelistnew = new ArrayList<Assetinterestschedule>();
    	
    	// When the data date is past the last scheduled pay date, both lists are emptied and
    	// rebuilt from the data date. They must be emptied first because the rebuild appends to
    	// any list it finds. The yield-curve list is not emptied, so each rebuild adds another
    	// entry.
    	if(assetbasicinfo.getDatadate().compareTo(interestschedule.get(interestschedule.size()-1).getPaydate())>0){
    		assetbasicinfo.assetreturnscheduleList.clear();
    		assetbasicinfo.assetinterestscheduleList.clear();
    		this.toReturnInterestScheduleOfCard1(assetbasicinfo);
            return true;
    	}else{
    	
    	// Only instalments whose pay date is strictly after the data date are kept. Earlier ones
    	// are dropped from both rebuilt lists. The current principal and fee balances are then
    	// spread forward over the kept rows.
    	for(int i=0;i<interestschedule.size();i++){
    		//本金
    		if(DateUtils.CompareDate(interestschedule.get(i).getPaydate(),assetbasicinfo.getDatadate())==1){
    			if(i==interestschedule.size()-1){
        			interestschedule.get(i).setBasenominal(amountbal);
        			amountbal=BigDecimal.ZERO;
    			}else{
		    		// Each kept row takes its old principal until the balance runs out, and the
		    		// last row takes whatever is left. Example: balance 250 over rows of 100, 100,
		    		// 100 gives 100, 100, 50. Balance 150 over four rows gives 100, 50, 0, 0.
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
	    		// The fee balance is spread the same way over the old per-row interest amounts,
	    		// and the last row takes the remainder.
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
    	// The new list holds the same interest rows as the old one but is a separate list, so
    	// clearing the old one first does not empty it.
    	assetbasicinfo.assetinterestscheduleList.clear();
    	assetbasicinfo.setAssetinterestscheduleList(interestschedulelistnew);
    	}
    	if(returnschedule!=null&&returnschedule.size()>0){
        	assetbasicinfo.assetreturnscheduleList.clear();
    		assetbasicinfo.setAssetreturnscheduleList(returnschedule);
    	}
        return true;
    }}
}
