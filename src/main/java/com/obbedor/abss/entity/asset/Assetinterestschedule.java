/*
 * Serializable row of an interest schedule: the accrual start and end dates, the pay date, the
 * nominal base and the interest amount, tagged with the asset's id and code. After scheduling,
 * Example prints the start date, end date, base and amount of each row.
 */
package com.obbedor.abss.entity.asset;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 资产付息计划行。
 */
public class Assetinterestschedule implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private Long assetid;	// 资产ID
	private String assetcode;	// 资产代码
	private Date startdate;	// 计息起始日
	private Date enddate;	// 计息结束日
	private Date paydate;	// 付息日
	private BigDecimal basenominal;	// 名义本金
	private BigDecimal payamounttotal;	// 利息金额
	/**
	 * Public back-reference to the owning asset. Because Assetbasicinfo is also Serializable,
	 * serializing a row writes the whole asset and its lists as well, and Java serialization
	 * handles the resulting cycle.
	 */
	public Assetbasicinfo assetbasicinfo;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getAssetid() {
		return assetid;
	}

	public void setAssetid(Long assetid) {
		this.assetid = assetid;
	}

	public String getAssetcode() {
		return assetcode;
	}

	public void setAssetcode(String assetcode) {
		this.assetcode = assetcode;
	}

	public Date getStartdate() {
		return startdate;
	}

	public void setStartdate(Date startdate) {
		this.startdate = startdate;
	}

	public Date getEnddate() {
		return enddate;
	}

	public void setEnddate(Date enddate) {
		this.enddate = enddate;
	}

	public Date getPaydate() {
		return paydate;
	}

	public void setPaydate(Date paydate) {
		this.paydate = paydate;
	}

	public BigDecimal getBasenominal() {
		return basenominal;
	}

	public void setBasenominal(BigDecimal basenominal) {
		this.basenominal = basenominal;
	}

	public BigDecimal getPayamounttotal() {
		return payamounttotal;
	}

	public void setPayamounttotal(BigDecimal payamounttotal) {
		this.payamounttotal = payamounttotal;
	}
}
