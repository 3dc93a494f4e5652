/*
 * Result bean whose content lists dictionary entries, each with an id, a name and an ischoose
 * flag.
 */
package com.calretro.cloud.model;

import java.util.List;

import lombok.Data;

@Data
public class DictionariesBean extends BaseResultBean {

    private List<ContentDTO> content;

    @Data
    public static class ContentDTO {

        /**
         * Kept explicitly because declaring the three-argument constructor removes Java's implicit
         * no-argument one.
         */
        public ContentDTO() {
        }

        public ContentDTO(String dictId, String dictName, boolean ischoose) {
            this.dictId = dictId;
            this.dictName = dictName;
            this.ischoose = ischoose;
        }

        private String dictId;
        private String dictName;
        /**
         * Starts as false when built through the no-argument constructor.
         */
        private boolean ischoose;
    }
}
