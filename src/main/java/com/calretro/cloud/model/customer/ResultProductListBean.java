/*
 * Holds a paged product list result on top of the shared base result. Content carries the paging
 * numbers current, pageSize and total, plus a list of DataDTO rows. Lombok @Data generates
 * accessors on every level.
 */
package com.calretro.cloud.model.customer;

import com.calretro.cloud.model.BaseResultBean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class ResultProductListBean extends BaseResultBean {


    private ContentDTO content;

    @Data
    public static class ContentDTO {

        private int current;
        private int pageSize;
        private int total;
        private List<DataDTO> data;

        /**
         * Only DataDTO also gets no-args and all-args constructors, so a row can be built directly
         * from its eight fields in declaration order.
         */
        @NoArgsConstructor
        @AllArgsConstructor
        @Data
        public static class DataDTO {

            private String productName;
            private String brandName;
            private String materialsSku;
            private String materialsModel;
            private String factoryName;
            private String certificateNo;
            /**
             * The price is kept as text, so no numeric parsing or rounding happens here.
             */
            private String productPrice;
            private String skuUnitName;

        }
    }
}
