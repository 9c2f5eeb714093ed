/*
 * Repository for business object definitions in the bo_def table. On top of AbstractRepository it
 * adds a cached lookup by code and version and a count of versions per code.
 */
package com.lc.ibps.base.bo.repository.impl;

import com.lc.ibps.base.bo.persistence.entity.BoDefPo;
import com.lc.ibps.base.bo.repository.BoDefRepository;
import com.lc.ibps.base.framework.repository.AbstractRepository;

import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Repository;

/**
 * 业务对象定义仓库实现.
 */
@Repository
public class BoDefRepositoryImpl extends AbstractRepository<String, BoDefPo, BoDefPo> implements BoDefRepository {

	public BoDefRepositoryImpl() {
		super("bo_def", BoDefPo.class);
	}

	/**
	 * 没有或有多条该编码和版本的记录时抛出异常
	 */
	@Override
	@Cacheable(value = "ibps.bo", key = "'bo.def.' + #code + '.' + #version")
	public BoDefPo getByCode(String code, Integer version) {
		// Results are cached in ibps.bo under bo.def. plus code and version, so later changes to
		// the row are not seen until that key is evicted; a thrown exception is not cached.
		return jdbcTemplate.queryForObject("SELECT * FROM bo_def WHERE code = ? AND version = ?", rowMapper, code, version);
	}

	@Override
	public Integer getVersionCountCode(String code) {
		// COUNT(*) always returns one row, so an unknown code gives 0 instead of throwing.
		return jdbcTemplate.queryForObject("SELECT COUNT(*) FROM bo_def WHERE code = ?", Integer.class, code);
	}
}
