/*
 * Prepares submitted form data before it is saved: it fills in empty auto-number fields and
 * reformats date values, using the form's JSON options as the guide. execute walks the top-level
 * "fields" list and sends each field to a value handler, a sub-table handler or a layout handler,
 * and those handlers recurse into nested containers. Values are addressed by dotted keys built
 * from the business-object code, such as "code.name" or "code.parentKey[i].name". Each identity
 * used to generate a number is added to the returned list. isOpenConflict and isOpenEsSyncOnline
 * read switches from the same options JSON.
 */
package com.lc.ibps.base.bo.strategy.impl;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.bo.constants.FieldType;
import com.lc.ibps.api.bo.constants.FieldTypeNonInput;
import com.lc.ibps.base.bo.helper.DataFormatHelper;
import com.lc.ibps.base.bo.model.DataObjectModel;
import com.lc.ibps.base.bo.strategy.AbstractFormDataExecutorStrategy;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.ConvertUtil;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.MapUtil;
import com.lc.ibps.base.core.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.stereotype.Service;

/**
 * <pre>
 *
 * 构建描述：Form数据执行器
 * 用于自动生成流水号、日期类型字段格式化处理
 * </pre>
 */
@Service
public class JacksonFormDataExecutorStrategy extends AbstractFormDataExecutorStrategy {
	
	
	
	/**
	 * Returns the boolean "conflict" flag under "attrs" in the options JSON, and false when the
	 * options are empty, are not a JSON object, or have no attrs.
	 */
	@Override
	public boolean isOpenConflict(String formOptions) {
		if (JacksonUtil.isEmpty(formOptions) || !JacksonUtil.isJsonObject(formOptions)) {
			return false;
		}
		Map<String, Object> formOptionsMap = JacksonUtil.toMap(formOptions);
		 // 是否开启乐观锁
        Object attrs = formOptionsMap.get("attrs");
        if(BeanUtils.isEmpty(attrs)){
        	return false;
        }
        Map<String, Object> attrsMap = ConvertUtil.convertToMap(attrs);
		return MapUtil.getBoolean(attrsMap, "conflict", false);
	}
	
	@Override
	public boolean isOpenEsSyncOnline(String formOptions) {
		if (JacksonUtil.isEmpty(formOptions) || !JacksonUtil.isJsonObject(formOptions)) {
			return false;
		}
		Map<String, Object> formOptionsMap = JacksonUtil.toMap(formOptions);
		// 是否开启同步es
		Object attrs = formOptionsMap.get("attrs");
		if(BeanUtils.isEmpty(attrs)){
			return false;
		}
		Map<String, Object> attrsMap = ConvertUtil.convertToMap(attrs);
		// Same lookup as isOpenConflict, but reads the "es_sync_online_enable" key, again
		// defaulting to false.
		return MapUtil.getBoolean(attrsMap, "es_sync_online_enable", false);
	}

	/**
	 * 自动生成流水号
	 */
	@Override
	public List<String> execute(DataObjectModel dataObject) {
		// 将序列号填充到数据对象中
	    return formatFormDataByMap(dataObject);
	}


