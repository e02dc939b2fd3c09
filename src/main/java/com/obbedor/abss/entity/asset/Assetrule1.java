/*
 * Rule bean for corporate and retail assets. It extends Assetrateconfig, so one object carries the
 * rate settings together with the rate adjustment way, the interest cycle, the day-adjustment
 * rules, the principal and instalment cycles, and the stepped spread list. It has no logic beyond
 * accessors and a shallow clone. Example sets the pay type, rate type, initial rate, adjustment
 * way, twelve one-month stages, a one-month interest cycle and the first payday. It leaves every
 * other field null and attaches the rule as Assetbasicinfo.assetrule1.
 */
package com.obbedor.abss.entity.asset;

import com.obbedor.abss.entity.Assetrateconfig;

import java.util.Date;
import java.util.List;

/**
 * 对公及零售资产规则：利率配置之外的调整方式、付息、还本和分期参数。
 */
public class Assetrule1 extends Assetrateconfig implements Cloneable {

	/**
	 * Kept fixed so that previously serialized rules stay readable after compatible changes.
	 */
	private static final long serialVersionUID = 1L;

	private String rateadjustingway;	// 利率调整方式
	private Integer rateresetmonth;	// 重定价月
	private Integer rateresetday;	// 重定价日
	/**
	 * Null until set; AssetSpreadsConfig1Comparator can order its items by reset date.
	 */
	private List<Assetspreadsconfig1> assetspreadsconfig1list;	// 阶梯利差
	private String paytype;	// 还款方式
	/**
	 * If this is passed to BasisDays.calBasisDays, null and any value other than
	 * Constant.BASIC_365 yield a 360-day year.
	 */
	private String basis;	// 计息基准
	/**
	 * ScheduleCalculator.CalAdjustDate compares its rule against
	 * Constant.ASSET_INTERESTCALCRULE_S, P and M. Given there, null or any other value leaves the
	 * date unmoved.
	 */
	private String interestcalcrule;	// 计息日调整规则
	private String interestpayrule;	// 付息日调整规则
	private String interestrepayway;	// 付息方式
	private String interestcycleunit;	// 付息周期单位
	private Integer interestcyclenumber;	// 付息周期数
	private Date firstinterestdate;	// 首次付息日
	private String prininterest;	// 本息合并
	private String lonelydaysadjust;	// 孤立日调整
	private String reckonmethod;	// 付息计算法
	/**
	 * Boxed like the other counts here, so an unset value is null and unboxing it into int throws
	 * NullPointerException. Example sets 12 with a one-month stage cycle.
	 */
	private Integer rstagesnumbe;	// 还款期数
	private Integer rstagescyclenumber;	// 还款周期数
	private String rstagescycleunit;	// 还款周期单位
	/**
	 * Example sets this one month after the value date: 2021-01-15 to 2021-02-15.
	 */
	private Date payday;	// 还款日
	private Date firstreturndate;	// 首次还本日
	private Integer returncyclenumber;	// 还本周期数
	private String returncycleunit;	// 还本周期单位

	public String getRateadjustingway() {
		return rateadjustingway;
	}

	public void setRateadjustingway(String rateadjustingway) {
		this.rateadjustingway = rateadjustingway;
	}

	public Integer getRateresetmonth() {
		return rateresetmonth;
	}

	public void setRateresetmonth(Integer rateresetmonth) {
		this.rateresetmonth = rateresetmonth;
	}

	public Integer getRateresetday() {
		return rateresetday;
	}

	public void setRateresetday(Integer rateresetday) {
		this.rateresetday = rateresetday;
	}

	public List<Assetspreadsconfig1> getAssetspreadsconfig1list() {
		return assetspreadsconfig1list;
	}

	public void setAssetspreadsconfig1list(List<Assetspreadsconfig1> assetspreadsconfig1list) {
		this.assetspreadsconfig1list = assetspreadsconfig1list;
	}

	public String getPaytype() {
		return paytype;
	}

	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}

	public String getBasis() {
		return basis;
	}

	public void setBasis(String basis) {
		this.basis = basis;
	}

	public String getInterestcalcrule() {
		return interestcalcrule;
	}

	public void setInterestcalcrule(String interestcalcrule) {
		this.interestcalcrule = interestcalcrule;
	}

	public String getInterestpayrule() {
		return interestpayrule;
	}

	public void setInterestpayrule(String interestpayrule) {
		this.interestpayrule = interestpayrule;
	}

	public String getInterestrepayway() {
		return interestrepayway;
	}

	public void setInterestrepayway(String interestrepayway) {
		this.interestrepayway = interestrepayway;
	}

	public String getInterestcycleunit() {
		return interestcycleunit;
	}

	public void setInterestcycleunit(String interestcycleunit) {
		this.interestcycleunit = interestcycleunit;
	}

	public Integer getInterestcyclenumber() {
		return interestcyclenumber;
	}

	public void setInterestcyclenumber(Integer interestcyclenumber) {
		this.interestcyclenumber = interestcyclenumber;
	}

	public Date getFirstinterestdate() {
		return firstinterestdate;
	}

	public void setFirstinterestdate(Date firstinterestdate) {
		this.firstinterestdate = firstinterestdate;
	}

	public String getPrininterest() {
		return prininterest;
	}

	public void setPrininterest(String prininterest) {
		this.prininterest = prininterest;
	}

	public String getLonelydaysadjust() {
		return lonelydaysadjust;
	}

	public void setLonelydaysadjust(String lonelydaysadjust) {
		this.lonelydaysadjust = lonelydaysadjust;
	}

	public String getReckonmethod() {
		return reckonmethod;
	}

	public void setReckonmethod(String reckonmethod) {
		this.reckonmethod = reckonmethod;
	}

	public Integer getRstagesnumbe() {
		return rstagesnumbe;
	}

	public void setRstagesnumbe(Integer rstagesnumbe) {
		this.rstagesnumbe = rstagesnumbe;
	}

	public Integer getRstagescyclenumber() {
		return rstagescyclenumber;
	}

	public void setRstagescyclenumber(Integer rstagescyclenumber) {
		this.rstagescyclenumber = rstagescyclenumber;
	}

	public String getRstagescycleunit() {
		return rstagescycleunit;
	}

	public void setRstagescycleunit(String rstagescycleunit) {
		this.rstagescycleunit = rstagescycleunit;
	}

	public Date getPayday() {
		return payday;
	}

	public void setPayday(Date payday) {
		this.payday = payday;
	}

	public Date getFirstreturndate() {
		return firstreturndate;
	}

	public void setFirstreturndate(Date firstreturndate) {
		this.firstreturndate = firstreturndate;
	}

	public Integer getReturncyclenumber() {
		return returncyclenumber;
	}

	public void setReturncyclenumber(Integer returncyclenumber) {
		this.returncyclenumber = returncyclenumber;
	}

	public String getReturncycleunit() {
		return returncycleunit;
	}

	public void setReturncycleunit(String returncycleunit) {
		this.returncycleunit = returncycleunit;
	}

	/**
	 * 浅拷贝。
	 */
	@Override
	public Assetrule1 clone() {
		try {
			// Object.clone also copies the inherited Assetrateconfig fields. The spread list is
			// shared, though, so adding to, removing from or sorting the copy's list changes the
			// original's list; the Date fields are shared in the same way.
			return (Assetrule1) super.clone();
		} catch (CloneNotSupportedException e) {
			// Cannot happen, since the class implements Cloneable. Wrapping it unchecked means
			// callers need no throws clause.
			throw new IllegalStateException(e);
		}
	}
}
