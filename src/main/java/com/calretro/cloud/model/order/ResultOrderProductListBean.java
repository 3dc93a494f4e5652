/*
 * Models a paged product-list result: the fields inherited from BaseResultBean plus a content
 * object carrying page position, page size, a total count and a list of product rows. Lombok's
 * @Data generates getters, setters, equals, hashCode and toString for each of the three classes,
 * so callers read and fill every field through those generated accessors.
 */
package com.calretro.cloud.model.order;

import com.calretro.cloud.model.BaseResultBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * Lombok's generated equals and hashCode here do not call the superclass by default, so the
 * inherited BaseResultBean fields take no part in equality.
 */
@Data
public class ResultOrderProductListBean extends BaseResultBean{

    /**
     * Nothing initializes this, so it stays null until a setter assigns it.
     */
    private ContentDTO content;



    @Data
    public static class ContentDTO {

        /**
         * These paging counts are primitive ints, so an unset value reads as 0 rather than null.
         */
        private int current;
        private int pageSize;
        private int total;
        private List<DataDTO> data;

        @Data
        public static class DataDTO implements Serializable {

            private String productCatalogId;
            private String materialsId;
            private String materialsName;
            private String materialsSku;
            private String materialsModel;
            private String productName;
            private String productCode;
            private String skuFeature;
            private String skuTexture;
            private String factoryName;
            private String brandName;
            private String certificateId;
            private String certificateNo;
            private String skuUnitId;
            private String skuUnitName;
            /**
             * Primitive numeric and boolean fields default to 0 or false when unset, while the
             * BigDecimal and Double price fields below stay null.
             */
            private double taxRate;
            private int maintainMode;
            private int saveMode;
            private int costMode;
            private String certExpireStatus;
            /**
             * For primitive booleans Lombok names the getter isFirstBizAuditted rather than
             * getFirstBizAuditted.
             */
            private boolean firstBizAuditted;
            private boolean giveaway;
            private BigDecimal productPrice;
            private String extendFlag;
            private String validDateEnd;
            private String validDateStart;
            /**
             * Object-typed fields hold any value assigned to them, so readers must check and cast
             * the type themselves.
             */
            private Object validDateLongFlag;
            private String bizRuleContent;
            private Object gspControl;
            private Object produceDatePreciseMonth;
            private Object certificateList;
            private Object materialsBarcode;
            private Object factoryCertificateId;
            private Object factoryCertificateNo;
            private Object qualityLimit;
            private Object qualityUnit;
            private String orgId;
            private String customerOrgId;
            private String supplyCatalogId;
            private String customerProductCatalogId;
            private BigDecimal customerPurchasePrice;
            private String customerProductCode;
            private String customerProductName;
            private Object externalProductCatalogId;
            private Double salePrice;
            private Double sellPrice;
            private int allocatableQty;
            private int onorderQty;
            private int lackQty;
            private String qualifiedFlag;
            /**
             * Unlike the int quantity fields above, sellQty is a String.
             */
            private String sellQty;
            private String extendData;
            private String batchNo;
            private String produceDate;
            private String expiredDate;
            private String sterilizationNo;
            private String sterilizationDate;
            private String batchKey;
            private String remark;
            private boolean contrastFlag;
            private String salemanId;
            private String salemanName;
            private String commissionPrice;
            private String pscId;

        }
    }
}
