/*
 * Builds the scan parameter string. The stored user fields, the constant "app" and the current
 * time in milliseconds go into a ScanBean, Gson turns it into JSON, and urlEncoded first
 * Base64-encodes and then URL-encodes that JSON.
 */
package com.calretro.cloud.utils;

import android.util.Base64;

import com.calretro.cloud.model.ScanBean;
import com.google.gson.Gson;

import java.net.URLEncoder;

public class ScanUtils {

    /**
     * 判断此类型是否需要身份证号
     */
    public static String getScanParams(boolean status) {
        ScanBean scanBean=null;
        // When status is true, the stored identity number is added as a seventh field.
        if(status){//带身份证号
            scanBean = new ScanBean(SharedUtils.getUserId(), SharedUtils.getOrgName(), SharedUtils.getName(), SharedUtils.getMoblieNum(), "app", System.currentTimeMillis() + "",SharedUtils.getIdentutyId());
        }else {//不带身份证号
            scanBean = new ScanBean(SharedUtils.getUserId(), SharedUtils.getOrgName(), SharedUtils.getName(), SharedUtils.getMoblieNum(),  "app",System.currentTimeMillis() + "");
        }
        Gson gson = new Gson();
        String s = gson.toJson(scanBean);
        return ScanUtils.urlEncoded(s);
    }

    /**
     * Base64后URLEncoder编码
     */
    public static String urlEncoded(String param) {
        // Null or empty input gives "", and so does any exception thrown while encoding.
        if (param != null && !param.equals("")) {
            String result = "";
            try {
                // Base64.DEFAULT wraps long output and ends with a newline, which URLEncoder then
                // escapes; for example "ab" becomes "YWI=\n" and then "YWI%3D%0A".
                param = Base64.encodeToString(param.getBytes(), Base64.DEFAULT);
                result = URLEncoder.encode(new String(param.getBytes(), "UTF-8"), "UTF-8");

            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
        return "";
    }
}
