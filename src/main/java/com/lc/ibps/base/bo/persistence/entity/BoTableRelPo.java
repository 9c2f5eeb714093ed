/*
 * Link record tying a main table id to a sub table id under its own id; it holds only the ids,
 * with plain getters and setters.
 */
package com.lc.ibps.base.bo.persistence.entity;

/**
 * 业务对象表关系.
 */
public class BoTableRelPo {

	private String id;
	private String mainTableId;
	private String subTableId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMainTableId() {
		return mainTableId;
	}

	public void setMainTableId(String mainTableId) {
		this.mainTableId = mainTableId;
	}

	public String getSubTableId() {
		return subTableId;
	}

	public void setSubTableId(String subTableId) {
		this.subTableId = subTableId;
	}
}
