/*
 * Link record tying a parent definition id to a sub definition id under its own id, with plain
 * getters and setters only.
 */
package com.lc.ibps.base.bo.persistence.entity;

/**
 * 业务对象定义关系.
 */
public class BoDefRelPo {

	private String id;
	private String parentId;
	private String subId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getSubId() {
		return subId;
	}

	public void setSubId(String subId) {
		this.subId = subId;
	}
}
