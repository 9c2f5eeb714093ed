/*
 * Base for startup loaders that read whole tables into a Spring cache. When the application
 * context refreshes, onApplicationEvent calls the subclass's loading(), which can call the
 * protected helpers; each helper fetches every record from a repository, stores the list under one
 * key, then runs an optional per-record callback. Being Ordered, each subclass's getOrder() sets
 * when its loader runs relative to the others.
 */
package com.lc.ibps.base.db.bootstrap;

import com.lc.ibps.base.framework.repository.IRepository;

import java.util.List;
import java.util.function.Function;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cache.CacheManager;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.core.Ordered;

/**
 * 启动时加载缓存的抽象类，getOrder()决定各加载器的先后.
 */
public abstract class AbstractCacheLoadingInitializable implements ApplicationListener<ContextRefreshedEvent>, Ordered {

	private static final Logger logger = LoggerFactory.getLogger(AbstractCacheLoadingInitializable.class);

	@Resource
	private CacheManager cacheManager;

	public abstract String getType();

	/**
	 * 缓存区域
	 * @return
	 */
	protected abstract String getRegion();

	public abstract String getRegionName();

	/**
	 * 加载缓存
	 */
	protected abstract void loading();

	@Override
	public void onApplicationEvent(ContextRefreshedEvent event) {
		// Spring publishes this event on each refresh of the context, so loading() can run more
		// than once per application.
		loading();
	}

	protected void loading(IRepository<?, ?, ?> repository, String key) {
		loading(repository, key, null, null);
	}

	/**
	 * 将仓库的全部记录放入缓存
	 * @param repository 仓库
	 * @param key 缓存键
	 * @param region 缓存区域，为null时取getRegion()
	 * @param callback 每条记录的回调，可为null
	 */
	protected void loading(IRepository<?, ?, ?> repository, String key, String region, Function<Object, Void> callback) {
		List<?> list = repository.findAll();
		// The whole list is cached before any callback runs, so a callback sees it already stored;
		// the callback's Void result is ignored.
		cacheManager.getCache(region == null ? getRegion() : region).put(key, list);
		if (callback != null) {
			for (Object record : list) {
				callback.apply(record);
			}
		}
		logger.info("Loaded cache region={}, key={}, count={}.", getRegionName(), key, list.size());
	}
}
