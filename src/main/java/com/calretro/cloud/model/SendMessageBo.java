/*
 * Request data naming one message receiver alongside the base request fields.
 */
package com.calretro.cloud.model;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p>
 * 发送消息的bo类
 * </p>
 */
@Data
@NoArgsConstructor
public class SendMessageBo extends BaseRequestBean {
   private String userId; //接收人id


    /**
     * Hands the three category values to the base constructor, then sets the receiver.
     */
    public SendMessageBo(int menuCategory, int systemCategory, String channelRequestType, String userId) {
        super(menuCategory, systemCategory, channelRequestType);
        this.userId = userId;
    }

}
