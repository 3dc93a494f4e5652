/*
 * Nested data bean holding menu groups and a workflow count under a content field, extending
 * BaseResultBean; Lombok @Data generates getters, setters, equals, hashCode and toString at each
 * nesting level.
 */
package com.calretro.cloud.model;

import java.util.List;

import lombok.Data;

@Data
public class ResultMenusBean extends BaseResultBean{

    private ContentDTO content;

    @Data
    public static class ContentDTO {
        private WorkflowDTO workflow;

        private MenusDTO menus;

        @Data
        public static class MenusDTO {
            /**
             * Business, audit and sales entries share the same icon, title and key fields but are
             * kept as separate types.
             */
            private List<BusinessDTO> business;
            private List<AuditDTO> audit;
            private List<MainDTO> main;
            private List<SalesDTO> sales;

            @Data
            public static class BusinessDTO {
                private String icon;
                private String title;
                private String key;
            }

            @Data
            public static class AuditDTO {
                private String icon;
                private String title;
                private String key;
            }

            @Data
            public static class MainDTO {
                private String icon;
                private String title;
                private String key;
                /**
                 * Primitive int, so type reads as 0 when never set rather than null.
                 */
                private int type;

                public MainDTO(String icon, String title, String key, int type) {
                    this.icon = icon;
                    this.title = title;
                    this.key = key;
                    this.type = type;
                }

                /**
                 * Needed because declaring the four-argument constructor removes the implicit
                 * no-argument one.
                 */
                public MainDTO() {
                }
            }

            @Data
            public static class SalesDTO {
                private String icon;
                private String title;
                private String key;
            }
        }

        @Data
        public static class WorkflowDTO {
            /**
             * An int, so the count defaults to 0 rather than null.
             */
            private int audittingCount;
        }
    }
}
