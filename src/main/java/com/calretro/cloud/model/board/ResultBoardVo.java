/*
 * Result bean wrapping one content object with an organization's figures for a statistic month;
 * Lombok @Data supplies accessors.
 */
package com.calretro.cloud.model.board;

import com.calretro.cloud.model.BaseResultBean;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 可开数，可结数，可结金额，呆滞库存，下单情况
 */

@Data
public class ResultBoardVo extends BaseResultBean {

    private ContentDTO content;

    /**
     * content : 可开数，可结数，可结金额，呆滞库存，下单情况
     */
    @Data
    public static class ContentDTO {

        private int id;
        private String orgId;
        /**
         * The month is a plain string, and no format is checked here.
         */
        private String statisticMonth;
        private BigDecimal unreconciledAmount;
        private BigDecimal reconciledAmount;
        private BigDecimal settlementAmount;
        private BigDecimal inventoryAmount;
        private int inventoryQty;
        private BigDecimal orderAmount;
        /**
         * Order count and stock-used quantity are strings, unlike the int inventoryQty, so callers
         * must parse them before arithmetic.
         */
        private String orderCount;
        private String orderingCycle;
        private BigDecimal stockUsedAmount;
        private String stockUsedProductQty;
    }
}
