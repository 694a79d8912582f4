/*
 * Implements enumeration type and item storage by handing each call to the enum mapper, with three
 * pieces of logic of its own: each save picks update or insert by whether the entity has an id,
 * deleting a type also deletes its items, and paging turns a page number into a row offset.
 */
package com.brimeza.system.service.impl;

import com.brimeza.common.service.BaseService;
import com.brimeza.system.dao.SysEnumMapper;
import com.brimeza.system.model.SysEnumItem;
import com.brimeza.system.model.SysEnumType;
import com.brimeza.system.service.EnumService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("enumService")
public class EnumServiceImpl extends BaseService implements EnumService {

    @Autowired
    private SysEnumMapper sysEnumMapper;

    @Override
    public List<SysEnumType> qryEnumTypeList() {
        return sysEnumMapper.qryEnumTypeList();
    }

    @Override
    public SysEnumType saveEnumType(SysEnumType sysEnumType) {
        // The entity must not be null, since its id is read before anything else; the same holds
        // for items below.
        if (null != sysEnumType.getId()) {
            sysEnumMapper.updEnumType(sysEnumType);
        } else {
            sysEnumMapper.insEnumType(sysEnumType);
        }
        return sysEnumType;
    }

    @Override
    public void delEnumType(Integer enumTypeId) {
        // The type row and its items are removed by two separate mapper calls, so a type delete
        // also clears every item of that type.
        sysEnumMapper.delEnumType(enumTypeId);
        sysEnumMapper.delEnumItemsByTypeId(enumTypeId);
    }

    @Override
    public List<Map<String, Object>> qryEnumItemPageListByTypeId(Integer enumTypeId, Integer page, Integer limit) {
        Map<String, Object> params = new HashMap<>();
        // Pages count from 1: page 3 with limit 10 gives start 20, and page 1 gives 0; a null page
        // or limit throws when unboxed.
        params.put("start", (page - 1) * limit);
        params.put("limit", limit);
        params.put("enumTypeId", enumTypeId);

        return sysEnumMapper.qryEnumItemPageListByTypeId(params);
    }

    @Override
    public SysEnumItem qryEnumItemById(Integer enumItemId) {
        return sysEnumMapper.qryEnumItemById(enumItemId);
    }

    @Override
    public SysEnumItem saveEnumItem(SysEnumItem sysEnumItem) {
        if (null != sysEnumItem.getId()) {
            sysEnumMapper.updEnumItem(sysEnumItem);
        } else {
            sysEnumMapper.insEnumItem(sysEnumItem);
        }

        return sysEnumItem;
    }

    @Override
    public void delEnumItem(Integer enumItemId) {
        sysEnumMapper.delEnumItem(enumItemId);
    }

    @Override
    public SysEnumType qryEnumTypeById(Integer enumTypeId) {
        return sysEnumMapper.qryEnumTypeById(enumTypeId);
    }

    @Override
    public List<SysEnumItem> qryEnumItemsByTypeCode(String enumTypeCode) {
        return sysEnumMapper.qryEnumItemsByTypeCode(enumTypeCode);
    }

    @Override
    public SysEnumItem qryEnumItemsByTypeCodeAndValue(Map<String, String> map) {
        // The map is handed to the mapper unchanged, so its keys must match what the mapper's
        // query reads.
        return sysEnumMapper.qryEnumItemsByTypeCodeAndValue(map);
    }

}
