/*
 * Table model extended with its own id and a list of sub tables that starts empty.
 */
package com.lc.ibps.base.bo.persistence.entity;

import com.lc.ibps.base.framework.table.model.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务对象表.
 */
public class BoTablePo extends Table {

	private String id;
	private List<BoTablePo> subTableList = new ArrayList<BoTablePo>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public List<BoTablePo> getSubTableList() {
		return subTableList;
	}

	public void setSubTableList(List<BoTablePo> subTableList) {
		this.subTableList = subTableList;
	}

	/**
	 * 按表名（忽略大小写）取子表
	 * @param name
	 * @return 无此子表时返回null
	 */
	public BoTablePo getSubTableByName(String name) {
		// A linear scan that returns the first match. Every sub table needs a non-null name
		// because getName() is called on each one, while a null argument simply never matches.
		for (BoTablePo subTable : subTableList) {
			if (subTable.getName().equalsIgnoreCase(name)) {
				return subTable;
			}
		}
		return null;
	}
}
