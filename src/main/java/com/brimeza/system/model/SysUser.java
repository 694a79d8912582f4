/*
 * Plain data holder for a user account, with getters and setters only.
 */
package com.brimeza.system.model;

/** 系统用户实体类。 */
public class SysUser {

	private Integer id;
	/**
	 * id is the numeric key and userId the login string; once UserService saves it, the password
	 * holds EncodeUtil.getCipherPassword(userId, plain text).
	 */
	private String userId;
	private String userName;
	private String password;
	private Integer deptId;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Integer getDeptId() {
		return deptId;
	}

	public void setDeptId(Integer deptId) {
		this.deptId = deptId;
	}

}
