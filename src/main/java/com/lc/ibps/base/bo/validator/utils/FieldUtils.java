/*
 * Picks the single validator for a field type: table and bigTable fields get a TableValidator, and
 * every other type, null included, gets a RequiredValidator.
 */
package com.lc.ibps.base.bo.validator.utils;

import com.lc.ibps.api.bo.constants.FieldType;
import com.lc.ibps.base.bo.validator.constraints.IValidator;
import com.lc.ibps.base.bo.validator.constraints.impl.RequiredValidator;
import com.lc.ibps.base.bo.validator.constraints.impl.TableValidator;
import com.lc.ibps.base.bo.validator.fields.IFieldModel;

import java.util.Collections;
import java.util.List;

/**
 * 字段工具类.
 */
public class FieldUtils {

	/**
	 * 按字段类型取字段模型，每次调用都新建验证器
	 * @param fieldType
	 * @return
	 */
	public static IFieldModel getFieldMode(String fieldType) {
		IValidator validator = FieldType.TABLE.key().equals(fieldType) || FieldType.BIG_TABLE.key().equals(fieldType)
				? new TableValidator() : new RequiredValidator();
		// The list cannot be changed, and each call makes a new validator, so state set by
		// initialize is not shared between fields.
		final List<IValidator> validators = Collections.singletonList(validator);
		return new IFieldModel() {
			@Override
			public List<IValidator> getValidators() {
				return validators;
			}
		};
	}
}
