/*
 * Plain data holders for a tender-details response: a status code and message wrap one tender,
 * which nests supplier bids, each nesting its product quote lines; Lombok generates accessors,
 * equals, hashCode and toString for every level.
 */
package com.calretro.cloud.model.bid;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class SupplierTenderDetailsVo {

    private int code;
    private String message;
    private ContentDTO content;


    @Data
    public static class ContentDTO {

        private int id;
        private String tenderId;
        private String organizationName;
        private String title;
        private int type;
        private String typeName;
        /**
         * Times here and in createTime are kept as raw strings, not parsed dates.
         */
        private String openTime;
        /**
         * No initializer, so this list stays null until set.
         */
        private List<SupplierTenderingInfoListDTO> supplierTenderingInfoList;

        @Data
        public static class SupplierTenderingInfoListDTO {

            private int id;
            private String tenderDetailId;
            private String tenderPlanId;
            private String supplierName;
            private String contacts;
            private String phone;
            private int hisRate;
            /**
             * Only the bid total is BigDecimal; per-product prices and amounts below are plain
             * int.
             */
            private BigDecimal quotePrice;
            /**
             * Lombok names this getter isMark, and likewise isCheck for check below, not getX.
             */
            private boolean mark;
            private int submitTimes;
            private String createTime;
            private boolean check;
            private List<SupplierTenderProductInfoListDTO> supplierTenderProductInfoList;

            @Data
            public static class SupplierTenderProductInfoListDTO {

                private String tenderDetailId;
                private String tenderingProductId;
                private String materialsName;
                private String materialsSku;
                private String unit;
                private int quantity;
                private int materialsPrice;
                private int amount;
                private String placeOfProduction;
                private String brand;
                private String consumablePrice;
                private String warranty;
                private String configuration;
                private String supplyPeriod;
                private String servicePeriod;
                /**
                 * Typed Object, so it accepts any value with no conversion.
                 */
                private Object certificateNo;
                private String remark;

            }
        }
    }
}
