/*
 * Request body with a real name and an integer gender on top of the base fields; built without
 * arguments, gender is 0 and realName is null.
 */
package com.calretro.cloud.model;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class UpdateUserInfoBo extends BaseRequestBean {
    private String realName;
    private int gender;

    public UpdateUserInfoBo(int menuCategory, int systemCategory, String channelRequestType, String realName,
            int gender) {
        super(menuCategory, systemCategory, channelRequestType);
        this.realName = realName;
        this.gender = gender;
    }
}
