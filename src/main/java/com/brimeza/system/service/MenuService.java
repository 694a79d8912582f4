/*
 * Declares menu listing, all or only enabled, plus a combined insert-or-update save.
 */
package com.brimeza.system.service;

import com.brimeza.system.model.SysMenu;

import java.util.List;

/**
 * @description: 系统菜单接口类
 */
public interface MenuService {

	List<SysMenu> qryAll();

    List<SysMenu> qryAllEnable();
    
    SysMenu saveOrUpdate(SysMenu sysMenu);
}
