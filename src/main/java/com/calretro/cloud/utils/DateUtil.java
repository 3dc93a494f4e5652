package com.calretro.cloud.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Epoch milliseconds as "yyyy-MM-dd".
     */
    public static String getDateYmd(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * Epoch milliseconds as "yyyy-MM".
     */
    public static String getDateYm(long time) {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date(time));
    }
}
