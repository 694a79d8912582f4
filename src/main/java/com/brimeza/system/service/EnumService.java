/*
 * Declares the operations on enumeration types and their items: listing and saving types, paged
 * listing of one type's items, and item lookup by id, by type code, or by type code plus value.
 */
package com.brimeza.system.service;

import com.brimeza.system.model.SysEnumItem;
import com.brimeza.system.model.SysEnumType;

import java.util.List;
import java.util.Map;

public interface EnumService {
    List<SysEnumType> qryEnumTypeList();

    SysEnumType saveEnumType(SysEnumType sysEnumType);

    void delEnumType(Integer enumTypeId);

    /**
     * 根据枚举类型id，获取枚举类型实体类
     * @param id
     * @return
     */
    SysEnumType qryEnumTypeById(Integer id);

    /**
     * page counts from 1; the implementation turns it into a row offset of (page - 1) * limit.
     */
    List<Map<String, Object>> qryEnumItemPageListByTypeId(Integer enumTypeId, Integer page, Integer limit);

    /**
     * 根据枚举类型CODE，获取当前枚举类型下的所有启用的枚举项数据
     * @param enumTypeCode
     * @return
     */
    List<SysEnumItem> qryEnumItemsByTypeCode(String enumTypeCode);

    /**
     * 根据枚举类型编码，以及枚举值，获取枚举项
     * @param map
     * @return
     */
    SysEnumItem qryEnumItemsByTypeCodeAndValue(Map<String, String> map);

    SysEnumItem qryEnumItemById(Integer enumItemId);

    SysEnumItem saveEnumItem(SysEnumItem sysEnumItem);

    void delEnumItem(Integer enumItemId);
}
