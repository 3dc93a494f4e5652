/*
 * Models a paged order list response. The base result bean wraps a content block with the page
 * position, the total count and one entry per order, and each entry lists its item summaries.
 * Lombok generates accessors and equality at every level.
 */
package com.calretro.cloud.model.order;

import com.calretro.cloud.model.BaseResultBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class OrderPageVo extends BaseResultBean {

    private ContentDTO content;

    @NoArgsConstructor
    @Data
    public static class ContentDTO {

        private int current;
        private int pageSize;
        private int total;
        private List<DataDTO> data;

        /**
         * Serializable like its nested item type, so an order entry and its item summaries can be
         * written through Java serialization together.
         */
        @Data
        public static class DataDTO implements Serializable {
            private String orderNo;
            private int id;
            private String orderId;
            private String customerOrgName;
            private int customerOrgType;
            private String salemanName;
            private int sellType;
            private boolean urgent;
            private long createdAt;
            private int status;
            private boolean whReject;
            private String processStatus;
            /**
             * Kept as BigDecimal so decimal amounts are not rounded as they would be with a
             * double.
             */
            private BigDecimal sellAmount;
            private int sellQty;
            private int sellCategory;
            private List<ItemInfosDTO> itemInfos;
            private String warehouseName;
            private int stockoutQty;
            private int unOutQty;
            private boolean check;

            @Data
            public static class ItemInfosDTO implements Serializable {
                private int id;
                private String itemId;
                private String orderId;
                private String productName;
            }
        }
    }
}
