/*
 * Declares user lookup by userId or by id, paged listing, menu lookup for a given user, password
 * setting, deletion, and saving a user with its role assignments.
 */
package com.brimeza.system.service;

import com.brimeza.system.model.SysUser;

import java.util.List;
import java.util.Map;

public interface UserService {
    SysUser qryUserByUserId(String userId);

    SysUser qryUserById(String id);

    void delUserByIds(String ids);

    void updUser(SysUser sysUser);

    List<Map<String, Object>> qryUserMenu(SysUser loginUser);

    List<Map<String, Object>> qryAllUsers(int page, int limit);

    void setUserPwd(Integer id, String pwd);

    void saveOrUpdate(SysUser user, String roles);
}
