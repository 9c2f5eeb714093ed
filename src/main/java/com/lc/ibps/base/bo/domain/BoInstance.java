/*
 * Spring service that removes a business object instance from the ibps.bo cache by id.
 */
package com.lc.ibps.base.bo.domain;

import com.lc.ibps.base.core.util.string.StringUtil;

import javax.annotation.Resource;

import org.springframework.cache.CacheManager;
import org.springframework.stereotype.Service;

/**
 * 业务对象实例.
 */
@Service
public class BoInstance {

	/** 业务对象缓存区域，与BusinessObjectCacheLoadingInitialzation.getRegion()一致 */
	private static final String REGION = "ibps.bo";

	@Resource
	private CacheManager cacheManager;

	/**
	 * 移除实例缓存
	 * @param id 实例ID
	 */
	public void evict(String id) {
		// The key is built from the prefix bo.instance. and the id; evicting a key that is not
		// cached does nothing.
		cacheManager.getCache(REGION).evict(StringUtil.build("bo.instance.", id));
	}
}
