/*
 * Result bean whose content is a list of per-user entries ranking customer-reserved opportunities
 * by amount; Lombok @Data generates the accessors.
 */
package com.calretro.cloud.model.board;

import com.calretro.cloud.model.BaseResultBean;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * 客户预定商机 金额排行
 */

@Data
public class ReserveBusinessListVo extends BaseResultBean {

    private List<ContentDTO> content;

    /**
     * content:客户预定商机 金额排行
     */
    @Data
    public static class ContentDTO {

        private String userId;
        private String userName;
        private String userImageUrl;
        private BigDecimal businessAmount;
        /**
         * The count is a primitive int, so an unset count reads 0 rather than null.
         */
        private int businessCount;
    }
}
