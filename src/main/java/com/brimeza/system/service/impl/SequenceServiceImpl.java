/*
 * Stores numbering sequences with their ordered rules and produces values from them. A save stamps
 * audit fields from the logged-in user and replaces the rules wholesale. nextVals reads the
 * sequence by code, builds each value by joining the rules' parts, then reports to the mapper how
 * many values were used. A reset calls the mapper once for each sequence of a given reset type.
 */
package com.brimeza.system.service.impl;

import com.brimeza.common.service.BaseService;
import com.brimeza.system.dao.SysSequenceMappper;
import com.brimeza.system.model.SysSeqRule;
import com.brimeza.system.model.SysSequence;
import com.brimeza.system.model.SysUser;
import com.brimeza.system.service.SequenceService;
import com.brimeza.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("sequenceService")
public class SequenceServiceImpl extends BaseService implements SequenceService {
    @Autowired
    private SysSequenceMappper sysSequenceMappper;

    @Override
    public List<Map<String, Object>> qrySeqPageList(Integer page, Integer limit) {
        Map<String, Object> params = new HashMap<>();
        // page counts from 1: page 2 with limit 15 gives start 15.
        params.put("start", (page - 1) * limit);
        params.put("limit", limit);
        return sysSequenceMappper.qrySeqPageList(params);
    }

    @Override
    public void saveSeq(SysSequence sysSequence, List<SysSeqRule> sysSeqRules) {
        // A logged-in user is required; the last-update fields are set on both paths, the create
        // fields only on insert.
        SysUser currentLoginUser = this.getLoginUser();
        sysSequence.setLastUpdateTime(DateUtil.getNowTimeStr());
        sysSequence.setLastUpdateUser(currentLoginUser.getId());
        if (null != sysSequence.getId()) {
            //update
            sysSequenceMappper.updSeq(sysSequence);
        } else {
            //insert
            sysSequence.setCreateUser(currentLoginUser.getId());
            sysSequence.setCreateTime(DateUtil.getNowTimeStr());
            // The rule delete and inserts below read sysSequence.getId() after this call, so a new
            // sequence's rules carry the id present on the object at that point.
            sysSequenceMappper.insSeq(sysSequence);
        }

        //删除原有的方案规则
        sysSequenceMappper.delSeqRuleBySeqId(sysSequence.getId());
        //存储方案规则
        if (null != sysSeqRules && sysSeqRules.size() > 0) {
            for (SysSeqRule sysSeqRule : sysSeqRules) {
                // Each rule gets this sequence's id, replacing any seqId it carried, and rules are
                // written in list order.
                sysSeqRule.setSeqId(sysSequence.getId());
                sysSequenceMappper.insSeqRule(sysSeqRule);
            }
        }
    }

    @Override
    public Map<String, Object> qrySeq(Integer seqId) {
        Map<String, Object> resultMap = new HashMap<>();
        // The result has two keys: "seq" for the sequence and "seqRules" for its rule list.
        resultMap.put("seq", sysSequenceMappper.qrySeq(seqId));
        resultMap.put("seqRules", sysSequenceMappper.qrySeqRulesBySeqId(seqId));
        return resultMap;
    }

    @Override
    public void delSeq(Integer seqId) {
        //删除序列
        sysSequenceMappper.delSeq(seqId);
        //删除序列规则
        sysSequenceMappper.delSeqRuleBySeqId(seqId);
    }

    @Override
    public String nextVal(String seqCode) {
        // One value is requested; it is null when the rules cannot produce a value.
        return nextVals(seqCode, 1)[0];
    }

    @Override
    public String[] nextVals(String seqCode, Integer useTimes) {
        // The array length is useTimes: 0 gives an empty array, and a negative count throws
        // NegativeArraySizeException.
        String[] seqValues = new String[useTimes];
        //根据编码查询序列
        SysSequence sysSequence = sysSequenceMappper.qrySeqByCode(seqCode);
        //查询序列规则
        List<SysSeqRule> rules = sysSequenceMappper.qrySeqRulesBySeqId(sysSequence.getId());
        for (int i = 0; i < seqValues.length; i++) {
            // Value i starts from currentValue + i and the generator adds 1, so with currentValue
            // 10 and useTimes 3 the numeric parts are 11, 12 and 13.
            seqValues[i] = generatorSeqByRules(rules, (null != sysSequence ? sysSequence.getCurrentValue() + i : i));
        }
        //更新序列当前值
        sysSequenceMappper.updSeqByUse(sysSequence.getId(), useTimes);
        return seqValues;
    }

    /**
     * Builds one value by appending each rule's part in list order, returning null when there are
     * no rules, a number is too long for its width, or a date pattern is invalid.
     */
    private String generatorSeqByRules(List<SysSeqRule> rules, Integer currentValue) {
        StringBuilder seq = new StringBuilder();
        if (null != rules && rules.size() != 0) {
            for (SysSeqRule sysSeqRule : rules) {
                // Rule types are compared as strings against the interface constants; any other
                // type adds nothing, and a null type throws.
                switch (sysSeqRule.getRuleType()) {
                case RULE_TYPE_NUMBERMIC://数字类型
                    Integer cv = currentValue + 1;
                    int len = sysSeqRule.getRuleLen();
                    // With ruleLen 3, 999 fits but 1000 has four digits, so the whole value
                    // becomes null instead of being truncated.
                    if (cv.toString().length() > len) {//当前编号超过设置序列规则的位数
                        return null;
                    }

                    // Zero-pads on the left: 42 with ruleLen 5 becomes "00042".
                    seq.append(StringUtils.leftPad(String.valueOf(cv), len, "0"));
                    break;
                case RULE_TYPE_CHARACTER://字符类型
                    seq.append(sysSeqRule.getRuleValue());
                    break;
                case RULE_TYPE_CALENDER://日期类型
                    try {
                        // ruleValue is a SimpleDateFormat pattern applied to the current time, so
                        // the same rule yields different text on different days.
                        SimpleDateFormat format = new SimpleDateFormat(sysSeqRule.getRuleValue());
                        seq.append(format.format(Calendar.getInstance().getTime()));
                    } catch (Exception e) {
                        return null;
                    }
                default:
                    break;
                }
            }
            return seq.toString();
        } else {
            return null;
        }
    }

    @Override
    public boolean isExistCode(String seqCode, Integer seqId) {
        SysSequence sysSequence = sysSequenceMappper.qrySeqByCode(seqCode);
        // True only when another sequence already owns the code; checking the code of the sequence
        // being edited returns false. seqId must be non-null because it is unboxed.
        return null != sysSequence && sysSequence.getId().intValue() != seqId.intValue();
    }

    @Override
    public void restSeqByRestType(String restType) {
        //1.查询指定重置方式的所有序列
        List<SysSequence> seqs = sysSequenceMappper.qrySeqsByRestType(restType);
        if (null != seqs && seqs.size() > 0) {
            for (SysSequence sysSequence : seqs) {
                //2.重置序列值
                sysSequenceMappper.resetSeqValue(sysSequence.getId());
            }
        }
    }
}
