/*
 * Validates a sub-table field whose value is either a JSON array of rows or a single object. Its
 * options supply the required flag, the JSON list of child field definitions under
 * field_options.columns, and the table label. isValid first rejects an empty required value. It
 * then hands each non-layout child field and its value to JacksonValidateUtils.validate, which
 * writes errors into the shared Errors object set beforehand, and the first child failure stops
 * the check.
 */
package com.lc.ibps.base.bo.validator.constraints.impl;

import com.lc.ibps.api.bo.constants.FieldTypeNonInput;
import com.lc.ibps.base.bo.model.DataObjectModel;
import com.lc.ibps.base.bo.validator.constraints.AbstractValidator;
import com.lc.ibps.base.bo.validator.utils.JacksonValidateUtils;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.MapUtil;
import com.lc.ibps.base.core.util.string.StringConverter;

import java.util.List;
import java.util.Map;

/**
 *表验证.
 */
public class TableValidator extends AbstractValidator {
	
	private Boolean required = false;
	private String code = "required";
	private String columns;
	private String label;
	
	@Override
	public void initialize(Object value, Map<String, Object> option) {
		super.initialize(value, option);
		required = StringConverter.toBoolean(getFieldOptionByKey("required"));
		columns = getFieldOptionByKey("columns");
		label = getOptionByKey("label");
	}
	
	@Override
	public boolean isValid(){
		//如果必填
		if(required&&BeanUtils.isEmpty(value)) {
			return false;
		}
		if(validateColumns()) {
			return true;
		}
		return false;
	}

	/**
	 * 验证子列
	 * @return
	 */
	public boolean validateColumns() {
		if(BeanUtils.isEmpty(value)) {
			return true;
		}
		
		List<Map> columnsJson = JacksonUtil.getDTOList(columns, Map.class);
		List<Map> valuesJson = null;
		boolean isOne2One = false;
		// A value that is not a JSON array is treated as a single row, as for a one-to-one child.
		if(JacksonUtil.isJsonArray(value.toString())) {
			valuesJson = JacksonUtil.getDTOList(value.toString(), Map.class);
		}else {
			isOne2One = true;
		}
			
		for(Object column:columnsJson) {
			Map<String, Object> formOption = (Map<String, Object>)column;
			String key = MapUtil.getString(formOption,"name");
			String fieldType = MapUtil.getString(formOption,"field_type");
			//布局 
			if(fieldType.equals(FieldTypeNonInput.GRID.key())||
					fieldType.equals(FieldTypeNonInput.TABS.key())||
					fieldType.equals(FieldTypeNonInput.STEPS.key())||
					fieldType.equals(FieldTypeNonInput.COLLAPSE.key())||
					fieldType.equals(FieldTypeNonInput.FIELDSET.key())||
					fieldType.equals(FieldTypeNonInput.CARD.key())) {
					continue;
			}else {
				if(isOne2One) {
					//校验目标
					Object v = DataObjectModel.read(DataObjectModel.PARSE_CONTEXT.parse(value), key);
					// Puts the table label on the child option map so the child's error label
					// reads "table-child". The map taken from columns is changed in place.
					formOption.put("sub_label_", label);
					boolean flag = JacksonValidateUtils.validate(formOption,v,errors);
					// validate returns true when it has recorded an error, so true here means the
					// child failed and checking stops.
					if(flag)
						return false;
				}else {
					for(Object json:valuesJson) {
						Object v = DataObjectModel.read(DataObjectModel.PARSE_CONTEXT.parse(json), key);
						formOption.put("sub_label_", label);
						boolean flag = JacksonValidateUtils.validate(formOption,v,errors);
						if(flag)
							return false;
					}
				}
			}
		}
		
		return true;
	}
	@Override
	public String getMessage() {
		// code is set to "required" and never reassigned in this class, so the message is always
		// 必填.
		if(code.equals("required")) {
			return "必填";
		}
		return "";
	}

	@Override
	public String getCode() {
		return code;
	}


}
