/*
 * Carries a business id, a step id and a list of tasks to save.
 */
package com.calretro.cloud.model.customer;

import java.util.List;

import lombok.Data;

@Data
public class SaveBusinessTaskBo {

    private String businessId;
    private String stepId;
    private List<TaskListDTO> taskList;

    @Data
    public static class TaskListDTO {

        /**
         * Because this constructor is declared explicitly, Lombok adds no no-arg constructor, so
         * each task needs all three values.
         */
        public TaskListDTO(int finished, String taskName, int taskType) {
            this.finished = finished;
            this.taskName = taskName;
            this.taskType = taskType;
        }

        private int finished;
        private String taskName;
        private int taskType;

    }
}
