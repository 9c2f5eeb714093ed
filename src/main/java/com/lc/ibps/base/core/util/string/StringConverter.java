/*
 * Maps flag strings to a boolean; null is handled because the literal is the receiver of each
 * equals call.
 */
package com.lc.ibps.base.core.util.string;

/**
 * 字符串转换工具类.
 */
public class StringConverter {

	/**
	 * "true"、"1"、"y"、"yes"（忽略大小写）为true，其余（包括null）为false
	 * @param str
	 * @return
	 */
	public static boolean toBoolean(String str) {
		return "true".equalsIgnoreCase(str) || "1".equals(str) || "y".equalsIgnoreCase(str) || "yes".equalsIgnoreCase(str);
	}
}
