/*
 * Holds a customer-detail result as a plain data tree: the outer bean carries one ContentDTO,
 * which nests one invoice record plus lists of users and follow entries. Lombok's @Data generates
 * accessors, equals, hashCode and toString for every class here, so none of that behaviour is
 * written by hand. Equality and hashing ignore the superclass fields, so two results with equal
 * content compare equal whatever BaseResultBean holds.
 */
package com.calretro.cloud.model.customer;

import com.calretro.cloud.model.BaseResultBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 客户详情BEAN
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ResultCustomerDetailsBean extends BaseResultBean {

    /**
     * Stays null until set, and the whole customer payload sits under this one field.
     */
    private ContentDTO content;

    @Data
    @EqualsAndHashCode(callSuper = false)
    public static class ContentDTO implements Serializable {

        private String contactId;
        private String partnerOrgId;
        private String partnerOrgName;
        private String standardPartnerOrgName;
        /**
         * Primitive int fields like this one read 0 when never set, while the Integer fields below
         * stay null, so only those Integer fields can show that a value was missing.
         */
        private int partnerOrgType;
        //机构性质
        private Integer partnerOrgNature;
        //机构性质回显
        private String partnerOrgNatureName;
        //机构等级
        private Integer partnerOrgGradeSimple;
        //机构等级回显
        private String partnerOrgGradeSimpleName;
        private String partnerOrgLevel;
        private String partnerOrgLevelName;
        /**
         * BigDecimal equals also compares scale, so the generated bean equality treats 1.0 and
         * 1.00 as different amounts; use compareTo when only the value matters.
         */
        private BigDecimal partnerOrgBusinessIncome;
        //床位数
        private int bedsNumber;
        private String contactPhone;
        private String contactProvinceCode;
        private String contactCityCode;
        private String contactDistrictCode;
        //省（回显）
        private String contactProvince;
        //市（回显）
        private String contactCity;
        //区县（回显）
        private String contactDistrict;
        //联系人区域包括详细（回显）
        private String contactAddressDetail;
        private String secondLvlAddr;
        //联系人图片
        private List<String> partnerImageUrls;
        private String salemanName;
        private int followCount;
        private int businessOpportunityCount;
        private BigDecimal businessOpportunityAmount;
        private int personCount;
        private int orderCount;
        private BigDecimal orderAmount;
        /**
         * Stays null when no invoice data is set, so reading any invoice field through it needs a
         * null check first.
         */
        private InvoiceDTO invoice;
        private int payType;
        private int payDays;
        private int settleType;
        private List<UsersDTO> users;
        private List<FollowsDTO> follows;

        @Data
        @EqualsAndHashCode(callSuper = false)
        public static class InvoiceDTO implements Serializable {

            private String invoiceOrgName;
            private String invoiceCode;
            private String invoiceAddress;
            private String invoiceAddressDetail;
            private String invoiceProvinceCode;
            private String invoiceCityCode;
            private String invoiceDistrictCode;
            private String invoiceProvince;
            private String invoiceCity;
            private String invoiceDistrict;
            private String phone;
            private String bank;
            private String account;
        }

        @Data
        @EqualsAndHashCode(callSuper = false)
        public static class UsersDTO implements Serializable {

            private String userId;
            private String realName;
            private String mobile;
            private String imageUrl;
            private String deptId;
            private String deptName;
            /**
             * Primitive booleans default to false, so a flag that was never set reads the same as
             * an explicit false.
             */
            private boolean director;
            private boolean member;
            private String memberCreateTime;
        }

        @Data
        @EqualsAndHashCode(callSuper = false)
        public static class FollowsDTO implements Serializable {

            private String followId;
            private String contactId;
            private String content;
            private int type;
            private String typeName;
            private String imageUrlsStr;
            private String addName;
            private String addTime;
            //签到位置
            private String signLocation;
            /**
             * Declared as the concrete ArrayList type, unlike the List fields elsewhere, so the
             * generated setter accepts only an ArrayList instance.
             */
            private ArrayList<String> imageUrls;
        }
    }
}
