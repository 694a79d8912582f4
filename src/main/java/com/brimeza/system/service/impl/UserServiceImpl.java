/*
 * Manages users through the user mapper, with role links kept by the role mapper and per-user
 * menus read from the common mapper. Both password setting and save store only the output of
 * EncodeUtil.getCipherPassword, computed from the user's userId and the plain text. Saving writes
 * the user row, then replaces all role links from a comma-separated id list.
 */
package com.brimeza.system.service.impl;

import com.brimeza.common.dao.CommonMapper;
import com.brimeza.system.dao.SysRoleMapper;
import com.brimeza.system.dao.SysUserMapper;
import com.brimeza.system.model.SysUser;
import com.brimeza.system.model.SysUserRole;
import com.brimeza.system.service.UserService;
import com.brimeza.util.EncodeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("userService")
public class UserServiceImpl implements UserService {
    @Autowired
    private SysUserMapper userMapper;

    @Autowired
    private CommonMapper commonMapper;

    @Autowired
    private SysRoleMapper sysRoleMapper;

    @Override
    public List<Map<String, Object>> qryUserMenu(SysUser sysUser) {
        return commonMapper.qryUserMenu(sysUser);
    }

    @Override
    public List<Map<String, Object>> qryAllUsers(int page, int limit) {
        Map<String, Object> params = new HashMap<>();
        // page counts from 1: page 4 with limit 20 gives start 60.
        params.put("start", (page - 1) * limit);
        params.put("limit", limit);

        return userMapper.qryAllUsers(params);
    }

    @Override
    public SysUser qryUserByUserId(String userId) {
        return userMapper.qryUserByUserId(userId);
    }

    @Override
    public void updUser(SysUser sysUser) {
        userMapper.updUser(sysUser);
    }

    @Override
    public void delUserByIds(String ids) {
        userMapper.delUserByIds(ids);
    }

    @Override
    public SysUser qryUserById(String id){
        // id must be numeric text or the parse throws NumberFormatException.
        return userMapper.qryUserById(Integer.parseInt(id));
    }

    @Override
    public void setUserPwd(Integer id, String pwd) {
        // The userId used by the cipher is read from this record, so an id with no matching user
        // throws a NullPointerException below.
        SysUser user = userMapper.qryUserById(id);
        // A blank password is replaced with a fixed default before encryption.
        if (StringUtils.isBlank(pwd)) {
            pwd = "123456";
        }

        // 密码加密
        user.setPassword(EncodeUtil.getCipherPassword(user.getUserId(), pwd));
        userMapper.setUserPwd(user);
    }

    @Override
    public void saveOrUpdate(SysUser user, String roles) {
        String pwd = user.getPassword();
        // The password field is taken as plain text and encrypted with the userId on every save;
        // blank falls back to the default for a new user and keeps the stored password on update.
        if (StringUtils.isBlank(pwd) && null == user.getId()) {
            pwd = "123456";
        }
        // 密码加密
        user.setPassword(StringUtils.isBlank(pwd) ? null : EncodeUtil.getCipherPassword(user.getUserId(), pwd));

        // Roles below are linked with whatever id the user object holds after the save, which for
        // a new user is the id present once insUser returns.
        if (null != user.getId()) {
            //update 用户
            userMapper.updUser(user);
        } else {
            //insert 用户
            userMapper.insUser(user);
        }

        //删除原有用户角色
        sysRoleMapper.delUserRoles(user.getId());
        //存储用户角色
        if (StringUtils.isNotBlank(roles)) {
            // Roles "1,4" give two links; any entry that is not plain digits, including empty or
            // space-padded ones, throws from Integer.parseInt.
            String[] roleAry=roles.split(",");
            for (String role : roleAry) {
                SysUserRole sysUserRole = new SysUserRole();
                sysUserRole.setUserId(user.getId());
                sysUserRole.setRoleId(Integer.parseInt(role));
                sysRoleMapper.insUserRoles(sysUserRole);
            }
        }
    }
}
