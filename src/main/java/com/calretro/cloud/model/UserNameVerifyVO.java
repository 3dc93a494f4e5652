/*
 * Result bean whose nested content holds user id, email, mobile and real name strings; content
 * stays null until set.
 */
package com.calretro.cloud.model;

import lombok.Data;

@Data
public class UserNameVerifyVO extends BaseResultBean {
    private ContentDTO content;

    @Data
    public static class ContentDTO {
        private String userId;
        private String email;
        private String mobile;
        private String realName;
    }
}
