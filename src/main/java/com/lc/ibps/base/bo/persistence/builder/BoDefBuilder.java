/*
 * Turns a JSON array of business-object definitions into a BoDefPo tree, and reads that tree back
 * out as lists and tree nodes. Each builder takes only the first array element, serializes it back
 * to JSON and passes it to the Jackson definition strategy; build then checks that the whole
 * main/sub-definition tree uses a single data source and varchar primary keys before stamping the
 * save type. buildFromDB follows the same path without those checks. buildBoTree flattens a parsed
 * tree, tables followed by their fields, depth-first.
 */
package com.lc.ibps.base.bo.persistence.builder;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.base.query.FieldType;
import com.lc.ibps.base.bo.constants.DataFormat;
import com.lc.ibps.base.bo.persistence.entity.BoAttributePo;
import com.lc.ibps.base.bo.persistence.entity.BoDefPo;
import com.lc.ibps.base.bo.persistence.vo.TreeVo;
import com.lc.ibps.base.bo.repository.BoDefRepository;
import com.lc.ibps.base.bo.strategy.BoDefStrategy;
import com.lc.ibps.base.bo.strategy.BoDefStrategyFactory;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.datasource.dynamic.DataSourceUtil;
import com.lc.ibps.base.framework.table.model.Table;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BoDefBuilder {
	/**
	 * Only static helpers are offered; the private constructor stops instantiation.
	 */
	private BoDefBuilder(){
		
	}

	/**
	 * 构建业务实体
	 * @param boDefs eg:
	 * [   
	 *    {
	 *     		  "name":"SO1",
	 *          "code":"so1",
	 *          "tableName":"so1",
	 *          "status":"unpublished",
	 *          "remark":"1",
	 *          "attributes":[{zbwj.json}],
	 *          "boList":[{
	 *            	  "name":"SO2-1",
	 *            	  "code":"so21",
	 *            	  "relation":"1:1",
	 *            	  "parentField":"soid",
	 *            	  "relationField":"soid",
	 *            	  "fkMode":"insert",
	 *            	  "status":"unpublished",
	 *            	  "remark":"1",
	 *            	  "attributes":[{zbwj.json}],
	 *            	  "boList":[({zbwj.json},{zbwj.json},{zbwj.json})]
	 *          },...]
	 * 	 }
	 * ]
	 * @param saveType 
	 * @return
	 */
	public static BoDefPo build(String boDefs,String saveType) {
		// An empty or missing array yields null rather than an exception.
		List<Map> boDefAry=JacksonUtil.getDTOList(boDefs, Map.class);
		if (BeanUtils.isEmpty(boDefAry)) {
			return null;
		}
		
		// Any elements after the first are ignored.
		Map<String,Object> boDefJson=boDefAry.get(0);
		BoDefStrategy boDefStrategy=BoDefStrategyFactory.get(DataFormat.JACKSON);
		// The strategy parses a JSON string, so the map is serialized again before parsing.
		BoDefPo po=(BoDefPo)boDefStrategy.parse(JacksonUtil.toJsonString(boDefJson));
		if(BeanUtils.isEmpty(po)){
			return null;
		}
		//校验是否相同的数据源 外部数据源目前只能支持一个
		validateSameDatasource(po);
		//校验主键类型
		validatePrimaryKeyType(po);
		// The save type is set only after both validations pass; either check throws
		// BaseException, so a rejected definition is never returned.
		po.setSaveType(saveType);
		return po;
	}

	/**
	 * 验证BO所属数据源
	 * @param po
	 * @return void
	 */
	private static void validateSameDatasource(BoDefPo po) {
		// Aliases from the whole tree are gathered into one set, so duplicates collapse: main and
		// sub both blank gives one key, but a sub with an alias other than the default gives two
		// and fails.
		Set<String> datasourceKeySet = new HashSet<String>();
		addDatasourceKey(po, datasourceKeySet);
		if(datasourceKeySet.size() > 1){
			throw new BaseException(StateEnum.ERROR_FORM_BO_NOT_SUPPORTED_MULTI_DATASOURCE.getCode(), StateEnum.ERROR_FORM_BO_NOT_SUPPORTED_MULTI_DATASOURCE.getText());
		}
	}
	
	private static void addDatasourceKey(BoDefPo po,Set<String> datasourceKeySet) {
		String dsAlias = po.getDsAlias();
		// A blank alias counts as the default alias, so omitting it and naming the default
		// explicitly are treated as the same source.
		if(StringUtil.isBlank(dsAlias)){
			dsAlias = DataSourceUtil.getDefaultDsAlias();
		}
		datasourceKeySet.add(dsAlias);
		List<BoDefPo> subs = po.getSubDefList();
		if (BeanUtils.isNotEmpty(subs) ) {
			for (BoDefPo subBoDefPo : subs) {
				addDatasourceKey(subBoDefPo, datasourceKeySet);
			}
		}
	}

	/**
	 * 验证主键的类型是否为varchar，若非varchar则直接报错
	 * @param po
	 * @return void
	 */
	private static void validatePrimaryKeyType(BoDefPo po) {
		// The check runs on the main definition first and then on each sub-definition depth-first;
		// the first mismatch stops the walk and names that definition in the error.
		BoAttributePo pkAttr = po.getPkAttr();
		String dataType = pkAttr.getDataType();
		// The comparison ignores case, so "VARCHAR" and "varchar" both pass.
		if(!FieldType.VARCHAR.value().equalsIgnoreCase(dataType)){
			throw new BaseException(StateEnum.ERROR_FORM_BO_PRIMARY_KEY_TYPE.getCode(),String.format(StateEnum.ERROR_FORM_BO_PRIMARY_KEY_TYPE.getText(), po.getName()),po.getName());
		}
		
		//验证附表
		List<BoDefPo> subs = po.getSubDefList();
		if(BeanUtils.isNotEmpty(subs)){
			for (BoDefPo boDef : subs) {
				validatePrimaryKeyType(boDef);
			}
		}
	}

	//从某张表构建实体
	public static BoDefPo buildFromDB(String boDefs, String saveType) {
		List<Map> boDefAry=JacksonUtil.getDTOList(boDefs, Map.class);
		if (BeanUtils.isEmpty(boDefAry)) {
			return null;
		}
		
		Map<String,Object> boDefJson=boDefAry.get(0);
		BoDefStrategy boDefStrategy=BoDefStrategyFactory.get(DataFormat.JACKSON);
		// No data-source or primary-key validation is applied on this path.
		BoDefPo po=(BoDefPo)boDefStrategy.parseFromDB(JacksonUtil.toJsonString(boDefJson));
		if(BeanUtils.isEmpty(po)){
			return null;
		}
		po.setSaveType(saveType);
		return po;
	}

	//从数据库表更新实体
	public static void updateFromTable(BoDefPo po, Map<String, Table> tableMap) {
		// Does nothing when either the definition or the table map is empty.
		if(BeanUtils.isEmpty(po) || BeanUtils.isEmpty(tableMap)){
			return;
		}
		BoDefStrategy boDefStrategy=BoDefStrategyFactory.get(DataFormat.JACKSON);
		boDefStrategy.updateFromTable(po, tableMap);
	}

	public static List<BoDefPo> buildList(List<BoDefPo> boDefList) {
		BoDefRepository boDefRepository = AppUtil.getBean(BoDefRepository.class);
		for (BoDefPo boDef : boDefList) {
			// One repository query runs per definition; the passed list is changed in place and is
			// itself the return value.
			boDef.setVersionCount(boDefRepository.getVersionCountCode(boDef.getCode()));
		}
		return boDefList;
	}

	public static List<TreeVo> buildBoTree(BoDefPo po, String parentId) {
		List<TreeVo> list = new ArrayList<TreeVo>();
		if(BeanUtils.isEmpty(po)){
			return list;
		}
		// Only the parent id "0" marks the main table, giving node types "table"/"field";
		// recursive calls pass the parent's id, so those sub-definitions get
		// "subTable"/"subField".
		boolean isMain = "0".equals(parentId);
		list.add(new TreeVo(po.getId(), po.getName(), po.getCode(), parentId, "table", 0, isMain ? "table" : "subTable", po.getCode(), "ibps-icon ibps-icon-table"));
		// Returning here also skips that definition's sub-definitions.
		if (BeanUtils.isEmpty(po.getAttrList())) {
			return list;
		}
		for (BoAttributePo attr : po.getAttrList()) {
			// The icon class is built from the data type, e.g. "varchar" gives "ibps-icon
			// ibps-icon-varchar".
			list.add(new TreeVo(attr.getId(), attr.getName(), attr.getCode(), po.getId(), attr.getDataType(), attr.getPrecision(), isMain ? "field" : "subField", po.getCode(),StringUtil.build("ibps-icon ibps-icon-",attr.getDataType()),attr.getFormat()));
		}
		for (BoDefPo boDef : po.getSubDefList()) {
			// Sub-definition nodes come after this table's fields and take its id as their parent
			// id.
			list.addAll(buildBoTree(boDef,po.getId()));
		}
		return list;
	}
}
