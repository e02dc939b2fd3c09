/*
 * Checked exception that DateUtil.addDate and ScheduleCalculator raise for unusable units or
 * cycles.
 */
package com.obbedor.algo.exception;

/**
 * 周期单位或周期数无法推算日期时抛出。
 */
public class UnitException extends Exception {
	private static final long serialVersionUID = 1L;

	public UnitException(String message) {
		super(message);
	}
}
