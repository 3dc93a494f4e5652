/*
 * Holds one system category value, which is set only through the all-arguments constructor.
 */
package com.calretro.cloud.model.message;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class RequestSystemMessageBean {
    private int systemCategory;

}
