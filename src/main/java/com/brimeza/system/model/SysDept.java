/*
 * Plain data holder for a department: id, name, parent id and status, with getters and setters
 * only.
 */
package com.brimeza.system.model;

/** 系统部门实体类。 */
public class SysDept {

	private Integer id;
	private String deptName;
	/**
	 * The tests give top-level departments 0 and a child department its parent's id.
	 */
	private Integer parentId;
	private String status;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
