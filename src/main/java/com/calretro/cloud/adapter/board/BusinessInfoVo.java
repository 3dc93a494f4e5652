/*
 * Holds the nested result of a board business query, with getters, setters, equals, hashCode and
 * toString generated by Lombok's @Data, alongside the fields inherited from BaseResultBean. One
 * content object carries amount and count totals against targets, department and user breakdowns,
 * step overview rows and year, quarter and month rows. Callers build and read the tree only
 * through the accessors, so any list or nested object stays null until set.
 */
package com.calretro.cloud.adapter.board;

import com.calretro.cloud.model.BaseResultBean;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class BusinessInfoVo extends BaseResultBean {

    /**
     * Single entry point to every section; it is null until set, so readers must check it before
     * going deeper.
     */
    private ContentDTO content;

    @Data
    public static class ContentDTO {
        private List<AddBusinessAmountCountDTO> addBusinessAmountCount;
        private BusinessDeptInfoDTO businessDeptInfo;
        private BusinessUserInfoDTO businessUserInfo;
        private List<AddBusinessOverviewDTO> addBusinessOverview;
        private List<AddBusinessYearQuarterMonthDTO> addBusinessYearQuarterMonth;

        @Data
        public static class AddBusinessAmountCountDTO {
            private BigDecimal businessAmount;
            private BigDecimal targetAmount;
            /**
             * Boxed Double, so a rate that was never set stays null instead of reading as 0.0.
             */
            private Double amountRate;
            private BigDecimal businessCount;
            private BigDecimal targetCount;
            private Double countRate;
            private String title;
        }

        @Data
        public static class BusinessDeptInfoDTO {
            private List<BusinessAmountListDTO> businessAmountList;
            private List<BusinessCountListDTO> businessCountList;

            @Data
            public static class BusinessAmountListDTO {
                private BigDecimal businessAmount;
                private BigDecimal targetAmount;
                /**
                 * Declared as Object, so it keeps whatever value was set, and readers must check
                 * its runtime type before doing arithmetic.
                 */
                private Object amountRate;
                private BigDecimal businessCount;
                private BigDecimal targetCount;
                private Object countRate;
                private String deptName;
            }

            @Data
            public static class BusinessCountListDTO {
                private BigDecimal businessAmount;
                private BigDecimal targetAmount;
                private Object amountRate;
                private BigDecimal businessCount;
                private BigDecimal targetCount;
                private Object countRate;
                private String deptName;
            }
        }

        @Data
        public static class BusinessUserInfoDTO {
            private List<BusinessAmountListDTOX> businessAmountList;
            private List<BusinessCountListDTOX> businessCountList;

            @Data
            public static class BusinessAmountListDTOX {
                private BigDecimal businessAmount;
                private BigDecimal targetAmount;
                /**
                 * Primitive doubles default to 0.0, so an unset rate here cannot be told apart
                 * from a real zero.
                 */
                private double amountRate;
                private BigDecimal businessCount;
                private BigDecimal targetCount;
                private double countRate;
                private String userName;
            }

            @Data
            public static class BusinessCountListDTOX {
                private BigDecimal businessAmount;
                private BigDecimal targetAmount;
                private double amountRate;
                private BigDecimal businessCount;
                private BigDecimal targetCount;
                private double countRate;
                private String userName;
            }
        }

        @Data
        public static class AddBusinessOverviewDTO {
            private String stepName;
            private double avgWinRate;
            /**
             * Primitive int that reads 0 when unset, while businessAmount stays null.
             */
            private int businessCount;
            private BigDecimal businessAmount;
        }

        @Data
        public static class AddBusinessYearQuarterMonthDTO {
            private BigDecimal businessAmount;
            private BigDecimal targetAmount;
            /**
             * Rates in this section are BigDecimal, unlike the Double, Object and double rates
             * used in the other sections.
             */
            private BigDecimal amountRate;
            private BigDecimal businessCount;
            private BigDecimal targetCount;
            private BigDecimal countRate;
            /**
             * These period fields are primitive ints, so each reads 0 when not set.
             */
            private int statisticYear;
            private int statisticQuarter;
            private int statisticMonth;
            private String title;
        }
    }
}