	/**
	 * Returns the identities for which numbers were generated, and an empty list when there are no
	 * usable options or no fields, so callers never receive null.
	 */
	private List<String> formatFormDataByMap(DataObjectModel dataObject) {
		String options = dataObject.getFormOptions();
		List<String> list = new ArrayList<String>();
		if (JacksonUtil.isEmpty(options) || !JacksonUtil.isJsonObject(options)) {
			return list;
		}
		// Options are present but the business-object definition is not, so no key prefix can be
		// built and processing stops with an error.
		if (BeanUtils.isEmpty(dataObject.getBoDef())) {
			throw new BaseException(StateEnum.ERROR_FORM_BO_DATA_LOST.getCode(),StateEnum.ERROR_FORM_BO_DATA_LOST.getText());
		}
		 Map<String, Object> formOptionsMap = JacksonUtil.toMap(options);
		 // 主对象
		List<Map> fields = ConvertUtil.convertToMapList(formOptionsMap.get("fields"));
		if (BeanUtils.isEmpty(fields)) return list;
		
		String code = dataObject.getBoDef().getCode();
		for(Map<String, Object> field : fields){
			String name = (String) field.get("name");
			String fieldType = (String) field.get("field_type");
			Map<String, Object> fieldOptions = ConvertUtil.convertToMap(field.get("field_options"));
			if(BeanUtils.isEmpty(fieldOptions)) continue;
			
			// For example, code "order" and name "no" give the key "order.no", which is used for
			// get and set on the data object.
			String key = StringUtil.build(code, ".", name);
			if (FieldType.AUTO_NUMBER.key().equalsIgnoreCase(fieldType) || FieldType.DATE_PICKER.key().equalsIgnoreCase(fieldType)
				|| FieldType.CURRENT_DATE.key().equalsIgnoreCase(fieldType) || FieldType.CURRENT_TIME.key().equalsIgnoreCase(fieldType)) {
				formatFormDataByMap(dataObject, fieldType, fieldOptions, key, list);
			}
			else if(FieldType.TABLE.key().equalsIgnoreCase(fieldType) || FieldType.BIG_TABLE.key().equalsIgnoreCase(fieldType)){
				// A null parentKey sends the sub-table handler down its single-instance path,
				// where rows are read straight from the main data.
				String parentKey = MapUtil.getString(fieldOptions, "parentKey");
				subFormatFormDataByMap(dataObject, fieldOptions, code, parentKey, name, list);
			}
			else if(FieldTypeNonInput.GRID.key().equalsIgnoreCase(fieldType) || FieldTypeNonInput.TABS.key().equalsIgnoreCase(fieldType)
				|| FieldTypeNonInput.STEPS.key().equalsIgnoreCase(fieldType) || FieldTypeNonInput.COLLAPSE.key().equalsIgnoreCase(fieldType)
			    || FieldTypeNonInput.FIELDSET.key().equalsIgnoreCase(fieldType) || FieldTypeNonInput.CARD.key().equalsIgnoreCase(fieldType)) { // 栅格内属性渲染
				// Layout containers found at the top level start with a null parentKey, so their
				// child fields are keyed under the main code.
				layoutFormatFormDataByMap(dataObject, fieldOptions, code, null, list);
			}
		}
		return list;
	}

	/**
         * 格式化:流水号、时间等类型， 写于控件中
	 */
	private void formatFormDataByMap(DataObjectModel dataObject, String fieldType, Map<String, Object> fieldOptions, String key, List<String> list) {
	    // Only the auto-number and date types reach this method; any other type falls through and
	    // nothing happens.
	    if (FieldType.AUTO_NUMBER.key().equalsIgnoreCase(fieldType)) {
	    	setAutoNumberByMap(dataObject, fieldOptions, key, list);
	    }
	    else if (FieldType.DATE_PICKER.key().equalsIgnoreCase(fieldType) || FieldType.CURRENT_DATE.key().equalsIgnoreCase(fieldType)
	    		|| FieldType.CURRENT_TIME.key().equalsIgnoreCase(fieldType)) {
	    	setDatePickerByMap(dataObject, fieldOptions, key);
	    }
	}

	/**
         *  格式化日期类型值
	 */
	private void setDatePickerByMap(DataObjectModel dataObject, Map<String, Object> fieldOptions, String key) {
		formatDateByKeyMap(dataObject, fieldOptions, key);
	}

