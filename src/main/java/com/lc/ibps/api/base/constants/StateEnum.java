/*
 * Error codes for business object handling, each pairing a fixed numeric code with a message text
 * that the getters return unchanged.
 */
package com.lc.ibps.api.base.constants;

/**
 * 状态码.
 */
public enum StateEnum {

	ERROR_FORM_BO_NOT_SUPPORTED_MULTI_DATASOURCE(6010001, "业务对象不支持多个数据源"),
	/**
	 * The %s in this text is left for the caller to fill.
	 */
	ERROR_FORM_BO_PRIMARY_KEY_TYPE(6010002, "业务对象【%s】的主键类型必须为varchar"),
	ERROR_FORM_BO_DATA_LOST(6010003, "业务对象数据丢失");

	private final int code;
	private final String text;

	private StateEnum(int code, String text) {
		this.code = code;
		this.text = text;
	}

	public int getCode() {
		return code;
	}

	public String getText() {
		return text;
	}
}
