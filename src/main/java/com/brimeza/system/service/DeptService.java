/*
 * Declares department listing, lookup, save and delete operations, with a separate check of
 * whether a department may be deleted.
 */
package com.brimeza.system.service;

import com.brimeza.system.model.SysDept;

import java.util.List;

/**
 * @description: 系统部门接口类
 */
public interface DeptService {

	List<SysDept> qryAllDepts();

    List<SysDept> qryEnableDepts();
    
    SysDept saveOrUpdate(SysDept sysDept);
    
    void delDept(String id);
    
    SysDept qryDeptByDeptId(String deptId);
    
    boolean isCanDelDept(String id);
}
