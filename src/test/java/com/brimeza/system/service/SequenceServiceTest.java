/*
 * Tests how SequenceService saves sequences with their rules, draws values, resets by type and
 * checks codes, and how it resaves and deletes. login binds a mock request before the calls so the
 * service can stamp the session user onto the sequence. Each test is rolled back.
 */
package com.brimeza.system.service;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brimeza.system.model.SysSeqRule;
import com.brimeza.system.model.SysSequence;
import com.brimeza.system.model.SysUser;
import com.brimeza.util.DateUtil;
import com.brimeza.util.StaticEnum;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@SpringBootTest
@Transactional
class SequenceServiceTest {

    @Autowired
    private SequenceService sequenceService;

    /** Binds a request whose session holds the user, as the web layer does before it calls a service. */
    private static void login(int userId) {
        // Only the id is set, since the tests check only the user ids stamped on saved sequences.
        SysUser user = new SysUser();
        user.setId(userId);
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.getSession().setAttribute(StaticEnum.LOGIN_USER, user);
        // The binding belongs to the current thread, so the service calls that follow on the same
        // thread see this user.
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
    }

    /**
     * The tests pass null for the length or value that a rule type does not use.
     */
    private static SysSeqRule rule(String type, Integer len, String value) {
        SysSeqRule rule = new SysSeqRule();
        rule.setRuleType(type);
        rule.setRuleLen(len);
        rule.setRuleValue(value);
        return rule;
    }

    private SysSequence save(String code, String restType, Integer currentValue, SysSeqRule... rules) {
        SysSequence seq = new SysSequence();
        seq.setSeqCode(code);
        seq.setRestType(restType);
        seq.setCurrentValue(currentValue);
        // saveSeq fills seq's id, which the helpers and assertions below read from the returned
        // object.
        sequenceService.saveSeq(seq, Arrays.asList(rules));
        return seq;
    }

    private SysSequence seq(Integer id) {
        // qrySeq returns a map whose "seq" entry is the sequence and whose "seqRules" entry is its
        // rule list.
        return (SysSequence) sequenceService.qrySeq(id).get("seq");
    }

    @SuppressWarnings("unchecked")
    private List<SysSeqRule> rules(Integer id) {
        return (List<SysSeqRule>) sequenceService.qrySeq(id).get("seqRules");
    }

    @Test
    void saveAndDrawValues() {
        login(5);
        // The rules build the value in order: width 4, the literal "NO" and a date pattern, so the
        // first draw is "0001", then "NO", then today's date.
        SysSequence order = save("ORDER", SequenceService.REST_TYPE_DAY, null,
                rule(SequenceService.RULE_TYPE_NUMBERMIC, 4, null),
                rule(SequenceService.RULE_TYPE_CHARACTER, null, "NO"),
                rule(SequenceService.RULE_TYPE_CALENDER, null, "yyyyMMdd"));
        save("OTHER", SequenceService.REST_TYPE_DAY, null);

        // The null current value was saved as 0, and the create user came from login(5).
        assertEquals(0, seq(order.getId()).getCurrentValue());
        assertEquals(5, seq(order.getId()).getCreateUser());
        assertEquals(Arrays.asList("1", "2", "3"), rules(order.getId()).stream().map(SysSeqRule::getRuleType).collect(Collectors.toList()));
        List<Object> codes = sequenceService.qrySeqPageList(1, 100).stream().map(row -> row.get("seq_code")).collect(Collectors.toList());
        assertTrue(codes.containsAll(Arrays.asList("ORDER", "OTHER")));
        // Page 2 at one row per page returns exactly one row, since at least two sequences exist.
        assertEquals(1, sequenceService.qrySeqPageList(2, 1).size());

        // The check assumes getCurrentDate formats the date the same way as the yyyyMMdd rule.
        String today = DateUtil.getCurrentDate();
        assertEquals("0001NO" + today, sequenceService.nextVal("ORDER"));
        // nextVals continues from the counter, giving 2 and 3 after the single draw of 1.
        assertArrayEquals(new String[] {"0002NO" + today, "0003NO" + today}, sequenceService.nextVals("ORDER", 2));
        assertEquals(3, seq(order.getId()).getCurrentValue());
    }

    @Test
    void numberOutgrowingRuleLengthGivesNull() {
        login(5);
        // Starting at 8 with width 1, the next value 9 fits, but 10 needs two digits, so nextVal
        // returns null.
        save("SHORT", SequenceService.REST_TYPE_DAY, 8, rule(SequenceService.RULE_TYPE_NUMBERMIC, 1, null));
        assertEquals("9", sequenceService.nextVal("SHORT"));
        assertNull(sequenceService.nextVal("SHORT"));
    }

    @Test
    void codeExistsOnlyForAnotherSequence() {
        login(5);
        SysSequence a = save("A", SequenceService.REST_TYPE_DAY, null);
        SysSequence b = save("B", SequenceService.REST_TYPE_DAY, null);
        // isExistCode is true only when another sequence holds the code; its own code and an
        // unknown code both give false.
        assertFalse(sequenceService.isExistCode("A", a.getId()));
        assertFalse(sequenceService.isExistCode("UNKNOWN", a.getId()));
        assertTrue(sequenceService.isExistCode("B", a.getId()));
        assertTrue(sequenceService.isExistCode("A", b.getId()));
    }

    @Test
    void resetOnlyTheGivenType() {
        login(5);
        // All three start at 7, so only the reset one drops to 0.
        SysSequence daily = save("DAILY", SequenceService.REST_TYPE_DAY, 7);
        SysSequence monthly = save("MONTHLY", SequenceService.REST_TYPE_MONTH, 7);
        SysSequence yearly = save("YEARLY", SequenceService.REST_TYPE_YEAR, 7);

        sequenceService.restSeqByRestType(SequenceService.REST_TYPE_MONTH);
        assertEquals(7, seq(daily.getId()).getCurrentValue());
        assertEquals(0, seq(monthly.getId()).getCurrentValue());
        assertEquals(7, seq(yearly.getId()).getCurrentValue());
    }

    @Test
    void resaveReplacesRulesAndDeleteRemovesThem() {
        login(5);
        SysSequence seq = save("S", SequenceService.REST_TYPE_DAY, null,
                rule(SequenceService.RULE_TYPE_CHARACTER, null, "A"), rule(SequenceService.RULE_TYPE_CHARACTER, null, "B"));

        login(6);
        seq.setSeqName("renamed");
        // The second login stamps user 6 as last updater while create user 5 stays, and the new
        // rule list replaces the old two, leaving only C.
        sequenceService.saveSeq(seq, Arrays.asList(rule(SequenceService.RULE_TYPE_CHARACTER, null, "C")));
        SysSequence saved = seq(seq.getId());
        assertEquals("renamed", saved.getSeqName());
        assertEquals(5, saved.getCreateUser());
        assertEquals(6, saved.getLastUpdateUser());
        assertEquals(Arrays.asList("C"), rules(seq.getId()).stream().map(SysSeqRule::getRuleValue).collect(Collectors.toList()));

        sequenceService.delSeq(seq.getId());
        // After delSeq the "seq" entry is null and the rule list is empty, so the rules go with
        // the sequence.
        assertNull(seq(seq.getId()));
        assertTrue(rules(seq.getId()).isEmpty());
    }
}
