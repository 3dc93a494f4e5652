/*
 * Lombok-generated data holder for a paged list of public and invited tenders offered to a
 * supplier: a status code and message wrap a content page, whose rows are tender entries.
 */
package com.calretro.cloud.model.bid;

import java.util.List;

import lombok.Data;

/**
 * 供应商邀请参与的公开&邀请招标
 */
@Data
public class SupplierTenderListVo {

    private int code;
    private String message;
    private ContentDTO content;

    @Data
    public static class ContentDTO {

        private int current;
        private int pageSize;
        private int total;
        /**
         * Holds the rows of one page; nothing here ties its size to pageSize or total.
         */
        private List<DataDTO> data;

        @Data
        public static class DataDTO {

            private String id;
            private String tenderId;
            private String organizationName;
            private String title;
            private String openTime;
            private String realOpenTime;
            private int type;
        }
    }
}
