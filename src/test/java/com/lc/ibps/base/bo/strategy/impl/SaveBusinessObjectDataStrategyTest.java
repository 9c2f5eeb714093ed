/*
 * Checks after() on the save strategy against the ibps.bo cache: a pre-seeded instance entry
 * survives an add and is evicted by an edit.
 */
package com.lc.ibps.base.bo.strategy.impl;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.lc.ibps.base.bo.bootstrap.BusinessObjectApplication;
import com.lc.ibps.base.bo.model.DataObjectModel;
import com.lc.ibps.base.bo.persistence.entity.BoDefPo;

import org.junit.Test;
import org.springframework.cache.Cache;
import org.springframework.cache.CacheManager;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class SaveBusinessObjectDataStrategyTest {

	@Test
	public void afterEvictsTheInstanceUnlessAdded() {
		System.setProperty("jdbc.url", "jdbc:h2:mem:save;DB_CLOSE_DELAY=-1;MODE=MySQL");
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(BusinessObjectApplication.class)) {
			SaveBusinessObjectDataStrategy strategy = context.getBean(SaveBusinessObjectDataStrategy.class);
			Cache region = context.getBean(CacheManager.class).getCache("ibps.bo");
			BoDefPo boDef = new BoDefPo();
			boDef.setCode("so1");
			DataObjectModel model = new DataObjectModel(boDef, "{}");
			model.setId("i1");
			// Seeds the entry the strategy is expected to address, made from bo.instance. and the
			// model's id.
			region.put("bo.instance.i1", "cached");

			model.setOperationMode("add");
			// After an add, the seeded entry is expected to remain.
			strategy.after(model);
			assertNotNull(region.get("bo.instance.i1"));

			model.setOperationMode("edit");
			// The same model switched to edit is expected to clear that key.
			strategy.after(model);
			assertNull(region.get("bo.instance.i1"));
		}
	}
}
