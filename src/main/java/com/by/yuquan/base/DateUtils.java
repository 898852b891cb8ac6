/*
 * Formats dates with SimpleDateFormat in the default time zone and locale; longToString accepts
 * seconds or milliseconds.
 */
package com.by.yuquan.base;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化。服务器时间为秒（小于 1e11 时按秒处理）。
 */
public class DateUtils {

    public static final String DATE_TO_STRING_SHORT_PATTERN = "yyyy-MM-dd";
    public static final String DATE_TO_STRING_DETAIAL_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String DateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String longToString(long time, String pattern) {
        // For example, 1500000000 seconds becomes 1500000000000 ms; any millisecond time after
        // early 1973 is already above this limit and stays as is.
        if (time < 100000000000L) {
            time = time * 1000;
        }
        return DateToString(new Date(time), pattern);
    }
}
