/*
 * Declares the repository for business-object instances, keyed by String, whose operations
 * assemble DataObjectModel values from a definition code, a version, a BoDefPo or raw data.
 * Several lookups come as overloads that add a definition version or a lock field.
 */
package com.lc.ibps.base.bo.repository;

import com.lc.ibps.base.bo.domain.BoInstance;
import com.lc.ibps.base.bo.model.DataObjectModel;
import com.lc.ibps.base.bo.persistence.entity.BoDefPo;
import com.lc.ibps.base.bo.persistence.entity.BoInstancePo;
import com.lc.ibps.base.framework.repository.IRepository;

import java.util.List;

public interface BoInstanceRepository extends IRepository<String, BoInstancePo, BoInstance> {

	/**
	 * 根据CODE构造DataObjectModel
	 * @param boDefCode BO Code
	 * @return
	 */
	public DataObjectModel getDataObjectModelByCode(String boDefCode);
	/**
	 * 根据CODE构造DataObjectModel
	 * @param boDefCode BO Code
	 * @return
	 */
	public DataObjectModel getDataObjectModelByCode(String boDefCode,Integer defVersion);
	/**
	 * 
	 * @param boDefCode
	 * @param data 主表与从表的数据
	 * @return
	 */
	public DataObjectModel getDataObjectModelByCode(String boDefCode, Object data);
	/**
	 * 
	 * @param boDefCode
	 * @param data 主表与从表的数据
	 * @param defVersion 版本号 无则传null
	 * @return
	 */
	public DataObjectModel getDataObjectModelByCode(String boDefCode,Integer defVersion, Object data);
	/**
	 * 
	 * @param boDef
	 * @param data 主表与从表的数据
	 * @return
	 */
	public DataObjectModel getDataObjectModelFromDefData(BoDefPo boDef, Object data, String lockField);
	/**
	 * 合并dataObjectModel
	 * @param dataObjectModel
	 * @param data
	 */
	public void mergeDataObjectModel(DataObjectModel dataObjectModel, Object data);

	/**
	 * Overloads of this lookup add, in turn, a definition version and a lock field.
	 */
	public DataObjectModel getDataObjectModel(String boKey, String dataId, String parentId);
	
	public DataObjectModel getDataObjectModel(String boKey, String dataId, String parentId, Integer defVersion);
	
	public DataObjectModel getDataObjectModel(String boKey, String dataId, String parentId, Integer defVersion,String lockField);
	
	public boolean hasData(String boKeyCode, String mirrorField, String mirror, Integer defVersion);

	/**
	 * These two take an existing model as the starting point and return one model by relation key
	 * or a list by sub name.
	 */
	public DataObjectModel getDataObjectModel(DataObjectModel p_dom, String relationKey);
	
	public List<DataObjectModel> getDataObjectModels(DataObjectModel p_dom, String subName);

	public DataObjectModel createSubDataObjectModel(BoDefPo boDef, Object data);

	/**
	 * The model goes into an existing parent model under the given relation key.
	 */
	public void putDataObjectModel(DataObjectModel p_dom, String rel_key, DataObjectModel dom);
	
	public void executeControlTransfer(DataObjectModel p_dom );
	
	public DataObjectModel getDataObjectModelByBoDef(BoDefPo boDef, Object data);
}
