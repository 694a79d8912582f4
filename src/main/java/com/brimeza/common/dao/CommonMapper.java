/*
 * Mapper interface for the user id list, a user's menu rows as column maps, and insertion of a
 * scheduler run log, which QuartzServiceImpl forwards to.
 */
package com.brimeza.common.dao;

import com.brimeza.system.model.SysQuartzLogs;
import com.brimeza.system.model.SysUser;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface CommonMapper {

    
	List<String> selectUserIdList();
    
    List<Map<String, Object>> qryUserMenu(SysUser user);
    
    /**
     * 插入调度日志
     * 
     * @param sysQuartzLogs
     *            调度日志
     */
    void insQuartzLog(SysQuartzLogs sysQuartzLogs);
}
