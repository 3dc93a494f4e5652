/*
 * Request bean that adds one mobile number to the base request values; mobile is set only through
 * the constructor.
 */
package com.calretro.cloud.model;

/**
 * <p>
 * 验证手机号唯一性
 * </p>
 *
 */
public class MoblieVerifyBo extends BaseRequestBean {


    /**
     * 手机号码
     */
   private String mobile;

    public MoblieVerifyBo(int menuCategory, int systemCategory, String channelRequestType, String mobile) {
        super(menuCategory, systemCategory, channelRequestType);
        this.mobile = mobile;
    }
}
