/*
 * Manages roles and their menu links through the role mapper. Saving a role first inserts or
 * updates the role row, then replaces its whole menu set by deleting every existing link and
 * inserting one per id from a comma-separated list. Deleting a role also drops its menu links.
 */
package com.brimeza.system.service.impl;

import com.brimeza.system.dao.SysRoleMapper;
import com.brimeza.system.model.SysMenu;
import com.brimeza.system.model.SysRole;
import com.brimeza.system.model.SysRoleMenu;
import com.brimeza.system.model.SysUser;
import com.brimeza.system.service.RoleService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 系统角色接口Impl类
 */
@Service("roleService")
public class RoleServiceImpl implements RoleService {

	@Autowired
	private SysRoleMapper sysRoleMapper;

	@Override
	public List<SysRole> qryRoles() {
		return sysRoleMapper.qryRoles();
	}

	@Override
	public List<Map<String, Object>> qryRolesPage(int page, int limit) {
        Map<String, Object> params = new HashMap<>();
        // page counts from 1: page 2 with limit 15 gives start 15.
        params.put("start", (page - 1) * limit);
        params.put("limit", limit);

		return sysRoleMapper.qryRolesPage(params);
	}

	@Override
	public List<SysRole> qryRolesByUserId(String userId) {
		// userId must be numeric text or the parse throws NumberFormatException.
		return sysRoleMapper.qryRolesByUserId(Integer.parseInt(userId));
	}

	@Override
	public void delRoles(String id) {
		sysRoleMapper.delRoles(id);
		sysRoleMapper.delRoleMenus(Integer.parseInt(id));
	}

    @Override
    public void saveOrUpdate(SysRole sysRole, String menus) {
        if (null != sysRole.getRoleId()) {
			sysRoleMapper.updRole(sysRole);
        } else {
			sysRoleMapper.insRole(sysRole);
        }
        // For a new role the menus are linked with whatever roleId the role object holds once
        // insRole returns.
        updRoleMenus(sysRole.getRoleId(), menus);
    }

    @Override
    public void updRoleMenus(Integer roleId, String menus) {
		sysRoleMapper.delRoleMenus(roleId);
		if (StringUtils.isNotBlank(menus)) {
			// Menus "3,5,8" insert three links; an empty or space-padded entry such as "3, 5"
			// makes Integer.parseInt throw, and a blank string leaves the role with no menus
			// because the delete above has already run.
			String[] menuAry=menus.split(",");
			for (String menu : menuAry) {
				SysRoleMenu sysRoleMenu = new SysRoleMenu();
				sysRoleMenu.setRoleId(roleId);
				sysRoleMenu.setMenuId(Integer.parseInt(menu));
				sysRoleMapper.insRoleMenus(sysRoleMenu);
			}
		}
    }

    @Override
    public SysRole qryRoleByRoleDesc(String desc){
		return sysRoleMapper.qryRoleByRoleDesc(desc);
	}
    
    @Override
	public SysRole qryRoleByRoleId(Integer id) {
		return sysRoleMapper.qryRoleByRoleId(id);
	}

	@Override
	public List<SysUser> qryRoleUsers(Integer roleId) {
		return sysRoleMapper.qryRoleUsers(roleId);
	}

	@Override
	public List<SysMenu> qryRoleMenus(Integer roleId) {
		return sysRoleMapper.qryRoleMenus(roleId);
	}
}
