/*
 * Data holder for a customer-person detail result. The outer bean carries one ContentDTO, which
 * nests lists of follow-up records and business-opportunity records. Lombok's @Data generates
 * accessors, equals, hashCode and toString for each class, so the types hold no logic of their
 * own.
 */
package com.calretro.cloud.model.customer;

import com.calretro.cloud.model.BaseResultBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class ResultCustomerPersonDetailBean extends BaseResultBean{

    private ContentDTO content;

    @Data
    public static class ContentDTO implements Serializable {

        private String personId;
        private String contactId;
        /**
         * A primitive int, so an unset value reads as 0 rather than null; the same holds for
         * gender, type, id, winRate and winStatus.
         */
        private int partnerOrgType;
        private String partnerOrgName;
        private String partnerOrgId;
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
         * The string form and the list form of flags and image URLs are separate fields, and
         * nothing here keeps them in step.
         */
        private String flagsStr;
        private String imageUrlsStr;
        private String latestFollowTime;
        private List<String> flags;
        private List<String> imageUrls;
        private List<FollowsDTO> follows;
        private List<BusinessOpportunitysDTO> businessOpportunitys;

        @Data
        public static class FollowsDTO implements Serializable {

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
            private List<String> imageUrls;
        }

        @Data
        public static class BusinessOpportunitysDTO implements Serializable {

            private int id;
            private String orgId;
            private String businessId;
            private String businessName;
            private String contactId;
            private String customerOrgId;
            private String customerName;
            private String sectionOfficeId;
            private String sectionOfficeName;
            /**
             * BigDecimal keeps the amount exact, with no binary floating-point rounding.
             */
            private BigDecimal businessAmount;
            private String expectedTransactionTime;
            /**
             * Declared as Object, unlike the String directorId in ContentDTO, so it accepts a
             * value of any type.
             */
            private Object directorId;
            private String directorName;
            private String stepId;
            private String stepName;
            private int winRate;
            private int winStatus;
            private String lostReason;
        }
    }
}
