/*
 * Holds a list of contract receipt records. Each record carries the contract it belongs to, its
 * cost center and partner organization, and its receivable, receipt, bad-debt and padding amounts,
 * along with receipt times, vouchers and a remark.
 */
package com.calretro.cloud.model.contract;

import com.calretro.cloud.model.BaseResultBean;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class ContractReceiptSoftWareListVo extends BaseResultBean {

    private List<ContentDTO> content;

    /**
     * The amounts are BigDecimal, so they keep exact decimal values. contractYear and receiptTime
     * are primitives and read 0 when unset, while expectReceivableTime is a Long that can be null.
     * orgName, contractMonth and settlementVouchers are typed Object and accept any value.
     */
    @Data
    public static class ContentDTO {
        /**
         * 成本中心ID
         */
        private String orgId;
        /**
         * 成本中心名称
         */
        private Object orgName;
        /**
         * 机构ID
         */
        private String partnerOrgId;
        /**
         * 机构名
         */
        private String partnerOrgName;
        /**
         * 合同ID
         */
        private String contractId;
        /**
         * 合同编号
         */
        private String contractNo;
        /**
         * 合同年份
         */
        private int contractYear;
        /**
         * 合同月份
         */
        private Object contractMonth;
        /**
         * 合同应收金额
         */
        private BigDecimal receivableAmount;
        /**
         * 合同回款金额
         */
        private BigDecimal receiptAmount;
        /**
         * 合同坏账金额
         */
        private BigDecimal badDebtAmount;
        /**
         * 填充回款金额
         */
        private BigDecimal paddingReceiptAmount;
        /**
         * 回款时间
         */
        private long receiptTime;
        /**
         * 预计回款时间
         */
        private Long expectReceivableTime;
        /**
         * 回款凭证
         */
        private Object settlementVouchers;
        /**
         * 备注
         */
        private String remark;
    }
}
