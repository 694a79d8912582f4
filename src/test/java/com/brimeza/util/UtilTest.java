/*
 * Tests the util package's date helpers, password hashing and configuration loading with JUnit 5.
 * The date tests build a Calendar from a year, a one-based month and a day, then check the
 * returned list's length, its two ends and that each entry is one day after the one before. One
 * test runs yesterday lookups on eight threads at once and compares each result with its own
 * input. The configuration test starts a small Spring context holding only ConfigUtil and the
 * properties auto-configuration, pointed at two test property files.
 */
package com.brimeza.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.autoconfigure.context.ConfigurationPropertiesAutoConfiguration;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

class UtilTest {

    private static List<String> recent30Days(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time of day, so only the fields set next count; Calendar
        // months are zero-based, hence month - 1.
        calendar.clear();
        calendar.set(year, month - 1, day);
        return DateUtil.getRecent30Days(calendar);
    }

    /** 30 dates, each the day after the one before, the last being the given day. */
    private static void assertRecent30Days(List<String> dates, String first, String last) {
        assertEquals(30, dates.size());
        assertEquals(first, dates.get(0));
        assertEquals(last, dates.get(29));
        // Each date is parsed, moved one day ahead and formatted again, so any gap or repeat
        // across a month or year end fails.
        for (int i = 1; i < dates.size(); i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtil.parse("yyyyMMdd", dates.get(i - 1)));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            assertEquals(DateUtil.format("yyyyMMdd", calendar), dates.get(i));
        }
    }

    @Test
    void recent30Days() {
        // Crosses a year end: 12 to 31 December is 20 days, plus 1 to 10 January makes 30.
        assertRecent30Days(recent30Days(2024, 1, 10), "20231212", "20240110");
        assertRecent30Days(recent30Days(2024, 3, 5), "20240205", "20240305");
        // 2023 is not a leap year: 31 January, the 28 days of February and 1 March make 30.
        assertRecent30Days(recent30Days(2023, 3, 1), "20230131", "20230301");
        assertRecent30Days(recent30Days(2024, 6, 10), "20240512", "20240610");
        assertRecent30Days(recent30Days(2024, 5, 31), "20240502", "20240531");
    }

    @Test
    void sharedFormatsFromSeveralThreads() throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(8);
        List<Future<String>> yesterdays = new ArrayList<>();
        for (int i = 0; i < 2000; i++) {
            // i % 28 + 2 runs from 2 to 29, so every expected yesterday, 1 to 28, stays in
            // January.
            String day = "202401" + DateUtil.formatToTwo(i % 28 + 2);
            yesterdays.add(pool.submit(() -> DateUtil.getDateOfYesterday(day)));
        }
        for (int i = 0; i < 2000; i++) {
            // Futures are read in submission order, so result i matches input i whichever thread
            // ran it.
            assertEquals("202401" + DateUtil.formatToTwo(i % 28 + 1), yesterdays.get(i).get());
        }
        pool.shutdown();
    }

    @Test
    void recent12MonthsAndLastDayOfMonthAcrossLeapFebruary() {
        // The last days of the eleven months before the given date, then the date itself.
        assertEquals(Arrays.asList("20230430", "20230531", "20230630", "20230731", "20230831", "20230930", "20231031",
                "20231130", "20231231", "20240131", "20240229", "20240315"), DateUtil.getRecent12Months("20240315"));
        assertEquals("20230228", DateUtil.lastDayOfMonth(2023, 2, null));
        // 1900 is divisible by 100 but not 400, so it is not a leap year; 2000 is divisible by
        // 400, so it is.
        assertEquals("19000228", DateUtil.lastDayOfMonth(1900, 2, null));
        assertEquals("20000229", DateUtil.lastDayOfMonth(2000, 2, null));
    }

    @Test
    void cipherPassword() {
        // md5("in0secretadm"): the 4th to 6th characters, the password, then the first three
        assertEquals("abdfc2cef0cbe33fa8dc378b1df748d0", EncodeUtil.getCipherPassword("admin01", "secret"));
        // md5("   123456bob"): a short userId is padded with spaces to six
        assertEquals("1a462606cf42a18427ac008f31bcbedd", EncodeUtil.getCipherPassword("bob", "123456"));
    }

    @Test
    void configAndMessageFromTheConfiguredFiles() {
        new ApplicationContextRunner()
                .withConfiguration(AutoConfigurations.of(ConfigurationPropertiesAutoConfiguration.class))
                .withUserConfiguration(ConfigUtil.class)
                .withPropertyValues("properties.config-file=test-config.properties",
                        "properties.message-file=test-message.properties")
                .run(context -> {
                    ConfigUtil configUtil = context.getBean(ConfigUtil.class);
                    assertEquals("/data/upload", configUtil.getConfig("upload.dir"));
                    assertEquals("E001", configUtil.getMessage("model", "code").get("code"));
                    assertEquals("Something failed", configUtil.getMessage("model", "code").get("message"));
                });
    }
}
