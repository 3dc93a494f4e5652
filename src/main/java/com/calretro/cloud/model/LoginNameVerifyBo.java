/*
 * Request bean that adds one loginName to the three values passed to the BaseRequestBean
 * constructor; it has no no-argument constructor.
 */
package com.calretro.cloud.model;

//验证登录名并指定账号类型
public class LoginNameVerifyBo  extends BaseRequestBean{

    private String loginName;

    public LoginNameVerifyBo(int menuCategory, int systemCategory, String channelRequestType, String loginName) {
        super(menuCategory, systemCategory, channelRequestType);
        this.loginName = loginName;
    }
}
