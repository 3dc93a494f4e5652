/*
 * Request body carrying a mobile number; the four-argument constructor passes the three base
 * request values up to BaseRequestBean.
 */
package com.calretro.cloud.model;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class UpdateMoblieVerCodeBo extends BaseRequestBean {
    private String mobile;

    public UpdateMoblieVerCodeBo(int menuCategory, int systemCategory, String channelRequestType, String mobile) {
        super(menuCategory, systemCategory, channelRequestType);
        this.mobile = mobile;
    }
}
