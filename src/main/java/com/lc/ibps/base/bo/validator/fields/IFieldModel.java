package com.lc.ibps.base.bo.validator.fields;

import com.lc.ibps.base.bo.validator.constraints.IValidator;

import java.util.List;

/**
 * 字段模型.
 */
public interface IFieldModel {

	/**
	 * 字段的验证器
	 * @return
	 */
	public List<IValidator> getValidators();
}
