package com.calretro.cloud.model.customer;

import java.util.List;

import lombok.Data;

/**
 * 新增的客户跟进
 */
@Data
public class NewFollowUpBean {

    private String followId;//客户跟进记录id  新增不用传
    /**
     * Follow-up time is kept as a raw string, with no format enforced here.
     */
    private String followTime;//跟进时间
    private List<String> contractsIds;//跟进人id,存于数组中    不填为全选
    private String businessType;//跟进后下次需做的事 1：暂时不做 2：继续跟进 3：拜访客户 4：电话沟通 5：邮件
    private String contactId;//客户名称id   不可修改
    private String content;//跟踪内容
    private String orgId;//客户id  不可修改
    private String signId;//所属签到id 不可编辑
    private String type;//记录类型  不可编辑填1 8：商务拓展
    /**
     * Unsent list fields stay null rather than empty, so callers must check before iterating.
     */
    private List<String> businessOpportunityIds;//商务拓展机会id 可多个
    private List<String> imageUrls;//外出签到必须传 图片地址
    private List<String> personIds;//抄送人id 可多人  可以填全部
}
