/*
 * Models sales-funnel data as a content object with an overall business count and amount, plus
 * per-step name, average win rate, count and amount.
 */
package com.calretro.cloud.model.board;

import com.calretro.cloud.model.BaseResultBean;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 销售中心漏斗数据
 *
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class SaleBoardBusinessVo extends BaseResultBean {


    /**
     * With callSuper false, equality and hash code ignore the fields inherited from
     * BaseResultBean.
     */
    private ContentDTO content;

    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class ContentDTO {
        private  int businessCount;
        /**
         * BigDecimal keeps money amounts exact.
         */
        private BigDecimal businessAmount;
        private List<StepListDTO> stepList;

        @EqualsAndHashCode(callSuper = false)
        @Data
        public static class StepListDTO {
            private String stepName;
            private double avgWinRate;
            private int businessCount;
            private BigDecimal businessAmount;
        }
    }
}
