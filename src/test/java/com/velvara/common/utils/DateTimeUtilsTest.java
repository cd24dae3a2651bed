/*
 * Pins three DateTimeUtils rules with worked values. Month lengths follow the Gregorian leap-year
 * rule, with -1 for month 0. Millisecond durations are shown as HH:mm:ss with seconds truncated.
 * Whole days are counted between two timestamps.
 */
package com.velvara.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateTimeUtilsTest {
    @Test
    public void daysOfMonthFollowsTheLeapYearRule() {
        // 2000 is a leap year as a multiple of 400, 1900 is not because it is a century, and 2024
        // is as a multiple of 4.
        assertEquals(29, DateTimeUtils.daysOfMonth(2000, 2));
        assertEquals(28, DateTimeUtils.daysOfMonth(1900, 2));
        assertEquals(29, DateTimeUtils.daysOfMonth(2024, 2));
        assertEquals(30, DateTimeUtils.daysOfMonth(2023, 4));
        assertEquals(-1, DateTimeUtils.daysOfMonth(2023, 0));
    }

    @Test
    public void timeParseGivesHoursMinutesSeconds() {
        assertEquals("01:02:05", DateTimeUtils.timeParse(3_725_000L));
        // 59,999 ms is 59.999 s and shows as 59, so fractions of a second are dropped, not
        // rounded.
        assertEquals("00:00:59", DateTimeUtils.timeParse(59_999L));
    }

    @Test
    public void timeCountsWholeDaysBetweenTwoTimes() {
        // From Feb 28 10:00 to Mar 1 11:00 in leap year 2024 is two days and an hour, which counts
        // as 2.
        assertEquals(2, DateTimeUtils.time("2024-02-28 10:00:00", "2024-03-01 11:00:00"));
    }
}
