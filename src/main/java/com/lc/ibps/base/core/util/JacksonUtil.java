/*
 * Wraps one shared Jackson ObjectMapper to check, parse and write JSON strings. Blank input counts
 * as absent throughout: the type checks answer false, getDTO and toMap give null, and getDTOList
 * gives an empty list. Parse failures are handled per entry point: readTree and getDTOList swallow
 * them, while getDTO and toJsonString rethrow them as IllegalArgumentException.
 */
package com.lc.ibps.base.core.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lc.ibps.base.core.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Jackson JSON工具类.
 */
public class JacksonUtil {

	/**
	 * Unknown JSON properties are ignored instead of failing, so a payload may carry fields the
	 * target class lacks; the mapper is configured once here and shared by every method.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	public static boolean isEmpty(String json) {
		return StringUtil.isBlank(json);
	}

	public static boolean isJsonObject(String json) {
		JsonNode node = readTree(json);
		return node != null && node.isObject();
	}

	public static boolean isJsonArray(String json) {
		JsonNode node = readTree(json);
		return node != null && node.isArray();
	}

	/**
	 * Returns null both for blank text and for unparsable text, so isJsonObject("{") and
	 * isJsonArray(" ") are false rather than throwing.
	 */
	private static JsonNode readTree(String json) {
		if (isEmpty(json)) {
			return null;
		}
		try {
			return MAPPER.readTree(json);
		} catch (JsonProcessingException e) {
			return null;
		}
	}

	/**
	 * JSON对象转Map，空白或"null"返回null
	 * @param json
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static Map<String, Object> toMap(String json) {
		return getDTO(json, Map.class);
	}

	/**
	 * JSON对象转Map，嵌套的对象和数组同样转为Map和List
	 * @param json
	 * @return
	 */
	public static Map<String, Object> toMapRecursion(String json) {
		return toMap(json);
	}

	/**
	 * JSON数组转List，空白或无法解析时返回空List
	 * @param json
	 * @param clazz
	 * @return
	 */
	public static <T> List<T> getDTOList(String json, Class<T> clazz) {
		if (isEmpty(json)) {
			return new ArrayList<T>();
		}
		try {
			// The collection type binds each element to clazz instead of to a Map; a JSON object
			// given in place of an array fails to bind and so also yields an empty list.
			return MAPPER.readValue(json, MAPPER.getTypeFactory().constructCollectionType(List.class, clazz));
		} catch (JsonProcessingException e) {
			return new ArrayList<T>();
		}
	}

	public static <T> T getDTO(String json, Class<T> clazz) {
		if (isEmpty(json)) {
			return null;
		}
		try {
			return MAPPER.readValue(json, clazz);
		} catch (JsonProcessingException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}

	public static String toJsonString(Object obj) {
		try {
			return MAPPER.writeValueAsString(obj);
		} catch (JsonProcessingException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}
}
