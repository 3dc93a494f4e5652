/*
 * Holds a result listing business steps, each with its name, type, order, rate, content, status
 * and nested tasks; Lombok's @Data generates the accessors.
 */
package com.calretro.cloud.model.customer;

import com.calretro.cloud.model.BaseResultBean;

import java.util.List;

import lombok.Data;

@Data
public class BusinessStepListVo extends BaseResultBean {
    private List<ContentDTO> content;

    @Data
    public static class ContentDTO {
        private String businessStepId;
        private String businessConfigId;
        private String stepName;
        /**
         * These primitive ints default to 0 when unset, so a missing value looks the same as a
         * real zero.
         */
        private int stepType;
        private int stepSeq;
        private int winRate;
        private String stepContent;
        private int status;
        private List<TaskListDTO> taskList;

        @Data
        public static class TaskListDTO {
            private String taskName;
            private int taskType;
            /**
             * Typed as Object, so a value of any type is accepted here.
             */
            private Object finished;
        }
    }
}
