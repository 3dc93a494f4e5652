/*
 * Holds one page of a partner list result, with the inherited base result fields wrapping a
 * content object that carries paging numbers and the row list; Lombok generates the accessors,
 * equals and toString.
 */
package com.calretro.cloud.model.customer;

import com.calretro.cloud.model.BaseResultBean;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

//合作商分页列表
@Data
public class ResultCustomerListBean extends BaseResultBean {

    /**
     * Page payload, null until set.
     */
    private ContentDTO content;

    @NoArgsConstructor
    @Data
    public static class ContentDTO {

        /**
         * current, pageSize and total are plain ints, so they default to 0 when no value is set.
         */
        private int current;
        private int pageSize;
        private int total;
        /**
         * Rows of this page.
         */
        private List<DataDTO> data;

        @NoArgsConstructor
        @Data
        public static class DataDTO {

            private String contactId;
            private String partnerOrgId;
            private String partnerOrgName;
            private String standardPartnerOrgName;
            private int partnerOrgType;
            /**
             * Nature and simple grade are Integer, so they can stay null, unlike the int type
             * field above.
             */
            private Integer partnerOrgNature;
            private String partnerOrgNatureName;
            private Integer partnerOrgGradeSimple;
            private String partnerOrgGradeSimpleName;
            private String partnerOrgLevel;
            private String partnerOrgLevelName;
            /**
             * BigDecimal keeps income as an exact decimal.
             */
            private BigDecimal partnerOrgBusinessIncome;
            private int bedsNumber;
            private String contactProvinceCode;
            private String contactCityCode;
            private String contactDistrictCode;
            private String contactProvince;
            private String contactCity;
            private String contactDistrict;
            private int progressType;
            private String salemanName;
            private String directorName;
            /**
             * Nullable Long; its time unit is not shown.
             */
            private Long latestFollowTime;
            private String contactName;
            private String contactPhone;
            private String contactAddress;
            private String contactAddressDetail;
            /**
             * Lombok names this boolean's getter isSevenDayUnFollow.
             */
            private boolean sevenDayUnFollow;
        }
    }
}
