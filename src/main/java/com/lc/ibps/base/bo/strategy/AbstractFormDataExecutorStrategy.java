/*
 * Base for form data executors. Subclasses decide from the form options whether conflict checking
 * and es sync are on, and they run the save; genAutoNumber gives them per-alias serial numbers
 * kept in the bo_identity table.
 */
package com.lc.ibps.base.bo.strategy;

import com.lc.ibps.base.bo.model.DataObjectModel;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Form数据执行器抽象类.
 */
public abstract class AbstractFormDataExecutorStrategy {

	@Resource
	private JdbcTemplate jdbcTemplate;

	/**
	 * 是否开启乐观锁
	 * @param formOptions
	 * @return
	 */
	public abstract boolean isOpenConflict(String formOptions);

	/**
	 * 是否开启同步es
	 * @param formOptions
	 * @return
	 */
	public abstract boolean isOpenEsSyncOnline(String formOptions);

	/**
	 * 执行，返回使用过的流水号别名
	 * @param dataObject
	 * @return
	 */
	public abstract List<String> execute(DataObjectModel dataObject);

	/**
	 * 生成流水号：该别名的计数器首次使用为1，之后递增
	 * @param identity 流水号别名
	 * @return
	 */
	protected String genAutoNumber(String identity) {
		// Increments first and inserts only when no row was updated. The first call for alias A
		// inserts 1, and the next call updates it to 2 and returns the text 2.
		if (jdbcTemplate.update("UPDATE bo_identity SET cur_value = cur_value + 1 WHERE alias = ?", identity) == 0) {
			jdbcTemplate.update("INSERT INTO bo_identity (alias, cur_value) VALUES (?, 1)", identity);
		}
		return String.valueOf(jdbcTemplate.queryForObject("SELECT cur_value FROM bo_identity WHERE alias = ?", Integer.class, identity));
	}
}
