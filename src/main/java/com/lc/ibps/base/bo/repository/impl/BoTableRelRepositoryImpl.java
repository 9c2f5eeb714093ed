/*
 * Repository for BoTableRelPo records bound to the bo_table_rel table; data access comes from
 * AbstractRepository, which receives the table name and class.
 */
package com.lc.ibps.base.bo.repository.impl;

import com.lc.ibps.base.bo.persistence.entity.BoTableRelPo;
import com.lc.ibps.base.bo.repository.BoTableRelRepository;
import com.lc.ibps.base.framework.repository.AbstractRepository;

import org.springframework.stereotype.Repository;

/**
 * 业务对象表关系仓库实现.
 */
@Repository
public class BoTableRelRepositoryImpl extends AbstractRepository<String, BoTableRelPo, BoTableRelPo> implements BoTableRelRepository {

	public BoTableRelRepositoryImpl() {
		super("bo_table_rel", BoTableRelPo.class);
	}
}
