/*
 * Holds the response for a sales dashboard as plain data classes: an envelope with a status code
 * and message wrapping one content object, which groups receipt totals, two rate snapshots and two
 * lists of period figures. Lombok's @Data generates the getters, setters, equals, hashCode and
 * toString for every class, so none holds logic or checks its values.
 */
package com.calretro.cloud.model.board;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * @description:销售大屏响应数据
 * @ClassName: SaleBoardVo
 */
@Data
public class SaleBoardVo {
    /**
     * A primitive int, so an unset code reads as 0, not null.
     */
    private int code;
    private String message;
    private ContentDTO content;

    /**
     * Nested rather than top-level, so callers refer to its parts as SaleBoardVo.ContentDTO.
     */
    @Data
    public static class ContentDTO {
        /**
         * 回款单金额统计
         */
        private ReceivableReceiptVODTO receivableReceiptVO;
        /**
         * 回款登记日期  联系率
         */
        private ContactRateVODTO contactRateVO;
        /**
         * 客户覆盖率
         */
        private ContactCoverageReteDTO contactCoverageRete;
        /**
         * 销售占比
         */
        private List<SellVODTO> sellVO;
        /**
         * 回款登记日期收款统计
         */
        private List<IncomeVODTO> incomeVO;

        @Data
        public static class ReceivableReceiptVODTO {
            /**
             * The paging fields are typed Object, so they accept any value type and callers must
             * cast or check before using them.
             */
            private Object current;
            private Object pageSize;
            private Object total;
            /**
             * 应收款总额
             */
            private BigDecimal totalReceivableAmount;
            /**
             * 回款登记总金额
             */
            private BigDecimal totalReceiptAmount;
            /**
             * 剩余待回款金额
             */
            private BigDecimal totalPaddingReceivableAmount;
            /**
             * With the wildcard element type, nothing but null can be added through this
             * reference.
             */
            private List<?> data;
        }

        @Data
        public static class ContactRateVODTO {
            /**
             * num defaults to 0 while rate defaults to null when unset.
             */
            private int num;
            private BigDecimal rate;
            private String statisticYear;
            private String statisticMonth;
            private String targetMonth;
        }

        @Data
        public static class ContactCoverageReteDTO {
            private int num;
            private BigDecimal rate;
            private String statisticYear;
            private String statisticMonth;
            private String targetMonth;
        }

        /**
         * Has the same fields as IncomeVODTO, but the two are separate types and cannot be
         * assigned to each other.
         */
        @Data
        public static class SellVODTO {
            private BigDecimal receiptAmount;
            private BigDecimal contractAmount;
            private BigDecimal targetAmount;
            /**
             * Unlike the BigDecimal rates in the rate snapshots, this is a primitive double, so it
             * defaults to 0.0 and is subject to binary rounding.
             */
            private double rate;
            private String title;
            private String statisticYear;
            private String statisticQuarter;
            private String statisticMonth;
        }

        @Data
        public static class IncomeVODTO {
            private BigDecimal receiptAmount;
            private BigDecimal contractAmount;
            private BigDecimal targetAmount;
            private double rate;
            private String title;
            private String statisticYear;
            private String statisticQuarter;
            private String statisticMonth;
        }
    }
}
