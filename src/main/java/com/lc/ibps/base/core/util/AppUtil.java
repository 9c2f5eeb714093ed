/*
 * Keeps the Spring context in a static field once Spring hands it to this component, so static
 * helpers can fetch beans and properties. Any call made before that, or outside a Spring context,
 * finds the field null.
 */
package com.lc.ibps.base.core.util;

import com.lc.ibps.base.core.util.string.StringUtil;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 应用上下文工具类，保存Spring上下文，供静态方法取Bean和配置.
 */
@Component
public class AppUtil implements ApplicationContextAware {

	private static ApplicationContext context;

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		context = applicationContext;
	}

	public static <T> T getBean(Class<T> beanClass) {
		return context.getBean(beanClass);
	}

	/**
	 * 获取配置值
	 * @param key 配置键
	 * @param defaultValue 默认值
	 * @param blankAsDefault 为true时空白值视为未配置
	 * @return
	 */
	public static String getProperty(String key, String defaultValue, boolean blankAsDefault) {
		String value = context.getEnvironment().getProperty(key);
		// With blankAsDefault true, a key set to spaces returns the default; with it false, the
		// blank text is returned.
		if (value == null || (blankAsDefault && StringUtil.isBlank(value))) {
			return defaultValue;
		}
		return value;
	}
}
