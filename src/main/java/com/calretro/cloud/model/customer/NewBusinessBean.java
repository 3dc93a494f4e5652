/*
 * Holds the input for creating a business opportunity as a mutable Lombok @Data bean, so every
 * field gets a getter, a setter and a place in equals, hashCode and toString. Lists of
 * competitors, dealers, product links and user groups are nested beans of the same style.
 */
package com.calretro.cloud.model.customer;

import com.calretro.cloud.model.contract.ContractSaveOrUpdateBo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 新建商机 入参
 */
@Data
public class NewBusinessBean {

    private String businessConfigId;
    private String businessConfigName;
    /**
     * Amounts and rates are kept as text, so any numeric parsing or checking happens wherever the
     * bean is consumed.
     */
    private String consumableAmount;
    private String serviceRate;
    private String businessAmount;
    private String businessId;
    private String businessName;
    private String channelRequestType;
    private String contactId;
    private String personId;
    private String customerName;
    private String customerOrgId;
    private String expectedTransactionTime;
    /**
     * As a primitive int, id reads 0 when never set, rather than null.
     */
    private int id;
    private String orgId;
    private String sectionOfficeId;
    private String sectionOfficeName;
    private String stepName;
    private String winRate;
    private List<CustomerBusinessCompetitorBOListDTO> customerBusinessCompetitorBOList;
    private List<CustomerBusinessDealerBOListDTO> customerBusinessDealerBOList;
    private List<CustomerBusinessProductRelBOListDTO> customerBusinessProductRelBOList;
    /**
     * Elements use RequestNewCustomerBean's nested UsersDTOX type, not the UsersDTOX declared in
     * this class.
     */
    private List<RequestNewCustomerBean.UsersDTOX> users;

    @Data
    public static class CustomerBusinessCompetitorBOListDTO {

        private String businessId;
        private String competitiveBrandModel;
        private String competitivePrice;
        private String competitorId;
        private String competitorName;
        private int id;
        private String orgId;
    }

    @Data
    public static class CustomerBusinessDealerBOListDTO {

        private String businessId;
        private String dealerId;
        private String dealerName;
        private int id;
        private String orgId;
    }

    @Data
    public static class CustomerBusinessProductRelBOListDTO {

        private String businessId;
        private int id;
        private String orgId;
        private String productCatalogId;
    }

    @NoArgsConstructor
    @Data
    public static class UsersDTOX {

        private int deptType;
        /**
         * Elements are ContractSaveOrUpdateBo's nested UsersDTO, not the UsersDTO declared just
         * below.
         */
        private List<ContractSaveOrUpdateBo.UsersDTOX.UsersDTO> users;

        /**
         * This is the only bean in the file that implements Serializable.
         */
        @NoArgsConstructor
        @Data
        public static class UsersDTO implements Serializable  {

            private int deptType;
            private boolean director;
            private String userId;
            private String userName;
        }
    }
}
