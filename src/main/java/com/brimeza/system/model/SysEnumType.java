/*
 * Plain data holder for an enum type: numeric id, code and display name, with getters and setters
 * only.
 */
package com.brimeza.system.model;

/** 枚举类型实体类。 */
public class SysEnumType {

	private Integer id;
	/**
	 * The code by which items of this type are looked up, as getEnumItemsByTypeCode does.
	 */
	private String enumTypeCode;
	private String enumTypeName;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getEnumTypeCode() {
		return enumTypeCode;
	}

	public void setEnumTypeCode(String enumTypeCode) {
		this.enumTypeCode = enumTypeCode;
	}

	public String getEnumTypeName() {
		return enumTypeName;
	}

	public void setEnumTypeName(String enumTypeName) {
		this.enumTypeName = enumTypeName;
	}

}