	/**
         * 根据配置对日期进行格式化
	 */
	private void formatDateByKeyMap(DataObjectModel dataObject, Map<String, Object> fieldOptions, String key) {
		// Empty values are left untouched, so a blank date is never formatted.
		Object value = dataObject.get(key);
		if (BeanUtils.isEmpty(value)) {
			return;
		}
		String datefmtType = (String)fieldOptions.get("datefmt_type");
		value = DataFormatHelper.formatDate(fieldOptions, value);
		// The formatted value is written back only for the "custom" and "time" format types; for
		// any other type the stored value stays as it was.
		if ("custom".equalsIgnoreCase(datefmtType)  || "time".equalsIgnoreCase(datefmtType)) {
			dataObject.set(key, value);
		}
	}

	/**
         * 处理流水号,回填数据对象,并且填充序号数据(后续进行数据库操作)
	 */
	private void setAutoNumberByMap(DataObjectModel dataObject, Map<String, Object> fieldOptions, String key, List<String> list) {
		// A true init flag skips generation completely.
		boolean init = (boolean)fieldOptions.get("init");
		if (init) return;
		
		Object value = dataObject.get(key);
		// An existing value is kept, so re-saving a record does not consume a new number.
		if (BeanUtils.isNotEmpty(value)) return;
	
		String identity = (String) fieldOptions.get("identity");
		// The identity is recorded before the number is generated, so the caller can see which
		// number sequences were used.
		list.add(identity);
		value = genAutoNumber(identity);
		dataObject.set(key, value);
	}

	/**
	 * 栅格属性
	 */
	@SuppressWarnings("unchecked")
	private void layoutFormatFormDataByMap(DataObjectModel dataObject, Map<String, Object> options, String code,String parentKey,
			List<String> list) {
		// The columns each hold their own "fields" list; the loop below assumes columns is
		// present.
		List<Map<String, Object>> columns = (List<Map<String, Object>>) options.get("columns");
		String subCode = MapUtil.getString(options, "subCode");
		@SuppressWarnings("rawtypes")
		Map data = (Map) MapUtil.get(options, "data");
		String fieldType;
		String key;
		String name;
		for (int i = 0; i < columns.size(); i++) {
			Map<String, Object> column = columns.get(i);
			List<Map<String, Object>> fields = (List<Map<String,Object>>) column.get("fields");
			if (BeanUtils.isEmpty(fields)) continue;
			
			for (int j = 0; j < fields.size(); j++) {
				Map<String, Object> field = fields.get(j);
				name = (String) field.get("name");
				fieldType = (String) field.get("field_type");
				// For example, code "order" with parentKey "order" keys fields as "order.name",
				// while parentKey "items" uses the options' subCode instead.
				if(StringUtil.isNotBlank(code) && StringUtil.isNotBlank(parentKey) && !code.equals(parentKey)){	//	只有不相等时才使用子对象编码
					key = StringUtil.build(subCode, ".", name);
				}else {
					key = StringUtil.build(code, ".", name);
				}
				Map<String, Object> fieldOptions = (Map) field.get("field_options");
				// Puts subCode and the container data into each child's options map, so handlers
				// further down can read them from there.
				fieldOptions.put("subCode", subCode);
				fieldOptions.put("data", data);
				if (FieldType.AUTO_NUMBER.key().equalsIgnoreCase(fieldType) || FieldType.DATE_PICKER.key().equalsIgnoreCase(fieldType)
					|| FieldType.CURRENT_DATE.key().equalsIgnoreCase(fieldType) || FieldType.CURRENT_TIME.key().equalsIgnoreCase(fieldType)) {
					formatFormDataByMap(dataObject, fieldType, fieldOptions, key, list);
				}
				else if(FieldType.TABLE.key().equalsIgnoreCase(fieldType) || FieldType.BIG_TABLE.key().equalsIgnoreCase(fieldType)){
					subFormatFormDataByMap(dataObject, fieldOptions, code, MapUtil.getString(fieldOptions, "parentKey"), name, list);
				}
				else if(FieldTypeNonInput.GRID.key().equalsIgnoreCase(fieldType) || FieldTypeNonInput.TABS.key().equalsIgnoreCase(fieldType)
					|| FieldTypeNonInput.STEPS.key().equalsIgnoreCase(fieldType) || FieldTypeNonInput.COLLAPSE.key().equalsIgnoreCase(fieldType)
				    || FieldTypeNonInput.FIELDSET.key().equalsIgnoreCase(fieldType) || FieldTypeNonInput.CARD.key().equalsIgnoreCase(fieldType)) { // 栅格内属性渲染
					// The current parentKey is passed to nested layouts unchanged, so they build
					// keys the same way their parent does.
					layoutFormatFormDataByMap(dataObject, fieldOptions, code, parentKey, list);
				}
			}
		}
		
	}

