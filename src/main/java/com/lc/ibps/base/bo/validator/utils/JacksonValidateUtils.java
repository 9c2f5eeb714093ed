/*
 * Runs the validators of one form field against a value and records the first failure in a Spring
 * Errors object. It also runs the optional Groovy scripts configured around a uniqueness check.
 * validate looks up the field model by field type; for each of its validators in turn, it sets the
 * Errors, initializes the validator with the value and the whole field definition, and stops at
 * the first failure. uniqueBefore and uniqueAfter parse the form options JSON, follow
 * attrs.uniqueValidationScript to the before or after script, and run it with the submitted data
 * bound as data.
 */
package com.lc.ibps.base.bo.validator.utils;

import com.lc.ibps.api.bo.constants.FieldType;
import com.lc.ibps.api.bo.constants.FieldTypeNonInput;
import com.lc.ibps.base.bo.validator.constraints.IValidator;
import com.lc.ibps.base.bo.validator.fields.IFieldModel;
import com.lc.ibps.base.core.engine.script.GroovyScriptEngine;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.MapUtil;
import com.lc.ibps.base.core.util.string.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.validation.Errors;

/**
 * json格式 验证器.
 */
public class JacksonValidateUtils {
	

	
	
	
	 /**
	  * Returns true when an error was registered, and false when the field passed or was skipped;
	  * TableValidator treats true as a failed child.
	  */
	 public static boolean validate(Map<String,Object> fieldOptions,Object value,Errors errors){
		 String fieldType = MapUtil.getString(fieldOptions, "field_type");
		 // field_options is serialized and read back so it can be read as a plain map whatever
		 // type it arrived as.
		 String  options  = JacksonUtil.toJsonString(MapUtil.get(fieldOptions, "field_options"));
		 
		 Map<String, Object>  optionsMap  = null;
		 if(StringUtil.isNotEmpty(options)) {
			  optionsMap = JacksonUtil.toMap(options);
		 }
		 
		 boolean hideRights  = MapUtil.getBoolean(optionsMap, "hide_rights", false);
		 boolean readRights  = MapUtil.getBoolean(optionsMap,"read_rights", false);
		 String name = MapUtil.getString(fieldOptions,"name");
		 boolean visible = MapUtil.getBoolean(fieldOptions,"visible", false);
		 
		 // Skips hidden fields, tab layouts, fields without visible=true, and fields flagged by
		 // hide or read rights. visible defaults to false, so a definition lacking it is never
		 // validated.
		 if (fieldType.equals(FieldType.HIDDEN.key()) || fieldType.equals(FieldTypeNonInput.TABS.key())||!visible||hideRights || readRights){
			  return false;
		 }
		 
		 IFieldModel fieldModel = FieldUtils.getFieldMode(fieldType);
		 List<IValidator> list = fieldModel.getValidators();
		 if(BeanUtils.isEmpty(list)){
			 return false;//没有验证
		 }
		 for(IValidator validator:list){
			 // Errors is set before initialize so that a validator checking nested fields, like
			 // the table validator, writes into the same object.
			 validator.setErrors(errors);
			 validator.initialize(value, fieldOptions);
			 if(!validator.isValid()){
				 //添加错误信息
				 errors.rejectValue(name, //字段名
						 StringUtil.build("errors.",validator.getCode()), //国际化编码
						 BeanUtils.isNotEmpty(validator.getErrorArgs())?validator.getErrorArgs().toArray():null, //国际化替换参数
						 StringUtil.build("{0} " , validator.getMessage()));//默认消息
				return true;
			 }
		}
		return false;
	 }
	 
	 /**
 	 * 唯一性验证前置脚本
 	 * @param formOptions
 	 * @param data
 	 */
 	public static void uniqueBefore(String formOptions,String data) {
 		if(StringUtil.isBlank(formOptions)) {
 			return;
 		}
 		
 		Map<String, Object> map = JacksonUtil.toMapRecursion(formOptions);
 		if(BeanUtils.isEmpty(map)) {
 			return;
 		}
 		
 		// Each level is cast as it is read, so attrs and uniqueValidationScript must be JSON
 		// objects and the script must be a string. A missing level ends the call without running
 		// anything.
 		Map attr = (Map) map.get("attrs");
 		if(BeanUtils.isEmpty(attr)) {
 			return;
 		}
 		
 		Map uniqueValidationScript = (Map) attr.get("uniqueValidationScript");
 		if(BeanUtils.isEmpty(uniqueValidationScript)) {
 			return;
 		}
 		String validationBefore = (String) uniqueValidationScript.get("validationBefore");
 		if(BeanUtils.isEmpty(validationBefore)) {
 			return;
 		}
 		
 		GroovyScriptEngine scriptEngine = AppUtil.getBean(GroovyScriptEngine.class);
 		Map<String, Object> var = new HashMap<String, Object>();
		var.put("data", data);
		// The script receives the raw data string, unparsed, under the variable data.
		scriptEngine.execute(validationBefore, var);
	}
	
	 /**
 	 * 唯一性验证后置脚本
 	 * @param formOptions
 	 * @param data
 	 */
 	public static void uniqueAfter(String formOptions,String data) {
 		if(StringUtil.isBlank(formOptions)) {
 			return;
 		}
 		
 		Map<String, Object> map = JacksonUtil.toMapRecursion(formOptions);
 		if(BeanUtils.isEmpty(map)) {
 			return;
 		}
 		
 		Map attr = (Map) map.get("attrs");
 		if(BeanUtils.isEmpty(attr)) {
 			return;
 		}
 		
 		Map uniqueValidationScript = (Map) attr.get("uniqueValidationScript");
 		if(BeanUtils.isEmpty(uniqueValidationScript)) {
 			return;
 		}
 		
 		String validationAfter = (String) uniqueValidationScript.get("validationAfter");
 		if(BeanUtils.isEmpty(validationAfter)) {
 			return;
 		}
 		
 		GroovyScriptEngine scriptEngine = AppUtil.getBean(GroovyScriptEngine.class);
		Map<String, Object> var = new HashMap<String, Object>();
		var.put("data", data);
		// Uses the same binding as the before script; only the key read from the options differs.
		scriptEngine.execute(validationAfter, var);
	}
}
