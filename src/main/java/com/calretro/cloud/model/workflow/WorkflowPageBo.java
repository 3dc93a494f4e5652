/*
 * Request bean for a paged workflow search filtered by page type, organisation, keywords and a
 * string process type, with current page number and page size; equality ignores inherited
 * BaseRequestBean fields.
 */
package com.calretro.cloud.model.workflow;

import com.calretro.cloud.model.BaseRequestBean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode(callSuper = false)
@ToString
@Getter
public class WorkflowPageBo extends BaseRequestBean {
    private int pageType;
    private String orgId;
    private String keywords;
    private String processType;
    private int current;
    private int pageSize;

    /**
     * Calls the parent's no-argument constructor implicitly and leaves current and pageSize at 0,
     * so paging must be set later through setCurrent and setPageSize.
     */
    public WorkflowPageBo(int pageType, String orgId, String keywords, String processType) {
        this.pageType = pageType;
        this.orgId = orgId;
        this.keywords = keywords;
        this.processType = processType;
    }

    /**
     * Passes the menu, system and channel values to BaseRequestBean and sets all six of this
     * bean's own fields.
     */
    public WorkflowPageBo(int menuCategory, int systemCategory, String channelRequestType, int pageType, String orgId, String keywords, String processType, int current, int pageSize) {
        super(menuCategory, systemCategory, channelRequestType);
        this.pageType = pageType;
        this.orgId = orgId;
        this.keywords = keywords;
        this.processType = processType;
        this.current = current;
        this.pageSize = pageSize;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }
}
