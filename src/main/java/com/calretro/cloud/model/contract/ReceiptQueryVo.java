/*
 * Holds the result of a receipt query: the result fields inherited from BaseResultBean plus one
 * nested content object. That object carries a contract period's amounts, organization and
 * partner, contract identity, receipt rate, arrival deadline, remark and settlement vouchers.
 */
package com.calretro.cloud.model.contract;

import com.calretro.cloud.model.BaseResultBean;

import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from the fields declared here.
 */
@Data
public class ReceiptQueryVo extends BaseResultBean {
    /**
     * Stays null until it is set, so readers of the nested values must check it first.
     */
    private ContentDTO content;

    /**
     * Money values are BigDecimal, but contractYear, contractMonth, receiptRate and receiptTime
     * are primitives, so an absent value reads as zero rather than null.
     */
    @Data
    public static class ContentDTO {
        /**
         * 应付金额
         */
        private BigDecimal receivableAmount;
        /**
         * 已收款金额
         */
        private BigDecimal receiptAmount;
        /**
         * 已填补坏账金额
         */
        private BigDecimal badDebtAmount;
        /**
         * 项目结算填补收款金额
         */
        private BigDecimal paddingReceiptAmount;
        /**
         * 机构id
         */
        private String orgId;
        /**
         * 机构名称
         */
        private String orgName;
        /**
         * 合作伙伴id
         */
        private String partnerOrgId;
        /**
         * 合作伙伴名称
         */
        private String partnerOrgName;
        /**
         * 合同id
         */
        private String contractId;
        /**
         * 合同号
         */
        private String contractNo;
        /**
         * 合同年度
         */
        private int contractYear;
        /**
         * 合同月份
         */
        private int contractMonth;
        /**
         * 周期中收款比率
         */
        private double receiptRate;
        /**
         * 款项到账时间截止
         */
        private long receiptTime;
        /**
         * 备注
         */
        private String remark;

        /**
         * 结算凭证
         */
        private List<String> settlementVouchers;
    }
}
