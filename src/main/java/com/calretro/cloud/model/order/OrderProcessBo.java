/*
 * Request body that names one process by id, on top of the category and channel values passed to
 * the base request bean.
 */
package com.calretro.cloud.model.order;

import com.calretro.cloud.model.BaseRequestBean;

import lombok.Data;

@Data
public class OrderProcessBo extends BaseRequestBean {

    private String processId;

    public OrderProcessBo(int menuCategory, int systemCategory, String channelRequestType,
                          String processId) {
        super(menuCategory, systemCategory, channelRequestType);
        this.processId = processId;
    }
}
