/*
 * Repository for BoAttrColumnPo records bound to the bo_attr_column table; all data access comes
 * from AbstractRepository, which receives this table name and entity class.
 */
package com.lc.ibps.base.bo.repository.impl;

import com.lc.ibps.base.bo.persistence.entity.BoAttrColumnPo;
import com.lc.ibps.base.bo.repository.BoAttrColumnRepository;
import com.lc.ibps.base.framework.repository.AbstractRepository;

import org.springframework.stereotype.Repository;

/**
 * 业务对象属性与列的关系仓库实现.
 */
@Repository
public class BoAttrColumnRepositoryImpl extends AbstractRepository<String, BoAttrColumnPo, BoAttrColumnPo> implements BoAttrColumnRepository {

	public BoAttrColumnRepositoryImpl() {
		super("bo_attr_column", BoAttrColumnPo.class);
	}
}
