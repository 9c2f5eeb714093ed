/*
 * Keeps the business-object instance cache in step with saves: after a save succeeds or fails, any
 * operation mode other than "add" (matched case-insensitively) evicts the cached entry for the
 * model's id, while before does nothing.
 */
package com.lc.ibps.base.bo.strategy.impl;

import com.lc.ibps.base.bo.domain.BoInstance;
import com.lc.ibps.base.bo.model.DataObjectModel;
import com.lc.ibps.base.bo.strategy.BusinessObjectDataStrategy;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * <pre>
 *
 * 构建描述：业务对象保存应用设计数据
 * </pre>
 */
@Service
public class SaveBusinessObjectDataStrategy implements BusinessObjectDataStrategy{
	/**
	 * The BoInstance is injected lazily, so it is only resolved the first time an eviction runs.
	 */
	@Resource
	@Lazy
	private BoInstance boInstance;

	@Override
	public Object before(DataObjectModel model, Object... args) {
		return null;
	}

	@Override
	public Object after(DataObjectModel model, Object... args) {
		// 非新增时移除缓存
		if(!"add".equalsIgnoreCase(model.getOperationMode())){
			// 移除缓存
			this.boInstance.evict(model.getId());
		}
		return null;
	}

	/**
	 * Eviction happens on failure as well, so a failed update does not leave a cached entry that
	 * may be out of date.
	 */
	@Override
	public Object failure(DataObjectModel model, Throwable thr, Object... args) {
		// 非新增时移除缓存
		if(!"add".equalsIgnoreCase(model.getOperationMode())){
			// 移除缓存
			this.boInstance.evict(model.getId());
		}
		return null;
	}

}
