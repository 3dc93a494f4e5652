/*
 * Lombok-generated holder for an authorization result: the response fields inherited from
 * BaseResultBean are extended with a content object carrying the user, department, admin flag and
 * role list.
 */
package com.calretro.cloud.model.board;

import com.calretro.cloud.model.BaseResultBean;

import java.util.List;

import lombok.Data;

@Data
public class AuthInfoVo extends BaseResultBean {

    private ContentDTO content;

    @Data
    public static class ContentDTO {

        private String userId;
        private String userName;
        private String userRealName;
        /**
         * Because this boolean is named with an is prefix, Lombok generates isBusiness() and
         * setBusiness(), not isIsBusiness().
         */
        private boolean isBusiness;
        private String deptId;
        private String deptName;
        private String departParentId;
        private boolean adminFlag;
        private List<RelRolesDTO> relRoles;

        @Data
        public static class RelRolesDTO {

            private String roleId;
            private String roleName;
            private int dataAuth;
        }
    }
}
