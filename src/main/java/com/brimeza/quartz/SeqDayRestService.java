/*
 * Scheduled job that asks SequenceService to reset sequences of the day reset type. AutoQuartz
 * declares it as task dayRest in group sequenceTask, run through execute on cron 10 0 0 * * ?,
 * which is 00:00:10 every day.
 */
package com.brimeza.quartz;

import com.brimeza.common.annotation.AutoQuartz;
import com.brimeza.system.service.SequenceService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("seqDayRestService")
@AutoQuartz(group = "sequenceTask", task = "dayRest", method = "execute", cron = "10 0 0 * * ?")
public class SeqDayRestService  {

    @Autowired
    private SequenceService sequenceService;

    
    /**
     * This name must match the annotation's method attribute.
     */
    public void execute() {
        // 天序列重置
    	sequenceService.restSeqByRestType(SequenceService.REST_TYPE_DAY);
    }

	public SequenceService getSequenceService() {
		return sequenceService;
	}

	public void setSequenceService(SequenceService sequenceService) {
		this.sequenceService = sequenceService;
	}
    
}
