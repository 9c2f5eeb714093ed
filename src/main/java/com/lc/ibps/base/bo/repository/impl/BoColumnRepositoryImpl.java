/*
 * Repository for BoColumnPo records bound to the bo_column table; data access comes from
 * AbstractRepository, which receives the table name and class.
 */
package com.lc.ibps.base.bo.repository.impl;

import com.lc.ibps.base.bo.persistence.entity.BoColumnPo;
import com.lc.ibps.base.bo.repository.BoColumnRepository;
import com.lc.ibps.base.framework.repository.AbstractRepository;

import org.springframework.stereotype.Repository;

/**
 * 业务对象列仓库实现.
 */
@Repository
public class BoColumnRepositoryImpl extends AbstractRepository<String, BoColumnPo, BoColumnPo> implements BoColumnRepository {

	public BoColumnRepositoryImpl() {
		super("bo_column", BoColumnPo.class);
	}
}
