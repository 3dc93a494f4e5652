package com.calretro.cloud.model.customer;

import java.util.List;

import lombok.Data;

/**
 * 新增联系人
 */
@Data
public class NewLinkmanBean {

    private String personId;//联系人id,新增不填
    private String contactId;//客户名称id
    private String gender;//性别
    /**
     * Mobile number and name take any string, including null, without validation.
     */
    private String mobileNumber;
    private String officeId;//所属部门id
    private String orgId;//所属客户id
    private String personName;
    private String positionId;//职位id
    private List<String> flags;//联系人标记 列表([元素id,标签名称])
    private List<String> imageUrls;// 名片图片地址 集合
}
