/*
 * Holds one contract's details as strings, with Lombok @Data generating accessors, equality and
 * toString.
 */
package com.calretro.cloud.model.contract;

import lombok.Data;

/**
 * @ClassName ContractDetailBo
 * @Description 合同详情返回实体
 */
@Data
public class ContractDetailBo {
    private String contractId;
    /**
     * Times are kept as strings, so no format is enforced.
     */
    private String effectiveTime;
    private String expireTime;
    private String contractYear;
    private String contractMonth;
    private String invoiceId;
    private String fileName;
    private String fileSize;
    private String fileUrl;
    private String salemanId;
}
