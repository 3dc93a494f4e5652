/*
 * Carries two string query values, a finance id and keywords, as a plain bean whose other
 * accessors come from Lombok @Data.
 */
package com.calretro.cloud.model;

import lombok.Data;

@Data
public class FinanceListBo {

    public void setFinanceId(final String financeId) {
        this.financeId = financeId;
    }

    public void setKeywords(final String keywords) {
        this.keywords = keywords;
    }

    /**
     * financeId : 201
     * keywords : 产品信息关键字
     */

    private String financeId;
    private String keywords;
}
