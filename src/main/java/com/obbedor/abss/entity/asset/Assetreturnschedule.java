/*
 * Serializable row of a principal schedule, holding a return date, a pay date and the principal
 * amount, tagged with the asset's id and code; Example prints the pay date and amount of each row.
 */
package com.obbedor.abss.entity.asset;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 资产还本计划行。
 */
public class Assetreturnschedule implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private Long assetid;	// 资产ID
	private String assetcode;	// 资产代码
	private Date returndate;	// 还本日
	private Date paydate;	// 支付日
	private BigDecimal payamounttotal;	// 还本金额
	/**
	 * Public back-reference to the owning asset; serializing a row also writes that asset, since
	 * both classes are Serializable.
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

	public Date getReturndate() {
		return returndate;
	}

	public void setReturndate(Date returndate) {
		this.returndate = returndate;
	}

	public Date getPaydate() {
		return paydate;
	}

	public void setPaydate(Date paydate) {
		this.paydate = paydate;
	}

	public BigDecimal getPayamounttotal() {
		return payamounttotal;
	}

	public void setPayamounttotal(BigDecimal payamounttotal) {
		this.payamounttotal = payamounttotal;
	}
}
