/*
 * Holds the detail data for one workflow entry as a result bean wrapping a single content object.
 * That content mixes header fields for purchases, sales, returns and transfers, and has one item
 * list for each of those kinds. Nothing here chooses which fields or lists are filled; that is
 * left to whoever builds or reads the bean. Lombok generates the getters, setters, equals,
 * hashCode and toString for every class here.
 */
package com.calretro.cloud.model.workflow;

import com.calretro.cloud.model.BaseResultBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * With Lombok's default of no superclass call, the generated equals and hashCode compare only
 * content and ignore the fields inherited from BaseResultBean.
 */
@Data
public class WorkflowDetailsVo extends BaseResultBean {

    /**
     * Starts as null until it is set, so callers reading details must check it first.
     */
    private ContentDTO content;
    /**
     * Carries header values for several document kinds side by side, each next to its own item
     * list below; no field marks which kind is present.
     */
    @Data
    public static class ContentDTO implements Serializable{

        private String productCatalogCount;
        private String addName;
        private String customerOrgName;
        private String orderNo;
        /**
         * Primitive int fields like this read as 0 when never set, while Integer fields such as
         * purchaseQty read as null, so only the boxed ones can tell a missing value from a zero.
         */
        private int payableType;
        private int productQty;
        /**
         * BigDecimal keeps amounts as exact decimals. The tax and no-tax values are stored
         * separately, and this class never derives one from the other.
         */
        private BigDecimal purchaseAmount;
        private BigDecimal purchaseNotaxAmount;
        private Integer purchaseQty;
        private int purchaseType;
        private BigDecimal returnAmount;
        private BigDecimal returnAmountNoTax;
        private String returnNo;
        private String returnOrgName;
        private Integer returnQty;
        private int returnQtyAll;
        private String salemanNames;
        private BigDecimal sellAmount;
        private BigDecimal sellNotaxAmount;
        private Integer sellQty;
        private int sellType;
        private int sourceType;
        private String supplierOrgName;
        private String transferNo;
        private Integer transferQty;
        private int transferType;
        private int transferVariety;
        private String warehouseInName;
        private String warehouseName;
        private String warehouseOutName;
        /**
         * All five item lists start as null rather than empty, so iterating needs a null check.
         */
        private List<AppPurchaseOrderItemVOSDTO> appPurchaseOrderItemVOS;
        private List<AppPurchaseReturnItemVOSDTO> appPurchaseReturnItemVOS;
        private List<AppSellOrderProductItemVOSDTO> appSellOrderProductItemVOS;
        private List<AppSellReturnItemVOSDTO> appSellReturnItemVOS;
        private List<AppStockTransferItemsDTO> appStockTransferItems;
    }

    /**
     * Holds one purchase line: product and material names, then the unit, purchase, sell and
     * stock-in prices, with their no-tax forms and a tax rate kept side by side.
     */
    @Data
    public static class AppPurchaseOrderItemVOSDTO implements Serializable{

        private String certificateNo;
        private String factoryName;
        private String materialsModel;
        private String materialsName;
        private String materialsSku;
        private BigDecimal price;
        private BigDecimal priceNoTax;
        private String productName;
        private BigDecimal  purchaseAmount;
        private BigDecimal purchasePrice;
        private Integer purchaseQty;
        private String skuUnitName;
        private BigDecimal sellPrice;
        private BigDecimal sellPriceNoTax;
        private BigDecimal stockinAmount;
        private BigDecimal stockinPrice;
        private BigDecimal taxRate;
    }

    @Data
    public static class AppPurchaseReturnItemVOSDTO implements Serializable{

        private String certificateNo;
        /**
         * Dates are Long wrappers, so an unset date is null rather than 0; this class fixes no
         * unit for them.
         */
        private Long produceDate;
        private Long expiredDate;
        private Long sterilizationDate;
        private String batchNo;
        private String sterilizationNo;
        private String factoryName;
        private String materialsModel;
        private String materialsName;
        private String materialsSku;
        private String productName;
        private Integer returnQty;
        private String skuUnitName;
        /**
         * A primitive boolean defaults to false, and Lombok exposes it as isQualifiedFlag rather
         * than getQualifiedFlag.
         */
        private boolean qualifiedFlag;
        private BigDecimal sellPrice;
        private BigDecimal returnPrice;
        private BigDecimal returnPriceNotTax;
        private BigDecimal sellPriceNoTax;
    }

    @Data
    public static class AppSellOrderProductItemVOSDTO implements Serializable {

        private String addressData;
        private String addressId;
        /**
         * The only field with an explicit initializer in these classes, so every new instance
         * starts as true while all other booleans start as false.
         */
        private boolean isshow = true;
        /**
         * Sell lines are grouped one level deeper than other item kinds: each entry pairs address
         * fields with its own list of items.
         */
        private List<SellItemListDTO> sellItemList;

        @Data
        public static class SellItemListDTO implements Serializable{

            private String certificateNo;
            private String factoryName;
            private String materialsModel;
            private String materialsName;
            private String materialsSku;
            private String productName;
            private String skuUnitName;
            private Integer sellQty;
            private BigDecimal  sellPrice;
            private BigDecimal sellPriceNoTax;
        }
    }

    @Data
    public static class AppSellReturnItemVOSDTO implements Serializable{

        private String brandName;
        private String certificateNo;
        private Long produceDate;
        private Long expiredDate;
        private Long sterilizationDate;
        private String batchNo;
        private String sterilizationNo;
        private BigDecimal costPrice;
        private String customerProductCode;
        private String customerProductName;
        private String factoryName;
        /**
         * Lombok names the generated getter isGiveaway, following its rule for primitive booleans.
         */
        private boolean giveaway;
        private String materialsModel;
        private String materialsName;
        private boolean qualifiedFlag;
        private String materialsSku;
        private BigDecimal price;
        private String productCatalogId;
        private String productCode;
        private String productName;
        private String pscId;
        private BigDecimal returnAmount;
        private BigDecimal returnAmountNotTax;
        private BigDecimal returnPriceNoTax;
        private Integer returnQty;
        private String skuFeature;
        private String skuTexture;
        private String skuUnitId;
        private String skuUnitName;
        private String stockoutNo;
        private BigDecimal taxRate;
    }

    @Data
    public static class AppStockTransferItemsDTO implements Serializable{

        /**
         * A primitive int reads as 0 when unset, unlike transferItemQty below, which is an Integer
         * and stays null.
         */
        private int allocatableQty;
        private String batchKey;
        private String batchNo;
        private String certificateNo;
        private BigDecimal costPrice;
        private Long expiredDate;
        private String factoryName;
        private String materialsModel;
        private String materialsSku;
        private Long produceDate;
        /**
         * Defaults to false when it is not supplied, the same as qualifiedFlag.
         */
        private boolean produceDatePreciseMonth;
        private String productCatalogId;
        private String productCode;
        private String productName;
        private boolean qualifiedFlag;
        private String skuUnitName;
        private Long sterilizationDate;
        private String sterilizationNo;
        private BigDecimal taxRate;
        private BigDecimal transferItemAmount;
        private Integer transferItemQty;
    }
}
