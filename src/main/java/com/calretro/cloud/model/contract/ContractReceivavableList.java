/*
 * Holds a list of receivable entries, each with its amounts, contract year and months, expected
 * receipt time and remark.
 */
package com.calretro.cloud.model.contract;

import com.calretro.cloud.model.BaseResultBean;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class ContractReceivavableList  extends BaseResultBean {

    private List<ContentDTO> content;

    @Data
    public static class ContentDTO {

        private BigDecimal receivableAmount;
        private BigDecimal receiptAmount;
        private BigDecimal badDebtAmount;
        private BigDecimal paddingReceiptAmount;
        /**
         * Primitive, so an unset year reads 0.
         */
        private int contractYear;

        /**
         * 应收款 ID
         */
        private String receivableId;

        /**
         * Primitive long, so a missing time reads 0 rather than null.
         */
        private long expectReceivableTime;
        private String remark;
        /**
         * Has no access modifier, yet Lombok still generates its public getter and setter.
         */
        List<String> contractMonths;
    }
}
