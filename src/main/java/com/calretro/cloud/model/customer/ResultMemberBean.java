/*
 * Holds a result wrapper whose content is a plain, unpaged list of member entries with user and
 * department details; Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.calretro.cloud.model.customer;

import com.calretro.cloud.model.BaseResultBean;

import java.util.List;

import lombok.Data;

@Data
public class ResultMemberBean extends BaseResultBean {
    private List<ContentDTO> content;

    @lombok.Data
    public static class ContentDTO {
        private String userId;
        private String realName;
        private String mobile;
        private String imageUrl;
        private String deptId;
        private String deptName;
        /**
         * These flags are primitive booleans, so they are false unless set.
         */
        private boolean director;
        private boolean member;
        private String memberCreateTime;
        /**
         * 表示被单选
         */
        private boolean check;

    }
}
