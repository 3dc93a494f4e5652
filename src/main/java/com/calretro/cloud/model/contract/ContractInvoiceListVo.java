/*
 * Carries invoice write-off results inside the shared result bean; each nested entry ties an
 * invoice's amounts to a contract and salesperson.
 */
package com.calretro.cloud.model.contract;

import com.calretro.cloud.model.BaseResultBean;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.List;

/**
 * @ClassName ContractInvoiceListVo
 * @Description 发票核销情况
 */
@Data
public class ContractInvoiceListVo extends BaseResultBean {

    private List<ContentDTO> content;

    @NoArgsConstructor
    @Data
    @ToString
    public static class ContentDTO {

        private String invoiceId;
        private String invoiceNo;
        private BigDecimal writeOffAmount;
        private BigDecimal invoiceAmount;
        /**
         * Primitive long defaults to 0 when unset, so absence can't be told from zero.
         */
        private long invoiceTime;
        private String remark;
        private String invoiceUrl;
        private String enclosureUrl;
        private String contractId;
        private String contractNo;
        /**
         * Year and month are ints here, unlike the String fields of ContractDetailBo.
         */
        private int contractYear;
        private int contractMonth;
        private String salemanId;
        private String salemanName;

    }
}
