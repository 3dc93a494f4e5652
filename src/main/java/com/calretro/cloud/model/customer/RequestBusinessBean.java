/*
 * Request body holding paging and filter fields for a business-opportunity query; Lombok's @Data
 * generates accessors, equals, hashCode and toString, so the class has no logic of its own.
 */
package com.calretro.cloud.model.customer;

import java.util.List;

import lombok.Data;

/**
 * 商机列表请求体
 */
@Data
public class RequestBusinessBean {

    /**
     * These are boxed Integer fields, so an omitted paging value stays null rather than 0.
     */
    private Integer current;
    private Integer pageSize;
    //客户名称
    private String keywords;
    //是否包含共享
    private Boolean includeNonMember;

    /**
     * 联系人：模糊查询
     */
    private String realNamePattern;
    // 联系人编号
    private String contactId;
    //标识跟进人
    private String followId;
    //商机id
    private String businessId;
    // 阶段编号
    private String stepId;
    //流失原因
    private String lostReason;
    private String personId;
    //商机负责人 PersonIds
    private List<String> personIdList;
    // 商机id列表
    private List<String> businessIdList;
    //用户id
    private String userId;

}
