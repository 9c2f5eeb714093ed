/*
 * Spring configuration that scans com.lc.ibps, reads bo.properties and turns on caching backed by
 * an in-memory cache manager. The data source bean runs bo-schema.sql before it is handed to any
 * other bean, so the tables exist before JdbcTemplate users start. main only builds the context
 * and then closes it, so all the work happens while beans are created.
 */
package com.lc.ibps.base.bo.bootstrap;

import javax.sql.DataSource;

import org.springframework.cache.CacheManager;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.cache.concurrent.ConcurrentMapCacheManager;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

/**
 * 业务对象模块启动类：建表并在启动时加载业务对象缓存.
 */
@Configuration
@ComponentScan("com.lc.ibps")
@PropertySource("classpath:bo.properties")
@EnableCaching
public class BusinessObjectApplication {

	@Bean
	public DataSource dataSource(Environment env) {
		DriverManagerDataSource dataSource = new DriverManagerDataSource(env.getProperty("jdbc.url"),
				env.getProperty("jdbc.username"), env.getProperty("jdbc.password"));
		// This runs on every startup, and by default a failing statement aborts bean creation, so
		// the script must succeed against an existing database too.
		new ResourceDatabasePopulator(new ClassPathResource("bo-schema.sql")).execute(dataSource);
		return dataSource;
	}

	@Bean
	public JdbcTemplate jdbcTemplate(DataSource dataSource) {
		return new JdbcTemplate(dataSource);
	}

	@Bean
	public CacheManager cacheManager() {
		// With no cache names given, caches are created on demand by name, so the ibps.bo region
		// needs no declaration.
		return new ConcurrentMapCacheManager();
	}

	public static void main(String[] args) {
		new AnnotationConfigApplicationContext(BusinessObjectApplication.class).close();
	}
}
