/*
 * Request body holding a channel request type and a type string.
 */
package com.calretro.cloud.model;

import lombok.Data;

/**
 * <p>说明：数据字典list</p>
 */
@Data
public class DictionariesListBO {

    private String channelRequestType;
    private String type;
}
