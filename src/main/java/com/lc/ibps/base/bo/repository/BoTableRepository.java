package com.lc.ibps.base.bo.repository;

import com.lc.ibps.base.bo.persistence.entity.BoTablePo;
import com.lc.ibps.base.framework.repository.IRepository;

/**
 * 业务对象表仓库.
 */
public interface BoTableRepository extends IRepository<String, BoTablePo, BoTablePo> {
}
