/*
 * Column data types, each mapped to the lowercase type name that value() returns.
 */
package com.lc.ibps.api.base.query;

/**
 * 字段数据类型.
 */
public enum FieldType {

	VARCHAR("varchar");

	private final String value;

	private FieldType(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}
}
