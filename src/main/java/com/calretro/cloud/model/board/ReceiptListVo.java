/*
 * Holds one page of contract receipt rows, on top of the fields inherited from BaseResultBean,
 * together with the paging position and the summed amounts for the whole result. The outer object
 * wraps a single ContentDTO, not a list, and that object holds the page counters, the three totals
 * and the row list. Lombok's @Data supplies setters and the other members, while the getters
 * written out by hand are the ones callers read.
 */
package com.calretro.cloud.model.board;

import com.calretro.cloud.model.BaseResultBean;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class ReceiptListVo extends BaseResultBean {
    public ContentDTO getContent() {
        return content;
    }
    /**
     * content : {"current":0,"pageSize":0,"total":0,"totalReceivableAmount":"string","totalReceiptAmount":"string","totalPaddingReceivableAmount":"string","data":[{"contractId":"string","contractNo":"string","contractName":"string","partnerOrgId":"string","partnerOrgName":"string","contractType":0,"state":0,"receivableAmount":"string","receiptAmount":"string","paddingReceivableAmount":"string","signerUserId":"string","signerUserName":"string"}]}
     */

    private ContentDTO content;

    @Data
    public static class ContentDTO {
        /**
         * current : 0
         * pageSize : 0
         * total : 0
         * totalReceivableAmount : string
         * totalReceiptAmount : string
         * totalPaddingReceivableAmount : string
         * data : [{"contractId":"string","contractNo":"string","contractName":"string","partnerOrgId":"string","partnerOrgName":"string","contractType":0,"state":0,"receivableAmount":"string","receiptAmount":"string","paddingReceivableAmount":"string","signerUserId":"string","signerUserName":"string"}]
         */

        private int current;
        /**
         * current, pageSize and total are primitive ints and default to 0 if they are never set. A
         * caller working out the page count from them has to guard against pageSize being 0.
         */
        private int pageSize;
        private int total;
        /**
         * The JSON sample shows these totals as strings, while the fields are BigDecimal, so the
         * totals keep exact decimal amounts. They are null, not zero, when they are never set.
         */
        private BigDecimal totalReceivableAmount;
        private BigDecimal totalReceiptAmount;
        private BigDecimal totalPaddingReceivableAmount;
        /**
         * The rows on this page are held in a list that stays null if it is never set, so looping
         * over it directly would throw a NullPointerException.
         */
        private List<DataDTO> data;

        public int getCurrent() {
            return current;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotal() {
            return total;
        }

        public BigDecimal getTotalReceivableAmount() {
            return totalReceivableAmount;
        }

        public BigDecimal getTotalReceiptAmount() {
            return totalReceiptAmount;
        }

        public BigDecimal getTotalPaddingReceivableAmount() {
            return totalPaddingReceivableAmount;
        }

        public List<DataDTO> getData() {
            return data;
        }

        @Data
        public static class DataDTO {
            /**
             * contractId : string
             * contractNo : string
             * contractName : string
             * partnerOrgId : string
             * partnerOrgName : string
             * contractType : 0
             * state : 0
             * receivableAmount : string
             * receiptAmount : string
             * paddingReceivableAmount : string
             * signerUserId : string
             * signerUserName : string
             */

            private String contractId;
            private String contractNo;
            private String contractName;
            private String partnerOrgId;
            private String partnerOrgName;
            /**
             * contractType and state are plain int codes and default to 0 when they are not set.
             */
            private int contractType;
            private int state;
            /**
             * The per-contract amounts are BigDecimal, like the page totals, so a caller can add
             * the rows up without rounding drift.
             */
            private BigDecimal receivableAmount;
            private BigDecimal receiptAmount;
            private BigDecimal paddingReceivableAmount;
            private String signerUserId;
            private String signerUserName;

            public String getContractId() {
                return contractId;
            }

            public String getContractNo() {
                return contractNo;
            }

            public String getContractName() {
                return contractName;
            }

            public String getPartnerOrgId() {
                return partnerOrgId;
            }

            public String getPartnerOrgName() {
                return partnerOrgName;
            }

            public int getContractType() {
                return contractType;
            }

            public int getState() {
                return state;
            }

            public BigDecimal getReceivableAmount() {
                return receivableAmount;
            }

            public BigDecimal getReceiptAmount() {
                return receiptAmount;
            }

            public BigDecimal getPaddingReceivableAmount() {
                return paddingReceivableAmount;
            }

            public String getSignerUserId() {
                return signerUserId;
            }

            public String getSignerUserName() {
                return signerUserName;
            }
        }
    }
}
