/*
 * Request body for filtering a business-opportunity list by region, stage, status, win rate,
 * amount, dates and sales users; Lombok's @Data supplies all the accessors.
 */
package com.calretro.cloud.model.customer;

import java.util.List;

import lombok.Data;

/**
* 商机列表请求体
*/
@Data
public class RequestBusinessListBean {

    /**
     * These are primitive ints, so omitted paging values read as 0, unlike the nullable Integer
     * paging fields of RequestBusinessBean.
     */
    private int current;
    private int pageSize;
    private String keywords; //搜索关键字

    private String respType;
    private String contactRegionId;
    private List<String> contactProvinceCodes;
    private String contactCityCode;
    private String contactDistrictCode;
    private String stepName;
    private Integer status; //商机状态

    /**
     * The range bounds are kept as String rather than numbers, and nothing here parses or
     * validates them.
     */
    private String minWinRate; //赢单几率最小值
    private String maxWinRate; //赢单几率最大值

    private String minBusinessAmount; //预计成交金额最小
    private String maxBusinessAmount; //预计成交金额最大

    private String beginExpectedTransactionTime; //成交开始时间
    private String endExpectedTransactionTime; //成交结束时间

    private List<String> salesUserIds;
    private String businessConfigId; //商机配置ID

    private String businessStepConfigId;//商机阶段ID

    private Long lastFollowStartTime;//最后一次跟进时间开始
    private Long lastFollowEndTime;//最后一次跟进时间结束

}
