/*
 * Boots the full application context once and checks three things: the database tables, the
 * message properties, and that BaseService's injected services reached the services that extend
 * it.
 */
package com.brimeza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.brimeza.common.service.BaseService;
import com.brimeza.common.service.QuartzService;
import com.brimeza.common.service.impl.QuartzServiceImpl;
import com.brimeza.system.service.DeptService;
import com.brimeza.system.service.EnumService;
import com.brimeza.system.service.MenuService;
import com.brimeza.system.service.RoleService;
import com.brimeza.system.service.SequenceService;
import com.brimeza.system.service.UserService;
import com.brimeza.util.ConfigUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest
class ApplicationTest {

    @Autowired
    private JdbcTemplate jdbcTemplate;
    // the services that extend no BaseService are joined when these fields are filled
    @Autowired
    private UserService userService;
    @Autowired
    private RoleService roleService;
    @Autowired
    private MenuService menuService;
    @Autowired
    private DeptService deptService;
    @Autowired
    private EnumService enumService;
    @Autowired
    private SequenceService sequenceService;
    @Autowired
    private QuartzService quartzService;
    @Autowired
    private ConfigUtil configUtil;

    @Test
    void startsWithTablesCreatedAndServicesJoined() {
        // DATABASE() limits the list to the connection's current schema, so tables in other
        // schemas on the server don't count.
        List<String> tables = jdbcTemplate.queryForList(
                "SELECT table_name FROM information_schema.tables WHERE table_schema = DATABASE()", String.class);
        // Comparing sets ignores order but fails on any table that is missing or extra.
        assertEquals(new HashSet<>(Arrays.asList("sys_dept", "sys_enum_item", "sys_enum_type", "sys_menu", "sys_quartz_logs",
                "sys_role", "sys_role_menu", "sys_seq_rule", "sys_sequence", "sys_user", "sys_user_role")), new HashSet<>(tables));

        assertNotNull(configUtil.getMessageProperties());
        // The cast to BaseService also fails the test if one of these three beans does not extend
        // it.
        for (Object service : Arrays.asList(enumService, sequenceService, quartzService)) {
            assertNotNull(((BaseService) service).getEnumService());
            assertNotNull(((BaseService) service).getSequenceService());
        }
        // The cast needs quartzService to be a QuartzServiceImpl instance, through which
        // getCommonMapper is reached.
        assertNotNull(((QuartzServiceImpl) quartzService).getCommonMapper());
    }
}
