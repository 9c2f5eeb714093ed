/*
 * Link record pairing a business object attribute id with a column id under its own id, with plain
 * getters and setters only.
 */
package com.lc.ibps.base.bo.persistence.entity;

/**
 * 业务对象属性与列的关系.
 */
public class BoAttrColumnPo {

	private String id;
	private String attrId;
	private String columnId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAttrId() {
		return attrId;
	}

	public void setAttrId(String attrId) {
		this.attrId = attrId;
	}

	public String getColumnId() {
		return columnId;
	}

	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}
}
