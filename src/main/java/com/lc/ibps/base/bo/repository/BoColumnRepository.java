package com.lc.ibps.base.bo.repository;

import com.lc.ibps.base.bo.persistence.entity.BoColumnPo;
import com.lc.ibps.base.framework.repository.IRepository;

/**
 * 业务对象列仓库.
 */
public interface BoColumnRepository extends IRepository<String, BoColumnPo, BoColumnPo> {
}
