/*
 * Repository for BoDefRelPo records bound to the bo_def_rel table; data access comes from
 * AbstractRepository, which receives the table name and class.
 */
package com.lc.ibps.base.bo.repository.impl;

import com.lc.ibps.base.bo.persistence.entity.BoDefRelPo;
import com.lc.ibps.base.bo.repository.BoDefRelRepository;
import com.lc.ibps.base.framework.repository.AbstractRepository;

import org.springframework.stereotype.Repository;

/**
 * 业务对象定义关系仓库实现.
 */
@Repository
public class BoDefRelRepositoryImpl extends AbstractRepository<String, BoDefRelPo, BoDefRelPo> implements BoDefRelRepository {

	public BoDefRelRepositoryImpl() {
		super("bo_def_rel", BoDefRelPo.class);
	}
}
