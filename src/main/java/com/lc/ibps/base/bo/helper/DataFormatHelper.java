/*
 * Formats date field values for display. formatDate picks a pattern from the field options and
 * toDate turns the value into a Date; when either step yields nothing, the original value is
 * returned unchanged.
 */
package com.lc.ibps.base.bo.helper;

import com.lc.ibps.base.core.util.MapUtil;
import com.lc.ibps.base.core.util.string.StringUtil;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 数据格式化.
 */
public class DataFormatHelper {

	/** 可读入的日期文本格式 */
	private static final String[] PARSE_PATTERNS = { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "HH:mm:ss", "HH:mm" };

	/** datefmt_type对应的格式 */
	private static final Map<String, String> TYPE_PATTERNS = new HashMap<String, String>();

	static {
		TYPE_PATTERNS.put("date", "yyyy-MM-dd");
		TYPE_PATTERNS.put("datetime", "yyyy-MM-dd HH:mm:ss");
		TYPE_PATTERNS.put("time", "HH:mm:ss");
	}

	/**
	 * 按datefmt（未设置时按datefmt_type）格式化日期
	 * @param fieldOptions 字段配置
	 * @param value Date、毫秒数或日期文本
	 * @return 无法读入或无格式时原样返回
	 */
	public static Object formatDate(Map<String, Object> fieldOptions, Object value) {
		// An explicit datefmt wins. Only when it is blank does datefmt_type choose, and an unknown
		// type such as month leaves the pattern null.
		String pattern = MapUtil.getString(fieldOptions, "datefmt");
		if (StringUtil.isBlank(pattern)) {
			pattern = TYPE_PATTERNS.get(MapUtil.getString(fieldOptions, "datefmt_type"));
		}
		Date date = toDate(value);
		if (date == null || pattern == null) {
			return value;
		}
		// A new SimpleDateFormat is created per call because that class is not thread-safe and
		// this method is static.
		return new SimpleDateFormat(pattern).format(date);
	}

	private static Date toDate(Object value) {
		if (value instanceof Date) {
			return (Date) value;
		}
		if (value instanceof Number) {
			return new Date(((Number) value).longValue());
		}
		// Any other value, null included (which becomes the text null), is tried against each
		// pattern in order, longest first.
		String text = String.valueOf(value);
		for (String parsePattern : PARSE_PATTERNS) {
			SimpleDateFormat format = new SimpleDateFormat(parsePattern);
			format.setLenient(false);
			ParsePosition position = new ParsePosition(0);
			Date date = format.parse(text, position);
			// Strict parsing plus the full-length check rejects partial matches. For example,
			// 10:30x fails HH:mm:ss and stops at index 5 under HH:mm, which is short of length 6,
			// so null is returned.
			if (date != null && position.getIndex() == text.length()) {
				return date;
			}
		}
		return null;
	}
}
