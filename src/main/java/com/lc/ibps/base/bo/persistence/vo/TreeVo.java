/*
 * Read-only node for a business object tree: every field is set in a constructor and only getters
 * are exposed. A node points to its parent through parentId rather than holding its children.
 */
package com.lc.ibps.base.bo.persistence.vo;

/**
 * 业务对象树节点.
 */
public class TreeVo {

	private String id;
	private String name;
	private String code;
	private String parentId;
	private String dataType;
	private Integer precision;
	private String type;
	private String boCode;
	private String icon;
	private String format;

	/**
	 * Same as the full constructor but with format left null, for nodes that carry no format.
	 */
	public TreeVo(String id, String name, String code, String parentId, String dataType, Integer precision,
			String type, String boCode, String icon) {
		this(id, name, code, parentId, dataType, precision, type, boCode, icon, null);
	}

	/**
	 * Arguments follow field order. Most of them are Strings, so swapping two of them still
	 * compiles but stores the values in the wrong fields.
	 */
	public TreeVo(String id, String name, String code, String parentId, String dataType, Integer precision,
			String type, String boCode, String icon, String format) {
		this.id = id;
		this.name = name;
		this.code = code;
		this.parentId = parentId;
		this.dataType = dataType;
		this.precision = precision;
		this.type = type;
		this.boCode = boCode;
		this.icon = icon;
		this.format = format;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	public String getParentId() {
		return parentId;
	}

	public String getDataType() {
		return dataType;
	}

	public Integer getPrecision() {
		return precision;
	}

	public String getType() {
		return type;
	}

	public String getBoCode() {
		return boCode;
	}

	public String getIcon() {
		return icon;
	}

	public String getFormat() {
		return format;
	}
}
