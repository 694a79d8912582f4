/*
 * Mapper for sequences and their rules: create, read, update, delete and paging for sequences, and
 * rules listed, added or removed by sequence id. It also has calls that record use of a sequence
 * and that reset sequences by reset type.
 */
package com.brimeza.system.dao;

import com.brimeza.system.model.SysSeqRule;
import com.brimeza.system.model.SysSequence;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

@Component
public interface SysSequenceMappper {
	
	void insSeq(SysSequence sysSeq);
	void delSeq(Integer seqId);
	void updSeq(SysSequence sysSeq);
	SysSequence qrySeq(Integer seqId);
	SysSequence qrySeqByCode(String seqCode);
	List<Map<String, Object>> qrySeqPageList(Map<String, Object> searchCon);

	List<SysSeqRule> qrySeqRulesBySeqId(Integer seqId);
	void insSeqRule(SysSeqRule sysSeqRule);
	void delSeqRuleBySeqId(Integer seqId);
	
	
	void updSeqByUse(@Param("seqId")Integer seqId, @Param("useTimes")Integer useTimes);
	void resetSeqValue(Integer seqId);
	List<SysSequence> qrySeqsByRestType(String restType);
	
	
}
