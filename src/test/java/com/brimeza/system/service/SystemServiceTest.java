/*
 * Tests the user, role, menu and department services together. It covers saving and replacing user
 * roles and role menus, lookups and paging, and lists of enabled items only. It also covers
 * password ciphering with a default, the department delete rules, and deleted users dropping out
 * of queries. The helpers save through the services, which fill generated ids into the passed
 * objects, and each test is rolled back.
 */
package com.brimeza.system.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brimeza.common.dao.CommonMapper;
import com.brimeza.system.dao.SysRoleMapper;
import com.brimeza.system.dao.SysUserMapper;
import com.brimeza.system.model.SysDept;
import com.brimeza.system.model.SysMenu;
import com.brimeza.system.model.SysRole;
import com.brimeza.system.model.SysUser;
import com.brimeza.util.EncodeUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
class SystemServiceTest {

    @Autowired
    private UserService userService;
    @Autowired
    private RoleService roleService;
    @Autowired
    private MenuService menuService;
    @Autowired
    private DeptService deptService;
    @Autowired
    private SysUserMapper sysUserMapper;
    @Autowired
    private SysRoleMapper sysRoleMapper;
    @Autowired
    private CommonMapper commonMapper;

    /**
     * Roles are given as a comma-separated string of role ids, or null for none; the saved user
     * comes back with its id filled in.
     */
    private SysUser user(String userId, String password, Integer deptId, String roles) {
        SysUser user = new SysUser();
        user.setUserId(userId);
        user.setUserName(userId + " name");
        user.setPassword(password);
        user.setDeptId(deptId);
        userService.saveOrUpdate(user, roles);
        return user;
    }

    /**
     * Menus are given as a comma-separated string of menu ids, or null for a role without menus.
     */
    private SysRole role(String name, String menus) {
        SysRole role = new SysRole();
        role.setRoleName(name);
        role.setRoleDesc(name + " desc");
        roleService.saveOrUpdate(role, menus);
        return role;
    }

    /**
     * saveOrUpdate returns the saved menu, whose menuId the tests use.
     */
    private SysMenu menu(String name, String status) {
        SysMenu menu = new SysMenu();
        menu.setMenuName(name);
        menu.setMenuUrl("/" + name);
        menu.setStatus(status);
        return menuService.saveOrUpdate(menu);
    }

    /**
     * Top-level departments pass 0 as their parent id.
     */
    private SysDept dept(String name, Integer parentId, String status) {
        SysDept dept = new SysDept();
        dept.setDeptName(name);
        dept.setParentId(parentId);
        dept.setStatus(status);
        return deptService.saveOrUpdate(dept);
    }

    /**
     * Pulls one column from map rows in row order, with null where a row lacks it.
     */
    private static List<Object> column(List<Map<String, Object>> rows, String column) {
        return rows.stream().map(row -> row.get(column)).collect(Collectors.toList());
    }

    @Test
    void users() {
        SysMenu menuA = menu("menuA", "1");
        SysMenu menuB = menu("menuB", "1");
        // roleA grants menuA and roleB grants menuA and menuB; alice holds both roles and bob
        // holds none.
        SysRole roleA = role("roleA", menuA.getMenuId() + "");
        SysRole roleB = role("roleB", menuA.getMenuId() + "," + menuB.getMenuId());
        SysUser alice = user("alice01", "pw", 7, roleA.getRoleId() + "," + roleB.getRoleId());
        SysUser bob = user("bob001", "pw", 7, null);

        assertEquals(alice.getId(), userService.qryUserByUserId("alice01").getId());
        // qryUserById takes the numeric id as a string, while qryUserByUserId takes the login id.
        assertEquals("bob001", userService.qryUserById(bob.getId() + "").getUserId());
        List<Map<String, Object>> all = userService.qryAllUsers(1, 100);
        assertTrue(column(all, "user_id").containsAll(Arrays.asList("alice01", "bob001")));
        // Page 2 at one row per page holds one row, which needs at least two users.
        assertEquals(1, userService.qryAllUsers(2, 1).size());
        // selectUserIdList lists login ids, not numeric ids.
        assertTrue(commonMapper.selectUserIdList().containsAll(Arrays.asList("alice01", "bob001")));

        // two roles share menuA: it comes once
        assertEquals(Arrays.asList(menuA.getMenuId(), menuB.getMenuId()), column(userService.qryUserMenu(alice), "menu_id"));
        // A user without roles gets an empty menu list.
        assertTrue(userService.qryUserMenu(bob).isEmpty());

        bob.setUserName("Bob");
        // updUser changes the stored name, which is read back by login id.
        userService.updUser(bob);
        assertEquals("Bob", userService.qryUserByUserId("bob001").getUserName());
    }

