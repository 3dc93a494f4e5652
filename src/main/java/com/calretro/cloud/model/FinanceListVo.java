/*
 * Wraps a list of finance product records as the content of a result that extends BaseResultBean.
 * Each ContentDTO is a flat bean of strings and decimals filled through its setters, and Lombok
 * adds the getters and the rest. Because equals and hashCode skip the superclass, two results with
 * the same content compare equal whatever the inherited fields hold.
 */
package com.calretro.cloud.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@EqualsAndHashCode(callSuper = false)
@Data
public class FinanceListVo extends BaseResultBean {

    public void setContent(final List<ContentDTO> content) {
        this.content = content;
    }

    /**
     * Stays null until setContent runs, since the field has no initializer.
     */
    private List<ContentDTO> content;

    @NoArgsConstructor
    @Data
    public static class ContentDTO implements Serializable{

        public void setBelongCapital(final String belongCapital) {
            this.belongCapital = belongCapital;
        }

        public void setCaitalPersonContactWay(
                final String caitalPersonContactWay) {
            this.caitalPersonContactWay = caitalPersonContactWay;
        }

        public void setCaitalPersonName(final String caitalPersonName) {
            this.caitalPersonName = caitalPersonName;
        }

        public void setDeadline(final String deadline) {
            this.deadline = deadline;
        }

        public void setFinanceId(final String financeId) {
            this.financeId = financeId;
        }

        public void setFinanceProduct(final String financeProduct) {
            this.financeProduct = financeProduct;
        }

        /**
         * A primitive int, so it defaults to 0 when unset; it is stored apart from the string
         * financeId.
         */
        public void setId(final int id) {
            this.id = id;
        }

        public void setLoansRate(final BigDecimal loansRate) {
            this.loansRate = loansRate;
        }

        public void setMaxQuota(final BigDecimal maxQuota) {
            this.maxQuota = maxQuota;
        }

        public void setProductDescription(final String productDescription) {
            this.productDescription = productDescription;
        }

        public void setRestrictedArea(final String restrictedArea) {
            this.restrictedArea = restrictedArea;
        }

        public void setServiceFeeDesc(final String serviceFeeDesc) {
            this.serviceFeeDesc = serviceFeeDesc;
        }

        /**
         * id : 201
         * financeId : 201
         * financeProduct : 产品名称
         * loansRate : 0.00
         * maxQuota : 5000000.00
         * deadline : 36月
         * restrictedArea : 全国
         * serviceFeeDesc : 20000.00
         * belongCapital : A 资金公司
         * productDescription : 产品要求描述
         */


        private int id;
        private String financeId;
        private String financeProduct;
        /**
         * BigDecimal keeps decimal amounts exact, with their scale, such as a rate of 0.00 or a
         * quota of 5000000.00, instead of rounding them through binary floating point.
         */
        private BigDecimal loansRate;
        private BigDecimal maxQuota;
        private String deadline;
        private String restrictedArea;
        /**
         * Held as a String even though the sample value is numeric, so no arithmetic or decimal
         * parsing is applied to it here.
         */
        private String serviceFeeDesc;
        private String belongCapital;
        private String caitalPersonName;
        private String caitalPersonContactWay;
        private String productDescription;
    }
}
