/*
 * Keeps one static handle to the app's default SharedPreferences, which the other utilities read
 * through getSharedPreferences.
 */
package com.calretro.cloud.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class StorageUtils {

    private static SharedPreferences sSharedPreferences;

    /**
     * 初始化SharePreferences
     */
    public static void initSharePreferences(Context context) {

        // Only the first call sets the field; contexts passed in later calls are ignored.
        if (sSharedPreferences == null) {
            sSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
    }

    public static SharedPreferences getSharedPreferences() {
        return sSharedPreferences;
    }

    /**
     * Clears every key and commits synchronously. The handle stays set, so later reads return
     * defaults.
     */
    public static void close() {
        if (sSharedPreferences != null) {
            SharedPreferences.Editor editor = sSharedPreferences.edit();
            editor.clear();
            editor.commit();
        }
    }
}
