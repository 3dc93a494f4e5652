/*
 * Request body bundling a password, a mobile number and a verification code with the base request
 * fields.
 */
package com.calretro.cloud.model;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class UpdateUserMobileBo extends BaseRequestBean {
    private String password;
    private String mobile;
    private String verifyCode;

    /**
     * The last three arguments map in order to password, mobile and verifyCode; all are Strings,
     * so swapped arguments still compile.
     */
    public UpdateUserMobileBo(int menuCategory, int systemCategory, String channelRequestType, String password,
            String mobile, String verifyCode) {
        super(menuCategory, systemCategory, channelRequestType);
        this.password = password;
        this.mobile = mobile;
        this.verifyCode = verifyCode;
    }
}
