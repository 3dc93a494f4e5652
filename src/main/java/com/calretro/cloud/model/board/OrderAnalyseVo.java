/*
 * Holds an order-analysis result as plain data: a content object carries three pending counts and
 * five lists of per-month statistics. Lombok @Data generates getters, setters, equals, hashCode
 * and toString for every class here.
 */
package com.calretro.cloud.model.board;

import com.calretro.cloud.model.BaseResultBean;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * @Description 订购分析
 */
@Data
public class OrderAnalyseVo extends BaseResultBean {

    private ContentDTO content;

    @Data
    public static class ContentDTO {

        /**
         * Primitive int counts default to 0, so a count that was never set cannot be told apart
         * from a real zero, while BigDecimal fields stay null instead.
         */
        private int pendingReceivedNum;
        private int pendingStockoutNum;
        private int pendingStockUsedNum;
        private List<OrderStatisticsDTO> orderStatistics;
        private List<LastYearOrderStatisticsDTO> lastYearOrderStatistics;
        private List<OrderingCycleStatisticsDTO> orderingCycleStatistics;
        private List<ProductAmountStatisticsDTO> productAmountStatistics;
        private List<ProductQtyStatisticsDTO> productQtyStatistics;

        @Data
        public static class OrderStatisticsDTO {

            private String statisticMonth;
            private BigDecimal orderAmount;
            private int orderCount;
            private int productQty;
        }

        @Data
        public static class LastYearOrderStatisticsDTO {

            private String statisticMonth;
            private BigDecimal orderAmount;
            private int orderCount;
            private int productQty;
        }

        @Data
        public static class OrderingCycleStatisticsDTO {

            private String statisticMonth;
            private BigDecimal orderingCycle;
        }

        @Data
        public static class ProductAmountStatisticsDTO {

            private String statisticMonth;
            private String productCatalogId;
            private String productName;
            private BigDecimal productAmount;
            private int productQty;
        }

        @Data
        public static class ProductQtyStatisticsDTO {

            private String statisticMonth;
            private String productCatalogId;
            private String productName;
            private BigDecimal productAmount;
            private int productQty;
        }
    }
}
