/*
 * Formats that a business object definition can be parsed from; BoDefStrategyFactory maps JACKSON
 * to its parser.
 */
package com.lc.ibps.base.bo.constants;

/**
 * 业务对象定义的数据格式.
 */
public enum DataFormat {

	JACKSON
}
