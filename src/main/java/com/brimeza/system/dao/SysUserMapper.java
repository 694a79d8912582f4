/*
 * Mapper for user rows: a filtered list returned as maps, single-user lookups, users of a
 * department, and insert, update, delete and password writes.
 */
package com.brimeza.system.dao;

import com.brimeza.system.model.SysUser;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface SysUserMapper {
    /**
     * 用户查询
     * 
     * @param params 查询条件
     * @return 用户列表
     */
    public List<Map<String,Object>> qryAllUsers(Map<String,Object> params);

    /**
     * qryUserByUserId looks a user up by a String userId, and qryUserById by an Integer id.
     */
    public SysUser qryUserByUserId(String userId);
    public SysUser qryUserById(Integer userId);

    public List<SysUser> qryUserByDeptId(Integer orgId);

    public void updUser(SysUser sysUser);

    public void insUser(SysUser sysUser);
    /**
     * 删除用户，标识位
     * */
    public void delUserByIds(String userIds);

    public void setUserPwd(SysUser sysUser);

}
