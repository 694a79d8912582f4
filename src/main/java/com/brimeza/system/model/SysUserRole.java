/*
 * Link row pairing an Integer user id with a role id, with getters and setters only; the id is an
 * Integer, unlike SysUser's String userId.
 */
package com.brimeza.system.model;

/** 用户角色关联实体类。 */
public class SysUserRole {

	private Integer userId;
	private Integer roleId;

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

}
