/*
 * Plain data holder for a role: id, name and description, with getters and setters only.
 */
package com.brimeza.system.model;

/** 系统角色实体类。 */
public class SysRole {

	private Integer roleId;
	private String roleName;
	/**
	 * roleService.qryRoleByRoleDesc looks roles up by this text.
	 */
	private String roleDesc;

	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleDesc() {
		return roleDesc;
	}

	public void setRoleDesc(String roleDesc) {
		this.roleDesc = roleDesc;
	}

}
