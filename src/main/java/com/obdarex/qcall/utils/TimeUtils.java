/*
 * Accepts either an all-digit millisecond timestamp or text in the call log format. It compares
 * the calendar day with today in the default time zone, then formats the time accordingly. A null
 * time throws NullPointerException.
 */
package com.obdarex.qcall.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 通话时间的显示格式：当天显示 "HH:mm"，其他日期显示 "MM-dd HH:mm"。
 */
public class TimeUtils {

    /**
     * @param time 毫秒时间戳，或通话记录中的 "yyyy-MM-dd HH:mm:ss"
     */
    public static String getTime(String time) {
        Date date;
        // Digits only, so a negative number goes to the date parser and, if that fails, is
        // returned unchanged.
        if (time.matches("\\d+")) {
            date = new Date(Long.parseLong(time));
        } else {
            try {
                date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            } catch (ParseException e) {
                // Unparseable text is shown as given.
                return time;
            }
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Compares whole day strings, so 23:59 on the previous day is not today and shows with its
        // month and day.
        boolean today = day.format(date).equals(day.format(new Date()));
        return new SimpleDateFormat(today ? "HH:mm" : "MM-dd HH:mm", Locale.CHINA).format(date);
    }
}
