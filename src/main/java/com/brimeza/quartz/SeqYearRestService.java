/*
 * Scheduled job that asks SequenceService to reset sequences of the year reset type. AutoQuartz
 * declares it as task yearRest in group sequenceTask, run through execute on cron 10 10 0 1 1 ?,
 * which is 00:10:10 on 1 January, after that night's day and month resets.
 */
package com.brimeza.quartz;

import com.brimeza.common.annotation.AutoQuartz;
import com.brimeza.system.service.SequenceService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("seqYearRestService")
@AutoQuartz(group = "sequenceTask", task = "yearRest", method = "execute", cron = "10 10 0 1 1 ?")
public class SeqYearRestService {

    @Autowired
    private SequenceService sequenceService;

    public void execute() {
        // 年序列重置
    	sequenceService.restSeqByRestType(SequenceService.REST_TYPE_YEAR);
    }

	public SequenceService getSequenceService() {
		return sequenceService;
	}

	public void setSequenceService(SequenceService sequenceService) {
		this.sequenceService = sequenceService;
	}
	
	
	
}
