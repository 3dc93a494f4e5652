/*
 * Result bean whose content is a list of business entries, each with an id, type, name, status and
 * last-edit details.
 */
package com.calretro.cloud.model;

import java.util.List;

import lombok.Data;

@Data
public class BusinessListVo extends BaseResultBean {

    private List<ContentDTO> content;

    @Data
    public static class ContentDTO {

        private String businessConfigId;
        private int businessType;
        private String businessName;
        private int status;
        private String lastEditName;
        private long lastEditTime;
        /**
         * Declared as Object, so its structure is left to whatever fills this bean.
         */
        private Object stepList;
    }
}
