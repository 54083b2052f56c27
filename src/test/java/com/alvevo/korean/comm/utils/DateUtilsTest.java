package com.alvevo.korean.comm.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Date;

public class DateUtilsTest {

    private static final long DAY = 24L * 3600 * 1000;

    @Test
    public void countsWholeDaysFromFirstToSecond() {
        // The extra seconds stay within one day, so only whole days count. Day 10 to day 13 gives
        // 3, and swapping the dates gives -3.
        Date start = new Date(10 * DAY + 1000);
        assertEquals(3, DateUtils.differentDays(start, new Date(13 * DAY + 5000)));
        assertEquals(-3, DateUtils.differentDays(new Date(13 * DAY), start));
        assertEquals(0, DateUtils.differentDays(start, null));
    }

    @Test
    public void reformatsOrGivesEmpty() {
        // Single-digit month and day are zero-padded. Unparsable or null text gives "".
        assertEquals("2024-03-05", DateUtils.dateToString("2024-3-5"));
        assertEquals("", DateUtils.dateToString("March 5th"));
        assertEquals("", DateUtils.dateToString(null));
    }
}
