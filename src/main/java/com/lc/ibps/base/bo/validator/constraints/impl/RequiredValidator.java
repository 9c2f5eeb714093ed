/*
 * Fails a field only when its options mark it required and its value is empty according to
 * BeanUtils.isEmpty.
 */
package com.lc.ibps.base.bo.validator.constraints.impl;

import com.lc.ibps.base.bo.validator.constraints.AbstractValidator;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringConverter;

import java.util.Map;

/**
 *必填验证.
 */
public class RequiredValidator extends AbstractValidator {

	private boolean required = false;

	@Override
	public void initialize(Object value, Map<String, Object> option) {
		super.initialize(value, option);
		required = StringConverter.toBoolean(getFieldOptionByKey("required"));
	}

	@Override
	public boolean isValid() {
		// Whitespace text, 0 and false still pass, because only null and empty text, collections,
		// maps or arrays count as empty.
		return !(required && BeanUtils.isEmpty(value));
	}

	@Override
	public String getMessage() {
		return "必填";
	}

	@Override
	public String getCode() {
		return "required";
	}
}
