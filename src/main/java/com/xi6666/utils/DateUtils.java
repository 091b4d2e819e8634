/*
 * Formats a seconds timestamp as a yyyy-MM-dd date, and splits the gap between two millisecond
 * times into days, hours, minutes and seconds.
 */
package com.xi6666.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * 格式化数据
     *
     * @param time 时间戳
     * @return yyyy-MM-dd 格式的日期
     */
    public static String formatTimestamp(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // time is in seconds; multiplying by 1000L in long avoids int overflow, and the default
        // time zone decides the day. Non-numeric input throws NumberFormatException.
        String d = sdf.format(new Date(Integer.parseInt(time) * 1000L));
        return d;
    }

    /**
     * 计算时间差值
     *
     * @param starTime 时间1
     * @param endTime  时间2
     */
    public static Long[] timeDiffParts(long starTime, long endTime) {
        // Argument order doesn't matter: a gap of 90061000 ms gives 1 day, 1 hour, 1 minute and 1
        // second, and leftover milliseconds are dropped.
        long diff = starTime < endTime ? endTime - starTime : starTime - endTime;
        long day = diff / (24 * 60 * 60 * 1000);
        long hour = (diff / (60 * 60 * 1000) - day * 24);
        long min = (diff / (60 * 1000) - day * 24 * 60 - hour * 60);
        long s = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        return new Long[]{day, hour, min, s};
    }

}
