/*
 * Spring bean named quartzService that stores scheduler run logs by handing each SysQuartzLogs
 * object straight to CommonMapper.insQuartzLog, with no checks or changes.
 */
package com.brimeza.common.service.impl;

import com.brimeza.common.dao.CommonMapper;
import com.brimeza.common.service.BaseService;
import com.brimeza.common.service.QuartzService;
import com.brimeza.system.model.SysQuartzLogs;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("quartzService")
public class QuartzServiceImpl extends BaseService implements QuartzService {

    @Autowired
    private CommonMapper commonMapper;

    /**
     * Any exception from the mapper reaches the caller unchanged, because nothing here catches it.
     */
    @Override
    public void insQuartzLog(SysQuartzLogs sysQuartzLogs) {
        commonMapper.insQuartzLog(sysQuartzLogs);
    }

	public CommonMapper getCommonMapper() {
		return commonMapper;
	}

	public void setCommonMapper(CommonMapper commonMapper) {
		this.commonMapper = commonMapper;
	}
    
    
    
}
