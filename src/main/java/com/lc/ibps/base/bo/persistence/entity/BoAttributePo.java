/*
 * Business object attribute holding its code, display name, data type, precision, format and a
 * primary key flag. BoDefPo.getPkAttr reads the flag, and JacksonBoDefStrategy matches attributes
 * to table columns by code, ignoring case.
 */
package com.lc.ibps.base.bo.persistence.entity;

/**
 * 业务对象属性.
 */
public class BoAttributePo {

	private String id;
	private String code;
	private String name;
	private String dataType;
	private Integer precision;
	private String format;
	/**
	 * This is flag text, not a boolean: only Y marks the primary key, and any other value or null
	 * does not.
	 */
	private String isPk;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public Integer getPrecision() {
		return precision;
	}

	public void setPrecision(Integer precision) {
		this.precision = precision;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public String getIsPk() {
		return isPk;
	}

	public void setIsPk(String isPk) {
		this.isPk = isPk;
	}
}
