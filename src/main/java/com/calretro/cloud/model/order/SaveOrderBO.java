/*
 * Holds the data of an order being saved as a plain bean. Lombok's @Data generates accessors,
 * equals, hashCode and toString for the outer class and for every nested class. Customer and
 * distributor appear both as key/label objects and as separate id and name strings. The consignee
 * address nests province, city and district objects, and the items are grouped per address in
 * ItemListDTO.
 */
package com.calretro.cloud.model.order;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SaveOrderBO {

    /**
     * 菜单配置信息
     */
    private int menuCategory;
    private int systemCategory;

    /**
     * 交付日期（配送日期/自提日期）
     */
    private Long deliverTime;
    /**
     * A boxed Long like deliverTime, so it stays null when unset, whereas the primitive createTime
     * defaults to 0.
     */
    private Long receiveTime;
    /**
     * 渠道订单分类
     */
    private String channelRequestType;
    /**
     * 合作客户
     */
    private CustomerOrgDTO customerOrg;
    /**
     * A primitive int, so when it is unset it reads as 0, the same as an explicit 0.
     */
    private int payableType;

    private String invoiceId;
    private int invoiceType;
    /**
     * 经销商
     */
    private DistributorDTO distributor;


    private long createTime;
    /**
     * 收货人姓名
     */
    private String receiveName;
    /**
     * 收货人手机号
     */
    private String receivePhone;
    /**
     * 收货地址省市区
     */
    private AddressDTO address;
    /**
     * 收货地址详情
     */
    private String detailAddress;
    /**
     * 是否加急
     */
    private boolean urgent;
    /**
     * 备注信息
     */
    private String remark;
    /**
     * 定金
     */
    private String sellAdvanceAmount;

    private String orderId;
    /**
     * 客户组织
     */
    private String customerOrgId;
    /**
     * 隶属组织
     */
    private String partnerOrgId;

    private String customerOrgName;
    /**
     * 订单来源
     */
    private int sourceType;

    private String distributorId;
    private String distributorName;

    /**
     * 销售方式
     */
    private int sellType;
    /**
     * 订单发货仓库
     */
    private String warehouseId;
    private String warehouseName;

    /**
     * 办事处
     */
    private String orgName;
    /**
     * Wildcard element types mean callers can read elements only as Object.
     */
    private List<?> secondAddr;
    private List<?> salemanItemList;
    /**
     * Each entry pairs an address (id, raw string and key/label object) with its own sell items.
     */
    private List<ItemListDTO> itemList;

    @Data
    public static class AddressDTO  implements Serializable{
        private ProvinceDTO province;
        private CityDTO city;
        private DistrictDTO district;
        /**
         * Separate from the outer detailAddress field; nothing here keeps the two in sync.
         */
        private String detailAddress;

        @Data
        public static class CityDTO implements Serializable{
            private String code;
            private String name;

        }

        @Data
        public static class DistrictDTO implements Serializable {
            private String code;
            private String name;

        }

        @Data
        public static class ProvinceDTO implements Serializable {
            private String code;
            private String name;

        }
    }

    @Data
    public static class CustomerOrgDTO  implements Serializable{
        /**
         * Same key/label shape as DistributorDTO and AddressDataObjDTO.
         */
        private String key;
        private String label;
    }


    @Data
    public static class DistributorDTO implements Serializable {
        private String key;
        private String label;
    }


    @Data
    public static class ItemListDTO {
        private AddressDataObjDTO addressDataObj;
        private String addressData;
        private String addressId;
        private String key;

        /**
         * Reuses the nested DataDTO type from ResultOrderProductListBean, so any change to that
         * type changes this payload.
         */
        private List<ResultOrderProductListBean.ContentDTO.DataDTO> sellItemList;

        @Data
        public static class AddressDataObjDTO {
            private String key;
            private String label;
        }
    }
}
