/*
 * Carries the input for saving a receipt against one contract period: contract and receivable ids,
 * settlement method, amounts, arrival time, remark and voucher addresses.
 */
package com.calretro.cloud.model.contract;

import lombok.Data;

import java.util.List;

/**
 * Every amount, year, month and time field here is a String, so whichever code consumes this
 * object must parse them into numbers or dates; a null field was not supplied.
 */
@Data
public class ReceiptSaveBo {
        /**
         * 合同id
         */
        private String contractId;
        /**
         * 结算方式
         */
        private Integer settlementMethod;
        /**
         * 处理的年份
         */
        private String contractYear;
        /**
         * 处理的月份
         */
        private String contractMonth;
        /**
         * 已收款金额
         */
        private String receiptAmount;
        /**
         * 应付金额
         */
        private String receivableAmount;
        /**
         * 款项到账时间
         */
        private String receiptTime;
        /**
         * 备注
         */
        private String remark;
        /**
         * 凭证地址
         */
        private List<String> settlementVouchers;
        /**
         * 已填坏账
         */
        private String badDebtAmount;
        /**
         * 应付款id
         */
        private String receivableId;
}
