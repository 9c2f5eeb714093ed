package com.lc.ibps.base.bo.validator.constraints;

import java.util.List;
import java.util.Map;

import org.springframework.validation.Errors;

/**
 * 验证器接口.
 */
public interface IValidator {

	/**
	 * 初始化参数
	 * @param value 字段值
	 * @param option 字段配置
	 */
	public void initialize(Object value, Map<String, Object> option);

	/**
	 * 是否验证通过
	 * @return
	 */
	public boolean isValid();

	/**
	 * 验证编码
	 * @return
	 */
	public String getCode();

	/**
	 * 错误消息
	 * @return
	 */
	public String getMessage();

	/**
	 * 错误消息参数
	 * @return
	 */
	public List<Object> getErrorArgs();

	/**
	 * Call initialize before isValid: implementations such as RequiredValidator read the value and
	 * options it stores.
	 */
	public void setErrors(Errors errors);
}