    @Test
    void roles() {
        SysMenu menuA = menu("menuA", "1");
        SysRole roleA = role("roleA", menuA.getMenuId() + "");
        // roleB has no menus and no users, and alice holds only roleA.
        SysRole roleB = role("roleB", null);
        SysUser alice = user("alice01", "pw", 7, roleA.getRoleId() + "");

        List<Integer> ids = roleService.qryRoles().stream().map(SysRole::getRoleId).collect(Collectors.toList());
        assertTrue(ids.containsAll(Arrays.asList(roleA.getRoleId(), roleB.getRoleId())));
        // Page 2 at one row per page holds one row, since at least two roles exist.
        assertEquals(1, roleService.qryRolesPage(2, 1).size());
        assertEquals(roleA.getRoleId(), roleService.qryRoleByRoleDesc("roleA desc").getRoleId());
        assertEquals("roleB", roleService.qryRoleByRoleId(roleB.getRoleId()).getRoleName());
        // The user id is passed here as a string.
        assertEquals(roleA.getRoleId(), roleService.qryRolesByUserId(alice.getId() + "").get(0).getRoleId());
        assertEquals("alice01", roleService.qryRoleUsers(roleA.getRoleId()).get(0).getUserId());
        assertEquals(menuA.getMenuId(), roleService.qryRoleMenus(roleA.getRoleId()).get(0).getMenuId());

        // delRoles takes a comma-separated string; no menus are listed for roleA afterwards.
        roleService.delRoles(roleA.getRoleId() + "");
        assertNull(roleService.qryRoleByRoleId(roleA.getRoleId()));
        assertTrue(roleService.qryRoleMenus(roleA.getRoleId()).isEmpty());
        // the mapper takes several ids; the service's second call takes one
        sysRoleMapper.delRoles(roleB.getRoleId() + "," + role("roleC", null).getRoleId());
        assertNull(roleService.qryRoleByRoleDesc("roleB desc"));
        assertNull(roleService.qryRoleByRoleDesc("roleC desc"));
    }

    @Test
    void menus() {
        SysMenu on = menu("on", "1");
        // Status "0" marks a disabled menu.
        SysMenu off = menu("off", "0");
        assertNotNull(on.getMenuId());

        List<Integer> all = menuService.qryAll().stream().map(SysMenu::getMenuId).collect(Collectors.toList());
        assertTrue(all.containsAll(Arrays.asList(on.getMenuId(), off.getMenuId())));
        // qryAllEnable leaves out the status "0" menu, while qryAll lists both.
        List<Integer> enabled = menuService.qryAllEnable().stream().map(SysMenu::getMenuId).collect(Collectors.toList());
        assertTrue(enabled.contains(on.getMenuId()));
        assertFalse(enabled.contains(off.getMenuId()));

        off.setStatus("1");
        // With menuId already set, saveOrUpdate updates the row, and status "1" brings the menu
        // into the enabled list.
        menuService.saveOrUpdate(off);
        assertTrue(menuService.qryAllEnable().stream().anyMatch(m -> m.getMenuId().equals(off.getMenuId())));
    }

    @Test
    void depts() {
        SysDept on = dept("on", 0, "1");
        // A department with status "0" is kept out of qryEnableDepts.
        SysDept off = dept("off", 0, "0");

        List<Integer> all = deptService.qryAllDepts().stream().map(SysDept::getId).collect(Collectors.toList());
        assertTrue(all.containsAll(Arrays.asList(on.getId(), off.getId())));
        List<Integer> enabled = deptService.qryEnableDepts().stream().map(SysDept::getId).collect(Collectors.toList());
        assertTrue(enabled.contains(on.getId()));
        assertFalse(enabled.contains(off.getId()));

        off.setDeptName("renamed");
        // With the id set, saveOrUpdate updates the name in place.
        deptService.saveOrUpdate(off);
        assertEquals("renamed", deptService.qryDeptByDeptId(off.getId() + "").getDeptName());
        // off has neither children nor users, so the delete goes through.
        deptService.delDept(off.getId() + "");
        assertNull(deptService.qryDeptByDeptId(off.getId() + ""));
    }

