/*
 * Plain data holder for a stock statistics result: the outer class adds one content field to what
 * it inherits from BaseResultBean, and the nested classes form a tree of counts, per-type
 * breakdowns and four customer ranking lists. Lombok's @Data generates getters, setters, equals,
 * hashCode and toString for each class here, so there is no logic and no required call order.
 */
package com.calretro.cloud.model.board;

import com.calretro.cloud.model.BaseResultBean;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class HospitalStovkVo extends BaseResultBean {

    private ContentDTO content;

    @Data
    public static class ContentDTO {

        /**
         * Primitive ints default to 0 when never set, so an absent count reads the same as a zero
         * count.
         */
        private int temporaryProducts;
        private int expiredProducts;
        /**
         * List fields stay null rather than empty when never assigned.
         */
        private List<InventoryTypeStatisticsDTO> inventoryTypeStatistics;
        private List<Top10inventoryCustomerStatisticsDTO> top10inventoryCustomerStatistics;
        private List<Last10inventoryCustomerStatisticsDTO> last10inventoryCustomerStatistics;
        private List<Top10amountCustomerStatisticsDTO> top10amountCustomerStatistics;
        private List<Last10amountCustomerStatisticsDTO> last10amountCustomerStatistics;

        @Data
        public static class InventoryTypeStatisticsDTO {

            private int type;
            private int productQty;
            /**
             * BigDecimal keeps decimal amounts exact, unlike the int totals in the amount rankings
             * below.
             */
            private BigDecimal totalAmount;
        }

        @Data
        public static class Top10inventoryCustomerStatisticsDTO {

            private String customerOrgId;
            private String customerOrgName;
            private int productQty;
            /**
             * Declared as Object, so it holds whatever value is assigned with no fixed numeric
             * type; check the runtime type before doing arithmetic on it.
             */
            private Object totalAmount;
            private List<TypeStatisticsDTO> typeStatistics;

            @Data
            public static class TypeStatisticsDTO {

                private int type;
                private int productQty;
                private Object totalAmount;
            }
        }

        @Data
        public static class Last10inventoryCustomerStatisticsDTO {

            private String customerOrgId;
            private String customerOrgName;
            private int productQty;
            private Object totalAmount;
            private List<TypeStatisticsDTOX> typeStatistics;

            @Data
            public static class TypeStatisticsDTOX {

                private int type;
                private int productQty;
                private Object totalAmount;
            }
        }

        @Data
        public static class Top10amountCustomerStatisticsDTO {

            private String customerOrgId;
            private String customerOrgName;
            /**
             * Compared with the inventory rankings, the typed roles swap: quantity is Object here
             * and the total is a plain int, which cannot hold fractional amounts.
             */
            private Object productQty;
            private int totalAmount;
            private List<TypeStatisticsDTOXX> typeStatistics;

            @Data
            public static class TypeStatisticsDTOXX {

                private int type;
                private Object productQty;
                /**
                 * Per-type amounts are BigDecimal while the parent total is an int, so summing
                 * these does not give the parent's type directly.
                 */
                private BigDecimal totalAmount;
            }
        }

        @Data
        public static class Last10amountCustomerStatisticsDTO {

            private String customerOrgId;
            private String customerOrgName;
            private Object productQty;
            /**
             * Same field types as the top amount ranking above, with the same Object quantity and
             * int total.
             */
            private int totalAmount;
            private List<TypeStatisticsDTOXXX> typeStatistics;

            @Data
            public static class TypeStatisticsDTOXXX {

                private int type;
                private Object productQty;
                private BigDecimal totalAmount;
            }
        }
    }
}
