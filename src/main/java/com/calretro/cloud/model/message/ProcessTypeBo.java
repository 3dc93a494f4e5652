/*
 * Lombok data holder carrying a single process id and nothing else.
 */
package com.calretro.cloud.model.message;

import lombok.Data;

@Data
public class ProcessTypeBo {
    private String processId;
}
