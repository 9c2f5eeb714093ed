package com.lc.ibps.base.bo.strategy;

import com.lc.ibps.base.bo.persistence.entity.BoDefPo;
import com.lc.ibps.base.framework.table.model.Table;

import java.util.Map;

/**
 * 业务对象定义解析策略.
 */
public interface BoDefStrategy {

	/**
	 * 解析设计器JSON为业务对象定义
	 * @param json
	 * @return
	 */
	public Object parse(String json);

	/**
	 * 解析已有表的JSON为业务对象定义
	 * @param json
	 * @return
	 */
	public Object parseFromDB(String json);

	/**
	 * 按表模型更新业务对象定义
	 * @param po
	 * @param tableMap 以业务对象编码为键的表模型
	 */
	public void updateFromTable(BoDefPo po, Map<String, Table> tableMap);
}
