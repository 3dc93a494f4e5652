/*
 * Holds the input for saving invoices against one contract period: the contract id, its month and
 * year, and a list of invoice entries. Lombok generates accessors, equality and toString for both
 * classes.
 */
package com.calretro.cloud.model.contract;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class InvoiceSaveBo {

    private String contractId;
    private int contractMonth;
    private int contractYear;
    private List<InvoiceBOListDTO> invoiceBOList;

    @Data
    @ToString
    public static class InvoiceBOListDTO {
        private String enclosureUrl;
        /**
         * The amount and time are kept as unparsed strings.
         */
        private String invoiceAmount;
        private String invoiceNo;
        private String invoiceTime;
        private int invoiceType;
        private String invoiceUrl;
        private String remark;
        private String salemanId;
        private String salemanName;
    }
}
