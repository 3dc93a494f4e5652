/*
 * Holds one page of business records inside a result that extends BaseResultBean. Lombok @Data
 * generates the accessors, so ContentDTO carries the paging counters and the list of DataDTO rows.
 */
package com.calretro.cloud.model.customer;

import com.calretro.cloud.model.BaseResultBean;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class ResultBusinessListBean extends BaseResultBean {
    private ContentDTO content;

    @Data
    public static class ContentDTO {
        /**
         * These are primitive ints, so a missing value reads as zero rather than null.
         */
        private int current;
        private int pageSize;
        private int total;
        private List<DataDTO> data;

        @Data
        public static class DataDTO {
            private int id;
            private String orgId;
            private String businessId;
            private String businessName;
            private String customerOrgId;
            private String customerName;
            private String sectionOfficeId;
            private String sectionOfficeName;
            /**
             * BigDecimal keeps the amount as an exact decimal.
             */
            private BigDecimal businessAmount;
            private String expectedTransactionTime;
            private String directorId;
            private String directorName;
            private String stepId;
            private String stepName;
            private int winRate;
            private int winStatus;
            /**
             * Boxed Long, so unlike the int fields this can hold null.
             */
            private Long lastFollowTime;
            /**
             * Typed as Object, so these fields accept whatever value the data supplies.
             */
            private Object lostReason;
            private Object contactProvince;
            private Object contactCity;
            private Object contactDistrict;
        }
    }
}
