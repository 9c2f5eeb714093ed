/*
 * Repository for BoTablePo records bound to the bo_table table; data access comes from
 * AbstractRepository, which receives the table name and class.
 */
package com.lc.ibps.base.bo.repository.impl;

import com.lc.ibps.base.bo.persistence.entity.BoTablePo;
import com.lc.ibps.base.bo.repository.BoTableRepository;
import com.lc.ibps.base.framework.repository.AbstractRepository;

import org.springframework.stereotype.Repository;

/**
 * 业务对象表仓库实现.
 */
@Repository
public class BoTableRepositoryImpl extends AbstractRepository<String, BoTablePo, BoTablePo> implements BoTableRepository {

	public BoTableRepositoryImpl() {
		super("bo_table", BoTablePo.class);
	}
}
