/*
 * Exposes the fixed alias of the default data source.
 */
package com.lc.ibps.base.datasource.dynamic;

/**
 * 数据源工具类.
 */
public class DataSourceUtil {

	private static final String DEFAULT_DS_ALIAS = "dataSource_Default";

	/**
	 * 默认数据源别名
	 * @return
	 */
	public static String getDefaultDsAlias() {
		return DEFAULT_DS_ALIAS;
	}
}
