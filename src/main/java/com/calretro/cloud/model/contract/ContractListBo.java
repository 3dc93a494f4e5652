package com.calretro.cloud.model.contract;

import lombok.Data;

/**
 * @ClassName ContractListBo
 * @Description 合同查询接口实体
 */
@Data
public class ContractListBo {

    /**
     * Unset paging values read as 0, while the Integer filters below can be null.
     */
    private int current;
    private int pageSize;
    private String keywords;
    private String customerOrgId;
    private String endTime;
    /**
     * The amount bounds are strings, and nothing here checks them as numbers.
     */
    private String maxAmount;
    private String minAmount;
    /**
     * 选中的组织Id
     */
    private String orgId;
    private String startTime;
    /**
     * 2：采购合同3：销售合同
     */
    private Integer contractType;
    /**
     * 0：失效 1：有效
     */
    private Integer state;
    /**
     * 0：全部（默认） 1：有效 2：即将到期 3：已到期
     */
    private Integer timeType;
    /**
     * 001：合作协议 002：采购合同 003：销售合同 004：租赁合同 005：销货清单
     */
    private Integer type;
}
