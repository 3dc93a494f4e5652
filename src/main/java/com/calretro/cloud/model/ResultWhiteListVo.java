/*
 * Result holding a list of entries, each carrying just an organization id.
 */
package com.calretro.cloud.model;

import java.util.List;

import lombok.Data;

@Data
public class ResultWhiteListVo extends BaseResultBean {

    private List<ContentDTO> content;

    @Data
    public static class ContentDTO {

        private String orgId;
    }
}
