package com.lc.ibps.base.bo.repository;

import com.lc.ibps.base.bo.persistence.entity.BoDefPo;
import com.lc.ibps.base.framework.repository.IRepository;

/**
 * 业务对象定义仓库.
 */
public interface BoDefRepository extends IRepository<String, BoDefPo, BoDefPo> {

	/**
	 * 根据编码和版本获取业务对象定义
	 * @param code 编码
	 * @param version 版本号
	 * @return
	 */
	public BoDefPo getByCode(String code, Integer version);

	/**
	 * 获取该编码的版本数
	 * @param code 编码
	 * @return
	 */
	public Integer getVersionCountCode(String code);
}
