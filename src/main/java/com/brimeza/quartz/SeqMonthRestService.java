/*
 * Scheduled job that asks SequenceService to reset sequences of the month reset type. AutoQuartz
 * declares it as task monthRest in group sequenceTask, run through execute on cron 10 5 0 1 * ?,
 * which is 00:05:10 on the first of each month, five minutes after the daily reset.
 */
package com.brimeza.quartz;

import com.brimeza.common.annotation.AutoQuartz;
import com.brimeza.system.service.SequenceService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("seqMonthRestService")
@AutoQuartz(group = "sequenceTask", task = "monthRest", method = "execute", cron = "10 5 0 1 * ?")
public class SeqMonthRestService {

    @Autowired
    private SequenceService sequenceService;

    public void execute() {
        // 月序列重置
    	sequenceService.restSeqByRestType(SequenceService.REST_TYPE_MONTH);
    }

	public SequenceService getSequenceService() {
		return sequenceService;
	}

	public void setSequenceService(SequenceService sequenceService) {
		this.sequenceService = sequenceService;
	}
	
	
	
}
