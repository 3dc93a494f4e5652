/*
 * Models one detail response for a customer's department (office) as plain data with no logic: a
 * result bean whose single content object carries the office's own fields plus four lists,
 * covering business opportunities, related users, partner contact persons and section equipment.
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString on every class
 * here, so callers and any mapper fill and read the fields only through those accessors.
 */
package com.calretro.cloud.model.customer;

import com.calretro.cloud.model.BaseResultBean;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class ResultCustomerDepartmentDetailsBean extends BaseResultBean {

    /**
     * id : 0
     * orgId : string
     * officeId : string
     * contactId : string
     * imgUrl : string
     * officeName : string
     * customerOrgId : string
     * customerName : string
     * bedNum : 0
     * partnerOrgType : 0
     * officeLocation : string
     * customerBusinessOpportunityVOList : [{"id":0,"orgId":"string","businessId":"string","businessName":"string","customerOrgId":"string","customerName":"string","sectionOfficeId":"string","sectionOfficeName":"string","businessAmount":0,"expectedTransactionTime":"string","directorId":"string","directorName":"string","stepId":"string","stepName":"string","winRate":0,"winStatus":0}]
     * customerBusinessUserRelVOList : [{"id":"object","businessId":"object","userId":"string","realName":"string","mobile":"string","imageUrl":"string","deptId":"string","deptName":"string","director":true,"member":true}]
     * contactPartnerPersonQueryVOList : [{"personId":"string","contactId":"string","partnerOrgName":"string","standardPartnerOrgName":"string","personName":"string","mobileNumber":"string","gender":0,"officeId":"string","officeName":"string","positionId":"string","positionName":"string","directorId":"string","directorName":"string","flagsStr":"string","imageUrlsStr":"string","flags":["string"],"imageUrls":"object","latestFollowTime":"string"}]
     * customerSectionEquipmentVOList : [{"id":0,"equipmentId":"string","equipmentName":"string","officeId":"string","specification":"string","purchaseTime":"string","brand":"string","price":0,"num":0,"warrantyPeriod":0,"depreciationPeriod":0,"dealer":"string","estimatedReplacementTime":"string","status":0,"imgUrls":"string"}]
     */

    private ContentDTO content;

    /**
     * Lists are not initialised here, so each one stays null until it is set; check for null
     * before iterating rather than assuming an empty list.
     */
    @Data
    public static class ContentDTO {
        /**
         * A primitive int cannot be null, so an id that is never set reads as 0 and cannot be told
         * apart from a real id of 0.
         */
        private int id;
        private String orgId;
        private String officeId;
        private String contactId;
        private String imgUrl;
        private String officeName;
        private String customerOrgId;
        private String customerName;
        /**
         * Like partnerOrgType below, an unset value reads as 0 rather than null.
         */
        private int bedNum;
        private int partnerOrgType;
        private String officeLocation;
        private List<CustomerBusinessOpportunityVOListDTO> customerBusinessOpportunityVOList;
        private List<CustomerBusinessUserRelVOListDTO> customerBusinessUserRelVOList;
        private List<ContactPartnerPersonQueryVOListDTO> contactPartnerPersonQueryVOList;
        /**
         * The field is named customerSectionEquipmentVOList, but its elements are
         * ContactSectionEquipmentVOListDTO; accessor names follow the field name, not the element
         * type.
         */
        private List<ContactSectionEquipmentVOListDTO> customerSectionEquipmentVOList;

        /**
         * Each entry ties one business opportunity to a customer and a section office, with its
         * director, current step and win figures.
         */
        @Data
        public static class CustomerBusinessOpportunityVOListDTO {
            /**
             * id : 0
             * orgId : string
             * businessId : string
             * businessName : string
             * customerOrgId : string
             * customerName : string
             * sectionOfficeId : string
             * sectionOfficeName : string
             * businessAmount : 0
             * expectedTransactionTime : string
             * directorId : string
             * directorName : string
             * stepId : string
             * stepName : string
             * winRate : 0
             * winStatus : 0
             */

            private int id;
            private String orgId;
            private String businessId;
            private String businessName;
            private String customerOrgId;
            private String customerName;
            private String sectionOfficeId;
            private String sectionOfficeName;
            /**
             * BigDecimal keeps the amount exact and may be null when unset, unlike the int fields
             * around it.
             */
            private BigDecimal businessAmount;
            private String expectedTransactionTime;
            private String directorId;
            private String directorName;
            private String stepId;
            private String stepName;
            /**
             * winRate and winStatus are ints, so a missing value reads as 0 and fractional rates
             * cannot be held.
             */
            private int winRate;
            private int winStatus;
        }

        /**
         * Each entry links one user to a business, with director and member flags for that user's
         * role.
         */
        @Data
        public static class CustomerBusinessUserRelVOListDTO {
            /**
             * id : object
             * businessId : object
             * userId : string
             * realName : string
             * mobile : string
             * imageUrl : string
             * deptId : string
             * deptName : string
             * director : true
             * member : true
             */

            private Object id;
            /**
             * id and businessId are typed Object, so whatever value a mapper produces is kept
             * as-is, and callers must check its runtime type before using it.
             */
            private Object businessId;
            private String userId;
            private String realName;
            private String mobile;
            private String imageUrl;
            private String deptId;
            private String deptName;
            /**
             * Primitive booleans default to false, so an unset director or member flag reads as
             * false.
             */
            private boolean director;
            private boolean member;
        }

        /**
         * Each entry describes one partner contact person for the department, including who
         * directs that contact and when they were last followed up.
         */
        @Data
        public static class ContactPartnerPersonQueryVOListDTO {
            /**
             * personId : string
             * contactId : string
             * partnerOrgName : string
             * standardPartnerOrgName : string
             * personName : string
             * mobileNumber : string
             * gender : 0
             * officeId : string
             * officeName : string
             * positionId : string
             * positionName : string
             * directorId : string
             * directorName : string
             * flagsStr : string
             * imageUrlsStr : string
             * flags : ["string"]
             * imageUrls : object
             * latestFollowTime : string
             */

            private String personId;
            private String contactId;
            private String partnerOrgName;
            private String standardPartnerOrgName;
            private String personName;
            private String mobileNumber;
            /**
             * Stored as a bare int with no mapping defined in this class; an unset gender reads as
             * 0.
             */
            private int gender;
            private String officeId;
            private String officeName;
            private String positionId;
            private String positionName;
            private String directorId;
            private String directorName;
            /**
             * flagsStr and imageUrlsStr hold string forms, while flags and imageUrls below hold
             * structured forms; nothing here keeps each pair in step, so setting one does not
             * update the other.
             */
            private String flagsStr;
            private String imageUrlsStr;
            private List<String> flags;
            /**
             * Typed Object, so its runtime shape depends entirely on whatever value is assigned or
             * parsed.
             */
            private Object imageUrls;
            private String latestFollowTime;
        }

        /**
         * Each entry records one piece of equipment in a section office, with purchase, warranty,
         * depreciation and replacement details.
         */
        @Data
        public static class ContactSectionEquipmentVOListDTO {
            /**
             * id : 0
             * equipmentId : string
             * equipmentName : string
             * officeId : string
             * specification : string
             * purchaseTime : string
             * brand : string
             * price : 0
             * num : 0
             * warrantyPeriod : 0
             * depreciationPeriod : 0
             * dealer : string
             * estimatedReplacementTime : string
             * status : 0
             * imgUrls : string
             */

            private int id;
            private String equipmentId;
            private String equipmentName;
            private String officeId;
            private String specification;
            private String purchaseTime;
            private String brand;
            /**
             * BigDecimal keeps the price exact; num is a separate int count, and no total is
             * computed here.
             */
            private BigDecimal price;
            private int num;
            /**
             * warrantyPeriod and depreciationPeriod are plain ints with no unit stated in this
             * class; unset values read as 0.
             */
            private int warrantyPeriod;
            private int depreciationPeriod;
            private String dealer;
            private String estimatedReplacementTime;
            /**
             * An unset status reads as 0; no set of valid codes is defined in this class.
             */
            private int status;
            private String imgUrls;
        }
    }
}
