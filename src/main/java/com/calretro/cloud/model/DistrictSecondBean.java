/*
 * Holds a list of district records, each a flat set of string identifiers plus a name and an
 * integer level. Lombok's @Data supplies the getters, equals, hashCode and toString, while the
 * hand-written setters take the place of the ones it would otherwise generate.
 */
package com.calretro.cloud.model;

import java.util.List;

import lombok.Data;

@Data
public class DistrictSecondBean {

    private List<ContentDTO> content;

    public void setContent(final List<ContentDTO> content) {
        this.content = content;
    }

    @Data
    public static class ContentDTO {
        /**
         * districtId : 500388
         * parentDistrictId : 500387
         * regionId : 500388
         * code : 500881
         * name : 潼南区
         * level : 2
         */

        private String districtId;
        private String parentDistrictId;
        private String regionId;
        private String code;
        private String name;
        /**
         * A primitive int, so a record whose level is never set reads as 0 rather than null.
         */
        private int level;

        public void setCode(final String code) {
            this.code = code;
        }

        public void setDistrictId(final String districtId) {
            this.districtId = districtId;
        }

        public void setLevel(final int level) {
            this.level = level;
        }

        public void setName(final String name) {
            this.name = name;
        }

        public void setParentDistrictId(final String parentDistrictId) {
            this.parentDistrictId = parentDistrictId;
        }

        public void setRegionId(final String regionId) {
            this.regionId = regionId;
        }
    }

}
