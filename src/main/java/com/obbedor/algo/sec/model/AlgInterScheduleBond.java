/*
 * Serializable holder for one accrual segment. MoneyMarket.accureirByPaperIr builds one per reset
 * period and reads it back for that segment's interest. coupon is a primitive double, so an unset
 * segment has rate 0.0 while its dates are null.
 */
package com.obbedor.algo.sec.model;

import java.io.Serializable;

/**
 * 计息分段：起止日（yyyy-MM-dd）及该段利率。
 */
public class AlgInterScheduleBond implements Serializable {

	private static final long serialVersionUID = 1L;

	private String interestStartDay;	// 起息日
	private String interestEndDay;	// 止息日
	private double coupon;	// 利率

	public String getInterestStartDay() {
		return interestStartDay;
	}

	public void setInterestStartDay(String interestStartDay) {
		this.interestStartDay = interestStartDay;
	}

	public String getInterestEndDay() {
		return interestEndDay;
	}

	public void setInterestEndDay(String interestEndDay) {
		this.interestEndDay = interestEndDay;
	}

	public double getCoupon() {
		return coupon;
	}

	public void setCoupon(double coupon) {
		this.coupon = coupon;
	}
}
