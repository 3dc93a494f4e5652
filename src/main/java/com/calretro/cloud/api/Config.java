package com.calretro.cloud.api;

/**
 * Constants sent with every request, and the file store's settings.
 */
public class Config {
    /** 菜单类别: the app's menus */
    public static final int MENUCATEGORY = 2;
    /** 系统类别: the sales and operations system */
    public static final int SYSTEMCATEGORY = 1;
    /** 请求渠道: Android */
    public static final String CHANNELREQUESETTYPE = "android";

    /**
     * The file store. ENDPOINT is a path on the server address (ip_config), so the store is the
     * one the server points at; the keys are the store's own and carry no secret.
     */
    public static final String ACCESSKEYID = "app";
    public static final String SECRETKEYID = "app";
    public static final String SECURITYTOKEN = "";
    public static final String ENDPOINT = "oss";
    public static final String BUCKETNAME = "ebei-app";
}
