package com.calretro.cloud.model;

import lombok.Data;

/**
 * The user's details handed to the scanned bid page (as JSON, Base64 and URL encoded by
 * ScanUtils). idCardNo is sent only where the page needs the identity number.
 */
@Data
public class ScanBean {
    private String userId;
    private String orgName;
    private String name;
    private String mobile;
    /**
     * Where the request comes from, "app".
     */
    private String source;
    /**
     * Epoch milliseconds as text.
     */
    private String timestamp;
    private String idCardNo;

    public ScanBean(String userId, String orgName, String name, String mobile, String source, String timestamp) {
        this.userId = userId;
        this.orgName = orgName;
        this.name = name;
        this.mobile = mobile;
        this.source = source;
        this.timestamp = timestamp;
    }

    public ScanBean(String userId, String orgName, String name, String mobile, String source, String timestamp, String idCardNo) {
        this(userId, orgName, name, mobile, source, timestamp);
        this.idCardNo = idCardNo;
    }
}
