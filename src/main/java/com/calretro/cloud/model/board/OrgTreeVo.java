/*
 * Holds an organization tree as a list of top-level department nodes, each carrying its users and
 * nested child departments. Lombok's @Data generates getters, setters, equals, hashCode and
 * toString for every class here. Nodes below the top level are ChildrenDTO, which nest through
 * their own children list to any depth.
 */
package com.calretro.cloud.model.board;

import com.calretro.cloud.model.BaseResultBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @description: 组织架构树VO
 */
@Data
public class OrgTreeVo extends BaseResultBean {

    /**
     * Top-level departments of the tree; stays null until set.
     */
    private List<ContentDTO> content;

    /**
     * The no-argument constructor lets an instance be created empty and then filled through the
     * generated setters.
     */
    @NoArgsConstructor
    @Data
    public static class ContentDTO implements Serializable {

        private String deptId;
        private String deptParentId;
        private String deptName;
        private int level;
        private int sort;
        private int userTotal;
        /**
         * Primitive flag, so it defaults to false when never set.
         */
        private boolean check;
        private List<UsersDTO> users;
        private List<ChildrenDTO> children;

        @NoArgsConstructor
        @Data
        public static class UsersDTO implements Serializable {

             private String userId;
             private String leaderId;
             private int userGender;
             private String userImageUrl;
             /**
              * Fields typed Object accept any value, with no type checks on it.
              */
             private Object userBirthday;
             private String userRealName;
             private String userLoginName;
             private String userLoginPassword;
             private String userMobile;
             private Object userEmail;
             private boolean userEmailActivate;
             private Object userIdCard;
             private boolean userStatus;
             private Object orgId;
             private Object business;
             private boolean check;
        }

        @NoArgsConstructor
        @Data
        public static class ChildrenDTO implements Serializable {

             private String deptId;
             private String deptParentId;
             private String deptName;
             private int level;
             private int sort;
             private int userTotal;
             /**
              * Users here use UsersDTOX, whose userImageUrl and userEmailActivate are Object and
              * whose userEmail is String, unlike UsersDTO.
              */
             private List<UsersDTOX> users;
             /**
              * Self-referencing list that gives the tree its depth below the second level.
              */
             private List<ChildrenDTO> children;
             private boolean check;

            @NoArgsConstructor
            @Data
            public static class UsersDTOX implements Serializable {

                 private String userId;
                 private String leaderId;
                 private int userGender;
                 private Object userImageUrl;
                 private Object userBirthday;
                 private String userRealName;
                 private String userLoginName;
                 private String userLoginPassword;
                 private String userMobile;
                 private String userEmail;
                 private Object userEmailActivate;
                 private Object userIdCard;
                 private boolean userStatus;
                 private Object orgId;
                 private Object business;
                 private boolean check;
            }
        }
    }
}
