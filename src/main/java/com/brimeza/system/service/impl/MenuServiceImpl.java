/*
 * Serves menus from the menu mapper, passing both list queries straight through; the save updates
 * when a menu id is present and inserts otherwise, returning the object it received.
 */
package com.brimeza.system.service.impl;

import com.brimeza.system.dao.SysMenuMapper;
import com.brimeza.system.model.SysMenu;
import com.brimeza.system.service.MenuService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 系统菜单接口Impl类
 */
@Service("menuService")
public class MenuServiceImpl implements MenuService {

	@Autowired
	private SysMenuMapper menuMapper;

	@Override
	public List<SysMenu> qryAll() {
		return menuMapper.qryAll();
	}
	@Override
    public List<SysMenu> qryAllEnable() {
        return menuMapper.qryAllEnable();
    }

    @Override
    public SysMenu saveOrUpdate(SysMenu sysMenu) {
        // A null menu throws here, since its id is read first.
        if (null != sysMenu.getMenuId()) {
        	menuMapper.updMenu(sysMenu);
        } else {
        	menuMapper.insMenu(sysMenu);
        }

        return sysMenu;
    }
}
