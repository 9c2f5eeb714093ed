/*
 * Checks that starting the application loads each business-object cache key from a seeded H2
 * database. The schema and data scripts run first, then the context starts against the same
 * in-memory URL, and the cached lists and single definitions in region ibps.bo are compared with
 * the seeded row counts.
 */
package com.lc.ibps.base.bo.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lc.ibps.base.bo.persistence.entity.BoDefPo;

import java.util.List;

import org.junit.Test;
import org.springframework.cache.Cache;
import org.springframework.cache.CacheManager;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

public class BusinessObjectCacheLoadingInitialzationTest {

	@Test
	public void loadsEveryRepositoryAndSkipsTheFailingDefinition() {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the populating connection
		// closes, so the context later sees the same data.
		String url = "jdbc:h2:mem:cacheload;DB_CLOSE_DELAY=-1;MODE=MySQL";
		new ResourceDatabasePopulator(new ClassPathResource("bo-schema.sql"), new ClassPathResource("bo-test-data.sql"))
				.execute(new DriverManagerDataSource(url, "sa", ""));
		System.setProperty("jdbc.url", url);
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(BusinessObjectApplication.class)) {
			Cache region = context.getBean(CacheManager.class).getCache("ibps.bo");
			String[] keys = { "bo.def", "bo.table", "bo.attribute", "bo.column", "bo.attribute.column", "bo.def.rel", "bo.table.rel" };
			int[] counts = { 3, 2, 2, 2, 2, 1, 1 };
			for (int i = 0; i < keys.length; i++) {
				assertEquals(keys[i], counts[i], ((List<?>) region.get(keys[i]).get()).size());
			}
			assertEquals("SO1", ((BoDefPo) region.get("bo.def.so1.1").get()).getName());
			// Spring's Cache.get returns null for an absent key, so this expects that the so2
			// definition was never cached.
			assertNull(region.get("bo.def.so2.1"));
		}
	}
}
