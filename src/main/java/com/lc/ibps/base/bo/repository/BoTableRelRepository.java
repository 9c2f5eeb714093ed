package com.lc.ibps.base.bo.repository;

import com.lc.ibps.base.bo.persistence.entity.BoTableRelPo;
import com.lc.ibps.base.framework.repository.IRepository;

/**
 * 业务对象表关系仓库.
 */
public interface BoTableRelRepository extends IRepository<String, BoTableRelPo, BoTableRelPo> {
}
