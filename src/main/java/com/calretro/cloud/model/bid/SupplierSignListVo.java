/*
 * Models a paged response in which a status code and message wrap a content block of paging
 * counters and sign-in rows; Lombok @Data gives each class accessors.
 */
package com.calretro.cloud.model.bid;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 供应商签到列表Vo
 */
@Data
public class SupplierSignListVo {

    private int code;
    private String message;
    private ContentDTO content;

    @NoArgsConstructor
    @Data
    public static class ContentDTO {

        /**
         * These paging values are primitive ints, so absent values default to 0 rather than null.
         */
        private int current;
        private int pageSize;
        private int total;
        private List<DataDTO> data;

        @NoArgsConstructor
        @Data
        public static class DataDTO {

            private int id;
            private String supplierName;
            private String contacts;
            private String phone;
            private String idNumber;
            /**
             * Defaults to false when not set.
             */
            private boolean unseen;
            private String remark;
            private String signTime;
            private String organizationName;
            private String tenderingTime;
            /**
             * A row can carry several titles, and the list stays null until it is set.
             */
            private List<String> titles;
        }
    }
}
