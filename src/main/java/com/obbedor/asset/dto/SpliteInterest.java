/*
 * Holds one interest segment: its start and end dates, pay date, interest amount and nominal
 * amount, with optional links to an asset interest schedule or a project interest schedule entity.
 * It has no logic; values stay as callers set them.
 */
package com.obbedor.asset.dto;

import com.obbedor.abss.entity.asset.Assetinterestschedule;
import com.obbedor.intm.entity.projectInfo.Intmprojectinterestschedule;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Does not implement Serializable, so standard Java serialization of an instance throws
 * NotSerializableException.
 */
public class SpliteInterest{
	
	/**
	 * The filed <code>startdate</code> is 持有期活动开始日期
	 */
	private Date startdate;	
	/**
	 * The filed <code>enddate</code> is 持有期活动结束日期
	 */
	private Date enddate;	
	/**
	 * The filed <code>payamount</code> is 利息金额
	 */
	private BigDecimal payamount;
	/**
	 * The filed <code>nominalamount</code> is 名义金额
	 */
	private BigDecimal nominalamount;	
	/**
	 * The filed <code>paydate</code> is 支付日期
	 */
	private Date paydate;
	
	/**
	 * Either or both schedule links may be set; nothing here requires exactly one.
	 */
	private Assetinterestschedule assetinterestschedule;
	/**
	 * The field <code>intmprojectinterestschedule</code> is 项目利息调度表
	 */
	private Intmprojectinterestschedule intmprojectinterestschedule;
	
	
	public Date getStartdate() {
		return startdate;
	}
	public void setStartdate(Date startdate) {
		this.startdate = startdate;
	}
	/**
	 * Date getters and setters share the caller's instance, so later changes to it show up here.
	 */
	public Date getEnddate() {
		return enddate;
	}
	public void setEnddate(Date enddate) {
		this.enddate = enddate;
	}
	public BigDecimal getPayamount() {
		return payamount;
	}
	public void setPayamount(BigDecimal payamount) {
		this.payamount = payamount;
	}
	/**
	 * Kept apart from payamount; no interest is computed from it in this class.
	 */
	public BigDecimal getNominalamount() {
		return nominalamount;
	}
	public void setNominalamount(BigDecimal nominalamount) {
		this.nominalamount = nominalamount;
	}
	public void setPaydate(Date paydate) {
		this.paydate = paydate;
	}
	public Date getPaydate() {
		return paydate;
	}
	public void setAssetinterestschedule(Assetinterestschedule assetinterestschedule) {
		this.assetinterestschedule = assetinterestschedule;
	}
	public Assetinterestschedule getAssetinterestschedule() {
		return assetinterestschedule;
	}
	public Intmprojectinterestschedule getIntmprojectinterestschedule() {
		return intmprojectinterestschedule;
	}
	public void setIntmprojectinterestschedule(
			Intmprojectinterestschedule intmprojectinterestschedule) {
		this.intmprojectinterestschedule = intmprojectinterestschedule;
	}
	
	
		
}
