/*
 * Holds a result listing warehouses, each with an address split into province, city and district
 * parts. Lombok's @Data gives every class here getters, setters, equals, hashCode and toString, so
 * these are plain mutable holders with no logic of their own; the outer class also inherits
 * BaseResultBean.
 */
package com.calretro.cloud.model.order;

import com.calretro.cloud.model.BaseResultBean;

import java.util.List;

import lombok.Data;

/**
 * 订单相关模型
 */
@Data
public class OrderWareHouseList extends BaseResultBean {

    /**
     * Null until set, since the field has no initializer.
     */
    private List<ContentDTO> content;

    @Data
    public static class ContentDTO {
        /**
         * warehouseId : string
         * warehouseNo : string
         * warehouseName : string
         * seqNo : 0
         * warehouseType : 0
         * deliveryProcessType : 0
         * deliveryScopeName : string
         * useLocation : true
         * address : {"province":{"codeX":"string","name":"string"},"city":{"codeX":"string","name":"string"},"district":{"codeX":"string","name":"string"},"detailAddress":"string","fullAddress":"string"}
         * manager : string
         * managerTel : string
         * remark : string
         * deliveryScopeId : string
         * warehouseProperty : 0
         * usedCustomerOrgId : string
         * usedCustomerOrgName : string
         */

        private String warehouseId;
        private String warehouseNo;
        private String warehouseName;
        /**
         * Primitive ints read 0 when never set, so an unset value can't be told apart from a real
         * zero.
         */
        private int seqNo;
        private int warehouseType;
        private int deliveryProcessType;
        /**
         * Typed Object despite the string sample above, so readers must check the runtime type
         * before casting.
         */
        private Object deliveryScopeName;
        /**
         * Defaults to false when never set.
         */
        private boolean useLocation;
        private AddressDTO address;
        private String manager;
        private String managerTel;
        private Object remark;
        private String deliveryScopeId;
        private int warehouseProperty;
        /**
         * Object like deliveryScopeName and remark, so the same type check applies.
         */
        private Object usedCustomerOrgId;
        private Object usedCustomerOrgName;
        /**
         * Not listed in the sample above; its element type is unspecified.
         */
        private List<?> scopes;
        @Data
        public static class AddressDTO {
            /**
             * province : {"codeX":"string","name":"string"}
             * city : {"codeX":"string","name":"string"}
             * district : {"codeX":"string","name":"string"}
             * detailAddress : string
             * fullAddress : string
             */

            private ProvinceDTO province;
            private CityDTO city;
            private DistrictDTO district;
            private String detailAddress;
            private String fullAddress;
            /**
             * ProvinceDTO, CityDTO and DistrictDTO have the same two fields but are distinct
             * types, so one can't be assigned to another.
             */
            @Data
            public static class ProvinceDTO {
                /**
                 * codeX : string
                 * name : string
                 */

                private String codeX;
                private String name;

            }
            @Data
            public static class CityDTO {
                /**
                 * codeX : string
                 * name : string
                 */

                private String codeX;
                private String name;

            }
            @Data
            public static class DistrictDTO {
                /**
                 * codeX : string
                 * name : string
                 */

                private String codeX;
                private String name;

            }
        }
    }
}
