/*
 * Holds a paged notice list as a three-level envelope: a status code and message wrap a content
 * block carrying paging numbers and a list of notice records. Lombok's @Data generates accessors,
 * equals, hashCode and toString at each level.
 */
package com.calretro.cloud.model.bid;

import java.util.List;

import lombok.Data;

@Data
public class NoticeListVo {
    private int code;
    private String message;
    private ContentDTO content;

    @Data
    public static class ContentDTO {
        private int current;
        private int pageSize;
        private int total;
        /**
         * One record per notice; null until set.
         */
        private List<DataDTO> data;

        @Data
        public static class DataDTO {
            private String noticeId;
            private String applyId;
            private String noticeName;
            private String organizationName;
            private boolean hasApply;
            private int platform;
            private int type;
            /**
             * Object-typed fields here and below take any value; readers must cast.
             */
            private Object agencyId;
            private Object agencyName;
            private String startTime;
            private String endTime;
            private String content;
            private int state;
            private String publishTime;
            private Object issuer;
            private String auditTime;
            private Object auditUserName;
            private Object deptName;
            private Object count;
            private Object reason;
            private Object oppositeUrl;
            /**
             * Lombok names getters of primitive boolean fields with an is prefix, such as
             * isRemovedFlag.
             */
            private boolean removedFlag;
            private Object removeReason;
            private String rejectReason;
            private String rejectTime;
            private String registrationEndTime;
            private String registrationStartTime;
            private boolean modified;
        }
    }
}
