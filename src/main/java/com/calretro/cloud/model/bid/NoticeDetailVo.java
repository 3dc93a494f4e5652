/*
 * Holds a notice detail response: a status code and message wrapping a nested content record with
 * the notice's organization, timing, audit and state fields; Lombok's @Data generates getters,
 * setters, equals, hashCode and toString for both classes.
 */
package com.calretro.cloud.model.bid;

import lombok.Data;

/**
 * 公告详情返回值
 */
@Data
public class NoticeDetailVo {
    private int code;
    private String message;
    private ContentDTO content;

    @Data
    public static class ContentDTO {
        private String organizationId;
        private String organizationName;
        private String noticeId;
        private String noticeName;
        private boolean hasApply;
        private int platform;
        private int type;
        /**
         * Typed as Object, so these fields accept a value of any type.
         */
        private Object agencyId;
        private Object agencyName;
        private long startTime;
        private long endTime;
        private String content;
        private Object reason;
        private Object removeReason;
        private Object oppositeUrl;
        private int state;
        private long publishTime;
        private String issuerUserId;
        private long auditTime;
        private String auditUserId;
        private int syncState;
        private String rejectTime;
        private String rejectReason;
        private String registrationEndTime;
        private String registrationStartTime;
        /**
         * Integer rather than int, so this is the only numeric field that can stay null when
         * unset.
         */
        private Integer rejected;
        private boolean modified;
    }
}
