/*
 * Layout field types that take no input value, each mapped to the string key that key() returns.
 */
package com.lc.ibps.api.bo.constants;

/**
 * 表单布局（非输入）字段类型.
 */
public enum FieldTypeNonInput {

	GRID("grid"),
	TABS("tabs"),
	STEPS("steps"),
	COLLAPSE("collapse"),
	FIELDSET("fieldset"),
	CARD("card");

	private final String key;

	private FieldTypeNonInput(String key) {
		this.key = key;
	}

	public String key() {
		return key;
	}
}
