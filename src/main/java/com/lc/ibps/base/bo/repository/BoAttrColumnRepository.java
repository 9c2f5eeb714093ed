package com.lc.ibps.base.bo.repository;

import com.lc.ibps.base.bo.persistence.entity.BoAttrColumnPo;
import com.lc.ibps.base.framework.repository.IRepository;

/**
 * 业务对象属性与列的关系仓库.
 */
public interface BoAttrColumnRepository extends IRepository<String, BoAttrColumnPo, BoAttrColumnPo> {
}
