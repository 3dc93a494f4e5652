/*
 * Lombok data holder pairing a message id with its jump type and parameter.
 */
package com.calretro.cloud.model.message;

import lombok.Data;

@Data
public class MessageJsonBean {

    private String jumpParam;
    private int jumpType;
    private String msgId;

}
