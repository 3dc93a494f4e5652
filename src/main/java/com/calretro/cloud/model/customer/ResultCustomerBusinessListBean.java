/*
 * Carries a result whose content is a list of ContentDTO rows. Lombok's @Data generates accessors,
 * equals, hashCode and toString for the outer bean and for each row.
 */
package com.calretro.cloud.model.customer;

import com.calretro.cloud.model.BaseResultBean;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@Data
public class ResultCustomerBusinessListBean extends BaseResultBean {

    private List<ContentDTO> content;

    @Data
    public static class ContentDTO implements Serializable {
        private int id;
        private String orgId;
        private String businessId;
        private String businessName;
        private String customerOrgId;
        private String customerName;
        private String sectionOfficeId;
        private String sectionOfficeName;
        /**
         * BigDecimal keeps the amount as an exact decimal, with no binary rounding.
         */
        private BigDecimal businessAmount;
        private String expectedTransactionTime;
        private Object directorId;
        private String directorName;
        private String stepId;
        private String stepName;
        private int winRate;
        private int winStatus;
        /**
         * Lombok names the getters of these boolean fields isSelected and isCheck.
         */
        private boolean selected;
        private boolean check;
    }
}
