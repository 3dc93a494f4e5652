/*
 * Reads single user and settings values from the shared preferences held by StorageUtils. Each
 * getter looks up one fixed key and returns "", false or 0 when that key is absent. Getters
 * wrapped in try/catch also return that default on any exception, such as a null store before
 * StorageUtils.initSharePreferences has run, or a value stored with another type. The getters
 * without a try/catch throw in those cases. Nothing here writes.
 */
package com.calretro.cloud.utils;

public class SharedUtils {
    /**
     * There is no try/catch here, so an uninitialized store makes this throw NullPointerException.
     */
    public static String getName() {
        return StorageUtils.getSharedPreferences().getString("user_name", "");
    }

    public static String getPassWord() {
        return StorageUtils.getSharedPreferences().getString("user_password", "");
    }

    /**
     * Read under access_token_key, the same key that UnauthorizedManager blanks when a login
     * expires.
     */
    public static String getToken() {
        try {
            return StorageUtils.getSharedPreferences().getString("access_token_key", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getUserId() {
        try {
            return StorageUtils.getSharedPreferences().getString("user_Id", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getOrgId() {
        try {
            return StorageUtils.getSharedPreferences().getString("org_id", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * ScanUtils reads this when the scan parameters must carry the identity number.
     */
    public static String getIdentutyId() {
        try {
            return StorageUtils.getSharedPreferences().getString("identity_num", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public static String getOrgName() {
        try {
            return StorageUtils.getSharedPreferences().getString("org_name", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public static String getMoblieNum() {
        try {
            return StorageUtils.getSharedPreferences().getString("moblie_num", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getSearchJson() {
        try {
            return StorageUtils.getSharedPreferences().getString("search_json", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A value of another type stored under this key throws ClassCastException, which is caught
     * here and gives false.
     */
    public static boolean getPricesUpdated() {
        try {
            return StorageUtils.getSharedPreferences().getBoolean("pricesUpdated", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The key string ends with a space, so it matches only a value written under exactly "first ".
     */
    public static boolean getFirst() {
        try {
            return StorageUtils.getSharedPreferences().getBoolean("first ", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean getBusiness() {
        try {
            return StorageUtils.getSharedPreferences().getBoolean("isBusiness ", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * getInt yields a primitive that is boxed, so the result is never null; an absent key gives 0.
     */
    public static Integer getAdjustRangeUp() {
        try {
            return StorageUtils.getSharedPreferences().getInt("adjustRangeUp", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static Integer getAdjustRangeDown() {
        try {
            return StorageUtils.getSharedPreferences().getInt("adjustRangeDown", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * This key and the three after it end with a space and must be written with that exact
     * spelling; none of these four getters catch exceptions.
     */
    public static String getBoardDeptName() {
        return StorageUtils.getSharedPreferences().getString("boardDeptName ", "");
    }

    public static String getBoardDeptId() {
        return StorageUtils.getSharedPreferences().getString("boardDeptId ", "");
    }

    public static String getBoardUserName() {
        return StorageUtils.getSharedPreferences().getString("boardUserName ", "");
    }

    public static String getBoardUserId() {
        return StorageUtils.getSharedPreferences().getString("boardUserId ", "");
    }



    /**
     * Both of these keys also end with a space, and neither getter catches exceptions.
     */
    public static String getBusinessConfigId() {return StorageUtils.getSharedPreferences().getString("businessConfigId ", "");}
    public static String getBusinessConfigName() {return StorageUtils.getSharedPreferences().getString("businessConfigName ", "");}


    /**
     * 服务地址
     *
     * @return url
     */
    public static String getipconfig() {
        // Returns "" when no address has been saved, and throws if the store is uninitialized.
        return StorageUtils.getSharedPreferences().getString("ip_config", "");
    }

}
