/*
 * Holds a paged list of device records as a result bean. Lombok @Data generates accessors, equals,
 * hashCode and toString for the outer class and both nested classes.
 */
package com.calretro.cloud.model.customer;

import com.calretro.cloud.model.BaseResultBean;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * 功能描述:设备数据列表响应
 */
@Data
public class ResultDeviceListBean extends BaseResultBean {

    private ContentDTO content;

    /**
     * Static, so a page can be created without an enclosing result bean.
     */
    @Data
    public static class ContentDTO {
        private int current;
        private int pageSize;
        private int total;
        private List<DataDTO> data;

        @Data
        public static class DataDTO {
            private int id;
            private String equipmentId;
            private String equipmentName;
            private String officeId;
            private String officeName;
            private String customerName;
            private String specification;
            private String brand;
            /**
             * BigDecimal keeps the price exact, with no binary floating-point rounding.
             */
            private BigDecimal price;
            private int num;
            /**
             * Times and periods stay as plain strings, so no date format is checked here.
             */
            private String purchaseTime;
            private String warrantyPeriod;
            private String depreciationPeriod;
            private String dealer;
            private String estimatedReplacementTime;
            private int status;
            private String imgUrls;
            private String imgUrl;
        }
    }
}
