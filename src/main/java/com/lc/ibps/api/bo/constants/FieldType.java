/*
 * Form field types keyed by the string used in field configuration; FieldUtils compares the table
 * and bigTable keys to choose a validator.
 */
package com.lc.ibps.api.bo.constants;

/**
 * 表单字段类型.
 */
public enum FieldType {

	AUTO_NUMBER("autoNumber"),
	DATE_PICKER("datePicker"),
	CURRENT_DATE("currentDate"),
	CURRENT_TIME("currentTime"),
	TABLE("table"),
	BIG_TABLE("bigTable"),
	HIDDEN("hidden");

	private final String key;

	private FieldType(String key) {
		this.key = key;
	}

	public String key() {
		return key;
	}
}
