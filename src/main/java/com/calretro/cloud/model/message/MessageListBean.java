/*
 * Paged message-list result whose content carries paging numbers and a list of message entries,
 * each with id, type, title, text, read flag, jump target and add time.
 */
package com.calretro.cloud.model.message;

import com.calretro.cloud.model.BaseResultBean;

import java.util.List;

import lombok.Data;

@Data
public class MessageListBean extends BaseResultBean {

    private ContentDTO content;

    @Data
    public static class ContentDTO {

        private int current;
        private int pageSize;
        private int total;
        /**
         * Stays null unless set, since the field has no initializer.
         */
        private List<DataDTO> data;

        @Data
        public static class DataDTO {

            private int id;
            private String msgId;
            private int msgType;
            private String title;
            private String content;
            private boolean read;
            private int jumpType;
            private String jumpParam;
            private long addTime;
        }
    }
}
