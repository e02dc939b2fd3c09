/*
 * Serializable bean for an asset's repayment state at a data date: principal and fee balances plus
 * period counters. It has plain accessors and a shallow clone, which Assetbasicinfo.clone uses to
 * give its copy a separate state object.
 */
package com.obbedor.abss.entity.asset;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 资产的还款状态：数据日的余额和剩余期数。
 */
public class Assetbasicinrepay implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	private Date initvdate;	// 起算日
	private Date datadate;	// 数据日期
	private BigDecimal principalbal;	// 本金余额
	private BigDecimal feebal;	// 手续费余额
	private Integer remainderday;	// 剩余期数
	private Integer curter;	// 当前期数

	public Date getInitvdate() {
		return initvdate;
	}

	public void setInitvdate(Date initvdate) {
		this.initvdate = initvdate;
	}

	public Date getDatadate() {
		return datadate;
	}

	public void setDatadate(Date datadate) {
		this.datadate = datadate;
	}

	public BigDecimal getPrincipalbal() {
		return principalbal;
	}

	public void setPrincipalbal(BigDecimal principalbal) {
		this.principalbal = principalbal;
	}

	public BigDecimal getFeebal() {
		return feebal;
	}

	public void setFeebal(BigDecimal feebal) {
		this.feebal = feebal;
	}

	public Integer getRemainderday() {
		return remainderday;
	}

	public void setRemainderday(Integer remainderday) {
		this.remainderday = remainderday;
	}

	public Integer getCurter() {
		return curter;
	}

	public void setCurter(Integer curter) {
		this.curter = curter;
	}

	/**
	 * 浅拷贝。
	 */
	@Override
	public Assetbasicinrepay clone() {
		try {
			// All fields are copied by reference. The Integer and BigDecimal values cannot change,
			// but the two Date fields are shared with the original.
			return (Assetbasicinrepay) super.clone();
		} catch (CloneNotSupportedException e) {
			// Cannot happen, since the class implements Cloneable.
			throw new IllegalStateException(e);
		}
	}
}
