/*
 * Holds a verification request for a user, the code type and code plus id, email, mobile and name,
 * on top of the base request fields; Lombok generates accessors, toString and the no-argument
 * constructor.
 */
package com.calretro.cloud.model;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * The type Ver by mobile bo.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ToString
@NoArgsConstructor
public class VerByMobileBo extends BaseRequestBean {

    // 验证码类型
    private String type;
    // 验证码
    private String captcha;
    // 用户id
    private String userId;
    // 邮箱
    private String email;
    // 手机
    private String mobile;
    // 用户名称
    private String realName;

    public VerByMobileBo(int menuCategory, int systemCategory, String channelRequestType, String type, String captcha,
            String userId, String email, String mobile, String realName) {
        // The three menu, system and channel values go to the base class, but generated equality
        // compares only this class's six fields.
        super(menuCategory, systemCategory, channelRequestType);
        this.type = type;
        this.captcha = captcha;
        this.userId = userId;
        this.email = email;
        this.mobile = mobile;
        this.realName = realName;
    }
}
