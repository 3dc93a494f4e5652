/*
 * Carries a result whose content is a list of ContentDTO rows. Lombok's @Data generates accessors,
 * equals, hashCode and toString for the outer bean and for each row.
 */
package com.calretro.cloud.model.customer;

import com.calretro.cloud.model.BaseResultBean;

import lombok.Data;

import java.util.List;

@Data
public class ResultCustomerDepartmentListBean extends BaseResultBean {

    private List<ContentDTO> content;

    @Data
    public static class ContentDTO {
        private int id;
        private String basicId;
        private String orgId;
        private String officeId;
        private String officeName;
        private String customerOrgId;
        private String customerName;
        /**
         * Counts are primitive ints, so an unset count reads as 0 rather than null.
         */
        private int bedNum;
        private String officeLocation;
        private int contactNum;
        private int businessNum;
        private int equipmentNum;
        private String directorId;
        private String directorName;
        private String imgUrl;
    }
}
