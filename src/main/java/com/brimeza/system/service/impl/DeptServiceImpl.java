/*
 * Implements department storage on top of the department and user mappers, passing most calls
 * straight through. Save chooses update or insert by whether the department already has an id.
 * Delete runs only after the check that the department has no child departments and no users.
 */
package com.brimeza.system.service.impl;

import com.brimeza.system.dao.SysDeptMapper;
import com.brimeza.system.dao.SysUserMapper;
import com.brimeza.system.model.SysDept;
import com.brimeza.system.model.SysUser;
import com.brimeza.system.service.DeptService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *系统部门接口impl类
 */
@Service("deptService")
public class DeptServiceImpl implements DeptService {
    @Autowired
    private SysDeptMapper deptMapper;

    @Autowired
    private SysUserMapper sysUserMapper;

    @Override
    public List<SysDept> qryAllDepts() {
        return deptMapper.qryAllDepts();
    }

    @Override
    public List<SysDept> qryEnableDepts() {
        return deptMapper.qryEnableDepts();
    }

    @Override
    public SysDept saveOrUpdate(SysDept sysDept) {
        // A null department is skipped and returned as null.
        if (null != sysDept) {
            if (null != sysDept.getId()) {
                deptMapper.updDept(sysDept);
            } else {
                deptMapper.insDept(sysDept);
            }
        }

        return sysDept;
    }

    @Override
    public void delDept(String id) {
        // A blank id does nothing; a non-numeric id throws NumberFormatException from the parse,
        // either in this call or in the check.
        if (StringUtils.isNotBlank(id) && isCanDelDept(id)) {
            deptMapper.delDept(Integer.parseInt(id));
        }
    }

    @Override
    public SysDept qryDeptByDeptId(String deptId) {
        return deptMapper.qryDeptByDeptId(deptId);
    }

    @Override
    public boolean isCanDelDept(String id) {
        // 是否存在下级部门
        List<SysDept> depts = deptMapper.qryDeptsByParentId(Integer.parseInt(id));
        // A null result from the mapper counts the same as an empty list, as it does in the user
        // check below.
        if (null != depts && depts.size() > 0) {
            return false;
        }
        // 是否存在部门用户
        List<SysUser> users = sysUserMapper.qryUserByDeptId(Integer.parseInt(id));
        if (null != users && users.size() > 0) {
            return false;
        }
        return true;
    }
}
