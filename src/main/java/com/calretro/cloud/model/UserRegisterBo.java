package com.calretro.cloud.model;

import lombok.Data;
import lombok.ToString;

/**
 * The type User register bo.
 */
@Data
@ToString
public class UserRegisterBo {

    // 菜单分类
    private int menuCategory;
    // 系统分类
    private int systemCategory;
    // 渠道请求类型
    private String channelRequestType;
    // 机构类型选择
    private String orgTypeValue;
    // 企业名称
    private String orgName;
    // 登录名称
    private String loginName;
    // 登录密码
    private String password;
    // 二次密码
    private String resetPassword;
    // 申请人
    private String realName;
    // 手机号
    private String mobile;
    // 验证码
    private String code;
    // 邀请码
    private String inviteCode;
    // 协议
    private Boolean checkTreaty;
    // 机构类型
    private Integer orgType;
    /**
     * Boxed, unlike the primitive int fields, so this stays null rather than false when never set.
     */
    private Boolean orgProfit;
    // 业务类型
    private int businessType;
}
