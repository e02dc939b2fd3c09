/*
 * Folds a List<Double> into a product or a sum using primitive doubles; a null element throws
 * NullPointerException when unboxed.
 */
package com.obbedor.algo.basicUtil;

import java.util.List;

/**
 * 数组运算。
 */
public class BasicUtil {
	/**
	 * 各项的乘积，空列表为 1。
	 */
	public static double multipleDoubleArray(List<Double> values) {
		double product = 1d;
		for (Double value : values) {
			product *= value;
		}
		return product;
	}

	/**
	 * 各项的和，空列表为 0。
	 */
	public static double sumDoubleArray(List<Double> values) {
		double sum = 0d;
		for (Double value : values) {
			sum += value;
		}
		return sum;
	}
}
