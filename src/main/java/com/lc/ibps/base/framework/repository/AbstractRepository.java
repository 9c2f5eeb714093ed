/*
 * Gives repositories a findAll that reads every row of one table through JdbcTemplate, mapping
 * each row onto the persistence class.
 */
package com.lc.ibps.base.framework.repository;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 仓库抽象类，子类给出表名和记录类.
 */
public abstract class AbstractRepository<PK extends Serializable, P, D> implements IRepository<PK, P, D> {

	@Resource
	protected JdbcTemplate jdbcTemplate;

	protected final String tableName;
	protected final BeanPropertyRowMapper<P> rowMapper;

	protected AbstractRepository(String tableName, Class<P> poClass) {
		this.tableName = tableName;
		// BeanPropertyRowMapper matches columns to bean properties by name, also turning
		// underscored names such as CREATE_TIME into createTime.
		this.rowMapper = new BeanPropertyRowMapper<P>(poClass);
	}

	@Override
	public List<P> findAll() {
		return jdbcTemplate.query("SELECT * FROM " + tableName, rowMapper);
	}
}
