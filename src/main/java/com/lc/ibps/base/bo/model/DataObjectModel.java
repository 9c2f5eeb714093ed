/*
 * Holds one business object's data as a JSON document placed under its definition code, so every
 * path starts with that code. The constructor parses the data text into a map and stores it under
 * boDef.getCode(). get and set prefix paths with $. and resolve them through JsonPath, and getData
 * serialises the subtree under the code back to JSON. formOptions, operationMode and id are plain
 * values carried along with the data.
 */
package com.lc.ibps.base.bo.model;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.DocumentContext;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.jayway.jsonpath.ReadContext;
import com.lc.ibps.base.bo.persistence.entity.BoDefPo;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 业务数据对象，数据以{业务对象编码: 数据}保存，按"so1.name"、"so1.p[2].t"这样的路径读写.
 */
public class DataObjectModel {

	/** 路径不存在时读出null */
	public static final ParseContext PARSE_CONTEXT = JsonPath
			.using(Configuration.defaultConfiguration().addOptions(Option.SUPPRESS_EXCEPTIONS));

	private BoDefPo boDef;
	private DocumentContext document;
	private String formOptions;
	private String operationMode;
	private String id;

	public DataObjectModel(BoDefPo boDef, String data) {
		this.boDef = boDef;
		Map<String, Object> root = new LinkedHashMap<String, Object>();
		root.put(boDef.getCode(), JacksonUtil.toMap(data));
		this.document = PARSE_CONTEXT.parse(root);
	}

	public static Object read(ReadContext readContext, String key) {
		return readContext.read(StringUtil.build("$.", key));
	}

	public Object get(String key) {
		return read(document, key);
	}

	/**
	 * 把值放入路径最后一段的上级中，键不存在时新增
	 * @param key
	 * @param value
	 */
	public void set(String key, Object value) {
		// Splits the key at its last dot, so so1.p[2].t puts key t into the object at $.so1.p[2].
		// The key must contain a dot: with none, lastIndexOf gives -1 and substring throws.
		int index = key.lastIndexOf('.');
		document.put(StringUtil.build("$.", key.substring(0, index)), key.substring(index + 1), value);
	}

	/**
	 * 主数据的JSON
	 * @return
	 */
	public String getData() {
		// Reads the whole subtree under the definition code; for code so1 this is $.so1.
		return JacksonUtil.toJsonString(get(boDef.getCode()));
	}

	public BoDefPo getBoDef() {
		return boDef;
	}

	public String getFormOptions() {
		return formOptions;
	}

	public void setFormOptions(String formOptions) {
		this.formOptions = formOptions;
	}

	public String getOperationMode() {
		return operationMode;
	}

	public void setOperationMode(String operationMode) {
		this.operationMode = operationMode;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
