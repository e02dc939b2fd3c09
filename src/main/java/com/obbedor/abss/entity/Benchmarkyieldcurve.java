/*
 * Plain Serializable bean for one benchmark curve point: a curve code, the date it takes effect
 * and its rate. Example passes the scheduler an empty list of these, and every field starts as
 * null.
 */
package com.obbedor.abss.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 基准利率曲线上的一点：曲线代码、生效日期和利率。
 */
public class Benchmarkyieldcurve implements Serializable {

	private static final long serialVersionUID = 1L;

	private String curvecode;	// 曲线代码
	private Date effectivedate;	// 生效日期
	private BigDecimal rate;	// 利率

	public String getCurvecode() {
		return curvecode;
	}

	public void setCurvecode(String curvecode) {
		this.curvecode = curvecode;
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
