/*
 * Request body holding a username, an image captcha string and a token with the base request
 * fields.
 */
package com.calretro.cloud.model;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class UserNameVerifyBo extends BaseRequestBean {
    private String username;
    private String imageCaptcha;
    private String token;

    /**
     * The three trailing String arguments map by position to username, imageCaptcha and token, so
     * callers must keep that order.
     */
    public UserNameVerifyBo(int menuCategory, int systemCategory, String channelRequestType, String username,
            String imageCaptcha, String token) {
        super(menuCategory, systemCategory, channelRequestType);
        this.username = username;
        this.imageCaptcha = imageCaptcha;
        this.token = token;
    }
}
