/*
 * Serializable bean pairing a reset date with a spread; Assetrule1 holds a list of these, which
 * can be ordered with AssetSpreadsConfig1Comparator.
 */
package com.obbedor.abss.entity.asset;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 阶梯利差：自重定价日起的利差。
 */
public class Assetspreadsconfig1 implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date resetdate;	// 重定价日
	private BigDecimal basespread;	// 利差

	public Date getResetdate() {
		return resetdate;
	}

	public void setResetdate(Date resetdate) {
		this.resetdate = resetdate;
	}

	public BigDecimal getBasespread() {
		return basespread;
	}

	public void setBasespread(BigDecimal basespread) {
		this.basespread = basespread;
	}
}
