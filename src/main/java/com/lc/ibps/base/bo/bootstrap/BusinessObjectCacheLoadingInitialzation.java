/*
 * Warms the "ibps.bo" cache region by handing each business-object repository, with a key such as
 * "bo.def" or "bo.table", to the inherited loading helper. The repositories are injected as lazy
 * proxies and used only inside loading(). Business-object definitions get an extra per-item
 * callback that looks each one up again by code and version. The other six repositories use the
 * helper's plain two-argument form.
 */
package com.lc.ibps.base.bo.bootstrap;

import com.lc.ibps.base.bo.persistence.entity.BoDefPo;
import com.lc.ibps.base.bo.repository.BoAttrColumnRepository;
import com.lc.ibps.base.bo.repository.BoAttributeRepository;
import com.lc.ibps.base.bo.repository.BoColumnRepository;
import com.lc.ibps.base.bo.repository.BoDefRelRepository;
import com.lc.ibps.base.bo.repository.BoDefRepository;
import com.lc.ibps.base.bo.repository.BoTableRelRepository;
import com.lc.ibps.base.bo.repository.BoTableRepository;
import com.lc.ibps.base.db.bootstrap.AbstractCacheLoadingInitializable;

import java.util.Objects;
import java.util.function.Function;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class BusinessObjectCacheLoadingInitialzation extends AbstractCacheLoadingInitializable {

	private static final Logger logger = LoggerFactory.getLogger(BusinessObjectCacheLoadingInitialzation.class);

	@Resource
	@Lazy
	private BoDefRepository boDefRepository;

	@Resource
	@Lazy
	private BoTableRepository boTableRepository;

	@Resource
	@Lazy
	private BoAttributeRepository boAttributeRepository;

	@Resource
	@Lazy
	private BoColumnRepository boColumnRepository;

	@Resource
	@Lazy
	private BoAttrColumnRepository boAttrColumnRepository;

	@Resource
	@Lazy
	private BoDefRelRepository boDefRelRepository;
	
	@Resource
	@Lazy
	private BoTableRelRepository boTableRelRepository;

	
	public BusinessObjectCacheLoadingInitialzation() {
		if (logger.isDebugEnabled()) {
			logger.debug(getClass().getSimpleName() + " init...");
		}
	}
	
	@Override
	public int getOrder() {
		return 11;
	}

	@Override
	public String getType() {
		return "BusinessObjectCacheLoading";
	}
	
	@Override
	protected String getRegion() {
		return "ibps.bo";
	}

	@Override
	public String getRegionName() {
		return "业务对象";
	}
	
	@Override
	protected void loading() {
		// The third argument is passed as null. The callback is applied to the items the helper
		// supplies, and any exception from getByCode is logged with the code and version, so one
		// failing definition does not stop the rest.
		loading(boDefRepository, "bo.def", null, new Function<Object, Void>() {
            @Override
            public Void apply(Object t) {
                if (Objects.nonNull(t)) {
                    try {
                        boDefRepository.getByCode(((BoDefPo) t).getCode(), ((BoDefPo) t).getVersion());
                    } catch (Exception e) {
                        if (logger.isErrorEnabled()) {
                            logger.error("BoDef code={}, version={}.", ((BoDefPo) t).getCode(), ((BoDefPo) t).getVersion(), e);
                        }
                    }
                }
                // Void has no instances, so null is the only possible return value.
                return null;
            }
        });
		
		loading(boTableRepository, "bo.table");
		
		loading(boAttributeRepository, "bo.attribute");
		
		loading(boColumnRepository, "bo.column");
		
		loading(boAttrColumnRepository, "bo.attribute.column");
		
		loading(boDefRelRepository, "bo.def.rel");
		
		loading(boTableRelRepository, "bo.table.rel");
	}

}
