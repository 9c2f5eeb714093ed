package com.lc.ibps.base.framework.repository;

import java.io.Serializable;
import java.util.List;

/**
 * 仓库接口.
 *
 * @param <PK> 主键类型
 * @param <P> 持久化对象类型
 * @param <D> 领域对象类型
 */
public interface IRepository<PK extends Serializable, P, D> {

	/**
	 * 查询全部记录
	 * @return
	 */
	public List<P> findAll();
}
