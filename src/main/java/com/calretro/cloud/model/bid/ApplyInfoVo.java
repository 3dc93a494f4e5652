/*
 * Wraps a status code and message around one notice and its applicant's organisation and contact
 * details.
 */
package com.calretro.cloud.model.bid;

import lombok.Data;

/**
 * 申请招标信息格式
 */
@Data
public class ApplyInfoVo {

    /**
     * Primitive int, so it reads 0 until set.
     */
    private int code;

    private String message;

    private ContentDTO content;


    @Data
    public static class ContentDTO {
        private String noticeId;
        private String noticeName;
        private String content;
        private String orgName;
        private String userMobile;
        private String userRealName;


    }


}
