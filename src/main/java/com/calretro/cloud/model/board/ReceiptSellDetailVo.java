/*
 * Data holder for a receipt and sales detail result: a content object carrying four lists of rows,
 * each with receipt, contract and target amounts, a rate and a title. The rate, department and
 * salesman rows also carry period, department and salesman keys. Lombok generates accessors,
 * equality and toString for every class.
 */
package com.calretro.cloud.model.board;

import com.calretro.cloud.model.BaseResultBean;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class ReceiptSellDetailVo extends BaseResultBean {

    /**
     * Stays null until set, so callers must check it before reading the lists.
     */
    private ContentDTO content;

    @NoArgsConstructor
    @Data
    public static class ContentDTO {

        private List<ResultListDTO> resultList;

        private List<RateListDTO> rateList;

        private List<DeptListDTO> deptList;

        private List<SalemanListDTO> salemanList;

        @NoArgsConstructor
        @Data
        public static class ResultListDTO {

            private BigDecimal receiptAmount;

            private BigDecimal contractAmount;

            private BigDecimal targetAmount;

            /**
             * Primitive double, so a rate that is never set reads as 0.0 rather than null.
             */
            private double rate;

            private String title;
        }

        @NoArgsConstructor
        @Data
        public static class RateListDTO {

            private BigDecimal receiptAmount;

            private BigDecimal contractAmount;

            private BigDecimal targetAmount;

            /**
             * BigDecimal in this row type, so it can be null and keeps its exact decimal scale.
             */
            private BigDecimal rate;

            private String title;

            /**
             * Primitive ints default to 0, so a period that is never set cannot be told apart from
             * zero.
             */
            private int statisticYear;

            private int statisticQuarter;

            private int statisticMonth;

            private String deptId;

            private String deptName;

            private String salemanId;

            private String salemanName;

            private String targetMonth;
        }

        @NoArgsConstructor
        @Data
        public static class DeptListDTO {

            private BigDecimal receiptAmount;

            private BigDecimal contractAmount;

            private BigDecimal targetAmount;

            private double rate;

            private String title;

            /**
             * Period fields are Strings here, so they are null when unset rather than 0.
             */
            private String statisticYear;

            private String statisticQuarter;

            private String statisticMonth;

            private String deptId;

            private String deptName;

            private String salemanId;

            private String salemanName;

            private String targetMonth;
        }

        @NoArgsConstructor
        @Data
        public static class SalemanListDTO {

            private BigDecimal receiptAmount;

            private BigDecimal contractAmount;

            private BigDecimal targetAmount;

            private double rate;

            private String title;

            private String statisticYear;

            private String statisticQuarter;

            private String statisticMonth;

            private String deptId;

            private String deptName;

            private String salemanId;

            private String salemanName;

            /**
             * Declared as Object, so the getter returns whatever value was stored, with no type
             * conversion.
             */
            private Object targetMonth;
        }
    }
}