    /**
     * Finds where a sub-table's rows live in the form data and builds the key under which they are
     * written back.
     */
    @SuppressWarnings("unchecked")
	private void subFormatFormDataByMap(DataObjectModel dataObject, Map<String, Object> sub, String code,String parentKey,
            String name, List<String> list) {
        List<Map<String, Object>> columns = (List<Map<String,Object>>) sub.get("columns");
        // Reads the whole form data as a map; the rows are edited inside this map and then set
        // back on the data object.
        Map<String, Object> data = JacksonUtil.toMap(dataObject.getData());

        boolean isSub = Objects.isNull(parentKey);
        Object tmpData = null;
        if(!isSub){
        	tmpData = data.get(parentKey);
        }
        // Without a parentKey, the rows sit directly under name; a missing name entry means there
        // is nothing to process.
        if(isSub && data.containsKey(name)) { 
            String subCode = StringUtil.build(code, ".", name);
            subFormatFormDataByMap(dataObject, code,parentKey, name, list, columns, subCode, data);
        }
        else if(!isSub && !Objects.isNull(tmpData)){
			//	多实例
        	Map<String, Object> subdataObj = ConvertUtil.convertToMap(tmpData);
			// Both shapes are tried independently: an object parent is handled once, and an array
			// parent is handled once per element.
			if (!Objects.isNull(subdataObj)) { // sub data: JsonObject
				String subCode = StringUtil.build(code, ".", parentKey,  ".", name);
				subFormatFormDataByMap(dataObject, code, parentKey, name, list, columns, subCode, subdataObj);
			}
			List<Map> subdatas = ConvertUtil.convertToMapList(tmpData);
			if (!Objects.isNull(subdatas)) { // sub data: JsonArray
				for (int i = 0; i < subdatas.size(); i++) { 
					// For example, code "order", parentKey "items", i = 1 and name "lines" give
					// "order.items[1].lines".
					String subCode = StringUtil.build(code, ".", parentKey, "[", i, "]", ".", name);  
					Map subdata = subdatas.get(i); 
					subFormatFormDataByMap(dataObject, code, parentKey, name, list, columns, subCode, subdata);
				} 
			}
        }
    }

