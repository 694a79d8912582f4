/*
 * Checks the jobs AutoQuartzJob registers at startup. It confirms their cron expressions and that
 * a manual run of dayRest zeroes only daily sequences and logs a success. It also shows that a job
 * naming a missing method logs a failure while later runs still succeed.
 */
package com.brimeza.common.quartz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.quartz.CronTrigger;
import org.quartz.JobBuilder;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Runs the jobs on the application's scheduler, in its own threads: the rows are committed, and
 * removed again after each test.
 */
@SpringBootTest
class AutoQuartzJobTest {

    @Autowired
    private Scheduler scheduler;
    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Highest log id before the test; the polling query and the cleanup both use ids above it, so
     * older rows are never matched or deleted.
     */
    private long lastLogId;

    @BeforeEach
    void rememberLastLog() {
        // IFNULL makes an empty table give 0, so the result is never null when unboxed.
        lastLogId = jdbcTemplate.queryForObject("SELECT IFNULL(MAX(id), 0) FROM sys_quartz_logs", Long.class);
    }

    @AfterEach
    void cleanUp() throws Exception {
        jdbcTemplate.update("DELETE FROM sys_quartz_logs WHERE id > ?", lastLogId);
        // The QUARTZ_TEST_ prefix keeps this delete to the rows the tests inserted.
        jdbcTemplate.update("DELETE FROM sys_sequence WHERE seq_code LIKE 'QUARTZ_TEST_%'");
        // Only failingRunIsLoggedAndTheSchedulerGoesOn adds this job; deleteJob just returns false
        // when it is absent.
        scheduler.deleteJob(JobKey.jobKey("broken", "test"));
    }

    /** Triggers the job now and waits for the log row of its run. */
    private Map<String, Object> runAndWaitForLog(JobKey key) throws Exception {
        scheduler.triggerJob(key);
        // Polls up to 100 times at 100 ms, about ten seconds, before failing.
        for (int i = 0; i < 100; i++) {
            List<Map<String, Object>> logs = jdbcTemplate.queryForList(
                    "SELECT * FROM sys_quartz_logs WHERE id > ? AND quartz_task = ?", lastLogId, key.getName());
            if (!logs.isEmpty()) {
                return logs.get(0);
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no log for " + key);
    }

    private int currentValue(String code) {
        return jdbcTemplate.queryForObject("SELECT current_value FROM sys_sequence WHERE seq_code = ?", Integer.class, code);
    }

    @Test
    void annotatedJobsAreScheduled() throws Exception {
        assertEquals("10 0 0 * * ?", cron("dayRest"));
        assertEquals("10 5 0 1 * ?", cron("monthRest"));
        assertEquals("10 10 0 1 1 ?", cron("yearRest"));
    }

    private String cron(String task) throws Exception {
        // run gives each job a single trigger, so index 0 is the cron trigger it built.
        return ((CronTrigger) scheduler.getTriggersOfJob(JobKey.jobKey(task, "sequenceTask")).get(0)).getCronExpression();
    }

    @Test
    void dayRestResetsDailySequencesAndLogsTheRun() throws Exception {
        // Both rows start at 5 so a reset to 0 is visible; dayRest is expected to clear only the
        // rest_type '3' row.
        jdbcTemplate.update("INSERT INTO sys_sequence (seq_code, current_value, rest_type) VALUES ('QUARTZ_TEST_DAY', 5, '3')");
        jdbcTemplate.update("INSERT INTO sys_sequence (seq_code, current_value, rest_type) VALUES ('QUARTZ_TEST_MONTH', 5, '2')");

        Map<String, Object> log = runAndWaitForLog(JobKey.jobKey("dayRest", "sequenceTask"));
        assertEquals("sequenceTask", log.get("quartz_group"));
        assertEquals(AutoQuartzJob.STATUS_SUCCESS, log.get("status"));
        assertEquals(14, log.get("end_time").toString().length());
        assertEquals(0, currentValue("QUARTZ_TEST_DAY"));
        assertEquals(5, currentValue("QUARTZ_TEST_MONTH"));
    }

    @Test
    void failingRunIsLoggedAndTheSchedulerGoesOn() throws Exception {
        // The job is durable so it can be stored without a trigger. Its data keys match
        // AutoQuartzJob's, and the method "missing" makes getMethod throw with that name in its
        // message.
        scheduler.addJob(JobBuilder.newJob(AutoQuartzJob.class).withIdentity("broken", "test")
                .usingJobData("beanName", "seqDayRestService").usingJobData("method", "missing")
                .storeDurably().build(), true);

        Map<String, Object> log = runAndWaitForLog(JobKey.jobKey("broken", "test"));
        assertEquals(AutoQuartzJob.STATUS_FAIL, log.get("status"));
        assertTrue(log.get("remark").toString().contains("missing"));
        // The broken job's row has another task name, so this wait finds only dayRest's own log.
        assertEquals(AutoQuartzJob.STATUS_SUCCESS, runAndWaitForLog(JobKey.jobKey("dayRest", "sequenceTask")).get("status"));
    }
}
