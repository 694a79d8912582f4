/*
 * Mapper for roles and their links to users and menus. Paged rows come back as maps. Each insert
 * writes one user-role or role-menu link, while the delete calls drop all links of a user or role
 * at once, so replacing a user's roles takes a delete followed by inserts.
 */
package com.brimeza.system.dao;

import com.brimeza.system.model.SysMenu;
import com.brimeza.system.model.SysRole;
import com.brimeza.system.model.SysRoleMenu;
import com.brimeza.system.model.SysUser;
import com.brimeza.system.model.SysUserRole;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface SysRoleMapper {
    
	/**
	 * 查询角色
	 */
	public List<SysRole> qryRoles();
	/**
	 * 分页查询角色
	 */
	public List<Map<String,Object>> qryRolesPage(Map<String,Object> params);

    public List<SysRole> qryRolesByUserId(Integer userId);

	public void delUserRoles(Integer userId);

	public void insUserRoles(SysUserRole sysUserRole);

	public void updRole(SysRole sysRole);

	public void insRole(SysRole sysRole);

	/**
	 * Takes several role ids packed into one String, unlike the single Integer ids used elsewhere.
	 */
	public void delRoles(String roleIds);

	public void delRoleMenus(Integer roleId);

	public void insRoleMenus(SysRoleMenu sysRoleMenu);

	public SysRole qryRoleByRoleDesc(String roleDesc);

	public SysRole qryRoleByRoleId(Integer roleId);

	public List<SysUser> qryRoleUsers(Integer roleId);

	public List<SysMenu> qryRoleMenus(Integer roleId);

}
