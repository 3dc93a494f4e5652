/*
 * Holds one page of a list result: the content object carries paging counters and a list of
 * saleman records, each with identity, contact, bank and count fields. Lombok generates the
 * accessors, so every field is read and written only through getters and setters.
 */
package com.calretro.cloud.model.customer;

import com.calretro.cloud.model.BaseResultBean;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class SalemanListVo extends BaseResultBean {

    private ContentDTO content;

    @NoArgsConstructor
    @Data
    public static class ContentDTO {

        private int current;
        private int pageSize;
        private int total;
        private List<DataDTO> data;

        @NoArgsConstructor
        @Data
        public static class DataDTO {

            private int salemanNo;
            private String imageUrl;
            private String salemanId;
            private String salemanName;
            /**
             * Fields typed Object accept any value, so callers must check the runtime type before
             * using them.
             */
            private Object orgId;
            private Object idnumber;
            private String mobile;
            private Object payeeName;
            private Object bankName;
            private Object accountNumber;
            private boolean customerLimited;
            private int customerNumber;
            private int attorneyNumber;
            private Object remark;
            private String userId;
            private boolean userDelFlag;
            private String region;
            private Object regionStr;
            private String userLoginName;
            private Object customersVOList;
            private boolean check;
        }
    }
}
