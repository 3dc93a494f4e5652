/*
 * Holds the filter and paging inputs of a sales board query as a Lombok data class, covering
 * business, organisation, user, period and statistic type.
 */
package com.calretro.cloud.model.board;

import java.util.List;

import lombok.Data;

@Data
public class SaleBoardBo {
    private String businessConfigId;
    private Integer businessType;
    private String deptId;
    private String userId;
    private String orgId;
    private String partnetOrgId;
    private Integer receiptStatus;
    private String statisticMonth;
    private String statisticQuarter;
    private String statisticYear;
    private String yyyy;
    private String timeTypeEnum;
    private String timeIndex;
    private String statisticsTypeEnum;
    /**
     * Lombok still generates accessors for this package-private list.
     */
    List<String> userIds;

    /**
     * Unset paging values default to zero.
     */
    private int current;
    private int pageSize;
}
