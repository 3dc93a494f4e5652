/*
 * Adds a search keyword to the shared base request fields.
 */
package com.calretro.cloud.model;

/**
 * <p>说明：企业名称核验 请求bo</p>
 */
public class CompanyNameVerifyBo extends BaseRequestBean {
    private String keywords;

    /**
     * Only constructor, so callers must supply all four values; the first three go to the base
     * constructor.
     */
    public CompanyNameVerifyBo(int menuCategory, int systemCategory, String channelRequestType, String keywords) {
        super(menuCategory, systemCategory, channelRequestType);
        this.keywords = keywords;
    }
}
