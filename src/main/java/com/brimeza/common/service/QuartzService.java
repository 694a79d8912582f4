/*
 * Contract for recording a scheduler run log, implemented by QuartzServiceImpl through
 * CommonMapper.
 */
package com.brimeza.common.service;

import com.brimeza.system.model.SysQuartzLogs;

public interface QuartzService {

    
    /**
     * 插入调度日志
     * 
     * @param sysQuartzLogs
     *            调度日志
     */
    void insQuartzLog(SysQuartzLogs sysQuartzLogs);
}
