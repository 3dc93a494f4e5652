/*
 * Response body listing distributors, where each entry links a distributor to its customer
 * organization and salesman by id and name.
 */
package com.calretro.cloud.model.order;

import com.calretro.cloud.model.BaseResultBean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Equality skips BaseResultBean fields, so two results with equal content lists compare equal.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class DistributorListVo extends BaseResultBean {

    private List<ContentDTO> content;

    @NoArgsConstructor
    @EqualsAndHashCode
    @Data
    public static class ContentDTO {

        private String distributorId;
        private String distributorName;
        private String customerOrgId;
        private String customerOrgName;
        private String salemanId;
        private String salemanName;

    }


}
