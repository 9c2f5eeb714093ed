/*
 * Null-safe string checks and concatenation.
 */
package com.lc.ibps.base.core.util.string;

/**
 * 字符串工具类.
 */
public class StringUtil {

	public static boolean isBlank(String str) {
		return str == null || str.trim().isEmpty();
	}

	public static boolean isNotBlank(String str) {
		return !isBlank(str);
	}

	/**
	 * Unlike isBlank, whitespace counts here: " " is not empty yet is blank.
	 */
	public static boolean isNotEmpty(String str) {
		return str != null && !str.isEmpty();
	}

	/**
	 * 拼接字符串
	 * @param objs
	 * @return
	 */
	public static String build(Object... objs) {
		StringBuilder sb = new StringBuilder();
		for (Object obj : objs) {
			// A null element is appended as "null", so build("a", null) gives "anull".
			sb.append(String.valueOf(obj));
		}
		return sb.toString();
	}
}
