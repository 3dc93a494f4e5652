/*
 * Mutable request object carrying a contract id, keywords, a customer org id, paging ints and
 * order ids.
 */
package com.calretro.cloud.model.contract;

import lombok.Data;

import java.util.List;

@Data
public class ContractOrderBo {
    private String contractId;
    private String keywords;
    private int current;
    private String customerOrgId;
    private int pageSize;
    private List<String> orderIds;
}
