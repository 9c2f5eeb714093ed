/*
 * Plain bean describing one table column: its name, the attribute code it is linked to, and its
 * column type; Jackson fills it through these setters.
 */
package com.lc.ibps.base.framework.table.model;

/**
 * 列模型.
 */
public class Column {

	protected String name;
	protected String attrCode;
	protected String columnType;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAttrCode() {
		return attrCode;
	}

	public void setAttrCode(String attrCode) {
		this.attrCode = attrCode;
	}

	public String getColumnType() {
		return columnType;
	}

	public void setColumnType(String columnType) {
		this.columnType = columnType;
	}
}
