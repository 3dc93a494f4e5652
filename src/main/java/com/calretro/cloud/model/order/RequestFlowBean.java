/*
 * Holds one int, processType, which reads 0 until set.
 */
package com.calretro.cloud.model.order;

import lombok.Data;

@Data
public class RequestFlowBean {
    private int processType;

}
