/*
 * Models a nested response: a status code and message wrapping content that holds one notice and
 * its applications, each with attached files. Lombok's @Data generates accessors, equals, hashCode
 * and toString at every level.
 */
package com.calretro.cloud.model.bid;

import java.util.List;

import lombok.Data;

/**
 * @Description: 查询公告报名列表
 */
@Data
public class NoticeApplyListVo {

    private int code;
    private String message;
    private ContentDTO content;

    @Data
    public static class ContentDTO {
        private String noticeId;
        private String noticeName;
        /**
         * Each entry repeats the notice id and name alongside its own application data.
         */
        private List<ApplyListListDTO> applyListList;

        @Data
        public static class ApplyListListDTO {
            private String noticeId;
            private String noticeName;
            private String applyId;
            private String supplierName;
            private String contacts;
            private String phone;
            private String remark;
            /**
             * A primitive int, so it defaults to 0 rather than null when unset.
             */
            private int count;
            /**
             * Times are kept as plain strings and are never parsed here.
             */
            private String createTime;
            private String rejectReason;
            private String rejectTime;
            private List<FileListDTO> fileList;

            @Data
            public static class FileListDTO {
                private String fileName;
                private String fileUrl;
                private String fileSize;
            }
        }
    }
}
