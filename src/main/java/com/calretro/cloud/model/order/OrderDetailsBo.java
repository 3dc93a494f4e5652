/*
 * Request for one order's details; it passes menu, system and channel values to BaseRequestBean
 * and keeps the order id.
 */
package com.calretro.cloud.model.order;

import com.calretro.cloud.model.BaseRequestBean;

import lombok.Data;

@Data
public class OrderDetailsBo extends BaseRequestBean {

    private String orderId;

    public OrderDetailsBo(int menuCategory, int systemCategory, String channelRequestType, String orderId) {
        super(menuCategory, systemCategory, channelRequestType);
        this.orderId = orderId;
    }
}
