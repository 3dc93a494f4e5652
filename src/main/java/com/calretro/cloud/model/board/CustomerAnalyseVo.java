/*
 * Models a result that adds, to the inherited base result, a content object with two lists of
 * per-customer monthly figures (order amount, order count, product quantity); Lombok @Data
 * generates accessors, equals, hashCode and toString.
 */
package com.calretro.cloud.model.board;

import com.calretro.cloud.model.BaseResultBean;

import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class CustomerAnalyseVo extends BaseResultBean {

    private ContentDTO content;


    @Data
    public static class ContentDTO {
        private List<Top10CustomerStatisticsDTO> top10CustomerStatistics;
        /**
         * Its element type repeats the other list's fields but is a separate class, so the lists
         * are not interchangeable.
         */
        private List<Last10CustomerStatisticsDTO> last10CustomerStatistics;

        @Data
        public static class Top10CustomerStatisticsDTO {
            private String statisticMonth;
            private String customerOrgId;
            private String customerOrgName;
            private BigDecimal orderAmount;
            /**
             * Primitive ints, so an absent count reads as 0.
             */
            private int orderCount;
            private int productQty;
        }

        @Data
        public static class Last10CustomerStatisticsDTO {
            private String statisticMonth;
            private String customerOrgId;
            private String customerOrgName;
            private BigDecimal orderAmount;
            private int orderCount;
            private int productQty;
        }
    }
}
