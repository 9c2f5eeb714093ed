/*
 * Reads definition JSON into a BoDefPo tree with Jackson and then adjusts it. parseFromDB marks
 * the whole tree as the out type. updateFromTable walks the tree and aligns each definition's
 * attributes with the columns of the table stored under its code.
 */
package com.lc.ibps.base.bo.strategy.impl;

import com.lc.ibps.api.bo.constants.BoType;
import com.lc.ibps.base.bo.persistence.entity.BoAttributePo;
import com.lc.ibps.base.bo.persistence.entity.BoDefPo;
import com.lc.ibps.base.bo.strategy.BoDefStrategy;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.table.model.Column;
import com.lc.ibps.base.framework.table.model.Table;

import java.util.Map;

/**
 * <pre>
 *
 * 构建描述：Jackson解析业务对象定义
 * </pre>
 */
public class JacksonBoDefStrategy implements BoDefStrategy {

	@Override
	public Object parse(String json) {
		return JacksonUtil.getDTO(json, BoDefPo.class);
	}

	@Override
	public Object parseFromDB(String json) {
		BoDefPo po = (BoDefPo) parse(json);
		// Checking for null before marking keeps the recursive walk from being started on a null
		// result.
		if (po != null) {
			setOutType(po);
		}
		return po;
	}

	/**
	 * 表已存在，主对象和子对象都标记为外部表
	 */
	private void setOutType(BoDefPo po) {
		po.setBoType(BoType.OUT.getValue());
		for (BoDefPo sub : po.getSubDefList()) {
			setOutType(sub);
		}
	}

	@Override
	public void updateFromTable(BoDefPo po, Map<String, Table> tableMap) {
		// A definition with no table under its code keeps its attributes, but its sub definitions
		// are still visited.
		Table table = tableMap.get(po.getCode());
		if (table != null) {
			for (Column column : table.getColumnList()) {
				updateAttribute(po, column);
			}
		}
		for (BoDefPo sub : po.getSubDefList()) {
			updateFromTable(sub, tableMap);
		}
	}

	/**
	 * 同名（忽略大小写）属性取列的类型，没有则按列新增属性
	 */
	private void updateAttribute(BoDefPo po, Column column) {
		for (BoAttributePo attr : po.getAttrList()) {
			// Matching ignores case, so attribute userName takes the type of column USERNAME; only
			// the data type changes. Each attribute needs a non-null code, because
			// equalsIgnoreCase is called on it.
			if (attr.getCode().equalsIgnoreCase(column.getName())) {
				attr.setDataType(column.getColumnType());
				return;
			}
		}
		// A new attribute gets the column name as both code and name, and no id, precision or
		// primary key flag.
		BoAttributePo attr = new BoAttributePo();
		attr.setCode(column.getName());
		attr.setName(column.getName());
		attr.setDataType(column.getColumnType());
		po.getAttrList().add(attr);
	}
}
