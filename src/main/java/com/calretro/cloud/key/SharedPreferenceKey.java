/*
 * Holds the string keys for stored user details, the access token, saved search conditions, IP
 * config, price adjustment settings and the assessment-board cache. Readers and writers refer to
 * these constants, so both sides use exactly the same key text.
 */
package com.calretro.cloud.key;

public class SharedPreferenceKey {

    /**
     * 用户信息
     */
    public static final String USER_ID = "user_Id";           //用户ID
    public static final String USER_NAME = "user_name";                             //用户姓名
    public static final String USER_PASSWORD = "user_password";
    public static final String IDENTITY_ID = "identity_num";                          //身份证号
    /**
     * The stored key text is spelled moblie_num; that text, not the constant name, identifies the
     * entry.
     */
    public static final String MOBILE_NUM = "moblie_num";                            //手机号
    public static final String ORG_ID = "org_id";              //机构ID
    public static final String ORG_NAME = "org_name";    //机构名称

    public static final String ACCESS_TOKEN_KEY = "access_token_key";
    public static final String SEARCH_JSON = "search_json";   //记录搜索的条件值

    /**
     * ip
     */
    public static final String IPCONFIG = "ip_config";


    public static final String PRICESUPDATED = "pricesUpdated";
    public static final String ADJUSTRANGEUP= "adjustRangeUp";
    public static final String ADJUSTRANGEDOWN = "adjustRangeDown";
    /***
     *考核看板缓存数据布置
     */

    public static final String BUSINESSCONFIGID="businessConfigId ";
    /**
     * This key and the other board-cache keys here, like the one above, end in a trailing space.
     * Use the constants, because a retyped key without the space names a different entry.
     */
    public static final String BUSINESSCONFIGNAME= "businessConfigName ";
    public static final String BOARDDEPTID= "boardDeptId ";
    public static final String BOARDDEPTNAME = "boardDeptName ";
    public static final String BOARDUSERID= "boardUserId ";
    public static final String BOARDUSERNAME= "boardUserName ";
    public static final String ISBUSINESS = "isBusiness ";
    public static final String FIRST = "first ";

}
