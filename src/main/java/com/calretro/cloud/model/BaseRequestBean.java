/*
 * Holds the request fields shared by subclasses: two integer categories and a channel request
 * type. Lombok generates accessors plus empty and all-arguments constructors.
 */
package com.calretro.cloud.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class BaseRequestBean {

    private int menuCategory;
    private int systemCategory;
    private String channelRequestType;
}
