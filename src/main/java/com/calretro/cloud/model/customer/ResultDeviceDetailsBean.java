/*
 * Holds the details of a single device as a result bean, with accessors generated by Lombok.
 * ContentDTO is Serializable, so its instances can be written out through Java serialization.
 */
package com.calretro.cloud.model.customer;

import com.calretro.cloud.model.BaseResultBean;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class ResultDeviceDetailsBean extends BaseResultBean{

    private ContentDTO content;

    @NoArgsConstructor
    @Data
    public static class ContentDTO implements Serializable {
        private int id;
        private String equipmentId;
        private String equipmentName;
        private String officeId;
        private String contactId;
        private String officeName;
        private String customerName;
        private int partnerOrgType;
        private String specification;
        private String brand;
        /**
         * BigDecimal keeps the price exact in decimal, unlike a floating-point type, and it stays
         * null when never set.
         */
        private BigDecimal price;
        private String num;
        private String purchaseTime;
        private String warrantyPeriod;
        private String depreciationPeriod;
        private String dealer;
        private String estimatedReplacementTime;
        private int status;
        private String imgUrls;
        private String addName;
    }
}
