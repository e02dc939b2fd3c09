/*
 * Holds one period of a mortgage-style repayment schedule: asset id, pay date, period start and
 * end, the period's principal and interest, running totals, actual repayment and principal
 * balance, plus links to the interest and return schedule entities. It only stores values; no
 * setter computes or validates anything, so totals and balance stay exactly as callers set them.
 * Lists of these objects are ordered by pay date through
 * MortgageLoanRepaymentWrapperComparatorByStart.
 */
package com.obbedor.asset.dto;

import com.obbedor.abss.entity.asset.Assetinterestschedule;
import com.obbedor.abss.entity.asset.Assetreturnschedule;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>会计期对象MortgageLoanRepaymentWrapper.
 */
public class MortgageLoanRepaymentWrapper implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Both links are optional; serializing the wrapper writes them too, which fails if a set
	 * entity is not Serializable.
	 */
	private Assetinterestschedule assetinterestschedule;
	private Assetreturnschedule assetreturnschedule;
	
    private Long assetid;
    /**
     * The only field MortgageLoanRepaymentWrapperComparatorByStart reads; null sorts ahead of
     * every dated entry.
     */
    private Date paydate;
	private BigDecimal payamountp; // 每期摊销本金
	private BigDecimal payamounti; // 当期摊销利息
	private Date startdate;
	private Date enddate;
	private BigDecimal payamounttotalp; // 累计摊销本金
	private BigDecimal payamounttotali; // 累计摊销利息
	private BigDecimal payamounttotal;  // 累计摊销
	/**
	 * Primitive, so it reads 0 when never set, while every other field reads null.
	 */
	private int cycle;                  // 周期
	
	private BigDecimal totalrepayment;  // 当期实际还款
	
	/**
	 * Set independently of payamounttotalp; no code here reduces it as principal accumulates.
	 */
	private BigDecimal outstandingp;    // 本金余额
	public BigDecimal getOutstandingp() {
		return outstandingp;
	}

	public void setOutstandingp(BigDecimal outstandingp) {
		this.outstandingp = outstandingp;
	}

	/**
	 * get Assetinterestschedule.
	 */
	public Assetinterestschedule getAssetinterestschedule() {
		return assetinterestschedule;
	}

	/**
	 * set Assetinterestschedule.
	 */
	public void setAssetinterestschedule(Assetinterestschedule assetinterestschedule) {
		this.assetinterestschedule = assetinterestschedule;
	}
	

	/**
	 * get Assetreturnschedule.
	 */
	public Assetreturnschedule getAssetreturnschedule() {
		return assetreturnschedule;
	}

	/**
	 * set Assetreturnschedule.
	 */
	public void setAssetreturnschedule(Assetreturnschedule assetreturnschedule) {
		this.assetreturnschedule = assetreturnschedule;
	}
	
	/**
	 * get 资产ID.
	 */
	public Long getAssetid() {
		return assetid;
	}

	/**
	 * set 资产ID.
	 */
	public void setAssetid(Long assetid) {
		this.assetid = assetid;
	}

	/**
	 * get 支付日期
	 */
    public Date getPaydate() {
		return paydate;
	}
    /**
	 * set 支付日期
	 */
	public void setPaydate(Date paydate) {
		this.paydate = paydate;
	}
	
	/**
	 * get 每期摊销本金
	 */
	public BigDecimal getPayamountp() {
		return payamountp;
	}

	/**
	 * set 每期摊销本金
	 */
	public void setPayamountp(BigDecimal payamountp) {
		this.payamountp = payamountp;
	}

	/**
	 * get 当期摊销利息.
	 */
	public BigDecimal getPayamounti() {
		return payamounti;
	}

	/**
	 * set 当期摊销利息.
	 */
	public void setPayamounti(BigDecimal payamounti) {
		this.payamounti = payamounti;
	}


	/**
	 * get 开始日期
	 */
	public Date getStartdate() {
		return startdate;
	}

	/**
	 * set 开始日期
	 */
	public void setStartdate(Date startdate) {
		this.startdate = startdate;
	}

	/**
	 * get 结束日期.
	 */
	public Date getEnddate() {
		return enddate;
	}

	/**
	 * set 结束日期.
	 */
	public void setEnddate(Date enddate) {
		this.enddate = enddate;
	}

	/**
	 * get 累计摊销本金.
	 */
	public BigDecimal getPayamounttotalp() {
		return payamounttotalp;
	}

	/**
	 * set 累计摊销本金.
	 */
	public void setPayamounttotalp(BigDecimal payamounttotalp) {
		this.payamounttotalp = payamounttotalp;
	}

	/**
	 * get 累计摊销利息.
	 */
	public BigDecimal getPayamounttotali() {
		return payamounttotali;
	}

	/**
	 * set 累计摊销利息.
	 */
	public void setPayamounttotali(BigDecimal payamounttotali) {
		this.payamounttotali = payamounttotali;
	}

	/**
	 * get 累计摊销.
	 */
	public BigDecimal getPayamounttotal() {
		return payamounttotal;
	}

	/**
	 * set 累计摊销.
	 */
	public void setPayamounttotal(BigDecimal payamounttotal) {
		// Not recomputed from payamounttotalp and payamounttotali; callers keep the three totals
		// consistent.
		this.payamounttotal = payamounttotal;
	}

	/**
	 * get 周期.
	 */
	public int getCycle() {
		return cycle;
	}

	/**
	 * set 周期.
	 */
	public void setCycle(int cycle) {
		// No range check; zero or negative values are stored as given.
		this.cycle = cycle;
	}

	public BigDecimal getTotalrepayment() {
		return totalrepayment;
	}

	/**
	 * Stored apart from payamountp and payamounti, so it can differ from their sum.
	 */
	public void setTotalrepayment(BigDecimal totalrepayment) {
		this.totalrepayment = totalrepayment;
	}

}
