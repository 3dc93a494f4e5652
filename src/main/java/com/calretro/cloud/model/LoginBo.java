package com.calretro.cloud.model;

import lombok.NoArgsConstructor;

/**
 * <p>
 * 登陆入参
 * </p>
 *
 */
@NoArgsConstructor
public class LoginBo extends BaseRequestBean{


    /**
     * 用户名
     */
     private String userName;

    /**
     * 密码
     */
   private String password;

    /**
     * 是否需要验证码
     *  true-需要 false-不需要 默认值：true
     */
     private boolean needVerifyCode;

    /**
     * 是否需要菜单
     *  true-需要 false-不需要 默认值：false
     */
     private boolean needReturnMenu;

    /**
     * 登陆设备类型
     *   0-预留 1-PC 2-移动
     */
     private Integer appType;




    /**
     * 设备号
     */
    private String deviceId;

    /**
     * 具体参数在后面加
     *
     * @param userName
     * @param password
     */
    public LoginBo(int menuCategory, int systemCategory, String channelRequestType, String userName, String password, boolean needVerifyCode,
                   boolean needReturnMenu, int appType, String deviceId) {
        // BaseRequestBean takes the three request-level values; Java requires this call before any
        // field here is set.
        super(menuCategory, systemCategory, channelRequestType);
        this.userName = userName;
        this.password = password;
        this.needVerifyCode = needVerifyCode;
        this.needReturnMenu = needReturnMenu;
        // The int is boxed, so appType is never null here; only the no-arg constructor leaves it
        // null.
        this.appType = appType;
        this.deviceId = deviceId;
    }
}
