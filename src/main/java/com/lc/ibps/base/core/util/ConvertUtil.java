/*
 * Both methods return null for anything else, including JSON text of the wrong shape, such as an
 * array passed to convertToMap.
 */
package com.lc.ibps.base.core.util;

import java.util.List;
import java.util.Map;

/**
 * 转换工具类，Map和List原样返回（调用方就地修改），JSON文本则解析.
 */
public class ConvertUtil {

	@SuppressWarnings("unchecked")
	public static Map<String, Object> convertToMap(Object obj) {
		if (obj instanceof Map) {
			return (Map<String, Object>) obj;
		}
		if (obj instanceof String && JacksonUtil.isJsonObject((String) obj)) {
			return JacksonUtil.toMap((String) obj);
		}
		return null;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static List<Map> convertToMapList(Object obj) {
		if (obj instanceof List) {
			// Unchecked cast: the list's elements are not checked to be maps.
			return (List<Map>) obj;
		}
		if (obj instanceof String && JacksonUtil.isJsonArray((String) obj)) {
			return JacksonUtil.getDTOList((String) obj, Map.class);
		}
		return null;
	}
}
