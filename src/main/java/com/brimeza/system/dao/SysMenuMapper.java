/*
 * Mapper for menu rows: all menus or only enabled ones, plus insert and update.
 */
package com.brimeza.system.dao;

import com.brimeza.system.model.SysMenu;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface SysMenuMapper {
    

    List<SysMenu> qryAll();
    
    List<SysMenu> qryAllEnable();

	void insMenu(SysMenu sysMenu);

	void updMenu(SysMenu sysMenu);

}
