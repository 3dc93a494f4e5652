/*
 * Holds the rate result, on top of the fields inherited from BaseResultBean, as a list of entries,
 * each with a count, a rate, a year and a month, plus a month label.
 */
package com.calretro.cloud.model.board;

import com.calretro.cloud.model.BaseResultBean;

import java.util.List;

import lombok.Data;

@Data
public class RateMarketVo extends BaseResultBean{

    /**
     * content : [{"num":0,"rate":0,"statisticYear":0,"statisticMonth":0,"targetMonth":"string"}]
     */

    private List<ContentDTO> content;

    @Data
    public static class ContentDTO {
        /**
         * num : 0
         * rate : 0
         * statisticYear : 0
         * statisticMonth : 0
         * targetMonth : string
         */

        private int num;
        /**
         * The rate is a double, so fractional rates are kept only approximately, while the int
         * fields fall back to 0 when not set.
         */
        private double rate;
        private int statisticYear;
        private int statisticMonth;
        private String targetMonth;
    }
}
