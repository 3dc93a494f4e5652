/*
 * Holds the filters and paging for an order page query, with Lombok generating accessors, equality
 * and a constructor that takes every field in declaration order.
 */
package com.calretro.cloud.model.order;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class OrderPageBo {

    private int menuCategory;
    private int systemCategory;
    private String channelRequestType;
    private String currentOrgId;
    private List<Integer> status;
    private Integer current;
    private Integer pageSize;
    private String sourceType;
    private Boolean urgent;
    private String startTime;
    private String endTime;
    private String keywords;

    /**
     * Takes current and pageSize as int, so they are autoboxed and never null when built here.
     * Arguments must keep the field order, since the constructor is positional.
     */
    public static OrderPageBo getInstance(int menuCategory, int systemCategory, String channelRequestType,
                                          String currentOrgId, List<Integer> status, int current, int pageSize,
                                          String sourceType, Boolean urgent, String startTime, String endTime,
                                          String keywords) {
        return new OrderPageBo(menuCategory, systemCategory, channelRequestType, currentOrgId, status, current,
                pageSize, sourceType, urgent, startTime, endTime, keywords);
    }
}
