package com.calretro.cloud.utils;

import java.util.Date;

public class DateUtil {

    /**
     * Epoch milliseconds as "yyyy-MM-dd".
     */
    public static String getDateYmd(long time) {
        return DateUtils.getDateToStringyyMMdd(time);
    }

    /**
     * Epoch milliseconds as "yyyy-MM".
     */
    public static String getDateYm(long time) {
        return DateUtils.getTimesYYMM(new Date(time));
    }
}
