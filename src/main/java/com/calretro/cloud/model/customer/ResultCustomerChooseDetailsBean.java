/*
 * Result bean whose content is a list of ContentDTO entries; Lombok's @Data generates accessors,
 * equals, hashCode and toString for both classes.
 */
package com.calretro.cloud.model.customer;

import com.calretro.cloud.model.BaseResultBean;

import lombok.Data;

import java.util.List;

@Data
public class ResultCustomerChooseDetailsBean extends BaseResultBean {

    private List<ContentDTO> content;

    @Data
    public static class ContentDTO {
        private String id;
        private String basicId;
        private String officeName;
        private String officeId;
        private String imgUrl;
    }
}
