/*
 * Business object types, each mapped to the string that is set as a definition's boType.
 */
package com.lc.ibps.api.bo.constants;

/**
 * 业务对象类型.
 */
public enum BoType {

	/** 外部表 */
	OUT("out");

	private final String value;

	private BoType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
