/*
 * Input parameters for order operations: paging values, order and organization identifiers and a
 * remark.
 */
package com.calretro.cloud.model.order;

import lombok.Data;

//入参
@Data
public class OrderOperateBo {
    /**
     * Boxed Integer fields stay null when not supplied.
     */
    private Integer current;
    private Integer pageSize;
    private String bizId;
    /**
     * 编号
     */
    private String orderId;
    /**
     * 对方orgId
     */
    private String partnerOrgId;
    private String contactType;
    private String orgId;
    private String remark;
    private String customerOrgId;
    private Integer warehouseProperty;
}
