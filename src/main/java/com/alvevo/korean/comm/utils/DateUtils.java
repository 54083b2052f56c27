/*
 * Converts between strings and Date with SimpleDateFormat and counts whole days between two Dates.
 * The two converters handle bad input differently: parseDate throws an unchecked exception, while
 * dateToString returns an empty string.
 */
package com.alvevo.korean.comm.utils;

import com.galrera.framework.util.EmptyUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static Date parseDate(String dateStr, String dateForamt) {
        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat(dateForamt);
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            // The ParseException is replaced, so callers receive a RuntimeException without it as
            // the cause.
            throw new RuntimeException("日期转化错误");
        }
        return date;
    }

    public static String dateToString(String date) {
        return dateToString(date, "yyyy-MM-dd");
    }

    public static String dateToString(String date, String format) {
        String result = "";
        try {
            if (EmptyUtils.isNotEmpty(date)) {
                if (EmptyUtils.isEmpty(format)) {
                    format = "yyyy-MM-dd";
                }
                SimpleDateFormat inSimpleDateFormat = new SimpleDateFormat(format);
                // Parsing and formatting with one pattern normalizes the text, so a single-digit
                // month comes back with two digits under yyyy-MM-dd.
                Date inDate = inSimpleDateFormat.parse(date);
                result = inSimpleDateFormat.format(inDate);
            }
        } catch (ParseException e) {

        }
        return result;
    }

    /**
     * 计算两个日期之间相差的天数
     *
     * @param date1
     * @param date2
     * @return
     */
    public static long differentDays(Date date1, Date date2) {
        try {
            // Integer division truncates epoch milliseconds to UTC day numbers (86,400,000 ms is
            // day 1); the result is date2's day minus date1's, negative when date2 is earlier, and
            // a null Date lands in the catch and yields 0.
            long day1 = date2.getTime() / 1000 / 3600 / 24;
            long day2 = date1.getTime() / 1000 / 3600 / 24;
            return (day1 - day2);
        } catch (Exception e) {
            return 0;
        }
    }
}
