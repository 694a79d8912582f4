/*
 * Mapper for enum types and their items. Items belong to a type through enumTypeId, so
 * delEnumItemsByTypeId can clear all items of one type.
 */
package com.brimeza.system.dao;

import com.brimeza.system.model.SysEnumItem;
import com.brimeza.system.model.SysEnumType;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface SysEnumMapper {

	/** 枚举类型查询操作。 */
	List<SysEnumType> qryEnumTypeList();

	/** 枚举类型增加操作。 */
	void insEnumType(SysEnumType sysEnumType);

	/** 枚举类型修改操作。 */
	void updEnumType(SysEnumType sysEnumType);

	/** 枚举类型按ID查询。 */
	SysEnumType qryEnumTypeById(Integer enumTypeId);

	/** 枚举类型删除。 */
	void delEnumType(Integer enumTypeId);

	/**
	 * Takes a free-form parameter map and returns each row as a column-to-value map.
	 */
	List<Map<String,Object>> qryEnumItemPageListByTypeId(Map<String,Object> params);

	List<SysEnumItem> qryEnumItemsByTypeCode(String enumTypeCode);

	/**
	 * BaseService builds a map of this shape, keyed enumTypeCode and enumItemValue, for
	 * EnumService's call of the same name.
	 */
	SysEnumItem qryEnumItemsByTypeCodeAndValue(Map<String, String> params);

	SysEnumItem qryEnumItemById(Integer enumItemId);

	void insEnumItem(SysEnumItem sysEnumItem);

	void delEnumItem(Integer enumItemId);

	void delEnumItemsByTypeId(Integer enumTypeId);

	void updEnumItem(SysEnumItem sysEnumItem);

}
