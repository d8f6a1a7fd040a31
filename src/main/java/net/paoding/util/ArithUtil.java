/*
 * Static numeric helpers: absolute value and half-up rounding to a given number of decimals.
 */
package net.paoding.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 功能概要：  数值计算方法集合
 */
public class ArithUtil {

	public static double abs(double value) {
		return Math.abs(value);
	}

	/**
	 * 四舍五入保留 scale 位小数, 例：2/3 得 0.67, -2/3 得 -0.67
	 */
	public static double round(double value, int scale) {
		// Rounding the shortest decimal string, not the binary double itself, makes 2.675 give
		// 2.68.
		return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
	}
}
