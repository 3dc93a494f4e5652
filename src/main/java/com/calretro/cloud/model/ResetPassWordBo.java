/*
 * Request bean carrying a user id and a new password on top of the base request values; the Lombok
 * equals and hashCode compare only these two fields.
 */
package com.calretro.cloud.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * <p>
 * 修改密码
 * </p>
 *
 */
@Setter
@Getter
@EqualsAndHashCode
@ToString
public class ResetPassWordBo extends BaseRequestBean {


    /**
     * 用户id
     */
    private String userId;

    /**
     * 新密码
     */
    private String password;

    /**
     * Leaves both fields null and implicitly calls the superclass no-argument constructor.
     */
    public ResetPassWordBo() {
    }

    public ResetPassWordBo(int menuCategory, int systemCategory, String channelRequestType, String userId, String password) {
        super(menuCategory, systemCategory, channelRequestType);
        this.userId = userId;
        this.password = password;
    }
}
