/*
 * Plain Lombok data holder for a result bean whose payload is nested objects: one content object
 * with totals and two rates, and a list of per-contract rows, with no logic of its own.
 */
package com.calretro.cloud.model.contract;

import com.calretro.cloud.model.BaseResultBean;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class ContractReceiptServiceListVo extends BaseResultBean {

    /**
     * Added alongside whatever BaseResultBean carries; stays null until set, since nothing here
     * initialises it.
     */
    private ContentDTO content;

    @NoArgsConstructor
    @Data
    public static class ContentDTO {

        private BigDecimal receivableAmount;
        private BigDecimal receiptAmount;
        /**
         * Primitive doubles read as 0.0 when never set, unlike the BigDecimal amounts, which stay
         * null.
         */
        private double yearReceiptRate;
        private double monthReceiptRate;
        private List<ReceiptListDTO> receiptList;


        @NoArgsConstructor
        @Data
        public static class ReceiptListDTO {

            private String orgId;
            private String orgName;
            private String partnerOrgId;
            private String partnerOrgName;
            private String contractId;
            private String contractNo;
            /**
             * Primitive ints default to 0 when absent.
             */
            private int contractYear;
            private int contractMonth;
            private BigDecimal receivableAmount;
            private BigDecimal receiptAmount;
            private BigDecimal badDebtAmount;
            private BigDecimal paddingReceiptAmount;

            private double receiptRate;
            /**
             * A primitive long that defaults to 0.
             */
            private long receiptTime;

            private String remark;
            private List<String> settlementVouchers;


        }

    }
}
