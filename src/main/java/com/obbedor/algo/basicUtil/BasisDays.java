/*
 * Maps a basis code to a year length; null also gives 360.
 */
package com.obbedor.algo.basicUtil;

import com.obbedor.Constant;

/**
 * 计息基准的年天数。
 */
public class BasisDays {
	/**
	 * "365" 为 365 天，其余按 360 天。
	 */
	public static int calBasisDays(String basis) {
		return Constant.BASIC_365.equals(basis) ? 365 : 360;
	}
}
