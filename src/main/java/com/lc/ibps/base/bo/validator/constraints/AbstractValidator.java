/*
 * Base for field validators: initialize stores the value under test and the field's option map,
 * and option lookups read that map as JSON through a path expression. The parsed options are built
 * on the first lookup and then cached for the life of the instance, so initialize must run before
 * any option is read. Error messages get one argument, the field label, prefixed by a parent label
 * when one was set under sub_label_.
 */
package com.lc.ibps.base.bo.validator.constraints;

import com.jayway.jsonpath.ReadContext;
import com.lc.ibps.base.bo.model.DataObjectModel;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.validation.Errors;

/**
 * 验证器抽象类.
 */
public abstract class AbstractValidator implements IValidator {
	
	protected Object value;
	protected  Map<String, Object> optionMap;
	protected Errors errors;
	protected ReadContext readContext;
	/**
	 * 初始化参数
	 */
	@Override
	public void initialize(Object value, Map<String, Object> option) {
		this.value = value;
		this.optionMap = option;
	}

	/**
	 * 获取错误消息参数
	 */
	@Override
	public List<Object> getErrorArgs(){
		List<Object> list = new ArrayList<Object>();
		list.add(getLabel());
		return list;
	}
	
	private String getLabel() {
		String subLabel = getOptionByKey("sub_label_");
		String label = getOptionByKey("label");
		if(StringUtil.isNotEmpty(subLabel)) {
			// For example, sub label "Orders" and label "Qty" give "Orders-Qty".
			return StringUtil.build(subLabel,"-",label);
		}
		return label;
	}

	/**
	 * 获取readContext
	 * 
	 * @return
	 */
	private ReadContext getOptionReadContext() {
		if (Objects.isNull(readContext)){
			readContext = DataObjectModel.PARSE_CONTEXT.parse(JacksonUtil.toJsonString(optionMap));
		}
		return readContext;
	}

	/**
	 * 得到json值
	 * 
	 * @param key
	 * @return
	 */
	public String getOptionByKey(String key) {
		try {
			return DataObjectModel.read(getOptionReadContext(), key).toString();
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * 获取表单复杂配置参数
	 * @param key
	 * @return
	 */
	public String getFieldOptionByKey(String key) {
		return getOptionByKey(StringUtil.build("field_options.",key));
	}
	
	@Override
	public void setErrors(Errors errors) {
		this.errors = errors;
	}
}
