package com.calretro.cloud.model;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * The type User person vo.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class UserPersonVo extends BaseResultBean {

    /**
     * Lombok equals and hashCode compare only this field and never the BaseResultBean fields,
     * since callSuper is false.
     */
    private ContentDTO content;

    /**
     * The type ContentDTO.
     */
    @Data
    public static class ContentDTO {
        // 用户id
        private String userId;
        // 注册时间
        private String addTime;
        // 注册人员姓名
        private String addName;
        // 最后一次登录时间
        private String lastLoginTime;
        // 是否锁定
        private boolean islock;
        /**
         * A primitive left unset stays false, so an absent value cannot be told apart from false.
         */
        private boolean hasUnionId;
        // 登录名
        private String userName;
        // 生日日期
        private Object birthday;
        // 邮箱
        private Object email;
        // 性别
        private int gender;
        // 头像
        private String imageUrl;
        // 手机
        private String mobile;
        // 姓名
        private String realName;
        // 是否启用
        private boolean status;
        // 所属机构id
        private List<String> belongsOrg;
        // 所属机构信息列表
        private List<BelongsOrgInfoListDTO> belongsOrgInfoList;

        /**
         * The type BelongsOrgInfoListDTO.
         */
        @Data
        public static class BelongsOrgInfoListDTO {

            // 机构id
            private String orgId;

            // 机构名称
            private String orgName;
        }
    }
}
