package com.lc.ibps.base.bo.repository;

import com.lc.ibps.base.bo.persistence.entity.BoAttributePo;
import com.lc.ibps.base.framework.repository.IRepository;

/**
 * 业务对象属性仓库.
 */
public interface BoAttributeRepository extends IRepository<String, BoAttributePo, BoAttributePo> {
}
