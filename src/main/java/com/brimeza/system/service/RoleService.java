/*
 * Declares role listing, plain and paged, lookups by id, description or user, deletion, saving a
 * role with its menu assignments, and queries for the users and menus tied to a role.
 */
package com.brimeza.system.service;

import com.brimeza.system.model.SysMenu;
import com.brimeza.system.model.SysRole;
import com.brimeza.system.model.SysUser;

import java.util.List;
import java.util.Map;

/**
 * @description: 系统角色接口类
 */
public interface RoleService {

	List<SysRole> qryRoles();

	List<Map<String, Object>> qryRolesPage(int page, int limit);

    List<SysRole> qryRolesByUserId(String userId);

    void delRoles(String id);
    
    void saveOrUpdate(SysRole sysRole, String menus);

    void updRoleMenus(Integer roleId, String menus);
    
    SysRole qryRoleByRoleDesc(String desc);

    SysRole qryRoleByRoleId(Integer id);

    List<SysUser> qryRoleUsers(Integer roleId);

    List<SysMenu> qryRoleMenus(Integer roleId);
}
