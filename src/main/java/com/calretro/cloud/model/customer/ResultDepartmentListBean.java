/*
 * Holds a paged list of department records as a result bean. The content field carries the page
 * position, the page size, the total count and the list of entries, and Lombok generates the
 * accessors for all three classes.
 */
package com.calretro.cloud.model.customer;

import com.calretro.cloud.model.BaseResultBean;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class ResultDepartmentListBean extends BaseResultBean{

    private ContentDTO content;

    @NoArgsConstructor
    @Data
    public static class ContentDTO {

        /**
         * These int paging fields stay 0 when never set, so a zero page or total cannot be told
         * apart from a missing value.
         */
        private int current;
        private int pageSize;
        private int total;
        private List<DataDTO> data;

        @NoArgsConstructor
        @Data
        public static class DataDTO {

            private int id;
            private String orgId;
            private String officeId;
            private String officeName;
            private String basicId;
            private String imgUrl;
            private String customerOrgId;
            private String customerName;
            private int bedNum;
            private String officeLocation;
            private int contactNum;
            private int businessNum;
            private int equipmentNum;
            private String directorId;
            private String directorName;
            private String contactId;
        }
    }
}
