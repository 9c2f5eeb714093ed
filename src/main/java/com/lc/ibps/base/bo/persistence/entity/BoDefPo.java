/*
 * Business object definition holding identity, version and data source fields, its attribute list,
 * and nested sub definitions that form a tree. Both lists start empty, so the recursive walks in
 * JacksonBoDefStrategy need no null check unless a setter replaces a list with null. getPkAttr
 * scans the attributes in order for the key attribute.
 */
package com.lc.ibps.base.bo.persistence.entity;

import com.fasterxml.jackson.annotation.JsonAlias;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务对象定义.
 */
public class BoDefPo {

	private String id;
	private String code;
	private String name;
	private Integer version;
	private String dsAlias;
	private String boType;
	private String saveType;
	private Integer versionCount;
	/**
	 * JsonAlias lets incoming JSON name this list either attrList or attributes; boList works the
	 * same way for subDefList.
	 */
	@JsonAlias("attributes")
	private List<BoAttributePo> attrList = new ArrayList<BoAttributePo>();
	@JsonAlias("boList")
	private List<BoDefPo> subDefList = new ArrayList<BoDefPo>();

	/**
	 * 主键属性
	 * @return isPk为"Y"的属性，没有时返回null
	 */
	public BoAttributePo getPkAttr() {
		// The first match wins, so if two attributes are flagged Y, the earlier one in list order
		// is returned.
		for (BoAttributePo attr : attrList) {
			if ("Y".equals(attr.getIsPk())) {
				return attr;
			}
		}
		return null;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	public String getDsAlias() {
		return dsAlias;
	}

	public void setDsAlias(String dsAlias) {
		this.dsAlias = dsAlias;
	}

	public String getBoType() {
		return boType;
	}

	public void setBoType(String boType) {
		this.boType = boType;
	}

	public String getSaveType() {
		return saveType;
	}

	public void setSaveType(String saveType) {
		this.saveType = saveType;
	}

	public Integer getVersionCount() {
		return versionCount;
	}

	public void setVersionCount(Integer versionCount) {
		this.versionCount = versionCount;
	}

	public List<BoAttributePo> getAttrList() {
		return attrList;
	}

	public void setAttrList(List<BoAttributePo> attrList) {
		this.attrList = attrList;
	}

	public List<BoDefPo> getSubDefList() {
		return subDefList;
	}

	public void setSubDefList(List<BoDefPo> subDefList) {
		this.subDefList = subDefList;
	}
}
