/*
 * Request bean that identifies one workflow by organisation ID, business ID and integer process
 * type.
 */
package com.calretro.cloud.model.workflow;

import com.calretro.cloud.model.BaseRequestBean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode(callSuper = false)
@ToString
@Getter
@Setter
public class WorkflowDetailsBo extends BaseRequestBean {
    private String orgId;
    private String bizId;
    private int processType;

    /**
     * The only constructor, so every instance needs all six values; the first three go to
     * BaseRequestBean and the rest set this bean's own fields.
     */
    public WorkflowDetailsBo(int menuCategory, int systemCategory, String channelRequestType, String orgId, String bizId, int processType) {
        super(menuCategory, systemCategory, channelRequestType);
        this.orgId = orgId;
        this.bizId = bizId;
        this.processType = processType;
    }
}
