/*
 * Result holder that adds, to the inherited result fields, a list of user groups, each with a
 * department type and its display name.
 */
package com.calretro.cloud.model;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok leaves the BaseResultBean fields out of equals and hashCode here.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class GroupListVo extends BaseResultBean {
    private List<ContentDTO> content;

    @Data
    public static class ContentDTO {
        /**
         * 部门类型
         */
        private int deptType;
        private String deptTypeName;
        private List<UsersDTO> users;

        @Data
        public static class UsersDTO {
            private String userId;
            private String realName;
            private String mobile;
            private String imageUrl;
            private String deptId;
            private String deptName;
            private boolean director;
            private boolean member;
            private String memberCreateTime;
            /**
             * Per-user department type, kept beside the group's own deptType.
             */
            private int deptType;
        }
    }
}
