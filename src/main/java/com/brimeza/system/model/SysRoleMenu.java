/*
 * Link row pairing one role id with one menu id, with getters and setters only.
 */
package com.brimeza.system.model;

/** 角色菜单关联实体类。 */
public class SysRoleMenu {

	private Integer roleId;
	private Integer menuId;

	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	public Integer getMenuId() {
		return menuId;
	}

	public void setMenuId(Integer menuId) {
		this.menuId = menuId;
	}

}
