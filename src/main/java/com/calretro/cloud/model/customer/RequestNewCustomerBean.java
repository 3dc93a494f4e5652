/*
 * Carries the data for creating a new customer organisation as one mutable bean, likely filled
 * from a request body. It holds organisation details, contact address, payment terms and image
 * URLs, plus nested invoice details and groups of assigned users keyed by department type.
 */
package com.calretro.cloud.model.customer;

import com.calretro.cloud.model.contract.ContractSaveOrUpdateBo;

import lombok.Data;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field; nothing is
 * validated, so any field may be null.
 */
@Data
@ToString
public class RequestNewCustomerBean {

    private String partnerOrgName;
    private String standardPartnerOrgName;
    /**
     * Integer fields stay null when absent, unlike the int fields in the nested user types, which
     * default to 0.
     */
    private Integer orgTypeValue;
    private Integer partnerOrgNature;
    private Integer partnerOrgGradeSimple;
    private String partnerOrgLevel;
    private String partnerOrgBusinessIncome;
    private String bedsNumber;
    private String contactAddressDetail;
    private String contactProvinceCode;
    private String contactCityCode;
    private String contactDistrictCode;
    private String contactProvince;
    private String contactCity;
    private String contactId;
    private String contactDistrict;
    private String contactPhone;
    private String secondLvlAddr;
    private Integer payType;
    private String payDays;
    private Integer settleType;
    private CustomerInvoiceMessageDTO customerInvoiceMessage;
    private List<String> partnerImageUrls;
    private List<UsersDTOX> users;

    @Data
    @ToString
    public static class UsersDTOX {
        private int deptType;
        /**
         * Elements use the contract model's nested UsersDTO type, not the UsersDTO declared just
         * below.
         */
        private List<ContractSaveOrUpdateBo.UsersDTOX.UsersDTO> users;

        @Data
        public static class UsersDTO implements Serializable {
            private int deptType;
            /**
             * Lombok names this boolean's getter isDirector rather than getDirector.
             */
            private boolean director;
            private String userId;
            private String userName;
        }
    }

    @Data
    @ToString
    public static class CustomerInvoiceMessageDTO {
        /**
         * Invoice address codes and names below mirror the contact address fields of the outer
         * bean.
         */
        private String invoiceOrgName;
        private String invoiceCode;
        private String bank;
        private String account;
        private String phone;
        /**
         * 开票地址省编码
         */
        private String invoiceProvinceCode;
        /**
         * 开票地址城市编码
         */
        private String invoiceCityCode;
        /**
         * 开票地址区县编码
         */
        private String invoiceDistrictCode;
        /**
         * 开票地址省名
         */
        private String invoiceProvince;
        /**
         * 开票地址市名
         */
        private String invoiceCity;
        /**
         * 开票地址区县名
         */
        private String invoiceDistrict;
        /**
         * 开票地址详情
         */
        private String invoiceAddressDetail;
    }
}
