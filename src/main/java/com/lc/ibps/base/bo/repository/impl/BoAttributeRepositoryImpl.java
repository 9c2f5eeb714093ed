/*
 * Repository for BoAttributePo records bound to the bo_attribute table; all data access comes from
 * AbstractRepository, which receives this table name and entity class.
 */
package com.lc.ibps.base.bo.repository.impl;

import com.lc.ibps.base.bo.persistence.entity.BoAttributePo;
import com.lc.ibps.base.bo.repository.BoAttributeRepository;
import com.lc.ibps.base.framework.repository.AbstractRepository;

import org.springframework.stereotype.Repository;

/**
 * 业务对象属性仓库实现.
 */
@Repository
public class BoAttributeRepositoryImpl extends AbstractRepository<String, BoAttributePo, BoAttributePo> implements BoAttributeRepository {

	public BoAttributeRepositoryImpl() {
		super("bo_attribute", BoAttributePo.class);
	}
}
