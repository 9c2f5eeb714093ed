/*
 * Column model extended with its own id and the id of the table it belongs to; everything else
 * comes from Column.
 */
package com.lc.ibps.base.bo.persistence.entity;

import com.lc.ibps.base.framework.table.model.Column;

/**
 * 业务对象列.
 */
public class BoColumnPo extends Column {

	private String id;
	private String tableId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}
}
