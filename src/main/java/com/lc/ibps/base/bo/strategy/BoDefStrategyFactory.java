/*
 * Returns a new parser instance on each call: JACKSON gives JacksonBoDefStrategy, and any other
 * value, null included, gives null.
 */
package com.lc.ibps.base.bo.strategy;

import com.lc.ibps.base.bo.constants.DataFormat;
import com.lc.ibps.base.bo.strategy.impl.JacksonBoDefStrategy;

/**
 * 业务对象定义解析策略工厂.
 */
public class BoDefStrategyFactory {

	public static BoDefStrategy get(DataFormat dataFormat) {
		if (DataFormat.JACKSON == dataFormat) {
			return new JacksonBoDefStrategy();
		}
		return null;
	}
}
