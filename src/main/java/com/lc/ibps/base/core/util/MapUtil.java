/*
 * Null-tolerant readers of a Map, where a null map acts like one without the key.
 */
package com.lc.ibps.base.core.util;

import java.util.Map;

/**
 * Map取值工具类.
 */
public class MapUtil {

	public static Object get(Map<?, ?> map, Object key) {
		return map == null ? null : map.get(key);
	}

	public static String getString(Map<?, ?> map, Object key) {
		Object value = get(map, key);
		return value == null ? null : String.valueOf(value);
	}

	/**
	 * 取布尔值，Map为空或无此键时返回默认值
	 * @param map
	 * @param key
	 * @param def
	 * @return
	 */
	public static boolean getBoolean(Map<?, ?> map, Object key, boolean def) {
		if (map == null || !map.containsKey(key)) {
			return def;
		}
		Object value = map.get(key);
		if (value instanceof Boolean) {
			return (Boolean) value;
		}
		// A present key with a null value is read as "null" and gives false, not def; strings
		// match only "true" ignoring case, so "TRUE" is true and "1" is false.
		return Boolean.parseBoolean(String.valueOf(value));
	}
}
