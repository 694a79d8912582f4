package com.brimeza.system.service;

import com.brimeza.system.model.SysSeqRule;
import com.brimeza.system.model.SysSequence;

import java.util.List;
import java.util.Map;

public interface SequenceService {
    /**
     * Rule types: a numeric counter padded to the rule length, literal text, and the current date
     * formatted with the rule value as pattern.
     */
    String RULE_TYPE_NUMBERMIC = "1";
    String RULE_TYPE_CHARACTER = "2";
    String RULE_TYPE_CALENDER = "3";

    /**
     * Reset periods passed to restSeqByRestType: yearly, monthly, daily.
     */
    String REST_TYPE_YEAR = "1";
    String REST_TYPE_MONTH = "2";
    String REST_TYPE_DAY = "3";

    List<Map<String, Object>> qrySeqPageList(Integer page, Integer limit);

    /**
     * The given rules replace all existing rules of the sequence.
     */
    void saveSeq(SysSequence sysSequence, List<SysSeqRule> sysSeqRules);

    Map<String, Object> qrySeq(Integer seqId);

    /**
     * 判断当前序列编码是否被使用
     * @param seqCode 待判断的序列
     * @param seqId   当前编辑的序列id
     *
     * @return false 未使用  true 已使用
     */
    boolean isExistCode(String seqCode, Integer seqId);

    void delSeq(Integer seqId);

    /**
     * 根据序列编码获取下一个值
     * @param seqCode
     * @return
     */
    String nextVal(String seqCode);

    /**
     * 根据序列编码、消耗数量 获取一组序列值
     * @param seqCode
     * @param useTimes
     * @return
     */
    String[] nextVals(String seqCode, Integer useTimes);

    /**
     * 根据重置方式重置序列
     * @param restType 重置方式 1 年重置 2月重置 3日重置
     */
    void restSeqByRestType(String restType);
}
