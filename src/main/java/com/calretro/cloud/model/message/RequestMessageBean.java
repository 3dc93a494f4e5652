/*
 * Carries paging, filter and selection parameters for a message query; Lombok's @Data generates
 * accessors, equals, hashCode and toString.
 */
package com.calretro.cloud.model.message;

import java.util.List;

import lombok.Data;

@Data
public class RequestMessageBean {

    //页码
    private Integer current;
    //每页数量
    private Integer pageSize;
    // 消息类型
    private String msgType;
    // 用户类型
    private Integer device;
    // 消息状态：true已读、false未读
    private Boolean read;
    // 账号id
    private String userId;
    // 信息id列表
    private List<String> msgIds;

}
