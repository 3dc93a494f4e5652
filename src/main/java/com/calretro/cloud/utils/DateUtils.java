package com.calretro.cloud.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * The first day of a range of the given number of days that ends today, as "yyyy-MM-dd":
     * 1 is today, 7 is six days ago. With the day of the month it is the 1st of this month, and
     * with getWeekOfDate it is this week's Monday.
     */
    public static String getDay(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1 - days);
        return format("yyyy-MM-dd", calendar.getTime());
    }

    /**
     * The month the given number of days from today falls in, as "yyyy-MM".
     */
    public static String getDay2(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return format("yyyy-MM", calendar.getTime());
    }

    /**
     * Now minus the given number of days, in epoch milliseconds.
     */
    public static long getRubOftime(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -days);
        return calendar.getTimeInMillis();
    }

    /**
     * The day of the week counted from Monday: Monday 1 ... Sunday 7.
     */
    public static int getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return day == 0 ? 7 : day;
    }

    public static String getTimes(Date date) {
        return format("yyyy-MM-dd", date);
    }

    public static String getTimesYYMM(Date date) {
        return format("yyyy-MM", date);
    }

    /**
     * For example "2024年3月", the form the board screens show.
     */
    public static String getTimesYYMM2(Date date) {
        return format("yyyy年M月", date);
    }

    public static String getTimesYYMMddHHmm(Date date) {
        return format("yyyy-MM-dd HH:mm", date);
    }

    public static String getTimesYYMMddHHmmss(Date date) {
        return format("yyyy-MM-dd HH:mm:ss", date);
    }

    public static String getDateToStringyyMMdd(long time) {
        return format("yyyy-MM-dd", new Date(time));
    }

    public static String getDateToStringyyMMdd(Date date) {
        return format("yyyy-MM-dd", date);
    }

    public static String getDateToStringyyMMddHHmm(long time) {
        return format("yyyy-MM-dd HH:mm", new Date(time));
    }

    public static String getDateToStringyyMMddChn(long time) {
        return format("yyyy年MM月dd日", new Date(time));
    }

    /**
     * The date part of a time given as text: epoch milliseconds or "yyyy-MM-dd HH:mm:ss" become
     * "yyyy-MM-dd". Empty gives "", any other text is returned as it is.
     */
    public static String getDate4TimeStr(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        if (TextUtils.isDigitsOnly(time)) {
            return getDateToStringyyMMdd(Long.parseLong(time));
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time);
            return format("yyyy-MM-dd", date);
        } catch (ParseException e) {
            return time;
        }
    }
}
