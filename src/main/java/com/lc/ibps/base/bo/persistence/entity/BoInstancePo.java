/*
 * Stored business object instance: an id and its data held as one string.
 */
package com.lc.ibps.base.bo.persistence.entity;

/**
 * 业务对象实例.
 */
public class BoInstancePo {

	private String id;
	private String data;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
