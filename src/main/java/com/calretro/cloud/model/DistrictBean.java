/*
 * Result bean whose content lists regions, each with a region id and a name.
 */
package com.calretro.cloud.model;

import java.util.List;

import lombok.Data;

@Data
public class DistrictBean extends BaseResultBean {

    private List<ContentDTO> content;

    @Data
    public static class ContentDTO {

        private String regionId;
        private String name;
    }
}
