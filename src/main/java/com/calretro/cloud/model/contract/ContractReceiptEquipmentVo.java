/*
 * Adds four BigDecimal totals, inside content, to BaseResultBean. The class only carries them, so
 * no relation between the receivable, received, bad debt and pending amounts is enforced here.
 */
package com.calretro.cloud.model.contract;

import com.calretro.cloud.model.BaseResultBean;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 设备合同应收、收款等信息
 */
@Data
public class ContractReceiptEquipmentVo extends BaseResultBean {
    private ContentDTO content;

    @Data
    public static class ContentDTO {
        /**
         * 应收款
         */
        private BigDecimal receivableAmount;

        /**
         * 收款
         */
        private BigDecimal receiptAmount;

        /**
         * 坏账
         */
        private BigDecimal badDebtAmount;

        /**
         * 待收款
         */
        private BigDecimal paddingReceiptAmount;

    }
}
