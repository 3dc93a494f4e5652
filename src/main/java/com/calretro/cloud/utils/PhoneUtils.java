package com.calretro.cloud.utils;

public class PhoneUtils {

    /**
     * True for an 11-digit mainland mobile number starting 13 to 19; false for null.
     */
    public static boolean checkPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