	/**
	 * Applies each column's formatting to every row of one sub-table instance and then stores the
	 * rows back under subCode.
	 */
	private void subFormatFormDataByMap(DataObjectModel dataObject, String code, String parentKey, String name, List<String> list,
			List<Map<String, Object>> columns, String subCode, Map<String, Object> data) {
		Object subObj = data.get(name);
		// The sub data may be either a list of rows or a single object; the later branches check
		// the list first.
		List<Map> subdatas = ConvertUtil.convertToMapList(subObj);
		Map<String, Object> subdataObj = ConvertUtil.convertToMap(subObj);
		for(Map<String, Object> column : columns){
		    String subName = (String) column.get("name");
		    String subFieldType = (String) column.get("field_type");
			Map<String, Object> subFieldOptions = ConvertUtil.convertToMap(column.get("field_options"));
			if(BeanUtils.isEmpty(subFieldOptions)) continue;
			
			// 参数
			subFieldOptions.put("subCode", subCode);
			// Puts this instance's subCode and container data into the column options for the
			// nested handlers and the number generator to use.
			subFieldOptions.put("data", data);
		    if (FieldType.DATE_PICKER.key().equalsIgnoreCase(subFieldType)
		        || FieldType.CURRENT_DATE.key().equalsIgnoreCase(subFieldType) || FieldType.CURRENT_TIME.key().equalsIgnoreCase(subFieldType)) {
		        if (subdatas != null) {
		            for (Map<String, Object> subdata : subdatas) {
		            	mapFormatData(subdata, subFieldOptions, subName);
		            }
		        } else if(subdataObj != null) {
		        	mapFormatData(subdataObj, subFieldOptions, subName);
		        }
				// Stores the edited rows under subCode after each matching column; this repeats
				// for every date or auto-number column.
				updateDataObjectByMap(dataObject, subCode, subdatas, subdataObj);
		    }
		    else if (FieldType.AUTO_NUMBER.key().equalsIgnoreCase(subFieldType)) {
		        if (subdatas != null) {
		            for (Map<String, Object> subdata : subdatas) {
		            	mapFormatDataForAutoNumber(subdata, subFieldOptions, subName, list);
		            }
		        } else if(subdataObj != null) {
		        	mapFormatDataForAutoNumber(subdataObj, subFieldOptions, subName, list);
		        }
		        updateDataObjectByMap(dataObject, subCode, subdatas, subdataObj);
		    }
			else if(FieldTypeNonInput.GRID.key().equalsIgnoreCase(subFieldType) || FieldTypeNonInput.TABS.key().equalsIgnoreCase(subFieldType)
					|| FieldTypeNonInput.STEPS.key().equalsIgnoreCase(subFieldType) || FieldTypeNonInput.COLLAPSE.key().equalsIgnoreCase(subFieldType)
					|| FieldTypeNonInput.FIELDSET.key().equalsIgnoreCase(subFieldType) || FieldTypeNonInput.CARD.key().equalsIgnoreCase(subFieldType)) { // 栅格内属性渲染
				// Layouts inside a sub-table are keyed with the outer code and parentKey, not with
				// this instance's subCode.
				layoutFormatFormDataByMap(dataObject, subFieldOptions, code, parentKey, list);
			}
		}
	}
    
	/**
	 * Prefers the list form; when neither form exists, the data object is left unchanged.
	 */
	@SuppressWarnings("rawtypes")
	private void updateDataObjectByMap(DataObjectModel dataObject, String subCode, List<Map> subdatas, Map<String, Object> subdataObj) {
		if(subdatas != null){
	        dataObject.set(subCode, subdatas);
	    }else if(subdataObj != null){
	        dataObject.set(subCode, subdataObj);
	    }
	}
	
	/**
	 * Row-level version of formatDateByKeyMap, which edits the row map in place instead of using a
	 * dotted key.
	 */
	private void mapFormatData(Map<String, Object> subData, Map<String, Object> subFieldOptions, String subName) {
		Object value = subData.get(subName);
		if (BeanUtils.isEmpty(value)) return;
		
		String datefmtType = (String)subFieldOptions.get("datefmt_type");
		value = DataFormatHelper.formatDate(subFieldOptions, value);
		if ("custom".equalsIgnoreCase(datefmtType)  || "time".equalsIgnoreCase(datefmtType)) {
			subData.put(subName, value);
		}
	}
	
	/**
	 * Row-level version of setAutoNumberByMap: it skips rows that already have a value, records
	 * the identity and stores the generated number in the row.
	 */
	private void mapFormatDataForAutoNumber(Map<String, Object> subData, Map<String, Object> subFieldOptions, String subName,List<String> list) {
		boolean init = (boolean)subFieldOptions.get("init");
		if (init) return;
		
		String value = (String) subData.get(subName);
		if (BeanUtils.isNotEmpty(value)) return;

		// 获取控件id
		String identity = (String) subFieldOptions.get("identity");
		list.add(identity);
		value = genAutoNumber(identity);
		subData.put(subName, value);
	}
	
}
