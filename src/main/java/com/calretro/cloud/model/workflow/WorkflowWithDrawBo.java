/*
 * Request bean that hands menuCategory, systemCategory and channelRequestType to BaseRequestBean
 * and keeps bizId, processType and remark itself.
 */
package com.calretro.cloud.model.workflow;

import com.calretro.cloud.model.BaseRequestBean;

public class WorkflowWithDrawBo extends BaseRequestBean {
    private String bizId;
    private int processType;
    private String remark;

    /**
     * With no setters declared here, these three fields are set only at construction.
     */
    public WorkflowWithDrawBo(int menuCategory, int systemCategory, String channelRequestType, String bizId, int processType, String remark) {
        super(menuCategory, systemCategory, channelRequestType);
        this.bizId = bizId;
        this.processType = processType;
        this.remark = remark;
    }
}
