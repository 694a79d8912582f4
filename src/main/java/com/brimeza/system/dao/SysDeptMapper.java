/*
 * Mapper for department rows: full and enabled lists, children of a parent id, lookup by id, and
 * insert, update and delete.
 */
package com.brimeza.system.dao;

import com.brimeza.system.model.SysDept;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface SysDeptMapper {

	List<SysDept> qryAllDepts();
    
    List<SysDept> qryEnableDepts();

	List<SysDept> qryDeptsByParentId(Integer deptId);

	void delDept(Integer deptId);

	void insDept(SysDept sysDept);

	void updDept(SysDept sysDept);

	/**
	 * Takes its id as a String, unlike the Integer ids of the other calls.
	 */
	SysDept qryDeptByDeptId(String deptId);
	
	
	
}
