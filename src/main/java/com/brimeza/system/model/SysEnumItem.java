/*
 * Plain bean holding one enum option: its id, the id of the enum type it belongs to, its value and
 * name, a remark, and six spare strings spareA to spareF. It has no logic of its own; each field
 * has a plain getter and setter.
 */
package com.brimeza.system.model;

/** 枚举选项实体类。 */
public class SysEnumItem {

	private Integer id;
	/**
	 * Links the item to its SysEnumType, and SysEnumMapper.delEnumItemsByTypeId removes items by
	 * this id.
	 */
	private Integer enumTypeId;
	/**
	 * Together with the type code, this value selects the single item that
	 * getEnumItemByTypeCodeAndValue returns.
	 */
	private String enumItemValue;
	private String enumItemName;
	private String remark;
	/**
	 * The spare fields carry no meaning in this class, and their content is up to callers.
	 */
	private String spareA;
	private String spareB;
	private String spareC;
	private String spareD;
	private String spareE;
	private String spareF;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getEnumTypeId() {
		return enumTypeId;
	}

	public void setEnumTypeId(Integer enumTypeId) {
		this.enumTypeId = enumTypeId;
	}

	public String getEnumItemValue() {
		return enumItemValue;
	}

	public void setEnumItemValue(String enumItemValue) {
		this.enumItemValue = enumItemValue;
	}

	public String getEnumItemName() {
		return enumItemName;
	}

	public void setEnumItemName(String enumItemName) {
		this.enumItemName = enumItemName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSpareA() {
		return spareA;
	}

	public void setSpareA(String spareA) {
		this.spareA = spareA;
	}

	public String getSpareB() {
		return spareB;
	}

	public void setSpareB(String spareB) {
		this.spareB = spareB;
	}

	public String getSpareC() {
		return spareC;
	}

	public void setSpareC(String spareC) {
		this.spareC = spareC;
	}

	public String getSpareD() {
		return spareD;
	}

	public void setSpareD(String spareD) {
		this.spareD = spareD;
	}

	public String getSpareE() {
		return spareE;
	}

	public void setSpareE(String spareE) {
		this.spareE = spareE;
	}

	public String getSpareF() {
		return spareF;
	}

	public void setSpareF(String spareF) {
		this.spareF = spareF;
	}

}
