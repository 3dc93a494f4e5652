/*
 * Holds the data of an order-details result: the result fields inherited from BaseResultBean plus
 * one content object that carries the order header, invoice, salesmen, a structured address and
 * items grouped by delivery address. The types only nest, from the outer result through ContentDTO
 * to AddressAndItemInfosDTO to OrderItemInfosDTO, and they have no logic of their own. Lombok's
 * @Data generates their getters, setters, equals, hashCode and toString. Every nested type is a
 * static class, so it can be created without an instance of the class around it.
 */
package com.calretro.cloud.model.order;

import com.calretro.cloud.model.BaseResultBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper set to false, the generated equals and hashCode compare only the content field
 * and skip any state inherited from BaseResultBean. Two results with equal content are therefore
 * equal even when their inherited fields differ.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class OrderDetailsVo extends BaseResultBean {

    /**
     * Reference field with no initializer, so it is null until a setter or some other code assigns
     * it, and callers should check it before reading order data.
     */
    private ContentDTO content;

    /**
     * The primitive fields here (id, customerOrgType, sourceType, sellType, status, invoiceType,
     * payableType, sellCategory) read 0 when never set, and urgent and whReject read false. So an
     * unset value cannot be told apart from a real 0 or false. createdAt is a Long and the amounts
     * are BigDecimal, so those read null instead.
     */
    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class ContentDTO implements Serializable {
        /**
         * id
         */
        private int id;

        /**
         * 单据id
         */
        private String orderId;

        /**
         * 客户单位
         */
        private String customerOrgName;

        /**
         * 客户单位ID
         */
        private String customerOrgId;

        /**
         * 客户单位类型
         */
        private int customerOrgType;

        /**
         * 单据来源
         */
        private int sourceType;

        /**
         * 业务员
         */
        private String saleman;

        /**
         * 单据类型
         */
        private int sellType;

        /**
         * 是否加急
         */
        private boolean urgent;

        /**
         * 销售出库日期
         */
        private Long createdAt;

        /**
         * 备注
         */
        private String remark;

        /**
         * 销售出库单号
         */
        private String orderNo;

        /**
         * 收货人
         */
        private String receiveName;

        /**
         * 收货人电话
         */
        private String receivePhone;

        /**
         * 收货人地址
         */
        private String receiveAddress;

        /**
         * 待收回零头款总计
         */
        private String sellAdvanceAmount;

        /**
         * 状态
         */
        private int status;

        /**
         * 发票类型
         */
        private int invoiceType;

        /**
         * 流程状态
         */
        private String processStatus;

        /**
         * 流程ID
         */
        private String processId;

        /**
         * 创建人
         */
        private String createUser;

        /**
         * 付款方式
         */
        private int payableType;

        /**
         * 分销商组织id
         */
        private String distributorId;

        /**
         * 分销商组织名
         */
        private String distributorName;

        /**
         * 出库总金额
         */
        private BigDecimal sellAmount;

        /**
         * 出库总数量
         */
        private BigDecimal sellQty;

        /**
         * 是否逆向单据
         */
        private boolean whReject;

        /**
         * 项目类型
         */
        private int sellCategory;

        /**
         * 发票信息
         */
        private InvoiceInfoDTO invoiceInfo;

        /**
         * 业务员信息
         */
        private List<SalemanInfosDTO> salemanInfos;

        /**
         * 地址和商品项集合
         */
        private List<AddressAndItemInfosDTO> addressAndItemInfos;
        /**
         *地址
         */
        private AddressDTO address;

        /**
         * Stores the address as parts: three code-and-name pairs plus free text. Any of the four
         * fields may be null, since nothing here assigns them.
         */
        @EqualsAndHashCode(callSuper = false)
        @Data
        public static class AddressDTO implements Serializable {
            /**
             * 省份
             */
            private ProvinceDTO province;
            /**
             * 城市
             */
            private CityDTO city;
            /**
             *区域
             */
            private DistrictDTO district;

            /**
             * 详细地址
             */
            private String detailAddress;

            /**
             * ProvinceDTO, CityDTO and DistrictDTO have the same two fields but are separate
             * types. A value of one cannot be assigned to a field typed as another, and equals
             * between them returns false.
             */
            @EqualsAndHashCode(callSuper = false)
            @Data
            public static class ProvinceDTO implements Serializable {
                /**
                 * Paired with name. Nothing here requires the two to be set together.
                 */
                private String code;
                private String name;
            }
            @EqualsAndHashCode(callSuper = false)
            @Data
            public static class CityDTO implements Serializable {
                /**
                 * Same pairing as in ProvinceDTO: code and name are independent strings with no
                 * check between them.
                 */
                private String code;
                private String name;
            }

            @EqualsAndHashCode(callSuper = false)
            @Data
            public static class DistrictDTO implements Serializable {
                /**
                 * Same code-and-name pairing as the province and city types.
                 */
                private String code;
                private String name;
            }

        }


        /**
         * Every field is a String that is null until set. equals compares all seven fields, so two
         * invoices that differ only in phone are not equal.
         */
        @EqualsAndHashCode(callSuper = false)
        @Data
        public static class InvoiceInfoDTO implements Serializable {
            /**
             * 发票单位名称
             */
            private String title;

            /**
             * 发票id
             */
            private String invoiceId;

            /**
             * 发票号
             */
            private String invoiceCode;

            /**
             * 开户银行
             */
            private String bank;

            /**
             * 开户账户
             */
            private String account;

            /**
             * 电话
             */
            private String phone;

            /**
             * 地址
             */
            private String address;
        }

        /**
         * Used as the element type of salemanInfos. equals covers all three fields, so two entries
         * with the same id but different phone numbers count as different.
         */
        @EqualsAndHashCode(callSuper = false)
        @Data
        public static class SalemanInfosDTO implements Serializable {
            /**
             * 业务员id
             */
            private String salemanBy;

            /**
             * 业务员名字
             */
            private String salemanName;

            /**
             * 业务员电话
             */
            private String phone;
        }

        /**
         * One delivery address together with the items sent to it. Each item also has its own
         * addressId field, and nothing here checks that it matches this group's addressId.
         */
        @EqualsAndHashCode(callSuper = false)
        @Data
        public static class AddressAndItemInfosDTO implements Serializable {
            /**
             * 地址id
             */
            private String addressId;

            /**
             * 地址
             */
            private String addressData;


            /**
             * 地址
             */
            private String addressString;

            /**
             * 收件人
             */
            private String receiverName;

            /**
             * 收货人电话
             */
            private String receiverPhone;

            /**
             * A public field with an initializer, so every instance created through the
             * constructor starts as true. Because it is a boolean whose name begins with "is",
             * Lombok generates the getter isShow() and the setter setShow(boolean). The field is
             * not static or transient, so the generated equals and hashCode include it.
             */
            public boolean isShow = true;
            /**
             * 项目商品信息
             */
            private List<OrderItemInfosDTO> orderItemInfos;

            /**
             * Mixes primitive and wrapper types: taxRate, giveaway and id default to 0.0, false
             * and 0, while sellPrice, sellQty and stockoutQty default to null. For example, an
             * item whose fields were never set reports a tax rate of 0.0 but a null price, so code
             * that reads the price must handle null.
             */
            @EqualsAndHashCode(callSuper = false)
            @Data
            public static class OrderItemInfosDTO implements Serializable {
                /**
                 * A primitive int, so it reads 0 until set. It is part of the generated equals,
                 * which means two rows differing only in id are not equal.
                 */
                private int id;
                /**
                 * 商品关联主键id
                 */
                private String itemId;

                /**
                 * 地址id
                 */
                private String addressId;

                /**
                 * 商品名称
                 */
                private String productName;

                /**
                 * 商品编码
                 */
                private String productCode;

                /**
                 * 目录ID
                 */
                private String productCatalogId;

                /**
                 * 物料编码
                 */
                private String materialsSku;

                /**
                 * 规格型号
                 */
                private String materialsModel;

                /**
                 * 生产厂家
                 */
                private String factoryName;

                /**
                 * 证书编号
                 */
                private String certificateNo;

                /**
                 * 单位Id
                 */
                private String skuUnitId;

                /**
                 * 单位名称
                 */
                private String skuUnitValue;

                /**
                 * 税率
                 */
                private double taxRate;


                /**
                 * 单价（原价）
                 */
                private Double sellPrice;

                /**
                 * 数量
                 */
                private Integer sellQty;

                /**
                 * 优惠价格
                 */
                private BigDecimal salePrice;

                /**
                 * 合计
                 */
                private BigDecimal sellAmount;

                /**
                 * 出库数量
                 */
                private Integer stockoutQty;

                /**
                 * 是否赠品
                 */
                private boolean giveaway;

                /**
                 * 成本单价
                 */
                private BigDecimal productPrice;

                /**
                 * 品牌名称
                 */
                private String brandName;

                /**
                 * 客户产品名称
                 */
                private String customerProductName;

                /**
                 * 客户产品编码
                 */
                private String customerProductCode;

                /**
                 * 备注
                 */
                private String remark;

            }

        }

    }

}
