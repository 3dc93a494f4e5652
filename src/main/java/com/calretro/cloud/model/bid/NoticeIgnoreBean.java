/*
 * Carries one apply identifier through a plain getter and setter pair.
 */
package com.calretro.cloud.model.bid;

public class NoticeIgnoreBean {
    private String applyId;

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getApplyId() {
        return applyId;
    }
}
