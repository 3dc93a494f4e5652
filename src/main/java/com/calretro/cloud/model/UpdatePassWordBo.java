/*
 * Request body pairing an old and a new password with the base request fields; the no-argument
 * constructor leaves both null until the Lombok setters fill them.
 */
package com.calretro.cloud.model;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class UpdatePassWordBo extends BaseRequestBean {
     private String oldPassword;
     private String newPassword;

    public UpdatePassWordBo(int menuCategory, int systemCategory, String channelRequestType, String oldPassword,
            String newPassword) {
        super(menuCategory, systemCategory, channelRequestType);
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
