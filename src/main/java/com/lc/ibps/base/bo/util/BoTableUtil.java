/*
 * Prunes column lists so that a physical table and a table model only carry columns that also
 * exist on the other side. One overload walks a business-object definition and its
 * sub-definitions. For each matching table, it removes every column whose attribute code the
 * definition lacks. The other overload trims a table model down to the column names present in a
 * business-object table. Both edit the lists in place through their iterators and store the same
 * list back, so callers see the change on the objects they passed in.
 */
package com.lc.ibps.base.bo.util;

import com.lc.ibps.api.bo.constants.BoType;
import com.lc.ibps.base.bo.persistence.entity.BoAttributePo;
import com.lc.ibps.base.bo.persistence.entity.BoDefPo;
import com.lc.ibps.base.bo.persistence.entity.BoTablePo;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.table.model.Column;
import com.lc.ibps.base.framework.table.model.Table;

import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BoTableUtil {

	protected final static Logger logger = LoggerFactory.getLogger(BoTableUtil.class);

	/**
	 * 根据BO定义过滤表（实际的物理表，不是对象模型表）字段
	 * 
	 * @param boTable
	 * @param boDef
	 */
	public static void filterTableColumn(BoTablePo boTable, BoDefPo boDef) {
		if (BeanUtils.isEmpty(boTable) || BeanUtils.isEmpty(boDef)) {
			return;
		}
		List<Column> colList = boTable.getColumnList();
		List<BoAttributePo> attrList = boDef.getAttrList();
		Column col = null;
		Iterator<Column> ite = colList.iterator();
		while (ite.hasNext()) {
			col = ite.next();
			// Columns are matched by attribute code, so each attribute in the definition needs a
			// non-null code. Removal goes through the iterator so the walk over the list is not
			// broken by the deletion.
			if (isExsit(attrList, col)) {
				continue;
			} else {
				ite.remove();
			}
		}
		boTable.setColumnList(colList);

		// 遍历子表
		List<BoDefPo> subDefList = boDef.getSubDefList();
		if (BeanUtils.isNotEmpty(subDefList)) {
			String prefix = "";
			BoTablePo subBoTable = null;
			String subTableName = null;
			for (BoDefPo defPo : subDefList) {
				prefix = "";
				// Sub-tables of OUT-type definitions are named by the bare code; all others get
				// the configured prefix, e.g. code "item" with the default prefix gives "T_item".
				if (!BoType.OUT.getValue().equals(defPo.getBoType())) {
					prefix = AppUtil.getProperty("business.table.profix", "T_", true);
				}
				subTableName = StringUtil.build(prefix, defPo.getCode());
				subBoTable = boTable.getSubTableByName(subTableName);
				// Applies the same pruning to each sub-table found under that name, depth-first
				// through the sub-definition tree.
				filterTableColumn(subBoTable, defPo);
			}
		}

	}

	public static boolean isExsit(List<BoAttributePo> attrList, Column col) {
		for (BoAttributePo attr : attrList) {
			if (attr.getCode().equals(col.getAttrCode())) {
				return true;
			}
		}
		return false;
	}


	/**
	 * 过滤表模型
	 * 
	 * @param boTable
	 * @param tableModel
	 */
	public static void filterTableColumn(BoTablePo boTable, Table tableModel) {
		if (BeanUtils.isEmpty(boTable) || BeanUtils.isEmpty(tableModel)) {
			return;
		}
		List<Column> colList = boTable.getColumnList();
		List<Column> attrList = tableModel.getColumnList();
		Column col = null;
		Iterator<Column> ite = attrList.iterator();
		while (ite.hasNext()) {
			col = ite.next();
			// Here the direction is reversed: the table model is trimmed, keeping only columns
			// whose name appears among the business-object table's columns. Name matching is exact
			// and case-sensitive.
			if (isExsit2(colList, col)) {
				continue;
			} else {
				ite.remove();
			}
		}
		tableModel.setColumnList(attrList);

	}

	public static boolean isExsit2(List<Column> attrList, Column col) {
		for (Column attr : attrList) {
			if (attr.getName().equals(col.getName())) {
				return true;
			}
		}
		return false;
	}

}