    @Test
    void passwordsAreCipheredWithDefault() {
        // The stored password is EncodeUtil.getCipherPassword of the login id and the plain text,
        // so the login id is part of what is ciphered.
        SysUser alice = user("alice01", "secret", 7, null);
        // An empty password on create is stored as the cipher of the default password.
        SysUser bob = user("bob", "", 7, null);
        assertEquals(EncodeUtil.getCipherPassword("alice01", "secret"), userService.qryUserById(alice.getId() + "").getPassword());
        assertEquals(EncodeUtil.getCipherPassword("bob", "123456"), userService.qryUserById(bob.getId() + "").getPassword());

        // setUserPwd ciphers the new plain text with the same login id.
        userService.setUserPwd(alice.getId(), "other");
        assertEquals(EncodeUtil.getCipherPassword("alice01", "other"), userService.qryUserById(alice.getId() + "").getPassword());
        // a blank password on update keeps the stored one
        alice.setPassword("");
        // The roles are null here; only the password behaviour is checked.
        userService.saveOrUpdate(alice, null);
        assertEquals(EncodeUtil.getCipherPassword("alice01", "other"), userService.qryUserById(alice.getId() + "").getPassword());
        // A null password resets the stored one to the cipher of the default.
        userService.setUserPwd(alice.getId(), null);
        assertEquals(EncodeUtil.getCipherPassword("alice01", "123456"), userService.qryUserById(alice.getId() + "").getPassword());
    }

    @Test
    void rolesAndMenusAreReplacedOnSave() {
        SysMenu menuA = menu("menuA", "1");
        SysMenu menuB = menu("menuB", "1");
        SysRole roleA = role("roleA", menuA.getMenuId() + "");
        SysRole roleB = role("roleB", null);
        SysUser alice = user("alice01", "pw", 7, roleA.getRoleId() + "");

        // Resaving with roleB replaces roleA rather than adding to it.
        userService.saveOrUpdate(alice, roleB.getRoleId() + "");
        assertEquals(Arrays.asList(roleB.getRoleId()),
                roleService.qryRolesByUserId(alice.getId() + "").stream().map(SysRole::getRoleId).collect(Collectors.toList()));
        // An empty role string clears all roles.
        userService.saveOrUpdate(alice, "");
        assertTrue(roleService.qryRolesByUserId(alice.getId() + "").isEmpty());

        roleA.setRoleName("roleA2");
        // Resaving roleA with menuB replaces menuA.
        roleService.saveOrUpdate(roleA, menuB.getMenuId() + "");
        assertEquals(Arrays.asList(menuB.getMenuId()),
                roleService.qryRoleMenus(roleA.getRoleId()).stream().map(SysMenu::getMenuId).collect(Collectors.toList()));
        // updRoleMenus with a blank string clears all menus.
        roleService.updRoleMenus(roleA.getRoleId(), " ");
        assertTrue(roleService.qryRoleMenus(roleA.getRoleId()).isEmpty());
    }

    @Test
    void deptDeletableOnlyWithoutChildrenOrUsers() {
        SysDept parent = dept("parent", 0, "1");
        // child sits under parent, and staffed has alice as its user.
        SysDept child = dept("child", parent.getId(), "1");
        SysDept staffed = dept("staffed", 0, "1");
        user("alice01", "pw", staffed.getId(), null);

        // parent is blocked by its child and staffed by its user; child has neither.
        assertFalse(deptService.isCanDelDept(parent.getId() + ""));
        assertFalse(deptService.isCanDelDept(staffed.getId() + ""));
        assertTrue(deptService.isCanDelDept(child.getId() + ""));

        // delDept leaves both rows in place, so it applies the same rule as isCanDelDept.
        deptService.delDept(parent.getId() + "");
        deptService.delDept(staffed.getId() + "");
        assertNotNull(deptService.qryDeptByDeptId(parent.getId() + ""));
        assertNotNull(deptService.qryDeptByDeptId(staffed.getId() + ""));
    }

    @Test
    void softDeletedUsersVanish() {
        SysRole role = role("roleA", null);
        // All three users share department 7 and the role, so each query below can show carol
        // alone.
        SysUser alice = user("alice01", "pw", 7, role.getRoleId() + "");
        SysUser bob = user("bob001", "pw", 7, role.getRoleId() + "");
        SysUser carol = user("carol01", "pw", 7, role.getRoleId() + "");

        // The ids are given as one comma-separated string.
        userService.delUserByIds(alice.getId() + "," + bob.getId());
        // The two deleted users drop out of every lookup checked: by login id, by id, the page
        // list, by department, by role and the login id list.
        assertNull(userService.qryUserByUserId("alice01"));
        assertNull(userService.qryUserById(bob.getId() + ""));
        assertFalse(column(userService.qryAllUsers(1, 100), "user_id").contains("alice01"));
        assertEquals(Arrays.asList(carol.getId()), sysUserMapper.qryUserByDeptId(7).stream().map(SysUser::getId).collect(Collectors.toList()));
        assertEquals(Arrays.asList("carol01"), roleService.qryRoleUsers(role.getRoleId()).stream().map(SysUser::getUserId).collect(Collectors.toList()));
        assertFalse(commonMapper.selectUserIdList().contains("bob001"));
    }
}
