/*
 * Serializable bean for one repayment plan row: an interest start date, a due date, a settled date
 * and an amount. It has plain accessors and no logic, and every field starts as null.
 */
package com.obbedor.abss.entity.asset;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 提前还款计划行。
 */
public class Lnsacctrpyplan implements Serializable {

	/**
	 * Kept fixed so that serialized rows stay readable after compatible class changes.
	 */
	private static final long serialVersionUID = 1L;

	private Date repayintbdate;	// 还款计息起始日
	private Date repayownedate;	// 应还日期
	private Date termretdate;	// 实还日期
	private BigDecimal payamount;	// 还款金额

	public Date getRepayintbdate() {
		return repayintbdate;
	}

	public void setRepayintbdate(Date repayintbdate) {
		this.repayintbdate = repayintbdate;
	}

	public Date getRepayownedate() {
		return repayownedate;
	}

	public void setRepayownedate(Date repayownedate) {
		this.repayownedate = repayownedate;
	}

	public Date getTermretdate() {
		return termretdate;
	}

	public void setTermretdate(Date termretdate) {
		this.termretdate = termretdate;
	}

	public BigDecimal getPayamount() {
		return payamount;
	}

	public void setPayamount(BigDecimal payamount) {
		this.payamount = payamount;
	}
}
