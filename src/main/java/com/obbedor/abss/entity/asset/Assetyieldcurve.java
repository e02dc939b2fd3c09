/*
 * Serializable row of an asset's own rate table: a rate from an effective date, tagged with the
 * asset's id and code. Assetbasicinfo holds a list of these, and AssetyieldcurveComparator orders
 * them by effective date.
 */
package com.obbedor.abss.entity.asset;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 资产利率表：自生效日起的利率。
 */
public class Assetyieldcurve implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long assetid;	// 资产ID
	private String assetcode;	// 资产代码
	private Date effectivedate;	// 生效日期
	private BigDecimal rate;	// 利率
	/**
	 * Back-reference to the owning asset, which is also written whenever a row is serialized.
	 */
	public Assetbasicinfo assetbasicinfo;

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

	public Date getEffectivedate() {
		return effectivedate;
	}

	public void setEffectivedate(Date effectivedate) {
		this.effectivedate = effectivedate;
	}

	public BigDecimal getRate() {
		return rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}
}
