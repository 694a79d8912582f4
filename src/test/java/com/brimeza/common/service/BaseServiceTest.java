/*
 * Seeds enum data through EnumService and a sequence through the mapper, then checks BaseService's
 * lookups against them; each test runs in a transaction that is rolled back.
 */
package com.brimeza.common.service;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.brimeza.system.dao.SysSequenceMappper;
import com.brimeza.system.model.SysEnumItem;
import com.brimeza.system.model.SysEnumType;
import com.brimeza.system.model.SysSeqRule;
import com.brimeza.system.model.SysSequence;
import com.brimeza.system.service.EnumService;
import com.brimeza.system.service.SequenceService;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

/**
 * BaseService's lookups, on the "quartzService" bean, which extends it.
 */
@SpringBootTest
@Transactional
class BaseServiceTest {

    @Autowired
    private QuartzService quartzService;
    @Autowired
    private EnumService enumService;
    @Autowired
    private SequenceService sequenceService;
    @Autowired
    private SysSequenceMappper sysSequenceMappper;

    /**
     * The cast fails if quartzService does not extend BaseService.
     */
    private BaseService base() {
        return (BaseService) quartzService;
    }

    @Test
    void enumLookups() {
        // Two types get values "1" and "2" each, with item names built from code plus value, such
        // as "COLOUR2".
        for (String code : Arrays.asList("COLOUR", "SIZE")) {
            SysEnumType type = new SysEnumType();
            type.setEnumTypeCode(code);
            enumService.saveEnumType(type);
            for (String value : Arrays.asList("1", "2")) {
                SysEnumItem item = new SysEnumItem();
                // saveEnumType has already filled the type's id, which links each item to it.
                item.setEnumTypeId(type.getId());
                item.setEnumItemValue(value);
                item.setEnumItemName(code + value);
                enumService.saveEnumItem(item);
            }
        }

        assertEquals(Arrays.asList("SIZE1", "SIZE2"), base().getEnumItemsByTypeCode("SIZE").stream()
                .map(SysEnumItem::getEnumItemName).collect(Collectors.toList()));
        assertEquals("COLOUR2", base().getEnumItemByTypeCodeAndValue("COLOUR", "2").getEnumItemName());
        // An unknown value gives null, not an exception.
        assertNull(base().getEnumItemByTypeCodeAndValue("COLOUR", "3"));
    }

    @Test
    void sequenceValuesFollowTheService() {
        SysSequence seq = new SysSequence();
        seq.setSeqCode("BASE");
        // insSeq fills seq's id, which the rule needs as its seqId.
        sysSequenceMappper.insSeq(seq);
        SysSeqRule rule = new SysSeqRule();
        rule.setSeqId(seq.getId());
        rule.setRuleType(SequenceService.RULE_TYPE_NUMBERMIC);
        // Width 2, so the first value 1 is drawn as "01".
        rule.setRuleLen(2);
        sysSequenceMappper.insSeqRule(rule);

        assertEquals("01", sequenceService.nextVal("BASE"));
        // SequenceService and BaseService draw from the same stored counter: one draw each gives
        // "01" and then "02", and two more give "03" and "04".
        assertEquals("02", base().nextVal("BASE"));
        assertArrayEquals(new String[] {"03", "04"}, base().nextVals("BASE", 2));
    }
}
