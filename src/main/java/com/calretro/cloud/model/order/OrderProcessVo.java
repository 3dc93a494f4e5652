/*
 * Nested data holders: a result bean carries one content object, which holds a process id and a
 * list of progress entries, each with its own list of tasks; Lombok's @Data generates the
 * accessors, equals, hashCode and toString.
 */
package com.calretro.cloud.model.order;

import com.calretro.cloud.model.BaseResultBean;

import java.util.List;

import lombok.Data;

@Data
public class OrderProcessVo extends BaseResultBean {

    private ContentDTO content;

    @Data
    public static class ContentDTO {

        private String processId;
        /**
         * Order of entries is kept as given.
         */
        private List<ProgressListDTO> progressList;

        @Data
        public static class ProgressListDTO {

            private String auditType;
            private Integer status;
            private List<TasksDTO> tasks;

            @Data
            public static class TasksDTO {

                private String assigneeId;
                private String assigneeName;
                private Integer status;
                /**
                 * Primitive int, so a new instance holds 0 here, while the Integer status fields
                 * start as null.
                 */
                private int taskType;
                private Long addTime;
                private String remark;
            }
        }
    }
}
