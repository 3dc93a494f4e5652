/*
 * Holds a result payload whose content describes one partner organisation, with its contact
 * address fields and a nested list of section offices; Lombok @Data generates the accessors,
 * equals, hashCode and toString for each of the three classes.
 */
package com.calretro.cloud.model.order;

import com.calretro.cloud.model.BaseResultBean;

import java.util.List;

import lombok.Data;

/**
 * Lombok's generated equals and hashCode here compare only content, not fields inherited from
 * BaseResultBean.
 */
@Data
public class OrderOrgDepartmentVo extends BaseResultBean {
    private ContentDTO content;

    @Data
    public static class ContentDTO {
        /**
         * Primitive fields read as 0 or false when never set, so an absent value cannot be told
         * from a real zero or false.
         */
        private int id;
        private String orgId;
        private String partnerOrgId;
        private String partnerOrgName;
        private String contactName;
        private String contactPhone;
        private String contactAddress;
        private String contactAddressDetail;
        private String contactProvinceCode;
        private String contactCityCode;
        private String contactDistrictCode;
        private String contactProvince;
        private String contactCity;
        private String contactDistrict;
        private String orgLegalPerson;
        /**
         * Declared as Object, so callers must check its runtime type before use.
         */
        private Object addFlag;
        private String contactId;
        private String secondLvlAddr;
        private String standardPartnerOrgName;
        private String mnemonicCode;
        private boolean automaticDeliveryFlag;
        private boolean accountCheck;
        /**
         * Stays null until set.
         */
        private List<CustomerSectionOfficeVOListDTO> customerSectionOfficeVOList;

        @Data
        public static class CustomerSectionOfficeVOListDTO {
            private int id;
            private String orgId;
            private String officeId;
            private String officeName;
            private String customerOrgId;
            private String customerName;
            private String bedNum;
            private String officeLocation;
            private String directorId;
            private String directorName;
            private String intranetWhId;
            /**
             * Primitive, so unset reads as 0.
             */
            private int type;
            private String syncTime;
        }
    }
}
