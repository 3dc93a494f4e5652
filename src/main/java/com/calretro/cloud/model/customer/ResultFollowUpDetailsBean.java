/*
 * Holds the content of a follow-up result as plain data: the top-level bean extends BaseResultBean
 * and wraps one ContentDTO, which in turn carries lists of related business opportunities, persons
 * and contract entries. Lombok's @Data generates getters, setters, equals, hashCode and toString
 * for each class, so the classes contain no logic of their own and share no state. Nested objects
 * are reached only through the fields that hold them.
 */
package com.calretro.cloud.model.customer;

import com.calretro.cloud.model.BaseResultBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class ResultFollowUpDetailsBean extends BaseResultBean {

    /**
     * Null until set; the outer bean adds only this one field to whatever BaseResultBean carries.
     */
    private ContentDTO content;

    @Data
    public static class ContentDTO implements Serializable {

        private String followId;
        private String contactId;
        private String contractId;
        private String contractNo;
        /**
         * A Long, so it can be null, unlike the String-typed signTime and addTime; no conversion
         * between these forms happens here.
         */
        private Long followTime;
        private String businessType;
        private String businessTypeName;
        private String partnerOrgId;
        private String partnerOrgName;
        /**
         * Primitive int fields such as this one and type default to 0, so an unset value cannot be
         * told apart from an explicit 0.
         */
        private int partnerOrgType;
        /**
         * Declared as Object, unlike the String field of the same name in RelPersonsDTO, so it
         * keeps whatever value is assigned without conversion.
         */
        private Object standardPartnerOrgName;
        private String content;
        private int type;
        private String typeName;
        /**
         * The string form and the imageUrls list are separate fields, and nothing here keeps them
         * in step.
         */
        private String imageUrlsStr;
        private String businessOpportunitieIds;
        private String businessOpportunities;
        private String personIds;
        private String personNames;
        private String signId;
        private String signDurationDesc;
        private String signTime;
        private String signLocation;
        private String signOutTime;
        private String signOutLocation;
        private String addName;
        private String addTime;
        private List<String> imageUrls;
        private List<RelBusinessOpportunitiesDTO> relBusinessOpportunities;
        private List<RelPersonsDTO> relPersons;
        private List<ContractInfoDTO> contractInfoVOS;

        /**
         * 合同信息
         */
        @Data
        public class ContractInfoDTO implements Serializable {
            private String contractId;
            private String contractNo;
        }


        @Data
        public static class RelPersonsDTO implements Serializable {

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
            private String flagsStr;
            private String imageUrlsStr;
            private List<String> flags;
            /**
             * Typed as Object here, while ContentDTO uses a List of String for its field of the
             * same name.
             */
            private Object imageUrls;
            private String latestFollowTime;
            private Object selected;

        }

        @Data
        public static class RelBusinessOpportunitiesDTO implements Serializable {

            private int id;
            private String orgId;
            private String businessId;
            private String businessName;
            private Object contactId;
            private String customerOrgId;
            private String customerName;
            private String sectionOfficeId;
            private String sectionOfficeName;
            /**
             * BigDecimal keeps the amount as an exact decimal rather than a binary floating value.
             */
            private BigDecimal businessAmount;
            private String expectedTransactionTime;
            private String directorId;
            private String directorName;
            private String stepId;
            private String stepName;
            private int winRate;
            private int winStatus;
            private String lostReason;
            private Object contactProvince;
            private Object contactCity;
            private Object contactDistrict;
            private Object selected;
            private Object partnerOrgType;

        }

    }

}
