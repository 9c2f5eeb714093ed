package com.lc.ibps.base.bo.repository;

import com.lc.ibps.base.bo.persistence.entity.BoDefRelPo;
import com.lc.ibps.base.framework.repository.IRepository;

/**
 * 业务对象定义关系仓库.
 */
public interface BoDefRelRepository extends IRepository<String, BoDefRelPo, BoDefRelPo> {
}
