/*
 * Plain data holder for a menu entry: id, name, URL, parent id and status, with getters and
 * setters only.
 */
package com.brimeza.system.model;

/** 系统菜单实体类。 */
public class SysMenu {

	private Integer menuId;
	private String menuName;
	private String menuUrl;
	private Integer parentId;
	/**
	 * The tests use "1" for a menu that qryAllEnable lists and "0" for one it leaves out.
	 */
	private String status;

	public Integer getMenuId() {
		return menuId;
	}

	public void setMenuId(Integer menuId) {
		this.menuId = menuId;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public String getMenuUrl() {
		return menuUrl;
	}

	public void setMenuUrl(String menuUrl) {
		this.menuUrl = menuUrl;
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
