package com.obbedor.asset.algorithm;

import com.obbedor.Constant;
import com.obbedor.abss.entity.Assetrateconfig;
import com.obbedor.abss.entity.Benchmarkyieldcurve;
import com.obbedor.abss.entity.Holidayconfig;
import com.obbedor.abss.entity.asset.Assetbasicinfo;
import com.obbedor.abss.entity.asset.Assetinterestschedule;
import com.obbedor.abss.entity.asset.Assetreturnschedule;
import com.obbedor.abss.entity.asset.Assetyieldcurve;
import com.obbedor.abss.entity.asset.Lnsacctrpyplan;
import com.obbedor.asset.dto.MortgageLoanRepaymentWrapper;
import com.obbedor.util.DateUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AssetAlgorithm {

    /**
     * Default repayment mode used by the three-argument scheduleRetail. Methods taking a
     * fixedrepayment parameter use that parameter instead.
     */
    String fixedrepayment = Constant.NUM_2;

    /**
     * 利息试算 对内或对外
     * @param assetbasicinfo
     * @return
     */
    public boolean updateReturnInterestScheduleOfCard(Assetbasicinfo assetbasicinfo){
        Integer curter = assetbasicinfo.assetbasicinrepay.getCurter();
        List<Assetreturnschedule> returnschedule = new ArrayList<Assetreturnschedule>();
        // The interest schedule must be non-empty and sorted by pay date ascending, because its
        // last entry is read as the final pay date.
        List<Assetinterestschedule> interestschedule = assetbasicinfo.assetinterestscheduleList;
        BigDecimal amountbal= assetbasicinfo.assetbasicinrepay.getPrincipalbal();//剩余
        BigDecimal feebal = assetbasicinfo.assetbasicinrepay.getFeebal();//剩余
        Integer nowindex = null;
        // Only assets with no current term (null or not positive) are recomputed. Otherwise
        // nothing changes and false is returned.
        if(curter!=null && curter>0) return false;
        List<Assetinterestschedule> interestschedulelistnew = new ArrayList<Assetinterestschedule>();

        //当前日期小于最后一期还款日，则重新计算剩余金额
        //默认排序，日期从小到大
        if(assetbasicinfo.getDatadate().compareTo(interestschedule.get(interestschedule.size()-1).getPaydate())<=0){
            // Walks the periods from the latest back to the earliest. The remaining principal and
            // fee balances therefore cover the last periods in full, and the earliest future
            // periods get what is left. Example: a balance of 250 over future periods of 100 each
            // gives the last two periods 100, the one before them 50, and any earlier ones 0.
            for(int i=interestschedule.size()-1;i>=0;i--){
                // Only periods whose pay date is later than the data date (CompareDate returns 1)
                // are kept in the rebuilt schedule.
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

                    // Periods are appended latest first, so both rebuilt lists are in descending
                    // pay date order.
                    interestschedulelistnew.add(interestschedule.get(i));
                }else{
                    // The first period found on or before the data date is the latest past one.
                    // Balance still left after all future periods is added onto the period right
                    // after it, which is the earliest future period. When no future period exists,
                    // i+1 is out of range and the leftover is not carried to any period.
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

            if(interestschedulelistnew!=null && interestschedulelistnew.size()>0){
                for (Assetinterestschedule assetinterestschedule : interestschedulelistnew) {
                    Assetreturnschedule assetreturnschedule = new Assetreturnschedule();
                    assetreturnschedule.setAssetid(assetbasicinfo.getId());
                    assetreturnschedule.setAssetcode(assetbasicinfo.getAssetcode());
                    // The return amount is the period's principal (basenominal), not its interest
                    // total.
                    assetreturnschedule.setPayamounttotal(assetinterestschedule.getBasenominal());//还款
                    assetreturnschedule.setPaydate(assetinterestschedule.getPaydate());
                    assetreturnschedule.setReturndate(assetinterestschedule.getPaydate());
                    returnschedule.add(assetreturnschedule);
                }
            }else{
                // With no pay date after the data date, a single zero-amount entry at the maturity
                // date is written to both schedules.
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
                // This is the same list read in the loop above, so it is cleared only after every
                // kept period has been copied into the new list.
                assetbasicinfo.assetinterestscheduleList.clear();
                assetbasicinfo.setAssetinterestscheduleList(interestschedulelistnew);
            }
            if(returnschedule!=null && returnschedule.size()>0){
                assetbasicinfo.assetreturnscheduleList.clear();
                assetbasicinfo.setAssetreturnscheduleList(returnschedule);
            }
            return true;
        }else{
            // The data date is past the final pay date, so both schedules are emptied and rebuilt
            // by toReturnInterestScheduleOfCard1.
            assetbasicinfo.assetreturnscheduleList.clear();
            assetbasicinfo.assetinterestscheduleList.clear();
            toReturnInterestScheduleOfCard1(assetbasicinfo);
            return  true;
        }

    }

	/**
	 * Fills any missing return, interest and yield curve lists, then always recomputes every
	 * period's interest from the yield curve, so existing interest amounts are overwritten.
	 */
	public void schedulePublic(Assetbasicinfo assetbasicinfo,List<Holidayconfig> holidayconfiglist,List<Benchmarkyieldcurve> benchmarkyieldcurvelist,boolean isBank){
        if(assetbasicinfo.assetreturnscheduleList==null || assetbasicinfo.assetreturnscheduleList.size()<=0){
            BigDecimal payamont = assetbasicinfo.getFinanceamount();
            Date sdate = assetbasicinfo.getValuedate();
            // Non-bank sources start from the remaining principal and the initial value date
            // instead of the finance amount and value date.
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

        if(assetbasicinfo.assetyieldcurveList==null || assetbasicinfo.assetyieldcurveList.size()<=0){
            // The rate reset schedule is given a clone of the asset rather than the asset itself.
            Assetbasicinfo assetbasicinfocopyyield  = assetbasicinfo.clone();
            List<Assetyieldcurve> lstAssetyieldcurve = getRateResetSchedule(assetbasicinfocopyyield,benchmarkyieldcurvelist,holidayconfiglist);
            assetbasicinfo.assetyieldcurveList = lstAssetyieldcurve;
        }

        String[] resetDate = null;
        double[] couponRate = null;
        // resetDate and couponRate are parallel arrays: entry i of each comes from the same yield
        // curve row, in list order.
        resetDate = new String[assetbasicinfo.assetyieldcurveList.size()];
        couponRate = new double[assetbasicinfo.assetyieldcurveList.size()];
        int i=0;
        for (Object object : assetbasicinfo.assetyieldcurveList) {
            Assetyieldcurve yield = (Assetyieldcurve) object;
            resetDate[i] = DateUtils.convertDateToString(yield.getEffectivedate());
            couponRate[i] = yield.getRate().doubleValue();
            i++;
        }
        //重新为每一期的利息重新赋值
        for (Object object : assetbasicinfo.assetinterestscheduleList) {
            Assetinterestschedule interest = (Assetinterestschedule) object;
            BigDecimal accureAmt = calcAccurePer(assetbasicinfo.assetrule1.getBasis(),interest.getBasenominal(),interest.getStartdate(),interest.getEnddate(),resetDate,couponRate);
            interest.setPayamounttotal(accureAmt);
        }
    }

    public void scheduleRetailBank(Assetbasicinfo assetbasicinfo, List<Holidayconfig> holidayconfiglist,
                                   List<Benchmarkyieldcurve> benchmarkyieldcurvelist,Date systemdate,String fixedrepayment) throws ParseException {
        scheduleRetailBank(assetbasicinfo,null,holidayconfiglist,benchmarkyieldcurvelist,systemdate,fixedrepayment);
    }
	/**
	 * Handles only the FXFB, FXDB, DXDB, DEBJ and DEBX pay types, and any other pay type returns
	 * without changes. A null pay type throws.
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
            // Picks the latest schedule pay date not after systemdate. Example: pay dates Jan 15,
            // Feb 15 and Mar 15 with systemdate Feb 20 give Feb 15. If the first pay date equals
            // systemdate, it is used. If systemdate is before the first pay date or after the
            // last, initvdate is kept.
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
            // financeamount becomes the remaining principal and initvdate becomes the chosen pay
            // date. schedulePublic with isBank false then builds from those two values.
            assetbasicinfo.setFinanceamount(assetbasicinfo.assetbasicinrepay.getPrincipalbal());
            assetbasicinfo.assetbasicinrepay.setInitvdate(jdate);
            this.schedulePublic(assetbasicinfo,holidayconfiglist,benchmarkyieldcurvelist,false);
            return;
        }

        //给使用银行还款方式的 对私 用
        if( assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DEBJ) ||
                assetbasicinfo.assetrule1.getPaytype().equals(Constant.ASSET_PAYTYPE_DEBX)
        ){
            // For equal-installment types, the interest cycle is forced to match the repayment
            // cycle, with the first interest date set to the pay day, before the schedule is
            // generated.
            assetbasicinfo.assetrule1.setInterestrepayway(Constant.ASSET_INTERESTREPAYWAY_ZQ);   //付息方式
            assetbasicinfo.assetrule1.setFirstinterestdate(assetbasicinfo.assetrule1.getPayday());  //首次付息日
            assetbasicinfo.assetrule1.setInterestcyclenumber(assetbasicinfo.assetrule1.getRstagescyclenumber());  //付息周期数
            assetbasicinfo.assetrule1.setInterestcycleunit(assetbasicinfo.assetrule1.getRstagescycleunit());  //付息周期单位
            assetbasicinfo.assetrule1.setReckonmethod("FD");  //付息计算法
            assetbasicinfo.assetrule1.setLonelydaysadjust("P");
            List<Assetinterestschedule> assetinterestschedulelist = this.generateScheduleMortgage(assetbasicinfo,holidayconfiglist);
            Date jdate = assetbasicinfo.assetbasicinrepay.getInitvdate();
            // Same pay date selection rule as in the public branch.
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
            // In this branch the chosen date goes to datadate, not to initvdate.
            assetbasicinfo.setDatadate(jdate);
            if(assetbasicinfo.assetyieldcurveList==null || assetbasicinfo.assetyieldcurveList.size()<=0){
                this.AssetyieldcurveInitVdate(assetbasicinfo,holidayconfiglist,benchmarkyieldcurvelist);
            }
            // Repayment is computed on a clone of the asset. Only toReturnInterestSchedule writes
            // results back, and a null result leaves the asset's schedules as they were.
            Assetbasicinfo   assetbasicinfocopy = assetbasicinfo.clone();
            List<MortgageLoanRepaymentWrapper> models = this.toMortgateLoanRepaymentSchedulePL(assetbasicinfocopy,lnsacctrpyplanlist,holidayconfiglist,assetbasicinfocopy.assetyieldcurveList,fixedrepayment);
            if(models!=null)
                toReturnInterestSchedule(assetbasicinfo,models);
            return;
        }
    }

    public void scheduleRetail(Assetbasicinfo assetbasicinfo, List<Holidayconfig> holidayconfiglist,List<Benchmarkyieldcurve> benchmarkyieldcurvelist) {
        //给使用自己还款方式的 用
            this.scheduleRetail(assetbasicinfo,holidayconfiglist,benchmarkyieldcurvelist,fixedrepayment);
    }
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
     * Same as scheduleRetail, but uses the PL variant with no repayment plan list.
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
     * Dispatches by pay type. isBank only matters for the public types and fixedrepayment only for
     * the retail ones, and any other pay type does nothing.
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
     * Replaces the asset's yield curve with the rows in force from the initial value date on,
     * using the value date when initvdate is null. The row in force at that date is re-dated to
     * it, and later rows are kept. Example: rows Jan 1 at 3.5% and Jun 1 at 4.0% with initvdate
     * Mar 1 give Mar 1 at 3.5% and Jun 1 at 4.0%.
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
                // A row dated before initvdate is kept only when the next row starts after
                // initvdate, that is, when it is the row in force on that date.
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
            if(DateUtils.CompareDate(lstAssetyieldcurve.get(i).getEffectivedate(),initvdate) == 1){
                lstAssetyieldcurvenew.add(lstAssetyieldcurve.get(i));
            }
        }
        // When no row qualifies, the last generated row is re-dated to initvdate. The curve is
        // then empty only if generation returned nothing.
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
     * Passes null as the fourth argument of the four-argument overload.
     */
    public List<Assetyieldcurve> getRateResetScheduleGD(Assetrateconfig rateconfig, Date valuedate, Date maturitydate) {
        return getRateResetScheduleGD(rateconfig, valuedate, maturitydate, null);
    }
}
