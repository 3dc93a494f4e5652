package com.calretro.cloud.utils;

public class PassWordUtils {

    /**
     * True when the password has only letters and digits (no special characters). Length is
     * checked by the callers.
     */
    public static boolean isPassword(String password) {
        return password != null && password.matches("[A-Za-z0-9]+");
    }

    /**
     * True when a name has only Chinese characters and letters: no special characters and no
     * digits.
     */
    public static boolean stringFilter(String name) {
        return name != null && name.matches("[\\u4e00-\\u9fa5A-Za-z]+");
    }
}
