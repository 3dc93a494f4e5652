package com.calretro.cloud.model;

import lombok.Data;

/**
 * What every reply carries: code 200 is success, and message is shown to the user. Replies with
 * content declare it in their own subclass.
 */
@Data
public class BaseResultBean {
    private int code;
    private String message;
}
