package com.lc.ibps.base.bo.strategy;

import com.lc.ibps.base.bo.model.DataObjectModel;

/**
 * 业务对象数据处理策略.
 */
public interface BusinessObjectDataStrategy {

	/**
	 * 保存前
	 */
	public Object before(DataObjectModel model, Object... args);

	/**
	 * 保存后
	 */
	public Object after(DataObjectModel model, Object... args);

	/**
	 * 保存失败
	 */
	public Object failure(DataObjectModel model, Throwable thr, Object... args);
}
