/*
 * Plain Lombok data holder with no logic of its own: paging and filter fields plus two user lists,
 * one flat with a department type per user and one grouped under a department type.
 */
package com.calretro.cloud.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class GroupListBo {
    private Integer current;
    /**
     * 每页记录数
     */
    private Integer pageSize;
    private String salemanName;
    private String businessId;
    /**
     * 合作伙伴组织id
     */
    private String partnerOrgId;
    /**
     * Primitive, so it reads 0 when never set, whereas deptType stays null.
     */
    private int businessType;
    /**
     * 部门类型
     */
    private Integer deptType;
    private String realName;
    private String keywords;
    private String userId;
    private boolean director;
    /**
     * Users grouped by department type; each group carries its own users with director flag and
     * name.
     */
    private List<UserSaveBOSDTO> userSaveBOS;
    private List<UsersBean> users;

    @Data
    public static class UsersBean {
        /**
         * 用户id
         */
        private String userId;
        /**
         * 部门类型
         */
        private int deptType;
    }

    @Data
    public static class UserSaveBOSDTO {
        /**
         * 部门类型
         */
        private int deptType;
        private List<UsersDTO> users;

        @Data
        public static class UsersDTO implements Serializable {
            /**
             * 是否负责人
             */
            private boolean director;
            /**
             * 用户id
             */
            private String userId;
            /**
             * 用户名称
             */
            private String userName;
        }
    }
}
