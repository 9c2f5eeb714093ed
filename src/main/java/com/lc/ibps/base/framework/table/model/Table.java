/*
 * Bean for a table: its name and its column list.
 */
package com.lc.ibps.base.framework.table.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 表模型.
 */
public class Table {

	protected String name;
	/**
	 * Starts empty, so a Table built without columns, or parsed from JSON lacking columnList,
	 * returns an empty list rather than null.
	 */
	protected List<Column> columnList = new ArrayList<Column>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<Column> getColumnList() {
		return columnList;
	}

	public void setColumnList(List<Column> columnList) {
		this.columnList = columnList;
	}
}
