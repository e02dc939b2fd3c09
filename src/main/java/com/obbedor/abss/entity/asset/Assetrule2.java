/*
 * Serializable rule bean for card instalment assets: a first posting day, a due pay day, a
 * charging method, an instalment count and a rate. It has accessors and a shallow clone, which
 * Assetbasicinfo.clone uses.
 */
package com.obbedor.abss.entity.asset;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 卡分期资产规则。
 */
public class Assetrule2 implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	private Date fisrtpostday;	// 首期入账日
	private Integer duepayday;	// 每月还款日
	private String charginmethod;	// 手续费收取方式
	private Integer installmentnum;	// 分期期数
	private BigDecimal rate;	// 利率

	public Date getFisrtpostday() {
		return fisrtpostday;
	}

	public void setFisrtpostday(Date fisrtpostday) {
		this.fisrtpostday = fisrtpostday;
	}

	public Integer getDuepayday() {
		return duepayday;
	}

	public void setDuepayday(Integer duepayday) {
		this.duepayday = duepayday;
	}

	public String getCharginmethod() {
		return charginmethod;
	}

	public void setCharginmethod(String charginmethod) {
		this.charginmethod = charginmethod;
	}

	public Integer getInstallmentnum() {
		return installmentnum;
	}

	public void setInstallmentnum(Integer installmentnum) {
		this.installmentnum = installmentnum;
	}

	public BigDecimal getRate() {
		return rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	/**
	 * 浅拷贝。
	 */
	@Override
	public Assetrule2 clone() {
		try {
			// Every field is copied by reference. Only fisrtpostday is a mutable Date, so changing
			// that Date in place shows in both copies.
			return (Assetrule2) super.clone();
		} catch (CloneNotSupportedException e) {
			// Cannot happen, since the class implements Cloneable.
			throw new IllegalStateException(e);
		}
	}
}
