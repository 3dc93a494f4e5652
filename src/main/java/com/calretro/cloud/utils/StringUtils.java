/*
 * Maps null or empty text to "" and returns any other string unchanged.
 */
package com.calretro.cloud.utils;

import android.text.TextUtils;

public class StringUtils {

    /**
     * 字段值判空处理
     */
    public static String getNotNullData(String data){
        String result = TextUtils.isEmpty(data)?"":data;
        return result;
    }

}
