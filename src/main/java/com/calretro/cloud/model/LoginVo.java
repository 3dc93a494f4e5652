/*
 * Holds the data returned by a login: a LoginVo wraps a Content that groups the user's profile,
 * menus, functions, organisations, department and current organisation. Lombok generates
 * accessors, equals, hashCode and toString for each class.
 */
package com.calretro.cloud.model;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper=false)
public class LoginVo extends BaseResultBean{
    private Content content;
    /**
     * Nested types are non-static inner classes, so creating one needs an enclosing LoginVo
     * instance.
     */
    @Data
    public class Content{
        private UserInfo userInfo;
        private List<MenuList> menuList;
        private FunctionList functionList;
        private List<OrgList> orgList;
        private Dept dept;
        private String currentOrgId;
        private String currentOrgName;

    }
    @Data
    public class UserInfo{
        private String userImageUrl;
        private String userRealName;
        private String userMobile;
        private int sex;
        private String userLoginName;
        private String userIdCard;
        private String userEmail;
        private String userId;
        private boolean hasUnionId;
        private String token;
        /**
         * Lombok drops the "is" prefix for primitive boolean fields, so the accessors are
         * isBusiness() and setBusiness(); isDefaultOrg below follows the same rule.
         */
        private boolean isBusiness;
    }

    @Data
    public class MenuList{
        private boolean commonFlag;
        private String hasMenu;
        private boolean thirdPartyFlag;
        private int menuType;
        private String pageKey;
        private int menuCategory;
        private int systemCategory;
        private int deviceType;
        private String naviType;
        /**
         * Child entries are untyped objects, not MenuList instances.
         */
        private List<Object> children;
        private String id;
        private String tip;
        private String name;
        private String key;
        private String icon;
        private String bigIcon;
    }

    @Data
    public class FunctionList{

    }

    @Data
    public class OrgList{
        private String orgId;
        private String orgName;
        private String orgTypeValue;
        private String orgMobile;
        private String orgLogoUrl;
        private boolean isDefaultOrg;
        private int orgAccuracy;
        private String downloadKey;
        private boolean orgDockingErp;
        private boolean vipBussiness;
        private int orgAuditStatus;
    }

    @Data
    public class Dept{
        private String deptId;
        private String deptName;
    }
}
