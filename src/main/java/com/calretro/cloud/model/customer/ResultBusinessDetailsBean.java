/*
 * Holds one business detail result as plain data. The outer bean adds a single content field to
 * what BaseResultBean carries. ContentDTO nests the current step with its tasks, plus five lists
 * of dealers, competitors, users, contact persons and follow records. Lombok @Data generates
 * accessors, equals, hashCode and toString for each class, so there is no logic and no required
 * call order.
 */
package com.calretro.cloud.model.customer;

import com.calretro.cloud.model.BaseResultBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class ResultBusinessDetailsBean extends BaseResultBean {

    private ContentDTO content;

    @Data
    public static class ContentDTO implements Serializable {
        /**
         * Primitive ints such as id, businessType and partnerOrgType read 0 when never set, so a
         * real 0 cannot be told apart from a missing value.
         */
        private int id;
        private CurrentStep currentStep;
        private String businessConfigName;
        private String businessConfigId;
        private int businessType;
        /**
         * consumableAmount and serviceRate are unchecked text, while businessAmount is a
         * BigDecimal, so only that one is numeric.
         */
        private String consumableAmount;
        private String serviceRate;
        private String orgId;
        private String contactId;
        private String businessId;
        private int partnerOrgType;
        private String businessName;
        private String customerOrgId;
        private String customerName;
        private String sectionOfficeId;
        private String sectionOfficeName;
        private BigDecimal businessAmount;
        private String expectedTransactionTime;
        private String stepId;
        private String stepName;
        /**
         * No range is enforced on winRate or winStatus; any int is accepted.
         */
        private int winRate;
        private int winStatus;
        private String contactProvince;
        private String contactCity;
        private String contactDistrict;
        /**
         * These five lists start as null rather than empty, so callers must check them before
         * iterating.
         */
        private List<CustomerBusinessDealerVOListDTO> customerBusinessDealerVOList;
        private List<CustomerBusinessCompetitorVOListDTO> customerBusinessCompetitorVOList;
        private List<CustomerBusinessUserRelVOListDTO> customerBusinessUserRelVOList;
        private List<ContactPartnerPersonQueryVOListDTO> contactPartnerPersonQueryVOList;
        private List<ContactPartnerFollowListQueryVOListDTO> contactPartnerFollowListQueryVOList;

        /**
         * businessId, stepName and stepId also exist at ContentDTO's top level, and nothing here
         * keeps the two copies equal.
         */
        @Data
        public static class CurrentStep implements Serializable{
            private String businessId;
            private String stepName;
            private String stepId;
            private List<TaskList> taskList;
        }

        @Data
        @NoArgsConstructor
        @AllArgsConstructor
        public static class TaskList implements Serializable{
            private int finished;
            private String taskName;
            private int taskType;
        }

        @Data
        public static class CustomerBusinessDealerVOListDTO implements Serializable{
            private int id;
            private String orgId;
            private String businessId;
            private String dealerId;
            private String dealerName;
            /**
             * delFlag defaults to false and addTime to 0. The Object-typed lastEdit fields accept
             * any value and compare through that value's own equals.
             */
            private boolean delFlag;
            private String addBy;
            private String addName;
            private long addTime;
            private Object lastEditBy;
            private Object lastEditName;
            private Object lastEditTime;
        }

        @Data
        public static class CustomerBusinessCompetitorVOListDTO implements Serializable{
            private int id;
            private String orgId;
            private String businessId;
            private String competitorId;
            private String competitorName;
            private String competitiveBrandModel;
            private String competitivePrice;
            private boolean delFlag;
            private String addBy;
            private String addName;
            private long addTime;
            private Object lastEditBy;
            private Object lastEditName;
            private Object lastEditTime;
        }

        @Data
        public static class CustomerBusinessUserRelVOListDTO implements Serializable{
            /**
             * Unlike the other list entries, id and businessId are typed Object, so callers must
             * check or cast the runtime type.
             */
            private Object id;
            private Object businessId;
            private String userId;
            private String realName;
            private String mobile;
            private String imageUrl;
            private String deptId;
            private String deptName;
            private boolean director;
            private boolean member;
        }

        @Data
        public static class ContactPartnerPersonQueryVOListDTO implements Serializable{
            private String personId;
            private String contactId;
            private String partnerOrgName;
            private String standardPartnerOrgName;
            private String personName;
            private String mobileNumber;
            private int gender;
            private String officeId;
            private String officeName;
            private String positionId;
            private String positionName;
            private String directorId;
            private String directorName;
            /**
             * flagsStr and flags, like imageUrlsStr and imageUrls, are independent fields, and
             * setting one leaves the other unchanged.
             */
            private String flagsStr;
            private String imageUrlsStr;
            private List<String> flags;
            private Object imageUrls;
            private String latestFollowTime;
        }

        @Data
        public static class ContactPartnerFollowListQueryVOListDTO implements Serializable{
            private String followId;
            private String contactId;
            private String content;
            private int type;
            private String typeName;
            private String imageUrlsStr;
            private String signId;
            private String signDurationDesc;
            private String signTime;
            private String signLocation;
            private String signOutTime;
            private String signOutLocation;
            private String addName;
            private String addTime;
            /**
             * Here imageUrls is a List<String>, while the person entry's imageUrls is a bare
             * Object.
             */
            private List<String> imageUrls;
        }
    }
}
