package com.calretro.cloud.model.customer;

import lombok.Data;

/**
 * 编辑设备信息
 */
@Data
public class NewDeviceBean {

    private String brand;//设备品牌
    private String dealer;//经销商名称  若是自有直接填“自有”
    private String depreciationPeriod;//折旧周期
    private String equipmentId;//设备id  新增可不传
    private String equipmentName;//设备名称
    private String estimatedReplacementTime;//预计更换时间
    private String imgUrls;//图片地址，以逗号分隔 不传可不填
    private String num; //已拥有数量
    private String officeId;//购入区域id
    /**
     * Price, quantity and the period fields are held as text, so nothing here checks that they
     * parse as numbers or dates.
     */
    private String price;//单价
    private String purchaseTime;//购入时间
    private String specification;//设备型号
    private String status;//与我方关系  0：自有 1：租赁 2： 抵债 3： 其他
    private String warrantyPeriod;//质保期
}
