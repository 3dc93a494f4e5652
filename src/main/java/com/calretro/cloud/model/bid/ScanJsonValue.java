/*
 * Holds seven string values that are set only through the constructor; with no getters or setters
 * shown, the private fields can be read only through reflection.
 */
package com.calretro.cloud.model.bid;

public class ScanJsonValue {
    private String userId;
    private String supplierName;
    private String contacts;
    private String phone;
    private String idNumber;
    private String origin;
    private String currentTimeMillis;

    /**
     * Stores each argument in its matching field without checks, so null or empty values pass
     * through unchanged.
     */
    public ScanJsonValue(String userId, String supplierName, String contacts, String phone, String idNumber, String origin, String currentTimeMillis) {
        this.userId = userId;
        this.supplierName = supplierName;
        this.contacts = contacts;
        this.phone = phone;
        this.idNumber = idNumber;
        this.origin = origin;
        this.currentTimeMillis = currentTimeMillis;
    }
}
