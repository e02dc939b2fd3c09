/*
 * Plain Serializable bean that holds a rate configuration: the rate type, an initial rate,
 * reset-cycle settings, a benchmark curve code with a factor and a spread, and upper and lower
 * bounds. It has no logic, each getter returns the field as last set, and every field starts as
 * null. Assetrule1 extends it, so one rule object carries these values together with its schedule
 * settings, and Assetrule1.clone copies them along with its own fields.
 */
package com.obbedor.abss.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 资产利率配置：利率类型、初始利率、重定价周期和基准曲线定价参数。
 */
public class Assetrateconfig implements Serializable {

	/**
	 * Kept fixed so that a stored serialized form stays readable after compatible changes to the
	 * class; changing it makes older streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String ratetype;	// 利率类型 FI/FL/FV
	/**
	 * Held as a fraction: Example sets 0.06 for a 6% rate.
	 */
	private BigDecimal initialrate;	// 初始利率
	private Date firstresetdate;	// 首次重定价日
	private String rateresetcycleunit;	// 重定价周期单位
	/**
	 * Boxed, so it may be null, and unboxing an unset value into int throws NullPointerException.
	 */
	private Integer rateresetcyclenumber;	// 重定价周期数
	private String baseyieldcurvecode;	// 基准曲线代码
	private BigDecimal ratefactor;	// 浮动比例
	private BigDecimal basespread;	// 利差
	private Integer ratevaluedays;	// 取值提前天数
	private BigDecimal ratetop;	// 利率上限
	private BigDecimal ratebottom;	// 利率下限

	public String getRatetype() {
		return ratetype;
	}

	public void setRatetype(String ratetype) {
		this.ratetype = ratetype;
	}

	public BigDecimal getInitialrate() {
		return initialrate;
	}

	public void setInitialrate(BigDecimal initialrate) {
		this.initialrate = initialrate;
	}

	public Date getFirstresetdate() {
		return firstresetdate;
	}

	public void setFirstresetdate(Date firstresetdate) {
		this.firstresetdate = firstresetdate;
	}

	public String getRateresetcycleunit() {
		return rateresetcycleunit;
	}

	public void setRateresetcycleunit(String rateresetcycleunit) {
		this.rateresetcycleunit = rateresetcycleunit;
	}

	public Integer getRateresetcyclenumber() {
		return rateresetcyclenumber;
	}

	public void setRateresetcyclenumber(Integer rateresetcyclenumber) {
		this.rateresetcyclenumber = rateresetcyclenumber;
	}

	public String getBaseyieldcurvecode() {
		return baseyieldcurvecode;
	}

	public void setBaseyieldcurvecode(String baseyieldcurvecode) {
		this.baseyieldcurvecode = baseyieldcurvecode;
	}

	public BigDecimal getRatefactor() {
		return ratefactor;
	}

	public void setRatefactor(BigDecimal ratefactor) {
		this.ratefactor = ratefactor;
	}

	public BigDecimal getBasespread() {
		return basespread;
	}

	public void setBasespread(BigDecimal basespread) {
		this.basespread = basespread;
	}

	public Integer getRatevaluedays() {
		return ratevaluedays;
	}

	public void setRatevaluedays(Integer ratevaluedays) {
		this.ratevaluedays = ratevaluedays;
	}

	public BigDecimal getRatetop() {
		return ratetop;
	}

	public void setRatetop(BigDecimal ratetop) {
		this.ratetop = ratetop;
	}

	public BigDecimal getRatebottom() {
		return ratebottom;
	}

	public void setRatebottom(BigDecimal ratebottom) {
		this.ratebottom = ratebottom;
	}
}
